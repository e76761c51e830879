/*
 * Wraps a list of evaluation records, one EvaEntity per element. Each entry joins user_, eva_ and
 * bil_ fields, all kept as Strings. The bean stores values only; it does no parsing, checking or
 * linking between the fields.
 */
package com.evlalia.zizaihua.bean;

import java.util.List;

public class PingjiaItemBean {

    /**
     * Null until setEva runs. getEva returns the stored list object itself, not a copy.
     */
    private List<EvaEntity> eva;

    public List<EvaEntity> getEva() {
        return eva;
    }

    public void setEva(List<EvaEntity> eva) {
        this.eva = eva;
    }

    /**
     * Static nested class, so it can be created without a PingjiaItemBean instance.
     */
    public static class EvaEntity {
        private String user_image;
        private String user_iphone;
        private String eva_id;
        /**
         * eva_score is a String. Callers that average or compare scores must parse it first, for
         * example Integer.parseInt("4") gives 4, and handle null or non-numeric text, which would
         * throw.
         */
        private String eva_score;
        private String eva_content;
        private String eva_pubtime;
        /**
         * eva_bilid and bil_id are separate fields, and eva_userid is separate from the user_
         * fields. Nothing here enforces that these pairs match.
         */
        private String eva_bilid;
        private String eva_userid;

        private String bil_id;
        private String bil_braid;
        /**
         * bil_mymoney is text. Parse it before doing arithmetic, and check for null first.
         */
        private String bil_mymoney;

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getUser_iphone() {
            return user_iphone;
        }

        public void setUser_iphone(String user_iphone) {
            this.user_iphone = user_iphone;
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

        public String getBil_mymoney() {
            return bil_mymoney;
        }

        public void setBil_mymoney(String bil_mymoney) {
            this.bil_mymoney = bil_mymoney;
        }

        public String getEva_id() {
            return eva_id;
        }

        public void setEva_id(String eva_id) {
            this.eva_id = eva_id;
        }

        public String getEva_score() {
            return eva_score;
        }

        public void setEva_score(String eva_score) {
            this.eva_score = eva_score;
        }

        public String getEva_content() {
            return eva_content;
        }

        public void setEva_content(String eva_content) {
            this.eva_content = eva_content;
        }

        public String getEva_bilid() {
            return eva_bilid;
        }

        public void setEva_bilid(String eva_bilid) {
            this.eva_bilid = eva_bilid;
        }

        public String getEva_userid() {
            return eva_userid;
        }

        public void setEva_userid(String eva_userid) {
            this.eva_userid = eva_userid;
        }

        public String getEva_pubtime() {
            return eva_pubtime;
        }

        public void setEva_pubtime(String eva_pubtime) {
            this.eva_pubtime = eva_pubtime;
        }
    }


}
