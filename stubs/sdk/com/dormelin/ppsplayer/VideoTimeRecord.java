// Stand-in for the camera SDK (a device that can't be had here): one stretch of recorded video,
// or one event point (start only), within a day.
package com.dormelin.ppsplayer;

public class VideoTimeRecord {
    public int StartHour;
    public int StartMinute;
    public int StartSecond;
    public int EndHour;
    public int EndMinute;
    public int EndSecond;
}
