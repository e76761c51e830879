/*
 * Screen that resets the account password with a phone verification code, reusing the
 * activity_get_pwd layout with one section hidden and two labels changed. onClick routes codeTv to
 * getCode, and routes btn, once isReady passes, to a findPassword request. The submit button is
 * disabled while that request runs and re-enabled on completion or error. A successful reset posts
 * a "finish_activity" event, empties four cached user values and ends at LoginActivity.
 */
package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.LoginApi;
import com.evlalia.zizaihua.base.WhiteActivity;
import com.evlalia.zizaihua.bean.CodeBean;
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

public class ChagePwdActivity extends WhiteActivity {
    @Bind(R.id.line)
    LinearLayout linearLayout;
    @Bind(R.id.btn)
    Button btn_sbumit;
    @Bind(R.id.newtext)
    TextView newText;
    @Bind(R.id.codeTv)
    TextView codeTv;
    @Bind(R.id.phone_et)
    EditText phone_et;
    @Bind(R.id.pwd_et)
    EditText pwd_et;
    @Bind(R.id.code_et)
    EditText codeEt;
    @Bind(R.id.sure_pwd)
    EditText surePwd;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_get_pwd);
        ButterKnife.bind(this);
        getTopBar().setTitle("修改密码");
        // The reused layout is adapted here: the line section is hidden, the button reads as a
        // submit action and the newtext label names the new password.
        linearLayout.setVisibility(View.GONE);
        btn_sbumit.setText("提交");
        newText.setText("新密码");
    }

    @OnClick({R.id.codeTv,R.id.btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.codeTv:
                getCode();
                break;
            case R.id.btn:
                if (isReady()) {
                    // Disabling the button keeps a second submit from starting while one is in
                    // flight; RxJava delivers either onCompleted or onError, and both re-enable
                    // it.
                    btn_sbumit.setEnabled(false);
                    Logger.e(phone_et.getText().toString());
                    // Phone, code and password are sent as typed, without trimming.
                    RetrofitUtils.getInstance()
                            .create(LoginApi.class)
                            .findPassword(phone_et.getText().toString(),
                                    codeEt.getText().toString()
                                    ,pwd_et.getText().toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<CodeBean>() {
                                @Override
                                public void onCompleted() {
                                    btn_sbumit.setEnabled(true);
                                }
                                @Override
                                public void onError(Throwable e) {
                                    btn_sbumit.setEnabled(true);
                                    toast("更改密码失败"+e.getMessage());
                                }

                                @Override
                                public void onNext(CodeBean codeBean) {
                                    // Comparing with "succ" first keeps a null reply value from
                                    // throwing here.
                                    if ("succ".equals(codeBean.getRe())){
                                        toast("更改密码成功");
                                        // The "finish_activity" event carries the string "s" as
                                        // payload; subscribers match on the tag.
                                        EventBus.getDefault().post("s","finish_activity");
                                        // Image, phone, uid and invitation are set to empty
                                        // strings, so the cached login is gone before
                                        // LoginActivity.class is passed to next and this screen
                                        // finishes.
                                        UserCache.setImg(ChagePwdActivity.this, "");
                                        UserCache.setTel(ChagePwdActivity.this, "");
                                        UserCache.setUid(ChagePwdActivity.this, "");
                                        UserCache.setInvitation(ChagePwdActivity.this, "");
                                        next(LoginActivity.class);
                                        finish();
                                    }else if ("fail".equals(codeBean.getRe())){
                                        toast("修改失败,请重试");
                                    }else{
                                        // Any reply other than "succ" or "fail" is shown to the
                                        // user as received.
                                        toast(codeBean.getRe());
                                    }
                                }
                            });

                }

                break;
            default:
                break;
        }
    }

    /**
     * Tests the fields in the order phone, code, password, confirmation, then equality, and stops
     * at the first failure with its toast. Example: password "abc" and confirmation "abd" pass the
     * four empty checks, fail the equality test, and return false. A true result means all five
     * checks passed and the two passwords match exactly, spaces included.
     */
    public boolean isReady() {
        boolean ready = false;
        if (TextUtils.isEmpty(phone_et.getText().toString())) {
            toast("未输入手机号码!");
        } else if (TextUtils.isEmpty(codeEt.getText().toString())) {
            toast("未输入验证码！");
        }else if (TextUtils.isEmpty(pwd_et.getText().toString())) {
            toast("未输入密码！");
        }else if (TextUtils.isEmpty(surePwd.getText().toString())) {
            toast("请确认密码！");
        }else if (!pwd_et.getText().toString().equals(surePwd.getText().toString())){
            toast("两次输入的密码不一致！");
        } else {
            ready = true;
        }
        return ready;
    }

    public void getCode() {
        if (TextUtils.isEmpty(phone_et.getText().toString())) {
            toast("电话号码为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone_et.getText().toString());
            // The code request sends the typed number with a fixed state value of "3".
            params.put("state", "3");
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
                            // Only a "succ" reply hands codeTv to CountDown; any other reply
                            // leaves codeTv unchanged.
                            if ("succ".equals(codeBean.getRe())) {
                                CountDown.with(ChagePwdActivity.this).into(codeTv);
                            }
                        }
                    });
        }
    }
}
