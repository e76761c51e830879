/*
 * Wraps a list of combined records, one AllEntity per element of all. Each AllEntity joins bra_
 * fields, bac_num, mer_ fields, selinfo_ fields and extra values such as mi, count, money, eva and
 * a type list into one object. All values are stored as given, with no parsing, defaults or
 * cross-field checks, so callers convert strings and guard against null themselves.
 */
package com.evlalia.zizaihua.bean;

import java.util.List;

public class IndexBean {

    /**
     * Null until setAll is called. getAll returns the stored list itself, so changes a caller
     * makes to it reach this bean.
     */
    private List<AllEntity> all;

    public List<AllEntity> getAll() {
        return all;
    }

    public void setAll(List<AllEntity> all) {
        this.all = all;
    }

    /**
     * Static nested class. Its bra_ fields repeat Fendian.BranchEntity's nine fields and add
     * bra_type, but the two classes share no code, so a change to one is not reflected in the
     * other.
     */
    public static class AllEntity {
        private String bra_id;
        private String bra_selid;
        private String bra_name;
        private String bra_address;
        private String bra_image;
        private String bra_tel;
        /**
         * Coordinates are Strings here, while mi further down is a double. A caller that computes
         * with them must parse them first and handle null or malformed text.
         */
        private String bra_long;
        private String bra_lati;
        private String bra_busid;
        private String bra_type;
        /**
         * bac_num sits apart from the other prefixed groups. It is related by name to
         * selinfo_bacid, but nothing checks that the two match.
         */
        private String bac_num;
        /**
         * Two mer_ fields, a name and an id, stored beside the branch data with no link enforced
         * to bra_selid or selinfo_selid.
         */
        private String mer_name;
        private String mer_id;
        /**
         * The selinfo_ group carries seventeen text values, including ids, content, image,
         * requirement, city, cashback, checkout, bank details, an employee count and a take time.
         * All are Strings, so any numeric-looking ones such as selinfo_cashback need parsing by
         * the caller.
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
         * mi is the only primitive field. An unset instance returns 0.0, which cannot be told
         * apart from a real zero.
         */
        private double mi;

        /**
         * count and money are Strings, not numbers. For example, summing two money values needs
         * new BigDecimal(money) or Double.parseDouble on each, with null handled first.
         */
        private String count;
        private String money;

        /**
         * Here eva is a single String, while PingjiaItemBean.eva is a list of EvaEntity. The two
         * share a name but not a type.
         */
        private String eva;

        public String getEva() {
            return eva;
        }

        public void setEva(String eva) {
            this.eva = eva;
        }

        /**
         * The type list stays null unless setType runs. A caller iterating it must check for null
         * first.
         */
        private List<String> type;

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

        public String getBra_type() {
            return bra_type;
        }

        public void setBra_type(String bra_type) {
            this.bra_type = bra_type;
        }

        public String getBac_num() {
            return bac_num;
        }

        public void setBac_num(String bac_num) {
            this.bac_num = bac_num;
        }

        public String getMer_name() {
            return mer_name;
        }

        public void setMer_name(String mer_name) {
            this.mer_name = mer_name;
        }

        public String getMer_id() {
            return mer_id;
        }

        public void setMer_id(String mer_id) {
            this.mer_id = mer_id;
        }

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

        /**
         * Returns the raw double with no rounding or formatting.
         */
        public double  getMi() {
            return mi;
        }

        public void setMi(double  mi) {
            this.mi = mi;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Returns the stored list object itself, not a copy, and may return null.
         */
        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }
}
