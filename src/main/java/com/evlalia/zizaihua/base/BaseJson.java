/*
 * Generic reply wrapper that Gson fills with a re string and a user payload whose class is the
 * type argument.
 */
package com.evlalia.zizaihua.base;

/**
 * Description: 基本的json类
 */
public class BaseJson<T> {
    private String re;
    private T user;

    public void setRe(String re) {
        this.re = re;
    }

    public void setUser(T user) {
        this.user = user;
    }

    public String getRe() {

        return re;
    }

    public T getUser() {
        return user;
    }
}
