/*
 * Polls the server for a pending payment for the cached user and passes the result on to the rest
 * of the app. Polling starts once, when the service is created. Each response or parse failure
 * either fires the next request or ends the service. Callbacks run on the main thread while the
 * request runs on an io thread. A usable result is posted on the EventBus under the tag
 * "intent.surepay" before the service stops itself.
 */
package com.evlalia.zizaihua.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.evlalia.zizaihua.apis.BillApi;
import com.evlalia.zizaihua.bean.WaitPayBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.logger.Logger;

import org.simple.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayService extends Service {
    public int i = 0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.e("Service启动");
        pollWaitPay();
    }

    public void pollWaitPay() {
        // Each call makes one request with the uid from UserCache, which is an empty string if
        // none was stored. There is no delay between requests, so the next one starts as soon as
        // the previous response arrives.
        RetrofitUtils.getInstance().create(BillApi.class)
                .isWaitPay(UserCache.getUid(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<WaitPayBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                        // Only a Gson parse failure sends another request, and the service runs
                        // on; any other error ends polling and stops it.
                        if (e instanceof JsonSyntaxException) {
                            pollWaitPay();
                        } else {
                            stopSelf();
                        }

                    }

                    @Override
                    public void onNext(WaitPayBean waitPayBean) {
                        // A null or empty re, or re equal to "fail", means nothing is pending yet
                        // and starts another request; any other value is treated as payment data.
                        if (TextUtils.isEmpty(waitPayBean.getRe())) {
                            pollWaitPay();
                        } else if ("fail".equals(waitPayBean.getRe())) {
                            pollWaitPay();
                        } else {
                            Logger.e("获取到支付信息！");
                            EventBus.getDefault().post(waitPayBean, "intent.surepay");
                            stopSelf();
                        }


                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("service销毁！");

    }
}
