/*
 * Holds the banner reply: Gson maps the advert JSON array into a list of AdvertEntity objects, one
 * per banner, each keeping every value as a String.
 */
package com.evlalia.zizaihua.bean;

import java.util.List;

/**
 * Description: 首页banner的实体类
 */
public class BannerBean {

    /**
     * Stays null if the reply has no advert key, so callers must check it before iterating.
     */
    private List<AdvertEntity> advert;

    public void setAdvert(List<AdvertEntity> advert) {
        this.advert = advert;
    }

    public List<AdvertEntity> getAdvert() {
        return advert;
    }

    /**
     * Field names match the JSON keys exactly because Gson binds by field name. Renaming one
     * without a SerializedName annotation stops that value from being read.
     */
    public static class AdvertEntity {
        /**
         * All seven values are Strings, so ids, times and state arrive as text and need parsing
         * before numeric use.
         */
        private String adv_id;
        private String adv_image;
        private String adv_braid;
        private String adv_pubtime;
        private String adv_content;
        private String adv_state;
        private String adv_city;

        public void setAdv_id(String adv_id) {
            this.adv_id = adv_id;
        }

        public void setAdv_image(String adv_image) {
            this.adv_image = adv_image;
        }

        public void setAdv_braid(String adv_braid) {
            this.adv_braid = adv_braid;
        }

        public void setAdv_pubtime(String adv_pubtime) {
            this.adv_pubtime = adv_pubtime;
        }

        public void setAdv_content(String adv_content) {
            this.adv_content = adv_content;
        }

        public void setAdv_state(String adv_state) {
            this.adv_state = adv_state;
        }

        public void setAdv_city(String adv_city) {
            this.adv_city = adv_city;
        }

        public String getAdv_id() {

            return adv_id;
        }

        public String getAdv_image() {
            return adv_image;
        }

        public String getAdv_braid() {
            return adv_braid;
        }

        public String getAdv_pubtime() {
            return adv_pubtime;
        }

        public String getAdv_content() {
            return adv_content;
        }

        public String getAdv_state() {
            return adv_state;
        }

        public String getAdv_city() {
            return adv_city;
        }
    }
}
