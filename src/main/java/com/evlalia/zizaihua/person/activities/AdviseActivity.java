/*
 * Lets a logged-in user send feedback text. onClick checks the trimmed input and the cached user
 * id, then calls the feedback endpoint through the shared Retrofit instance. The request runs on
 * the IO scheduler and its result comes back on the main thread. A "succ" reply shows a success
 * toast and closes the screen; any other reply shows a retry toast.
 */
package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.UserApi;
import com.evlalia.zizaihua.base.WhiteActivity;
import com.evlalia.zizaihua.bean.CodeBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdviseActivity extends WhiteActivity {

    @Bind(R.id.advise_content)
    TextView advise_content_tv;
    @Bind(R.id.submit_btn_advise)
    Button submitBtnAdvise;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_advise);
        ButterKnife.bind(this);
        getTopBar().setTitle("意见反馈");
    }

    @OnClick(R.id.submit_btn_advise)
    public void onClick(View v) {
        // Trimming means input made only of spaces counts as empty and is rejected.
        final String content = advise_content_tv.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入你要反馈的信息");
        } else if (TextUtils.isEmpty(UserCache.getUid(AdviseActivity.this))) {
            toast("请先登录再反馈");
        } else {
            //发起反馈意见请求
            Observable<CodeBean> cb = RetrofitUtils.getInstance().create(UserApi.class).
                    feedBack(UserCache.getUid(AdviseActivity.this), content);

            // Nothing is sent until subscribe. observeOn(mainThread) is needed because toast and
            // finish touch the UI.
            cb.subscribeOn(Schedulers.io())  //编写的请求会执行在IO线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CodeBean>() {
                        @Override
                        public void onCompleted() {
                            //请求完成
                        }

                        // Failures show the same retry toast as a refused feedback.
                        @Override
                        public void onError(Throwable e) {
                            //网络不好
                            toast("反馈失败,请重试");
                        }

                        @Override
                        public void onNext(CodeBean codeBean) {
                            //主线程执行的
                            //返回succ 则反馈成功，否则失败
                            String re = codeBean.getRe();
                            // Putting the literal first keeps a null re from throwing; a null
                            // falls through to the failure toast.
                            if ("succ".equals(re)){
                                toast("反馈成功");
                                AdviseActivity.this.finish();
                            }else {
                                toast("反馈失败,请重试");
                            }
                        }
                    });
        }
    }
}
