// Stand-in for the camera SDK (a device that can't be had here): a camera's motion alarm setting.
package com.dormelin.ppsplayer;

import java.io.Serializable;

public class PpsdevAlarmCfg implements Serializable {
    public int enable;
    public int alarmtype;
    public int sensitivity;
}
