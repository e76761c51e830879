/*
 * Holds a count and a list of branch records. Each BranchEntity keeps identifiers, a name, an
 * address, an image, a phone number and coordinates as plain strings. Nothing ties count to the
 * size of the branch list, so the two can disagree.
 */
package com.evlalia.zizaihua.bean;

import java.util.List;

public class Fendian {

    /**
     * Stored as a String, not an int. A caller that needs the number must parse it and handle null
     * or non-numeric text itself.
     */
    private String count;
    /**
     * Null until setBranch runs. getBranch hands back this same list, not a copy.
     */
    private List<BranchEntity> branch;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<BranchEntity> getBranch() {
        return branch;
    }

    public void setBranch(List<BranchEntity> branch) {
        this.branch = branch;
    }

    /**
     * Static nested class, so instances can be made without an enclosing Fendian.
     */
    public static class BranchEntity {
        private String bra_id;
        private String bra_selid;
        private String bra_name;
        private String bra_address;
        private String bra_image;
        private String bra_tel;
        /**
         * Longitude and latitude are kept as Strings with no parsing. A caller must convert them
         * itself, for example Double.parseDouble("116.4") gives 116.4, and must also handle null
         * or malformed text, which would make parseDouble throw.
         */
        private String bra_long;
        private String bra_lati;
        private String bra_busid;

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
    }
}
