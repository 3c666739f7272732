package com.dormelin.weeye.objects;

/**
 * One sleep mode of a camera: its label, the value the camera stores ("off", "on", "time",
 * "geographic") and a line describing it.
 */
public class SleepMethmodInfo {
    private String name;
    private String type;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
