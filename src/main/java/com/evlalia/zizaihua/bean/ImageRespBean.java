/*
 * Single-field reply holder whose value is null until filled.
 */
package com.evlalia.zizaihua.bean;

/**
 * One-word reply under re; most calls answer "succ" on success.
 */
public class ImageRespBean {

    private String re;

    public String getRe() {
        return re;
    }
}
