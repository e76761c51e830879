/*
 * Holds one nested record that combines three groups of fields, marked by the bil_, user_ and bra_
 * prefixes, under a single wrapper object. The wrapper exposes the nested InfoBranchEntity through
 * one getter and setter. The entity is a flat set of private fields, each with a plain getter and
 * setter. No accessor validates, converts or copies anything, so whatever value is set comes back
 * unchanged, and any field never set reads back as null. Nearly all fields are Strings; two are
 * typed Object.
 */
package com.evlalia.zizaihua.bean;

public class PingjiaSuccBean {

    /**
     * Null until setInfoBranch is called, so callers reading getInfoBranch().getX() must check for
     * null first or a NullPointerException follows.
     */
    private InfoBranchEntity infoBranch;

    public InfoBranchEntity getInfoBranch() {
        return infoBranch;
    }

    /**
     * Stores the given reference as-is, so later changes made through the caller's
     * InfoBranchEntity are visible through this wrapper, and passing null clears it.
     */
    public void setInfoBranch(InfoBranchEntity infoBranch) {
        this.infoBranch = infoBranch;
    }

    /**
     * Static nested class, so it can be created without an enclosing PingjiaSuccBean and carries
     * no reference to one. The same bil_ and user_ field names appear again in
     * SurePayBean.BillEntity and UserBean, but those are separate classes with no shared state.
     */
    public static class InfoBranchEntity {

        /**
         * The bil_ group keeps every value as text, including bil_money, bil_balance and bil_num.
         * A caller that compares or adds them must parse them and handle null, empty or
         * non-numeric strings itself; for example "12.50" needs Double.parseDouble or new
         * BigDecimal before any arithmetic.
         */
        private String bil_id;
        private String bil_braid;
        private String bil_money;
        private String bil_bacid;
        private String bil_mymoney;
        private String bil_commoney;
        private String bil_state;
        private String bil_balance;
        private String bil_alipay;
        private String bil_wechat;
        private String bil_cash;
        private String bil_orderstr;
        private String bil_pubtime;
        private String bil_num;
        private String bil_userid;
        private String bil_remark;
        private String bil_empid;
        private String bil_ustate;
        /**
         * The user_ group mirrors the fields of UserBean, except that user_city is a String here
         * while UserBean types it as Object.
         */
        private String user_id;
        private String user_image;
        private String user_password;
        /**
         * Typed Object rather than String, so this field can hold any value type. A caller that
         * needs text must check its type or use String.valueOf rather than cast blindly.
         */
        private Object user_loginname;
        private String user_pubtime;
        private Object user_invitation;
        private String user_iphone;
        private String user_state;
        private String user_city;
        /**
         * The bra_ group has the same nine names and String types as the bra_ fields in
         * ShopInfoBean.InfoEntity. Any numeric use of bra_long and bra_lati needs parsing first.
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

        public String getBil_id() {
            return bil_id;
        }

        public void setBil_id(String bil_id) {
            this.bil_id = bil_id;
        }

        public String getBil_braid() {
            return bil_braid;
        }

        public void setBil_braid(String bil_braid) {
            this.bil_braid = bil_braid;
        }

        public String getBil_money() {
            return bil_money;
        }

        public void setBil_money(String bil_money) {
            this.bil_money = bil_money;
        }

        public String getBil_bacid() {
            return bil_bacid;
        }

        public void setBil_bacid(String bil_bacid) {
            this.bil_bacid = bil_bacid;
        }

        public String getBil_mymoney() {
            return bil_mymoney;
        }

        public void setBil_mymoney(String bil_mymoney) {
            this.bil_mymoney = bil_mymoney;
        }

        public String getBil_commoney() {
            return bil_commoney;
        }

        public void setBil_commoney(String bil_commoney) {
            this.bil_commoney = bil_commoney;
        }

        public String getBil_state() {
            return bil_state;
        }

        public void setBil_state(String bil_state) {
            this.bil_state = bil_state;
        }

        public String getBil_balance() {
            return bil_balance;
        }

        public void setBil_balance(String bil_balance) {
            this.bil_balance = bil_balance;
        }

        public String getBil_alipay() {
            return bil_alipay;
        }

        public void setBil_alipay(String bil_alipay) {
            this.bil_alipay = bil_alipay;
        }

        public String getBil_wechat() {
            return bil_wechat;
        }

        public void setBil_wechat(String bil_wechat) {
            this.bil_wechat = bil_wechat;
        }

        public String getBil_cash() {
            return bil_cash;
        }

        public void setBil_cash(String bil_cash) {
            this.bil_cash = bil_cash;
        }

        public String getBil_orderstr() {
            return bil_orderstr;
        }

        public void setBil_orderstr(String bil_orderstr) {
            this.bil_orderstr = bil_orderstr;
        }

        public String getBil_pubtime() {
            return bil_pubtime;
        }

        public void setBil_pubtime(String bil_pubtime) {
            this.bil_pubtime = bil_pubtime;
        }

        public String getBil_num() {
            return bil_num;
        }

        public void setBil_num(String bil_num) {
            this.bil_num = bil_num;
        }

        public String getBil_userid() {
            return bil_userid;
        }

        public void setBil_userid(String bil_userid) {
            this.bil_userid = bil_userid;
        }

        public String getBil_remark() {
            return bil_remark;
        }

        public void setBil_remark(String bil_remark) {
            this.bil_remark = bil_remark;
        }

        public String getBil_empid() {
            return bil_empid;
        }

        public void setBil_empid(String bil_empid) {
            this.bil_empid = bil_empid;
        }

        public String getBil_ustate() {
            return bil_ustate;
        }

        public void setBil_ustate(String bil_ustate) {
            this.bil_ustate = bil_ustate;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getUser_password() {
            return user_password;
        }

        public void setUser_password(String user_password) {
            this.user_password = user_password;
        }

        /**
         * Returns the raw Object reference; because the setter accepts Object, the result may be a
         * String, a number or null depending on what was stored.
         */
        public Object getUser_loginname() {
            return user_loginname;
        }

        public void setUser_loginname(Object user_loginname) {
            this.user_loginname = user_loginname;
        }

        public String getUser_pubtime() {
            return user_pubtime;
        }

        public void setUser_pubtime(String user_pubtime) {
            this.user_pubtime = user_pubtime;
        }

        /**
         * Same Object typing as user_loginname: the getter and setter pass any value through
         * unchanged, so type checks fall to the caller.
         */
        public Object getUser_invitation() {
            return user_invitation;
        }

        public void setUser_invitation(Object user_invitation) {
            this.user_invitation = user_invitation;
        }

        public String getUser_iphone() {
            return user_iphone;
        }

        public void setUser_iphone(String user_iphone) {
            this.user_iphone = user_iphone;
        }

        public String getUser_state() {
            return user_state;
        }

        public void setUser_state(String user_state) {
            this.user_state = user_state;
        }

        public String getUser_city() {
            return user_city;
        }

        public void setUser_city(String user_city) {
            this.user_city = user_city;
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

        /**
         * Like every other accessor pair in the entity, this one has no side effects, so setters
         * can be called in any order and a repeated call simply overwrites the previous value.
         */
        public String getBra_busid() {
            return bra_busid;
        }

        public void setBra_busid(String bra_busid) {
            this.bra_busid = bra_busid;
        }
    }
}
