package com.evlalia.zizaihua.bean;

/**
 * Path of the splash image on the image host.
 */
public class SpalashBean {

    private String image;

    public String getImage() {
        return image;
    }
}
