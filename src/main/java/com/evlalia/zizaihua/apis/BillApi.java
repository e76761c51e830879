/*
 * Declares the bill and payment HTTP calls for Retrofit, which generates the implementation. Each
 * method returns an RxJava Observable that sends the request when subscribed and emits the
 * response parsed by Gson into the named bean. Paths starting with a slash resolve against the
 * configured base URL. The two payment calls instead use absolute URLs on another host and hand
 * back raw JsonObject trees.
 */
package com.evlalia.zizaihua.apis;

import com.google.gson.JsonObject;
import com.evlalia.zizaihua.bean.BillBeans;
import com.evlalia.zizaihua.bean.FinishPayBean;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.bean.SurePayBean;
import com.evlalia.zizaihua.bean.WaitPayBean;

import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Description: 账单接口服务类
 */
public interface BillApi {
    @GET("/frontend.php/UserBill/infoBill")
    Observable<ImageRespBean> getInfo(@Query("bilid") String bill);

    @GET("/frontend.php/BillUser/ifBillState")
    Observable<WaitPayBean> isWaitPay(@Query("userid") String uid);

    @GET("/frontend.php/UserBill/sendMoney")
    Observable<SurePayBean> getPayInfo(@Query("userid") String uid,
                                       @Query("bilid") String bill);

    @GET("/frontend.php/Bill/showMyBill")
    Observable<BillBeans> getBill(@QueryMap Map<String, String> map);

    @GET("/frontend.php/UserBill/ifBill")
    Observable<ImageRespBean> isPaySucc(@Query("bilid") String bil);

    /**
     * Sends the map as a form-encoded body, while lx goes into the query string beside the fixed
     * payid already in the URL.
     */
    @FormUrlEncoded
    @POST("http://s.vyicoo.com/pay/Payapi/paytype?payid=all")
    Observable<JsonObject> getOrderInfo(@Query("lx") String lx, @FieldMap Map<String, String> map);

    /**
     * Each map entry becomes its own query parameter on the absolute status URL.
     */
    @GET("http://s.vyicoo.com/pay/Payapi/paysee")
    Observable<JsonObject> isSucc(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/frontend.php/UserBill/doSendMoney")
    Observable<ImageRespBean> handlerOrder(@FieldMap Map<String, String> map);

    @GET("/frontend.php/Bill/delBill")
    Observable<ImageRespBean> deleteBill(@Query("bilid") String bil);

    @GET("/frontend.php/UserBill/finish")
    Observable<FinishPayBean> finishPay(@Query("bilid") String bil);

    @GET("/frontend.php/BillUser/imageUser")
    Observable<JsonObject> getCodeImage(@Query("userid") String uid);

}
