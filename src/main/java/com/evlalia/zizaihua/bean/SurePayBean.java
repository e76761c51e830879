/*
 * Holds one BillEntity together with a separate yuwallet String at the top level. BillEntity
 * repeats all eighteen bil_ fields of PingjiaSuccBean.InfoBranchEntity. It adds a smaller
 * selection of bra_, selinfo_ and user_ fields: two, three and two of them respectively. Every
 * field is a String with a plain getter and setter; nothing is validated, converted or copied, and
 * unset fields read as null.
 */
package com.evlalia.zizaihua.bean;

public class SurePayBean {

    /**
     * Null until setBill is called; getBill().getBil_money() and similar chains need a null check.
     */
    private BillEntity bill;
    /**
     * Sits beside bill rather than inside it, so it can be read or set while bill is still null.
     * PurseBean has a field of the same name, but the two are unrelated objects.
     */
    private String yuwallet;

    public String getYuwallet() {
        return yuwallet;
    }

    public void setYuwallet(String yuwallet) {
        this.yuwallet = yuwallet;
    }

    public BillEntity getBill() {
        return bill;
    }

    public void setBill(BillEntity bill) {
        this.bill = bill;
    }

    /**
     * Static nested class, usable without a SurePayBean. It shares field names with
     * PingjiaSuccBean.InfoBranchEntity but is a different type, so values must be copied field by
     * field to move between them.
     */
    public static class BillEntity {

        /**
         * All bil_ values are text, including bil_money, bil_balance and bil_cash. A caller that
         * sums or compares them must parse each and decide what to do with null or non-numeric
         * strings; for example, new BigDecimal("3.10") plus new BigDecimal("1.90") gives 5.00.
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
         * Only bra_id and bra_name are carried from the bra_ group, and only selinfo_city,
         * selinfo_cashback and selinfo_selid from the selinfo_ group. The other fields of those
         * groups seen in ShopInfoBean.InfoEntity are absent here.
         */
        private String bra_id;
        private String bra_name;
        private String selinfo_city;
        private String selinfo_cashback;
        private String selinfo_selid;
        /**
         * Only user_id and user_iphone are carried from the user_ group, both as Strings.
         */
        private String user_id;
        private String user_iphone;

        /**
         * The accessors for bra_name and bra_id come ahead of the bil_ accessors, although the
         * fields are declared in the opposite order; method order has no effect.
         */
        public String getBra_name() {
            return bra_name;
        }

        public void setBra_name(String bra_name) {
            this.bra_name = bra_name;
        }

        public String getBra_id() {
            return bra_id;
        }

        public void setBra_id(String bra_id) {
            this.bra_id = bra_id;
        }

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

        public String getSelinfo_selid() {
            return selinfo_selid;
        }

        public void setSelinfo_selid(String selinfo_selid) {
            this.selinfo_selid = selinfo_selid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Like the rest, this setter simply overwrites the previous value, so repeated or
         * out-of-order calls leave only the last value.
         */
        public String getUser_iphone() {
            return user_iphone;
        }

        public void setUser_iphone(String user_iphone) {
            this.user_iphone = user_iphone;
        }
    }
}
