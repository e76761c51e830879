/*
 * Declares the account calls for Retrofit: avatar fetch and upload, phone change, wallet summary
 * and history, feedback, coupons, reviews and invitations. Each returns an RxJava Observable that
 * runs the request on subscription and emits the Gson-parsed bean.
 */
package com.evlalia.zizaihua.apis;

import com.evlalia.zizaihua.base.BaseJson;
import com.evlalia.zizaihua.bean.CodeBean;
import com.evlalia.zizaihua.bean.CouponBean;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.bean.Imagebean;
import com.evlalia.zizaihua.bean.PurseBean;
import com.evlalia.zizaihua.bean.PurseConsumeBean;
import com.evlalia.zizaihua.bean.UserHeader;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Description: 用户接口类
 */
public interface UserApi {

    @GET("/frontend.php/My/userImage")
    Observable<UserHeader> getHeader(@Query("userid") String userId);

    /**
     * Multipart upload in which each map entry becomes one part named by its key. The RequestBody
     * supplies that part's content and media type.
     */
    @Multipart
    @POST("/frontend.php/My/saveUserImage")
    Observable<ImageRespBean> uploadImage(
                                     @PartMap Map<String, RequestBody> image);

    @FormUrlEncoded
    @POST("/frontend.php/My/changeIphone")
    Observable<ImageRespBean> changePhone(@Field("iphone") String iphone,
                                                   @Field("string") String code,
                                                   @Field("userid") String uid);

    /**
     * getPurseInfo and getPurses take every parameter from the map, one query pair per entry.
     */
    @GET("/frontend.php/My/infoWallet")
    Observable<PurseBean> getPurseInfo(@QueryMap Map<String, String> map);

    @GET("/frontend.php/My/showWallet")
    Observable<PurseConsumeBean> getPurses(@QueryMap Map<String, String> map);

    /**
     * Uses the same path as BillApi.getBill but parses into PurseConsumeBean instead of BillBeans.
     * The bean chosen therefore decides which JSON fields are kept.
     */
    @GET("/frontend.php/Bill/showMyBill")
    Observable<PurseConsumeBean> getPurseDetail(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/frontend.php/My/UserOpinion")
    Observable<CodeBean> feedBack(@Field("userid") String uid,
                                           @Field("content") String content);


    @GET("/frontend.php/My/showCard")
    Observable<CouponBean> getCouponInfo(@QueryMap Map<String, String> map);

    /**
     * The raw BaseJson type leaves the user payload without a declared class, so Gson fills it
     * with generic maps, lists or primitives.
     */
    @FormUrlEncoded
    @POST("/frontend.php/My/addCard")
    Observable<BaseJson> addCopou(@Field("userid") String uid,
                                           @Field("crecid") String coid);

    /**
     * Same endpoint and fields as ShopApi.sendEvaluate.
     */
    @FormUrlEncoded
    @POST("/frontend.php/Evaluate/sendEvaluate")
    Observable<CodeBean> submitCommment(@Field("score") String score,
                                                 @Field("content") String comment,
                                                 @Field("bilid") String bilid,
                                                 @Field("userid") String uid);

    @GET("/frontend.php/My/addFriend")
    Observable<Imagebean> inviteFriends(@QueryMap Map<String, String> map);
}
