/*
 * Shows the user's phone number and avatar on the personal page and routes taps on its entries to
 * other screens. Views come from the inflated layout through ButterKnife. getUserFace fetches the
 * avatar over the network on each create and resume and whenever a "header" event arrives, and its
 * result decides whether the phone number or the login entry is visible. UserCache holds the
 * shared login state (uid, phone, image path, invitation), which the login check reads and logout
 * clears. Event registration and pending requests both last from onCreateView to onDestroyView.
 */
package com.evlalia.zizaihua.person.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.UserApi;
import com.evlalia.zizaihua.bean.UserHeader;
import com.evlalia.zizaihua.person.activities.AboutUsActivity;
import com.evlalia.zizaihua.person.activities.HelpActivity;
import com.evlalia.zizaihua.person.activities.InviteFrientdActivity;
import com.evlalia.zizaihua.person.activities.LoginActivity;
import com.evlalia.zizaihua.person.activities.MyBill;
import com.evlalia.zizaihua.person.activities.MyCoupon;
import com.evlalia.zizaihua.person.activities.MyPurse;
import com.evlalia.zizaihua.person.activities.PersonData;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.squareup.picasso.Picasso;
import com.youzan.sdk.YouzanSDK;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 设置界面
 *
 */
public class MeFragment extends Fragment {

    @Bind(R.id.loginAndRegist)
    TextView textView;
    @Bind(R.id.aboutus)
    TextView aboutus;
    @Bind(R.id.invitefriends)
    TextView invitefriends;
    @Bind(R.id.header)
    ImageView header;
    @Bind(R.id.quit_app)
    Button quitApp;
    @Bind(R.id.more_tv)
    TextView moreTv;
    @Bind(R.id.help_tv)
    TextView helpTv;
    /**
     * Found by id rather than bound, so the binder's unbind leaves it set; it shows the cached
     * phone number.
     */
    private TextView name;
    /**
     * Holds each avatar request so onDestroyView can cancel those still running; clear is used
     * there rather than unsubscribe, which keeps the set usable when the view is created again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // container; the caller attaches the returned view.
        View layout = inflater.inflate(R.layout.fragment_person_me, null, false);
        // Binding must come before getUserFace below, whose callbacks write to header and
        // textView.
        ButterKnife.bind(this, layout);
        // Registering is needed for the "header" and "change_phone" subscribers below to receive
        // events; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        name = ButterKnife.findById(layout, R.id.name);
        // Because onResume also calls this, a first display sends two avatar requests, and
        // whichever completes last sets the final state of the views.
        getUserFace();
        UserCache.getImg(getActivity());
        // Shows the cached phone at once, before any request answers; an empty cache shows empty
        // text.
        String tel = UserCache.getTel(getActivity());
        name.setText(tel);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserFace();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so no "header" or "change_phone" event
        // reaches this fragment once its views are gone.
        EventBus.getDefault().unregister(this);
        // Cancelling pending requests stops their callbacks from writing to header, name or
        // textView after the view is destroyed.
        subscriptions.clear();
    }

    @Subscriber(tag = "header")
    public void chageFace(String path) {

        // The posted path is not used; the avatar is fetched again from the server instead.
        getUserFace();
    }

    /**
     * This shows a login prompt only when no uid is cached and returns whether a uid is cached.
     * Choosing to log in also finishes the host activity.
     */
    public boolean isLogin() {
        if (TextUtils.isEmpty(UserCache.getUid(getActivity()))) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle("您未登录，是否要登录？").
                    setNegativeButton("待会再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            // Returns before the user answers, because show does not block; callers just stop
            // here, and any later choice acts only through the dialog buttons.
            return false;
        }
        return true;
    }

