/*
 * Shop detail screen. onCreate finds the views and the "braid" extra and starts one request with
 * the shop id and the positions stored under "lng" and "ltg". The reply fills info, and show
 * writes it into the views on the main thread. Until the reply arrives info is null, which onClick
 * checks before opening the map. The picture-and-text and comment pages need only braid, so they
 * open at once.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.ShopApi;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.ShopInfoBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;
import com.squareup.picasso.Picasso;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shop page for the "braid" extra, loaded from the backend with the stored position. It opens
 * the map, the picture-and-text detail and the comments.
 */
public class ShangjiaInfo extends YellowActivity implements View.OnClickListener {

    private ImageView image;
    private TextView name;
    private TextView cashback;
    private TextView mi;
    private TextView address;
    private TextView tel;
    private TextView branch;
    private String braid;
    /**
     * Null until the reply arrives, and stays null when the reply has no info.
     */
    private ShopInfoBean.InfoEntity info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_shangjia_info);
        getTopBar().setTitle("商家详情");
        image = (ImageView) findViewById(R.id.shop_image);
        name = (TextView) findViewById(R.id.shop_name);
        cashback = (TextView) findViewById(R.id.shop_cashback);
        mi = (TextView) findViewById(R.id.shop_mi);
        address = (TextView) findViewById(R.id.shop_address);
        tel = (TextView) findViewById(R.id.shop_tel);
        branch = (TextView) findViewById(R.id.shop_branch);
        address.setOnClickListener(this);
        findViewById(R.id.shop_tuwen).setOnClickListener(this);
        findViewById(R.id.shop_comment).setOnClickListener(this);

        // Read before getShopInfo, which sends it; onClick also passes it on.
        braid = getIntent().getStringExtra("braid");
        getShopInfo();
    }

    /**
     * Position as PersonMainActivity stored it, 0 when absent.
     */
    private Double position(String key) {
        String value = SPHelper.getString(this, key);
        // A missing or empty value gives 0, so the request still goes out. A non-numeric stored
        // value makes Double.valueOf throw NumberFormatException.
        return TextUtils.isEmpty(value) ? 0 : Double.valueOf(value);
    }

    private void getShopInfo() {
        // Runs on an IO thread and delivers on the main thread, so show may touch the views
        // directly.
        RetrofitUtils.getInstance().create(ShopApi.class)
                .getShopInfo(braid, position("lng"), position("ltg"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("网络不给力");
                    }

                    @Override
                    public void onNext(ShopInfoBean shopInfoBean) {
                        info = shopInfoBean.getInfo();
                        // A reply without info leaves the views as laid out and the map link
                        // inactive.
                        if (info != null) {
                            show();
                        }
                    }
                });
    }

    private void show() {
        name.setText(info.getBra_name());
        Picasso.with(this).load("http://app.example" + info.getBra_image()).into(image);
        // E.g. a cashback of 5 shows as "返5%".
        cashback.setText("返" + info.getSelinfo_cashback() + "%");
        // Same rule as the home list: below 1000 in metres, else whole kilometres.
        if ((int) info.getMi() < 1000) {
            mi.setText((int) info.getMi() + "m");
        } else {
            // Integer division drops the rest: 2500 shows "2km" and 1999 shows "1km", while 999.9
            // is cast to 999 and stays in metres.
            mi.setText((int) info.getMi() / 1000 + "km");
        }
        address.setText(info.getBra_address());
        tel.setText(info.getBra_tel());
        branch.setText("分店 " + info.getBranchcount() + " 家");
    }

    @Override
    public void onClick(View v) {
        // One intent is filled per case and started once after the switch.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.shop_address:
                // Nothing to show on the map before the shop has loaded.
                if (info == null) {
                    return;
                }
                intent.setClass(this, MapActivity.class);
                // bra_lati and bra_long are text and must parse as numbers, or Double.parseDouble
                // throws NumberFormatException.
                intent.putExtra("lat", Double.parseDouble(info.getBra_lati()));
                intent.putExtra("lng", Double.parseDouble(info.getBra_long()));
                break;
            case R.id.shop_tuwen:
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("braid", braid);
                break;
            // Every click that is neither the address nor the picture-and-text view, which here
            // means the comment view, opens the comments.
            default:
                intent.setClass(this, CommentActivity.class);
                intent.putExtra("braid", braid);
                break;
        }
        startActivity(intent);
    }
}
