/*
 * Declares the home-screen HTTP calls for Retrofit: shop types, listings, banners, business areas,
 * city selection and the user's message inbox. Each method returns an RxJava Observable that runs
 * the request when subscribed and emits the Gson-parsed bean. The message clear and count calls
 * emit a raw JsonObject instead.
 */
package com.evlalia.zizaihua.apis;

import com.google.gson.JsonObject;
import com.evlalia.zizaihua.bean.BannerBean;
import com.evlalia.zizaihua.bean.BusnessBean;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.bean.IndexBean;
import com.evlalia.zizaihua.bean.IndexMsgBean;
import com.evlalia.zizaihua.bean.ShopType;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Description: 首页相关接口服务
 */
public interface IndexApi {
    @GET("/frontend.php/Index/type")
    Observable<ShopType> getShopType();

    /**
     * getIndex and getHot hit different paths but share IndexBean as their result type, and every
     * map entry becomes a query parameter.
     */
    @GET("/frontend.php/Index/index")
    Observable<IndexBean> getIndex(@QueryMap Map<String, String> map);


    @GET("/frontend.php/Index/business")
    Observable<BusnessBean> getBusnessAreas();


    @GET("/frontend.php/Index/showAdvert")
    Observable<BannerBean> getBanner(@Query("userid") String uid);


    @GET("/frontend.php/Index/showStress")
    Observable<IndexBean> getHot(@QueryMap Map<String, String> map);

    @GET("/frontend.php/Index/docity")
    Observable<ImageRespBean> sureCity(
            @Query("userid") String uid,
            @Query("city") String city);

    /**
     * page and size are ints written into the query as decimal text, e.g. page=2&size=10.
     */
    @GET("/frontend.php/Index/showMessage")
    Observable<IndexMsgBean> getMsg(
            @Query("page") int page,
            @Query("size") int size,
            @Query("userid") String uid);

    @GET("/frontend.php/Index/deleteAllMessage")
    Observable<JsonObject> clearMsg(
            @Query("userid") String uid);

    @GET("/frontend.php/Index/deleteMessage")
    Observable<ImageRespBean> deleteSingleMsg(
            @Query("userid") String uid,
            @Query("mesid") String mid);

    @GET("/frontend.php/Index/MessCount")
    Observable<JsonObject> getMsgCount(@Query("userid") String uid);

    @GET("/frontend.php/Index/MessageState")
    Observable<ImageRespBean> changeMsgState(@Query("mesid") String mid);
}
