/*
 * Shows the user's cached invitation code at once. It then asks the backend for the invitation
 * image with the user id on an IO thread and loads the image into the ImageView on the main
 * thread.
 */
package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.UserApi;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.Imagebean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the invitation image from the backend and the cached invitation code.
 */
public class InviteFrientdActivity extends YellowActivity {

    /**
     * Kept as a field because the response arrives after onCreate has returned.
     */
    private ImageView image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_invite_friend);
        getTopBar().setTitle("邀请好友");
        image = (ImageView) findViewById(R.id.invite_image);
        ((TextView) findViewById(R.id.invite_code)).setText("我的邀请码：" + UserCache.getInvitation(this));

        // The API takes its parameters as a map, and only userid is put in it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", UserCache.getUid(this));
        RetrofitUtils.getInstance().create(UserApi.class).inviteFriends(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Imagebean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the code line still shows and the image stays empty.
                        toast("网络不给力");
                    }

                    @Override
                    public void onNext(Imagebean imagebean) {
                        // The returned path is appended to the image host; Picasso fetches it off
                        // the main thread and sets it into image.
                        Picasso.with(InviteFrientdActivity.this)
                                .load("http://app.example" + imagebean.getImage()).into(image);
                    }
                });
    }
}
