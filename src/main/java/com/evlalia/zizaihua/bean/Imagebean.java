/*
 * Holds a single image string, set and read through one setter and one getter.
 */
package com.evlalia.zizaihua.bean;

public class Imagebean  {
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
