/*
 * Flat holder for four String values, all, day, image and yuwallet, each with a plain getter and
 * setter; unset fields read as null and nothing is parsed or checked.
 */
package com.evlalia.zizaihua.bean;

public class PurseBean {

    private String all;
    private String day;
    private String image;
    private String yuwallet;


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getYuwallet() {
        return yuwallet;
    }

    public void setYuwallet(String yuwallet) {
        this.yuwallet = yuwallet;
    }
}
