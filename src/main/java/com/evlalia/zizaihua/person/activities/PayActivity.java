/*
 * Shows a payment code image for the cached user and leads on to payment confirmation. onCreate
 * registers with EventBus and calls getImage, whose Retrofit response gives an image path that
 * Picasso loads into codeImg. Only then does startLoop start PayService, if it is not already
 * running. An EventBus event tagged intent.surepay opens SurePayActivity with the bill id, and
 * onDestroy unregisters so no events arrive after the activity is gone.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.evlalia.nutand.utils.AppUtil;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.BillApi;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.WaitPayBean;
import com.evlalia.zizaihua.service.PayService;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayActivity extends YellowActivity {

    @Bind(R.id.code_img)
    ImageView codeImg;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setTitle("付款");
        setNaContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // Registration happens before the request starts, so a confirm event arriving at any point
        // while the activity exists reaches toSureActivity.
        EventBus.getDefault().register(this);
        getImage();
    }

    public void getImage(){
        RetrofitUtils.getInstance()
                .create(BillApi.class)
                .getCodeImage(UserCache.getUid(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                        toast("获取图片错误!");
                    }

                    @Override
                    public void onNext(JsonObject jo) {
                        // The response's image field holds a path relative to the app host.
                        String image_path = jo.get("image").getAsString();
                        Picasso.with(PayActivity.this)
                                .load("http://app.host.example" + image_path)
                                .into(codeImg);

                        // The service is started only after a code image arrives; a failed request
                        // shows a toast and starts nothing.
                        startLoop();
                    }
                });
    }

    // 转到确认支付结果的界面
    @Subscriber(tag = "intent.surepay")
    public void toSureActivity(WaitPayBean waitPayBean){
        // Only the event's bill id is passed on, under the extra key bilid.
        Intent intent = new Intent();
        intent.setClass(this,SurePayActivity.class);
        intent.putExtra("bilid",waitPayBean.getBilid());
        startActivity(intent);
    }

    public void startLoop(){
        // The running check uses PayService's fully qualified class name as a string, so this
        // string must change if that class moves.
        if(!AppUtil.isServiceRunning(this,"com.evlalia.zizaihua.service.PayService")){
            Intent i = new Intent();
            i.setClass(this, PayService.class);
            i.setPackage(PayService.class.getPackage().getName());
            startService(i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
