package com.dormelin.weeye.objects;

import java.io.Serializable;

/**
 * One sleep slot of a camera ("sleep_time" in /devices/settings): from start_time to stop_time
 * ("HH:mm") on the repeat days (1 = Monday … 7 = Sunday).
 */
public class HomeTimeInfo implements Serializable {
    private String start_time;
    private String stop_time;
    private int[] repeat = new int[0];
    private boolean enable = true;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public int[] getRepeat() {
        return repeat;
    }

    public void setRepeat(int[] repeat) {
        this.repeat = repeat;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
