package com.dormelin.weeye.objects;

import com.dormelin.ppsplayer.PpsdevAlarmCfg;

import java.io.Serializable;

/**
 * A camera's motion alarm setting as the SDK reports it, with the label a list shows for it.
 */
public class ArmingInfo implements Serializable {
    public PpsdevAlarmCfg cfg = new PpsdevAlarmCfg();
    public String desc;
}
