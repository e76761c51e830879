/*
 * Simple holder for two strings, re and string, set and read only through plain setters and
 * getters.
 */
package com.evlalia.zizaihua.bean;

public class CodeBean  {

    private String re;
    private String string;

    public void setRe(String re) {
        this.re = re;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getRe() {
        return re;
    }

    public String getString() {
        return string;
    }
}
