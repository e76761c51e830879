/*
 * Holds one card's display texts plus a card number and lets the whole object travel between
 * Android components as a Parcelable. Fields are set either through the five-argument constructor
 * and setters, or rebuilt from a Parcel. writeToParcel and the Parcel constructor must keep one
 * shared field order, or values land in the wrong fields.
 */
package com.evlalia.zizaihua.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBeanPra implements Parcelable{
    /**
     * Package-private, so other classes in this package can read and write these directly without
     * going through the getters and setters.
     */
    String coupon,headerImage,useknow,usetime;
    /**
     * Public and with no getter or setter, so callers read and assign it directly. It is still
     * written to and read from the Parcel like the other fields.
     */
    public String cardNo;

    public String getCoupon() {
        return coupon;
    }

    public CardBeanPra(String coupon, String headerImage, String useknow, String usetime, String cardNo) {
        this.coupon = coupon;
        this.headerImage = headerImage;
        this.useknow = useknow;
        this.usetime = usetime;
        this.cardNo = cardNo;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getUseknow() {
        return useknow;
    }

    public void setUseknow(String useknow) {
        this.useknow = useknow;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    /**
     * Leaves every field null. writeString accepts null, so an empty instance can still be
     * parcelled.
     */
    public CardBeanPra() {
    }

    @Override
    public int describeContents() {
        // Zero means no special contents such as file descriptors are written by writeToParcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is headerImage, coupon, usetime, useknow, cardNo, which differs from the
        // declaration order. The Parcel constructor below reads in this same order, so a change
        // here needs the same change there.
        dest.writeString(this.headerImage);
        dest.writeString(this.coupon);
        dest.writeString(this.usetime);
        dest.writeString(this.useknow);
        dest.writeString(this.cardNo);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Swapping two reads
     * would silently exchange values, for example coupon and headerImage, because every value is a
     * String.
     */
    protected CardBeanPra(Parcel in) {
        this.headerImage = in.readString();
        this.coupon = in.readString();
        this.usetime = in.readString();
        this.useknow = in.readString();
        this.cardNo = in.readString();
    }

    /**
     * Parcelable unmarshalling looks up this static CREATOR to rebuild instances and to allocate
     * arrays of them.
     */
    public static final Creator<CardBeanPra> CREATOR = new Creator<CardBeanPra>() {
        @Override
        public CardBeanPra createFromParcel(Parcel source) {
            return new CardBeanPra(source);
        }

        @Override
        public CardBeanPra[] newArray(int size) {
            return new CardBeanPra[size];
        }
    };
}
