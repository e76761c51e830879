/*
 * Carries one bill's display values between Android components as a Parcelable. The
 * fourteen-argument constructor fills it, writeToParcel flattens the fields as strings, and the
 * protected Parcel constructor, reached through CREATOR, rebuilds them. The write and read
 * sequences must list the same fields in the same order, because a Parcel stores values without
 * names.
 */
package com.evlalia.zizaihua.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 账单item 的bean
 */
public class BillDetailBean  implements Parcelable {
    /**
     * Fields are package-private, so classes in the same package can read and write them without
     * the accessors.
     */
    String isComment;
    String bilid;
    String backMoney;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared below its accessors, but written and read last in the parcel sequence.
     */
    String userId;

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getBilid() {
        return bilid;
    }

    public void setBilid(String bilid) {
        this.bilid = bilid;
    }

    /**
     * Takes fourteen Strings in an order that differs from the parcel order. Because every
     * argument is a String, swapped arguments still compile; the last one, userid, is stored in
     * userId.
     */
    public BillDetailBean(String isComment, String bilid, String backMoney, String backpcesent, String billCount, String billtype, String commentmoney, String getMoney, String name, String number, String paycache, String time, String usebalance, String userid) {
        this.isComment = isComment;
        this.bilid = bilid;
        this.backMoney = backMoney;
        this.backpcesent = backpcesent;
        this.billCount = billCount;
        this.billtype = billtype;
        this.commentmoney = commentmoney;
        this.getMoney = getMoney;
        this.name = name;
        this.number = number;
        this.paycache = paycache;
        this.time = time;
        this.usebalance = usebalance;
        this.userId =userid;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        this.backMoney = backMoney;
    }

    public String getBackpcesent() {
        return backpcesent;
    }

    public void setBackpcesent(String backpcesent) {
        this.backpcesent = backpcesent;
    }

    public String getBillCount() {
        return billCount;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getCommentmoney() {
        return commentmoney;
    }

    public void setCommentmoney(String commentmoney) {
        this.commentmoney = commentmoney;
    }

    public String getGetMoney() {
        return getMoney;
    }

    public void setGetMoney(String getMoney) {
        this.getMoney = getMoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPaycache() {
        return paycache;
    }

    public void setPaycache(String paycache) {
        this.paycache = paycache;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUsebalance() {
        return usebalance;
    }

    public void setUsebalance(String usebalance) {
        this.usebalance = usebalance;
    }

    /**
     * The remaining fields are also package-private Strings; each appears once in the constructor,
     * once in the parcel write and once in the parcel read.
     */
    String backpcesent;
    String billCount;
    String billtype;
    String commentmoney;
    String getMoney;
    String name;
    String number;
    String paycache;
    String time;
    String usebalance;

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes all fourteen fields as strings, isComment first and userId last. writeString accepts
     * null, so unset fields come back as null.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isComment);
        dest.writeString(this.name);
        dest.writeString(this.billCount);
        dest.writeString(this.backMoney);
        dest.writeString(this.backpcesent);
        dest.writeString(this.getMoney);
        dest.writeString(this.commentmoney);
        dest.writeString(this.billtype);
        dest.writeString(this.usebalance);
        dest.writeString(this.paycache);
        dest.writeString(this.time);
        dest.writeString(this.number);
        dest.writeString(this.bilid);
        dest.writeString(this.userId);
    }

    /**
     * Reads in exactly the write order. If the write side gained a field after isComment that the
     * read side lacked, name would receive that value and every later field would shift by one.
     */
    protected BillDetailBean(Parcel in) {
        this.isComment = in.readString();
        this.name = in.readString();
        this.billCount = in.readString();
        this.backMoney = in.readString();
        this.backpcesent = in.readString();
        this.getMoney = in.readString();
        this.commentmoney = in.readString();
        this.billtype = in.readString();
        this.usebalance = in.readString();
        this.paycache = in.readString();
        this.time = in.readString();
        this.number = in.readString();
        this.bilid = in.readString();
        this.userId = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to unparcel the class, so it must stay
     * public and static under this name.
     */
    public static final Parcelable.Creator<BillDetailBean> CREATOR = new Parcelable.Creator<BillDetailBean>() {
        @Override public BillDetailBean createFromParcel(Parcel source) {
            return new BillDetailBean(source);
        }

        // Returns an array of nulls of the requested size for Parcelable array handling.
        @Override public BillDetailBean[] newArray(int size) {
            return new BillDetailBean[size];
        }
    };
}
