/*
 * Screen where a user replaces the phone number on their account. The current number arrives as
 * the "phone" intent extra and is shown for reading, a verification code is requested for it, and
 * the new number plus code are submitted. Taps on codeTv and btn both land in onClick, which sends
 * the first to getCode and the second through isReady to chagePhone. Both network calls run on the
 * io scheduler and report back on the main thread, where toasts and view changes happen.
 */
package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.LoginApi;
import com.evlalia.zizaihua.apis.UserApi;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.CodeBean;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.utils.CountDown;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChagePhoneActivity extends YellowActivity{
    @Bind(R.id.old_phone_et)
    TextView oldPhoneEt;
    @Bind(R.id.code_et)
    EditText codeEt;
    @Bind(R.id.codeTv)
    TextView codeTv;
    @Bind(R.id.newtext)
    TextView newtext;
    @Bind(R.id.new_phone)
    EditText newPhone;
    @Bind(R.id.btn)
    Button btn;
    /**
     * Number passed in by the caller, set once in onCreate; it is null if the extra is absent, and
     * it is the number the code request sends.
     */
    String tel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        getTopBar().setTitle("更换手机号码");
        // oldPhoneEt is filled from tel here, which is what getCode later checks before it sends
        // tel.
        tel=getIntent().getStringExtra("phone");
        oldPhoneEt.setText(tel);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.codeTv, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.codeTv:
                getCode();
                break;
            case R.id.btn:
                if(isReady()){
                    chagePhone();
                }
                break;
        }
    }
    /**
     * Sends the new number and the code, both trimmed, with the cached uid. On success the number sent is
     * posted and cached, whatever the field holds when the reply arrives.
     */
    public void  chagePhone(){
        final String phone = newPhone.getText().toString().trim();
        RetrofitUtils.getInstance().create(UserApi.class).changePhone(phone,
                codeEt.getText().toString().trim(),UserCache.getUid(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageRespBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }
                    @Override
                    public void onNext(ImageRespBean resp) {
                        // Each of these four reply values maps to one toast; any other value shows
                        // nothing.
                        if (resp.getRe().equals("succ")){
                            // Posts the new number under the "change_phone" tag, then stores it in
                            // UserCache so later reads of the cached number see it.
                            EventBus.getDefault().post(phone,"change_phone");
                            UserCache.setTel(ChagePhoneActivity.this,phone);
                            toast("修改成功！");
                        }else if (resp.getRe().equals("fail")){
                            toast("修改失败！");
                        }else if (resp.getRe().equals("differ")){
                            toast("验证码不对！");
                        }else if (resp.getRe().equals("exist")){
                            toast("电话号码已经存在！");
                        }
                    }
                });
    }
    /**
     * Checks the code field first, then the new number, and shows one toast for the first empty
     * field; returns true only when both hold text. Example: with both empty, only the
     * missing-code toast appears and the result is false.
     */
    public boolean isReady() {
        boolean ready = false;
        if (TextUtils.isEmpty(codeEt.getText().toString())) {
            toast("未输入验证码");
        }else if (TextUtils.isEmpty(newPhone.getText().toString())) {
            toast("未输入新手机！");
        } else {
            ready = true;
        }
        return ready;
    }

    public void getCode() {
        // This text is empty when tel was null or empty, so no request is sent without a number.
        if (TextUtils.isEmpty(oldPhoneEt.getText().toString())) {
            toast("无手机号码！");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", tel);
            // The request carries the mobile number and a fixed state value of "5".
            params.put("state", "5");
            RetrofitUtils.getInstance().create(LoginApi.class).getCode(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CodeBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            toast(e.getMessage());
                            Logger.e(e.getMessage());
                        }

                        @Override
                        public void onNext(CodeBean codeBean) {
                            // A null reply value is skipped; only "succ" starts the countdown on
                            // codeTv.
                            if (codeBean.getRe() != null && codeBean.getRe().equals("succ")) {
                                CountDown.with(ChagePhoneActivity.this).into(codeTv);
                            }
                        }
                    });
        }
    }
}
