/*
 * Two text fields, re for the poll state and bilid for the bill, both null until filled.
 */
package com.evlalia.zizaihua.bean;

/**
 * Reply of the waiting-bill poll: re is empty or "fail" while no bill waits, bilid names the bill.
 */
public class WaitPayBean {

    private String re;
    private String bilid;

    public String getRe() {
        return re;
    }

    public String getBilid() {
        return bilid;
    }
}
