/*
 * Data holder with one text field, read only through its getter.
 */
package com.evlalia.zizaihua.bean;

/**
 * Cashback of a finished bill, under money.
 */
public class FinishPayBean {

    private String money;

    public String getMoney() {
        return money;
    }
}
