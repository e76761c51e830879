/*
 * Confirms a finished payment: it reads a bill and a url from the launching Intent, asks
 * BillApi.finishPay for that bill's result and shows the returned money in fanxianTv. The
 * go_comment button opens ConsumeCommentActivity with the same bill and url. The top-bar back icon
 * and the back key both return to PersonMainActivity with TRADE set to true and clear the
 * activities above it.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.BillApi;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.BillDetailBean;
import com.evlalia.zizaihua.bean.FinishPayBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.orhanobut.logger.Logger;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradeFinishedActivity extends YellowActivity {
    @Bind(R.id.fanxian_tv)
    TextView fanxianTv;
    @Bind(R.id.go_comment)
    Button goComment;
    private BillDetailBean billBean;
    private String url;
    /**
     * Extra key, put with the value true on the Intent that goes back to PersonMainActivity.
     */
    public static final String TRADE="TRADE";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("进入贸易成功界面");
        setNaContentView(R.layout.activity_trade_finished);
        getTopBar().getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(TradeFinishedActivity.this, PersonMainActivity.class);
                intent.putExtra(TRADE,true);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                // PersonMainActivity in the task instead of stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        getTopBar().setTitle("支付成功");
        // Binding comes after setNaContentView so the generated binder can find fanxian_tv and
        // go_comment.
        ButterKnife.bind(TradeFinishedActivity.this);
        billBean = getIntent().getParcelableExtra("billBean");
        if (billBean == null) {
            Logger.e("billbean =null");
        }
       url = getIntent().getStringExtra("url");
        // Without a bill no request is sent, and fanxianTv keeps its layout text.
        if (billBean != null) {
            // The request runs on an io thread and its results arrive on the main thread, so
            // onNext and onError can touch views directly.
            RetrofitUtils.getInstance().create(BillApi.class)
                    .finishPay(billBean.getBilid())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<FinishPayBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(TradeFinishedActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(FinishPayBean finishPayBean) {
                            // Appending "" turns the money value into a String before it is shown.
                            fanxianTv.setText(finishPayBean.getMoney()+"");
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same route home as the top-bar icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           Intent intent =new Intent(this, PersonMainActivity.class);
            intent.putExtra(TRADE,true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        return false;
    }

    @OnClick(R.id.go_comment)
    public void onClick() {
        Intent intent =new Intent(this,ConsumeCommentActivity.class);
        // The bill is forwarded only when present, while url is passed even when the launching
        // Intent had none.
        if(billBean!=null){
            intent.putExtra("billBean",billBean);
        }
        intent.putExtra("url",url);
        startActivity(intent);
    }
}
