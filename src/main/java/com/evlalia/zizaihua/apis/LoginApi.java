/*
 * Declares the login, registration, splash image, verification code and password reset calls for
 * Retrofit, each returning an RxJava Observable of the Gson-parsed reply.
 */
package com.evlalia.zizaihua.apis;

import com.evlalia.zizaihua.base.BaseJson;
import com.evlalia.zizaihua.bean.CodeBean;
import com.evlalia.zizaihua.bean.SpalashBean;
import com.evlalia.zizaihua.bean.UserBean;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Description: 登录注册相关接口服务
 */
public interface LoginApi {
    /**
     * The reply wraps the UserBean in BaseJson, so the caller reads both the re string and the
     * user payload from it.
     */
    @FormUrlEncoded
    @POST("/frontend.php/Login/indexIphone")
    Observable<BaseJson<UserBean>> login(@Field("iphone") String iphone,@Field("password") String password);

    /**
     * The verification code travels in the form field named string, as it also does in
     * findPassword.
     */
    @FormUrlEncoded
    @POST("/frontend.php/Login/loginIphone")
    Observable<CodeBean> register(@Field("iphone") String iphone,
                         @Field("string") String code,@Field("password") String password);

    @GET("/frontend.php/Img/showImg")
    Observable<SpalashBean> spalash();


    @GET("/frontend.php/Mobile/index")
    Observable<CodeBean> getCode(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/frontend.php/Login/changePassword")
    Observable<CodeBean> findPassword(
            @Field("iphone") String phone, @Field("string") String code,
            @Field("password") String password);
}
