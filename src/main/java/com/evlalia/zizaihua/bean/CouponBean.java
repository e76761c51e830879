/*
 * Wraps a list of card records, one CardBean per entry. Each CardBean flattens fields from several
 * prefixed groups, car_, crec_, bra_ and selinfo_, plus an int yu, into one object. The class only
 * stores values: it does no parsing, validation or conversion, and it never checks that related
 * ids match, so callers must check for null and convert the string fields themselves.
 */
package com.evlalia.zizaihua.bean;

import java.util.List;

public class CouponBean {

    /**
     * Null until setCard is called. The getter returns this same list object, so changes a caller
     * makes to it show up in the bean.
     */
    private List<CardBean> card;

    public List<CardBean> getCard() {
        return card;
    }

    public void setCard(List<CardBean> card) {
        this.card = card;
    }

    /**
     * Static nested class, so it can be created without a CouponBean instance, for example by a
     * reflection-based parser or by new CouponBean.CardBean().
     */
    public static class CardBean {
        /**
         * The car_ group holds the card's own data: id, time, title, content, color, count, image
         * and publish time. Every value is kept as a String, including those that look numeric or
         * like dates.
         */
        private String car_id;
        private String car_time;
        private String car_braid;
        private String car_title;
        private String car_content;
        private String car_color;
        private String car_num;
        private String car_image;
        private String car_pubtime;
        /**
         * The crec_ group holds a second record linked to the card. crec_carid is stored
         * separately from car_id, and nothing here checks that the two are equal.
         */
        private String crec_id;
        private String crec_carid;
        private String crec_userid;
        /**
         * bra_id sits with the bra_ fields declared further down (bra_name, bra_image). It is also
         * separate from car_braid, and nothing checks that the two agree.
         */
        private String bra_id;


        /**
         * crec_state is a free String. No set of allowed values is enforced, so callers must
         * compare against the exact text they expect.
         */
        private String crec_state;
        private String crec_pubtime;
        private String bra_name;
        private String bra_image;

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public String getCar_time() {
            return car_time;
        }

        public void setCar_time(String car_time) {
            this.car_time = car_time;
        }

        public String getCar_braid() {
            return car_braid;
        }

        public void setCar_braid(String car_braid) {
            this.car_braid = car_braid;
        }

        public String getCar_title() {
            return car_title;
        }

        public void setCar_title(String car_title) {
            this.car_title = car_title;
        }

        public String getCar_content() {
            return car_content;
        }

        public void setCar_content(String car_content) {
            this.car_content = car_content;
        }

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getCar_image() {
            return car_image;
        }

        public void setCar_image(String car_image) {
            this.car_image = car_image;
        }

        public String getCar_pubtime() {
            return car_pubtime;
        }

        public void setCar_pubtime(String car_pubtime) {
            this.car_pubtime = car_pubtime;
        }

        public String getCrec_id() {
            return crec_id;
        }

        public void setCrec_id(String crec_id) {
            this.crec_id = crec_id;
        }

        public String getCrec_carid() {
            return crec_carid;
        }

        public void setCrec_carid(String crec_carid) {
            this.crec_carid = crec_carid;
        }

        public String getCrec_userid() {
            return crec_userid;
        }

        public void setCrec_userid(String crec_userid) {
            this.crec_userid = crec_userid;
        }

        public String getCrec_state() {
            return crec_state;
        }

        public void setCrec_state(String crec_state) {
            this.crec_state = crec_state;
        }

        public String getCrec_pubtime() {
            return crec_pubtime;
        }

        public void setCrec_pubtime(String crec_pubtime) {
            this.crec_pubtime = crec_pubtime;
        }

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

        public String getBra_image() {
            return bra_image;
        }

        public void setBra_image(String bra_image) {
            this.bra_image = bra_image;
        }

        /**
         * selinfo_city is declared near the end of the class. Java allows a field to be declared
         * after the methods that use it.
         */
        public String getSelinfo_city() {
            return selinfo_city;
        }

        public void setSelinfo_city(String selinfo_city) {
            this.selinfo_city = selinfo_city;
        }

        /**
         * yu is the only non-String field. An instance whose setter was never called returns 0
         * here, not null, so 0 cannot be told apart from a missing value.
         */
        public int getYu() {
            return yu;
        }

        public void setYu(int yu) {
            this.yu = yu;
        }

        private String selinfo_city;
        /**
         * Being a primitive int, yu cannot hold null, and it takes no fractional value, for
         * example 2.5 cannot be stored.
         */
        private int yu;
    }
}
