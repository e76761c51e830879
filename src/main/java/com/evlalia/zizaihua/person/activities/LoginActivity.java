/*
 * Signs a user in with a phone number and password. onCreate skips straight to PersonMainActivity
 * when a uid is already cached; otherwise the login button runs isReady and then login, which
 * calls LoginApi off the main thread. A successful reply is turned into a YouzanUser, saved in
 * Hawk under "youzan" and registered asynchronously. Only once that registration succeeds are the
 * id, image, phone and invitation written to UserCache and the next screen opened. EventBus
 * registration in onCreate and unregistration in onDestroy let a login_finish event close this
 * screen.
 */
package com.evlalia.zizaihua.person.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.nutand.utils.FitMiui;
import com.evlalia.nutand.utils.StatusTools;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.LoginApi;
import com.evlalia.zizaihua.base.BaseJson;
import com.evlalia.zizaihua.bean.UserBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends Activity {

    @Bind(R.id.userregist)
    TextView textView;
    @Bind(R.id.forgetpsw)
    TextView forgetpsw;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.pwd_et)
    EditText pwdEt;
    @Bind(R.id.login_bt)
    Button loginBt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before any use of the @Bind fields, which stay null until this call.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusTools.initSystemBar(R.color.colorGrayPrimary, this);
        FitMiui.setStatusBarTextColor(this, 1);
        // A cached uid, written by a successful login below, bypasses the form, and finish keeps
        // Back from returning here.
        if (!TextUtils.isEmpty(UserCache.getUid(this))) {
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, PersonMainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Checks the phone first, then the password, for empty text. It toasts about the first missing
     * one and returns false so login is not called. No format check is made.
     */
    public boolean isReady() {
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            Toast.makeText(this, "未输入手机号码！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(pwdEt.getText().toString())) {
            Toast.makeText(this, "未输入密码！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Closes the screen when an EventBus post tagged login_finish arrives; the string payload is
     * ignored.
     */
    @Subscriber(tag = "login_finish")
    public void loginFinish(String s) {
        finish();
    }

    public void login() {
        // The request runs on the io scheduler and its callbacks on the main thread, which the
        // toasts and startActivity calls need.
        RetrofitUtils.getInstance().create(LoginApi.class).login(phoneEt.getText().toString(), pwdEt.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseJson<UserBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                        Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(final BaseJson<UserBean> u) {
                        // Only a reply whose re equals "succ" proceeds; any other value ends here
                        // with no toast or navigation.
                        if (u.getRe().equals("succ")) {

                            /**
                             *
                             * 使用有赞接入
                             */
                            YouzanUser user = new YouzanUser();
                            user.setUserId(u.getUser().getUser_id());
                            user.setGender(1);
                            user.setNickName(u.getUser().getUser_iphone());
                            user.setTelephone(u.getUser().getUser_iphone());
                            user.setUserName(u.getUser().getUser_iphone());
                            // Saved under the key "youzan" so LoginWebActivity can read the same
                            // user later.
                            Hawk.put("youzan", user);
                            YouzanSDK.asyncRegisterUser(user, new OnRegister() {
                                @Override
                                public void onFailed(QueryError error) {
                                    Toast.makeText(LoginActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess() {
                                    Logger.e(u.getUser().getUser_id());
                                    // The uid is cached only after registration succeeds, so a
                                    // failed registration leaves the next onCreate on this form.
                                    UserCache.setUid(LoginActivity.this, u.getUser().getUser_id());
                                    UserCache.setImg(LoginActivity.this, u.getUser().getUser_image());
                                    UserCache.setTel(LoginActivity.this, u.getUser().getUser_iphone());
                                    // Appending an empty string turns the invitation value into
                                    // text for UserCache.
                                    UserCache.setInvitation(LoginActivity.this, u.getUser().getUser_invitation() + "");
                                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                    // With no city_key_id stored, the user picks a city first, and
                                    // this screen is not finished here.
                                    if (TextUtils.isEmpty(SPHelper.getString(LoginActivity.this, "city_key_id"))) {
                                        Intent intent = new Intent();
                                        intent.setClass(LoginActivity.this, SelectCityActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(LoginActivity.this, PersonMainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            });

                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views and unsubscribes, so EventBus no longer holds this activity
        // after it is destroyed.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.userregist, R.id.forgetpsw, R.id.login_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            // All three bound views share this handler, which dispatches on the view id.
            case R.id.userregist:
                Intent intent = new Intent(this, RegistActivity.class);
                startActivity(intent);
                break;
            case R.id.forgetpsw:
                Intent forgetIntent = new Intent(this, ChagePwdActivity.class);
                startActivity(forgetIntent);
                break;
            case R.id.login_bt:
                if (isReady()) {
                    login();
                }
                break;
        }
    }
}
