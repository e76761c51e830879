/*
 * Runs the phone registration screen: sending a verification code, submitting the new account,
 * then logging straight in with the same phone number and password. Clicks reach onClick, which
 * either requests a code, validates and registers, or opens the agreement page. A successful
 * register reply chains into login, whose success registers the user with the Youzan SDK; only
 * after that SDK call succeeds are the user details cached and the next screen opened. Every
 * network call runs on the io scheduler and delivers results on the main thread, where toasts and
 * views are touched.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.LoginApi;
import com.evlalia.zizaihua.base.BaseJson;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.CodeBean;
import com.evlalia.zizaihua.bean.UserBean;
import com.evlalia.zizaihua.utils.CountDown;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegistActivity extends YellowActivity {

    @Bind(R.id.newtext)
    TextView newtext;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.line)
    LinearLayout line;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.codeTv)
    TextView codeTv;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.code_et)
    EditText codeEt;
    @Bind(R.id.pwd_et)
    EditText pwdEt;
    @Bind(R.id.egouxieyi)
    TextView egouxieyi;
    private boolean isChecked = false;
    @Bind(R.id.sure_pwd)
    EditText surePwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        getTopBar().setTitle("注册");
        ButterKnife.bind(this);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isChecked = b;
            }
        });
    }

    @OnClick({R.id.codeTv, R.id.btn, R.id.egouxieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.codeTv:
                getCode();
                break;
            // regist is reached only when isReady passes, so no request leaves with an empty
            // field, mismatched passwords or an unticked checkbox.
            case R.id.btn:
                if (isReady()) {
                    regist();
                }
                break;
            case R.id.egouxieyi:
                Intent intent = new Intent(this, ProtocalActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void login() {
        // Logs in with the phone and password still in the fields. doOnNext sits before observeOn,
        // so it stores the uid on the io thread as soon as a succ reply arrives, ahead of the
        // main-thread onNext.
        RetrofitUtils.getInstance().create(LoginApi.class).login(phoneEt.getText().toString(), pwdEt.getText().toString()).doOnNext(new Action1<BaseJson<UserBean>>() {
            @Override
            public void call(BaseJson<UserBean> userBeanBaseJson) {
                if (userBeanBaseJson.getRe().equals("succ")) {
                    UserCache.setUid(RegistActivity.this, userBeanBaseJson.getUser().getUser_id());
                    Logger.e("userid = " + userBeanBaseJson.getUser().getUser_id());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseJson<UserBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
                // A failed request ends here with a fixed failure toast; the exception message
                // only goes to the log.
                Toast.makeText(RegistActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(final BaseJson<UserBean> u) {
                // A reply whose re is not succ shows nothing and leaves the screen as it is.
                if (u.getRe().equals("succ")) {

                    // The Youzan user is built from the login reply, with the phone number used as
                    // nickname, telephone and user name, and it is saved in Hawk under youzan
                    // before the SDK call, so it stays stored even if the SDK registration fails.
                    YouzanUser user = new YouzanUser();
                    //授权注册所需必备字段
                    user.setUserId(u.getUser().getUser_id());
                    user.setGender(1);
                    user.setNickName(u.getUser().getUser_iphone());
                    user.setTelephone(u.getUser().getUser_iphone());
                    user.setUserName(u.getUser().getUser_iphone());
                    Hawk.put("youzan", user);
                    YouzanSDK.asyncRegisterUser(user, new OnRegister() {
                        @Override
                        public void onFailed(QueryError error) {
                            // On failure the SDK's message is shown and nothing is cached, so the
                            // user stays on this screen.
                            Toast.makeText(RegistActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                            EventBus.getDefault().post("login_finish", "login_finish");
                            Logger.e(u.getUser().getUser_id());
                            UserCache.setUid(RegistActivity.this, u.getUser().getUser_id());
                            UserCache.setImg(RegistActivity.this, u.getUser().getUser_image());
                            UserCache.setTel(RegistActivity.this, u.getUser().getUser_iphone());
                            UserCache.setInvitation(RegistActivity.this, u.getUser().getUser_invitation() + "");
                            Toast.makeText(RegistActivity.this, "登录成功", Toast.LENGTH_SHORT).show();

                            // With no stored city_key_id the city picker opens and this activity
                            // stays on the back stack; otherwise the main screen opens and this
                            // activity finishes.
                            if (TextUtils.isEmpty(SPHelper.getString(RegistActivity.this, "city_key_id"))) {
                                Intent intent = new Intent();
                                intent.setClass(RegistActivity.this, SelectCityActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(RegistActivity.this, PersonMainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }

    public void regist() {

        // In RxJava 1 the position of subscribeOn in the chain does not matter, so the request
        // still runs on io and the results still arrive on the main thread.
        RetrofitUtils.getInstance().create(LoginApi.class).register(phoneEt.getText().toString(), codeEt.getText().toString(), pwdEt.getText().toString()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<CodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
                toast(e.getMessage());
            }

            @Override
            public void onNext(CodeBean codeBean) {
                // re picks the toast: succ also starts login, while fail, differ and exist each
                // only explain why; any other value shows nothing.
                switch (codeBean.getRe()) {
                    case "succ":
                        toast("注册成功");
                        login();
                        break;
                    case "fail":
                        toast("注册失败");
                        break;
                    case "differ":
                        toast("验证码错误");
                        break;
                    case "exist":
                        toast("账户已存在");
                        break;
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which shows that check's toast and
     * returns false. For example, a filled phone with an empty code gives the code toast even if
     * the passwords also differ. The password match is exact, with no trimming, so a trailing
     * space in one field makes them differ.
     */
    public boolean isReady() {
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            toast("未输入手机号码!");
            return false;
        }
        if (TextUtils.isEmpty(codeEt.getText().toString())) {
            toast("未输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(pwdEt.getText().toString())) {
            toast("未输入密码！");
            return false;
        }
        if (!pwdEt.getText().toString().equals(surePwd.getText().toString())) {
            toast("两次输入的密码不一致！");
            return false;
        }
        if (!checkbox.isChecked()) {
            toast("请同意《用户使用协议》");
            return false;
        }
        return true;

    }

    /**
     * Requests a verification code for the phone field, sending it as mobile together with a fixed
     * state of 4; an empty phone stops here with a toast and sends nothing.
     */
    public void getCode() {
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            toast("未输入手机号码！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneEt.getText().toString());
        params.put("state", "4");
        RetrofitUtils.getInstance().create(LoginApi.class).getCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CodeBean>() {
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
                // Only a non-null succ reply starts the countdown on codeTv; any other reply shows
                // no message.
                if (codeBean.getRe() != null && codeBean.getRe().equals("succ")) {
                    CountDown.with(RegistActivity.this).into(codeTv);
                }

            }
        });
    }

}
