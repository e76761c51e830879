/*
 * Stores and reads the user's profile strings through SPHelper, one preference key per value, so
 * every getter returns an empty string when nothing was saved.
 */
package com.evlalia.zizaihua.utils;

import android.content.Context;

/**
 * 用户缓存相关
 */
public class UserCache {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";


    //设定phone
    public static void setPhone(Context ctx,String phone)
    {
        // The phone number is kept under "phone_", separate from the "tel" key that setTel and
        // getTel use.
        SPHelper.putString(ctx,"phone_",phone);

    }

    //获取phone
    public String getPhone(Context context)
    {
        // getPhone is declared without static, so callers need a UserCache object, unlike the
        // other accessors.
        return SPHelper.getString(context,"phone_");
    }



    //设定邀请人Id
    public static void setInvitation(Context context,String invitation)
    {
        SPHelper.putString(context,"Invitation",invitation);
    }

    //获取邀请人ID
    public static String getInvitation(Context context)
    {
        return SPHelper.getString(context,"Invitation");
    }

    //设定uid
    public static void setUid(Context ctx,String id)
    {
        SPHelper.putString(ctx,"uid",id);
    }

    //获取uid

    public static String getUid(Context ctx)
    {
        // PayService passes this value directly into its request.
        return SPHelper.getString(ctx,"uid");
    }

    //设定头像
    public static void setImg(Context ctx,String header)
    {
        SPHelper.putString(ctx,"header",header);
    }

    //获取头像
    public static String getImg(Context context)
    {
        return SPHelper.getString(context,"header");
    }




    //设定电话号码
    public static void setTel(Context ctx, String tel){
        SPHelper.putString(ctx,"tel",tel);
    }

    //获取电话号码
    public static String getTel(Context context){
        return SPHelper.getString(context,"tel");
    }


}