    /**
     * header, mypurse, mybill and mycoupon need a cached uid and stop after the prompt without
     * one; the other entries open whatever the login state.
     */
    @OnClick({R.id.header, R.id.mybill, R.id.mycoupon, R.id.mypurse, R.id.invitefriends, R.id.more_tv, R.id.aboutus, R.id.help_tv, R.id.loginAndRegist, R.id.quit_app})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header:
                if (!isLogin()) break;
                Intent intent1 = new Intent(getContext(), PersonData.class);
                startActivity(intent1);
                break;
            case R.id.loginAndRegist:
                Intent intent3 = new Intent(getContext(), LoginActivity.class);
                startActivity(intent3);
                // Finishing the host removes it from the back stack, so leaving the login screen
                // does not return to this page.
                getActivity().finish();
                break;
            case R.id.mypurse:
                if (!isLogin()) break;
                Intent intent4 = new Intent(getContext(), MyPurse.class);
                startActivity(intent4);
                break;
            case R.id.mybill:
                if (!isLogin()) break;
                Intent intent5 = new Intent(getContext(), MyBill.class);
                startActivity(intent5);
                break;
            case R.id.mycoupon:
                if (!isLogin()) break;
                Intent intent6 = new Intent(getContext(), MyCoupon.class);
                startActivity(intent6);
                break;

            case R.id.invitefriends:
                Intent intent2 = new Intent(getContext(), InviteFrientdActivity.class);
                startActivity(intent2);
                break;
            case R.id.more_tv:
                Toast.makeText(getActivity(), "更多内容，敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.aboutus:
                Intent intent = new Intent(getContext(), AboutUsActivity.class);
                startActivity(intent);
                break;

            case R.id.help_tv:
                Intent intentHelp = new Intent();
                intentHelp.setClass(getActivity(), HelpActivity.class);
                startActivity(intentHelp);
                break;

            case R.id.quit_app:
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("确认退出？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Logout clears the Youzan SDK session and then stores empty strings for
                        // the four cached values, which isLogin treats as logged out; no new
                        // screen is started before the host finishes.
                        YouzanSDK.userLogout(getActivity());
                        UserCache.setUid(getActivity(), "");
                        UserCache.setImg(getActivity(), "");
                        UserCache.setTel(getActivity(), "");
                        UserCache.setInvitation(getActivity(), "");
                        getActivity().finish();
                    }
                }).create();
                dialog.show();
                break;
        }
    }

    @Subscriber(tag = "change_phone")
    public void changeTel(String tel) {
        // Made visible in case an earlier request left it hidden.
        name.setVisibility(View.VISIBLE);
        // Stores the new number as well as showing it, so later reads of the cache, such as after
        // a failed avatar request, show the new number too.
        UserCache.setTel(getActivity(), tel);
        name.setText(tel);
    }

    /**
     * 请求用户头像
     */
    public void getUserFace() {
        // The request carries the cached uid even when it is empty. Work runs on an io thread, and
        // results arrive on the main thread, where the views may be changed.
        UserApi userApi = RetrofitUtils.getInstance().create(UserApi.class);
        subscriptions.add(userApi.getHeader(UserCache.getUid(getActivity())).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserHeader>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the cache decides: with a uid, the cached image and phone are
                        // shown and the login entry hidden; without one, only the login entry is
                        // made visible.
                        if (!TextUtils.isEmpty(UserCache.getUid(getActivity()))) {
                            if (!TextUtils.isEmpty(UserCache.getImg(getActivity()))) {
                                // The stored path is appended to the base address with no
                                // separator added, so a cached "/img/a.png" loads the base
                                // followed by "/img/a.png"; a failed load shows the ic_user image.
                                Picasso.with(getActivity()).load("http://app.service.example" + UserCache.getImg(getActivity())).error(R.mipmap.ic_user).into(header);
                            }
                            String tel = UserCache.getTel(getActivity());
                            name.setText(tel);
                            name.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onNext(UserHeader userHeader) {
                        // A non-empty path from the server takes priority: it is shown, the login
                        // entry is hidden, and the path is cached for use when a later request
                        // fails.
                        if (!TextUtils.isEmpty(userHeader.getUser())) {
                            Picasso.with(getActivity()).load("http://app.service.example" + userHeader.getUser()).error(R.mipmap.ic_user).into(header);
                            String tel = UserCache.getTel(getActivity());
                            name.setText(tel);
                            name.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                            UserCache.setImg(getActivity(), userHeader.getUser());
                        } else if (TextUtils.isEmpty(UserCache.getUid(getActivity()))) {
                            String facepath = UserCache.getImg(getActivity());
                            if (!TextUtils.isEmpty(facepath)) {
                                Picasso.with(getActivity()).load("http://app.service.example" + UserCache.getImg(getActivity())).error(R.mipmap.ic_user).into(header);
                            }
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }
}
