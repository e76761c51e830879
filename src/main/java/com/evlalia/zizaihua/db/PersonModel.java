/*
 * Holds one person record as nine mutable String fields, each with a plain setter and getter that
 * do no checks. It extends BaseModel, and the adapter and container in this package read and write
 * it: user_id becomes the table's only primary key, and every other field becomes a TEXT column.
 */
package com.evlalia.zizaihua.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PersonModel  extends BaseModel{

    /**
     * Primary key of the row, so two instances with equal user_id refer to the same row for exists
     * and for the primary-key condition.
     */
    private String user_id;
    private String user_image;
    private String user_password;
    private String user_loginname;
    private String user_pubtime;
    private String user_invitation;
    private String user_iphone;
    private String user_state;
    private String user_city;

    /**
     * Setters accept null, and a null field is stored as SQL NULL and read back as null.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public void setUser_loginname(String user_loginname) {
        this.user_loginname = user_loginname;
    }

    public void setUser_pubtime(String user_pubtime) {
        this.user_pubtime = user_pubtime;
    }

    public void setUser_invitation(String user_invitation) {
        this.user_invitation = user_invitation;
    }

    public void setUser_iphone(String user_iphone) {
        this.user_iphone = user_iphone;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_id() {

        return user_id;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getUser_password() {
        return user_password;
    }

    public String getUser_loginname() {
        return user_loginname;
    }

    public String getUser_pubtime() {
        return user_pubtime;
    }

    public String getUser_invitation() {
        return user_invitation;
    }

    public String getUser_iphone() {
        return user_iphone;
    }

    public String getUser_state() {
        return user_state;
    }

    public String getUser_city() {
        return user_city;
    }
}
