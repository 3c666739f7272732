/*
 * Holds an advertisement as two strings, an image url and a url to open, with getters and setters.
 * It is Serializable, with a fixed serialVersionUID.
 */
package com.dormelin.weeye.objects;

import java.io.Serializable;

public class AdvInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String imgUrl;
    private String openUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }
}
