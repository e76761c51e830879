/*
 * Wraps a list of WalletBean records, and the outer class holds only the list reference. Each
 * WalletBean is a flat set of String fields prefixed wal_ plus a name field, all with plain
 * getters and setters and no validation.
 */
package com.evlalia.zizaihua.bean;

import java.util.List;

public class PurseConsumeBean {

    /**
     * Null until setWallet is called, which is distinct from an empty list; code iterating
     * getWallet() must handle both.
     */
    private List<WalletBean> wallet;

    public List<WalletBean> getWallet() {
        return wallet;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so adding or removing elements
     * through either reference changes what getWallet returns.
     */
    public void setWallet(List<WalletBean> wallet) {
        this.wallet = wallet;
    }

    public static class WalletBean {

        private String wal_id;
        private String wal_userid;
        private String wal_num;
        private String wal_pubtime;
        private String wal_state;
        private String wal_content;
        private String wal_braid;
        private String name;

        public String getWal_id() {
            return wal_id;
        }

        public void setWal_id(String wal_id) {
            this.wal_id = wal_id;
        }

        public String getWal_userid() {
            return wal_userid;
        }

        public void setWal_userid(String wal_userid) {
            this.wal_userid = wal_userid;
        }

        public String getWal_num() {
            return wal_num;
        }

        public void setWal_num(String wal_num) {
            this.wal_num = wal_num;
        }

        public String getWal_pubtime() {
            return wal_pubtime;
        }

        public void setWal_pubtime(String wal_pubtime) {
            this.wal_pubtime = wal_pubtime;
        }

        public String getWal_state() {
            return wal_state;
        }

        public void setWal_state(String wal_state) {
            this.wal_state = wal_state;
        }

        public String getWal_content() {
            return wal_content;
        }

        public void setWal_content(String wal_content) {
            this.wal_content = wal_content;
        }

        public String getWal_braid() {
            return wal_braid;
        }

        public void setWal_braid(String wal_braid) {
            this.wal_braid = wal_braid;
        }

        /**
         * name has no wal_ prefix, unlike the other seven fields, but is stored and returned the
         * same way.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
