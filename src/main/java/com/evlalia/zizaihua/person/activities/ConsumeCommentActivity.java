/*
 * Evaluation form for one bill. onCreate fills the shop's name and image from the extras and wires
 * the submit button. submit checks the text, sends the score, text, bill id and cached user id on
 * an IO thread, and handles the reply on the main thread. Only a reply whose re is "succ" counts
 * as success: it posts an event and closes the screen. An error or any other reply leaves the form
 * open for another try.
 */
package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.UserApi;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.BillDetailBean;
import com.evlalia.zizaihua.bean.CodeBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.squareup.picasso.Picasso;

import org.simple.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Evaluates a paid bill ("billBean" extra); "url" is the shop image path. On success MyBill is
 * told through "update_comment".
 */
public class ConsumeCommentActivity extends YellowActivity {

    private RatingBar score;
    private EditText content;
    private BillDetailBean billBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_consume_comment);
        getTopBar().setTitle("评价");
        // The "billBean" extra is required: without it getName and later getBilid fail with a
        // NullPointerException.
        billBean = getIntent().getParcelableExtra("billBean");
        ((TextView) findViewById(R.id.comment_name)).setText(billBean.getName());
        Picasso.with(this).load("http://app.example" + getIntent().getStringExtra("url"))
                .into((ImageView) findViewById(R.id.comment_image));
        score = (RatingBar) findViewById(R.id.comment_score);
        content = (EditText) findViewById(R.id.comment_content);
        findViewById(R.id.comment_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed first, so text made only of spaces is refused like empty text and nothing is
        // sent.
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toast("请输入评价内容");
            return;
        }
        // The rating is cast to int, which drops any half star: 3.5 stars are sent as "3".
        RetrofitUtils.getInstance().create(UserApi.class)
                .submitCommment((int) score.getRating() + "", text, billBean.getBilid(), UserCache.getUid(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("评价失败,请重试");
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        if ("succ".equals(codeBean.getRe())) {
                            toast("评价成功");
                            // Only the tag carries meaning here; the payload is an empty string.
                            EventBus.getDefault().post("", "update_comment");
                            finish();
                        } else {
                            toast("评价失败,请重试");
                        }
                    }
                });
    }
}
