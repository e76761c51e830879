/*
 * Polls the server for whether the bill whose id arrives in the intent's "dzid" extra has been
 * paid, and reports the outcome. Each start command registers the service on the EventBus and
 * starts a poll. Each response either fires the next request or ends with a toast or an EventBus
 * post followed by stopSelf, and onDestroy unregisters. Whenever a request stream completes or
 * fails, the shared preference "loop" is reset to an empty string.
 */
package com.evlalia.zizaihua.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.evlalia.zizaihua.apis.BillApi;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;
import com.orhanobut.logger.Logger;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaySuccService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EventBus.getDefault().register(this);
        Logger.e("Service启动");
        String id = intent.getStringExtra("dzid");
        pollPaySucc(id);
        Logger.e("Service开始轮训id" + id);
        // A restart after the system kills the service gets this intent again, never a null one.
        return START_REDELIVER_INTENT;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.e("servicde onCreate");

    }

    @Subscriber(tag = "pay_service")
    public void getParam(String s) {

    }

    /**
     * id is final so the observer can pass it to the next request; requests follow one another
     * with no delay.
     */
    public void pollPaySucc(final String id) {
        RetrofitUtils.getInstance().create(BillApi.class)
                .isPaySucc(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ImageRespBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs after every completed request, including one whose onNext has
                        // already started another poll.
                        SPHelper.putString(PaySuccService.this, "loop", "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure also clears "loop", shows the error message as a toast and
                        // stops the service; no error leads to a retry here.
                        SPHelper.putString(PaySuccService.this, "loop", "");
                        Logger.e("发生错误" + e.getMessage());
                        Toast.makeText(PaySuccService.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        stopSelf();

                    }

                    @Override
                    public void onNext(ImageRespBean resp) {
                        // A null or empty re means no answer yet, "0" means the payment failed,
                        // and any other value is taken as success and posted as an empty string
                        // under the tag "intent_paysucc".
                        if (TextUtils.isEmpty(resp.getRe())) {
                            Logger.e("继续轮训！");
                            pollPaySucc(id);
                        } else if ("0".equals(resp.getRe())) {
                            Toast.makeText(PaySuccService.this, "支付失败!", Toast.LENGTH_SHORT).show();
                            stopSelf();
                        } else {
                            Logger.e("获取到支付信息！");
                            EventBus.getDefault().post("", "intent_paysucc");
                            stopSelf();
                        }


                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("service销毁！");
        EventBus.getDefault().unregister(this);
    }
}
