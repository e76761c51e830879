/*
 * Declares shop calls for Retrofit, mostly keyed by the braid query parameter: branch info,
 * picture-and-text content, reviews and review counts, review submission and share links. Every
 * method except getTuwen returns an RxJava Observable of the Gson-parsed reply.
 */
package com.evlalia.zizaihua.apis;

import com.evlalia.zizaihua.bean.CodeBean;
import com.evlalia.zizaihua.bean.Fendian;
import com.evlalia.zizaihua.bean.PingjiaItemBean;
import com.evlalia.zizaihua.bean.PingjiaSuccBean;
import com.evlalia.zizaihua.bean.ShopInfoBean;
import com.evlalia.zizaihua.bean.ShopInfoCommandBean;
import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * Description: 商家相关接口服务
 */
public interface ShopApi {

    /**
     * Longitude and latitude are boxed Doubles written into the query in their string form, e.g.
     * 113.25 becomes long=113.25.
     */
    @GET("/frontend.php/InfoBranch/Branch")
    Observable<ShopInfoBean> getShopInfo(
            @Query("braid") String braId,
            @Query("long") Double longitude,
            @Query("lati") Double latitude);


    /**
     * Returns a Call rather than an Observable, so nothing is sent until the caller executes or
     * enqueues it, and the body arrives unparsed as a ResponseBody.
     */
    @GET("/frontend.php/InfoBranch/infoImage")
    Call<ResponseBody> getTuwen(
            @Query("braid") String braId);

    @GET("/frontend.php/InfoBranch/showEvaluate")
    Observable<PingjiaItemBean> getPingluns(
            @Query("braid") String braId);

    @GET("/frontend.php/InfoBranch/evaCount")
    Observable<ShopInfoCommandBean> getShopComment(
            @Query("braid") String braId);

    @GET("/frontend.php/InfoBranch/showBranch")
    Observable<Fendian> getFendian(
            @Query("braid") String braId);

    /**
     * Posts to the same endpoint with the same four fields as UserApi.submitCommment.
     */
    @FormUrlEncoded
    @POST("/frontend.php/Evaluate/sendEvaluate")
    Observable<CodeBean> sendEvaluate(@Field("score") String score,
                       @Field("content") String content,
                       @Field("bilid") String bilid,
                       @Field("userid") String userid);

    @GET("/frontend.php/Evaluate/infoBranch")
    Observable<PingjiaSuccBean> getPingjiaSucc(@Query("bilid") String bil);

    @GET("/frontend.php/Share/shareCard")
    Observable<String> shareCard(@Query("crecid") String card);
    @GET("/frontend.php/Share/shareBranch")
    Observable<String> shareShop(@Query("braid") String shop);

}
