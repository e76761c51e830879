/*
 * Read-only card screen: every field comes from the intent, and no network call is made. The
 * card's background takes the "color" extra, or white when it is absent.
 */
package com.evlalia.zizaihua.person.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.CardBeanPra;
import com.squareup.picasso.Picasso;

/**
 * One card from MyCoupon ("couponbean"), drawn in the card's "color" with the shop's name and
 * image, the content and the time.
 */
public class CouponDetail extends YellowActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_coupon_detail);
        getTopBar().setTitle("卡券详情");
        // Required extra: without "couponbean" the setText calls below fail with a
        // NullPointerException.
        CardBeanPra card = getIntent().getParcelableExtra("couponbean");
        findViewById(R.id.coupon_card).setBackgroundColor(getIntent().getIntExtra("color", Color.WHITE));
        ((TextView) findViewById(R.id.coupon_name)).setText(card.getCoupon());
        // getHeaderImage is a path, appended to the fixed image host before Picasso loads it into
        // the ImageView in the background.
        Picasso.with(this).load("http://app.example" + card.getHeaderImage())
                .into((ImageView) findViewById(R.id.coupon_image));
        ((TextView) findViewById(R.id.coupon_content)).setText(card.getUseknow());
        ((TextView) findViewById(R.id.coupon_time)).setText(card.getUsetime());
    }
}
