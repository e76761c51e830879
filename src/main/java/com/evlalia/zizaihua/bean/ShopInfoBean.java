/*
 * Wraps one InfoEntity that joins a selinfo_ field group, a bra_ field group and four further
 * values (mi, branchcount, billcount and billsum) into one flat record. The outer class only holds
 * and returns that entity. The entity's members are private fields with plain getters and setters
 * that neither validate nor copy. Most fields are Strings, while mi is a primitive double and
 * billsum is an Object, so these two behave differently when unset.
 */
package com.evlalia.zizaihua.bean;

public class ShopInfoBean {

    /**
     * Null until setInfo is called, so chained calls such as getInfo().getBra_name() need a null
     * check.
     */
    private InfoEntity info;

    public InfoEntity getInfo() {
        return info;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    /**
     * Static nested class with no link to an outer instance; it can be built and filled on its
     * own.
     */
    public static class InfoEntity {

        /**
         * The selinfo_ group is all text, so values such as selinfo_cashback or selinfo_empnum
         * must be parsed by the caller before any numeric use, with null and malformed strings
         * handled there.
         */
        private String selinfo_id;
        private String selinfo_selid;
        private String selinfo_time;
        private String selinfo_content;
        private String selinfo_image;
        private String selinfo_require;
        private String selinfo_bacid;
        private String selinfo_city;
        private String selinfo_cashback;
        private String selinfo_checkout;
        private String selinfo_bankname;
        private String selinfo_banknum;
        private String selinfo_empnum;
        private String selinfo_taketime;
        /**
         * The bra_ group matches the bra_ fields of PingjiaSuccBean.InfoBranchEntity in names and
         * String types.
         */
        private String bra_id;
        private String bra_selid;
        private String bra_name;
        private String bra_address;
        private String bra_image;
        private String bra_tel;
        private String bra_long;
        private String bra_lati;
        private String bra_busid;
        /**
         * A primitive double, so an instance never given a value reads 0.0, which a caller cannot
         * tell apart from a real zero; every other field here reads null when unset.
         */
        private double mi;
        /**
         * Both counts are Strings, so comparing them as text gives the wrong order (for example
         * "9" sorts after "10"); parse them with Integer.parseInt first.
         */
        private String branchcount;
        private String billcount;
        /**
         * Typed Object, unlike billcount, so it may hold a number, a String or null depending on
         * what was stored; read it with a type check or String.valueOf.
         */
        private Object billsum;

        public String getSelinfo_id() {
            return selinfo_id;
        }

        public void setSelinfo_id(String selinfo_id) {
            this.selinfo_id = selinfo_id;
        }

        public String getSelinfo_selid() {
            return selinfo_selid;
        }

        public void setSelinfo_selid(String selinfo_selid) {
            this.selinfo_selid = selinfo_selid;
        }

        public String getSelinfo_time() {
            return selinfo_time;
        }

        public void setSelinfo_time(String selinfo_time) {
            this.selinfo_time = selinfo_time;
        }

        public String getSelinfo_content() {
            return selinfo_content;
        }

        public void setSelinfo_content(String selinfo_content) {
            this.selinfo_content = selinfo_content;
        }

        public String getSelinfo_image() {
            return selinfo_image;
        }

        public void setSelinfo_image(String selinfo_image) {
            this.selinfo_image = selinfo_image;
        }

        public String getSelinfo_require() {
            return selinfo_require;
        }

        public void setSelinfo_require(String selinfo_require) {
            this.selinfo_require = selinfo_require;
        }

        public String getSelinfo_bacid() {
            return selinfo_bacid;
        }

        public void setSelinfo_bacid(String selinfo_bacid) {
            this.selinfo_bacid = selinfo_bacid;
        }

        public String getSelinfo_city() {
            return selinfo_city;
        }

        public void setSelinfo_city(String selinfo_city) {
            this.selinfo_city = selinfo_city;
        }

        public String getSelinfo_cashback() {
            return selinfo_cashback;
        }

        public void setSelinfo_cashback(String selinfo_cashback) {
            this.selinfo_cashback = selinfo_cashback;
        }

        public String getSelinfo_checkout() {
            return selinfo_checkout;
        }

        public void setSelinfo_checkout(String selinfo_checkout) {
            this.selinfo_checkout = selinfo_checkout;
        }

        public String getSelinfo_bankname() {
            return selinfo_bankname;
        }

        public void setSelinfo_bankname(String selinfo_bankname) {
            this.selinfo_bankname = selinfo_bankname;
        }

        public String getSelinfo_banknum() {
            return selinfo_banknum;
        }

        public void setSelinfo_banknum(String selinfo_banknum) {
            this.selinfo_banknum = selinfo_banknum;
        }

        public String getSelinfo_empnum() {
            return selinfo_empnum;
        }

        public void setSelinfo_empnum(String selinfo_empnum) {
            this.selinfo_empnum = selinfo_empnum;
        }

        public String getSelinfo_taketime() {
            return selinfo_taketime;
        }

        public void setSelinfo_taketime(String selinfo_taketime) {
            this.selinfo_taketime = selinfo_taketime;
        }

        public String getBra_id() {
            return bra_id;
        }

        public void setBra_id(String bra_id) {
            this.bra_id = bra_id;
        }

        public String getBra_selid() {
            return bra_selid;
        }

        public void setBra_selid(String bra_selid) {
            this.bra_selid = bra_selid;
        }

        public String getBra_name() {
            return bra_name;
        }

        public void setBra_name(String bra_name) {
            this.bra_name = bra_name;
        }

        public String getBra_address() {
            return bra_address;
        }

        public void setBra_address(String bra_address) {
            this.bra_address = bra_address;
        }

        public String getBra_image() {
            return bra_image;
        }

        public void setBra_image(String bra_image) {
            this.bra_image = bra_image;
        }

        public String getBra_tel() {
            return bra_tel;
        }

        public void setBra_tel(String bra_tel) {
            this.bra_tel = bra_tel;
        }

        public String getBra_long() {
            return bra_long;
        }

        public void setBra_long(String bra_long) {
            this.bra_long = bra_long;
        }

        public String getBra_lati() {
            return bra_lati;
        }

        public void setBra_lati(String bra_lati) {
            this.bra_lati = bra_lati;
        }

        public String getBra_busid() {
            return bra_busid;
        }

        public void setBra_busid(String bra_busid) {
            this.bra_busid = bra_busid;
        }

        /**
         * Returns the stored primitive directly, with no boxing and no null case.
         */
        public double getMi() {
            return mi;
        }

        public void setMi(double mi) {
            this.mi = mi;
        }

        public String getBillcount() {
            return billcount;
        }

        public void setBillcount(String billcount) {
            this.billcount = billcount;
        }

        /**
         * Returns the raw Object; casting it to a specific type throws ClassCastException if a
         * different type was stored.
         */
        public Object getBillsum() {
            return billsum;
        }

        public void setBillsum(Object billsum) {
            this.billsum = billsum;
        }

        /**
         * The accessors sit in a different order from the fields, which has no effect on
         * behaviour; branchcount, like billcount, is a String.
         */
        public String getBranchcount() {
            return branchcount;
        }

        public void setBranchcount(String branchcount) {
            this.branchcount = branchcount;
        }
    }
}
