/*
 * Stores an id and the left, top, width and height of one rectangle, all 0 until set. The right
 * and bottom edges follow from these: left 10 with width 50 ends at 60.
 */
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

    public void setId(int id) {
        this.id = id;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
