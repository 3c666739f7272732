package com.dormelin.weeye.objects;

/**
 * A photo or video of the local album: its path, last-modified time, the day label it is grouped
 * under with that group's section number, and its selection status in edit mode (0 kept, 1
 * selected).
 */
public class FileInfo {
    private String path;
    private long changeTime;
    private String time;
    private int section;
    private int status;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
