// Stand-in for the camera SDK (a device that can't be had here): a camera's motion alarm setting.
package com.dormelin.ppsplayer;

public class PpsdevAlarmCfg {
    public int enable;
    public int alarmtype;
    public int sensitivity;
}
