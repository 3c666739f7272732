package com.dormelin.weeye.objects;

/**
 * One rectangle of a camera's region of interest, as /devices/roi stores it.
 */
public class RoiDataInfo {
    private int id;
    private int left;
    private int top;
    private int width;
    private int height;

    public int getId() {
        return id;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
