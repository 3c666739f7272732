package com.dormelin.weeye.objects;

import com.dormelin.ppsplayer.PpsdevAlarmCfg;

/**
 * A camera's motion alarm setting as the SDK reports it, with the label a list shows for it.
 */
public class ArmingInfo {
    public PpsdevAlarmCfg cfg = new PpsdevAlarmCfg();
    public String desc;
}
