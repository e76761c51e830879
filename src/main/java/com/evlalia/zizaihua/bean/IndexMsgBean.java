/*
 * Wraps a list of message records, one MessageEntity per element. Each entry joins mes_ fields
 * with mt_ fields, all kept as Strings. The bean stores values only, so callers must check for
 * null and interpret the state and time text themselves.
 */
package com.evlalia.zizaihua.bean;

import java.util.List;

public class IndexMsgBean {


    /**
     * Null until setMessage runs. getMessage returns this same list, so edits by the caller affect
     * the bean.
     */
    private List<MessageEntity> message;

    public List<MessageEntity> getMessage() {
        return message;
    }

    public void setMessage(List<MessageEntity> message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created on its own without a surrounding IndexMsgBean.
     */
    public static class MessageEntity {
        private String mes_id;
        private String mes_userid;
        /**
         * mes_mtid and mt_id are kept separately. Nothing in this class checks that they refer to
         * the same record.
         */
        private String mes_mtid;
        private String mes_pubtime;
        /**
         * mes_state is free text with no allowed values enforced. Compare it against the exact
         * strings expected.
         */
        private String mes_state;
        private String mt_id;
        private String mt_content;
        private String mt_pubtime;

        public String getMes_id() {
            return mes_id;
        }

        public void setMes_id(String mes_id) {
            this.mes_id = mes_id;
        }

        public String getMes_userid() {
            return mes_userid;
        }

        public void setMes_userid(String mes_userid) {
            this.mes_userid = mes_userid;
        }

        public String getMes_mtid() {
            return mes_mtid;
        }

        public void setMes_mtid(String mes_mtid) {
            this.mes_mtid = mes_mtid;
        }

        public String getMes_pubtime() {
            return mes_pubtime;
        }

        public void setMes_pubtime(String mes_pubtime) {
            this.mes_pubtime = mes_pubtime;
        }

        public String getMes_state() {
            return mes_state;
        }

        public void setMes_state(String mes_state) {
            this.mes_state = mes_state;
        }

        public String getMt_id() {
            return mt_id;
        }

        public void setMt_id(String mt_id) {
            this.mt_id = mt_id;
        }

        public String getMt_content() {
            return mt_content;
        }

        public void setMt_content(String mt_content) {
            this.mt_content = mt_content;
        }

        public String getMt_pubtime() {
            return mt_pubtime;
        }

        public void setMt_pubtime(String mt_pubtime) {
            this.mt_pubtime = mt_pubtime;
        }
    }
}
