/*
 * Single text field, null until filled, read through getUser.
 */
package com.evlalia.zizaihua.bean;

/**
 * Path of the user's avatar on the image host, under user.
 */
public class UserHeader {

    private String user;

    public String getUser() {
        return user;
    }
}
