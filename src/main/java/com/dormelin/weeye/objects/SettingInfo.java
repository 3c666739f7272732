package com.dormelin.weeye.objects;

/**
 * One choice in a settings list (SettingAdapter): its label.
 */
public class SettingInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
