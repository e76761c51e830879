package com.evlalia.zizaihua;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.JsonObject;
import com.evlalia.nutand.utils.FitMiui;
import com.evlalia.nutand.views.BottomTabView;
import com.evlalia.zizaihua.apis.IndexApi;
import com.evlalia.zizaihua.bean.BusnessBean;
import com.evlalia.zizaihua.person.activities.LoginActivity;
import com.evlalia.zizaihua.person.activities.MsgActivity;
import com.evlalia.zizaihua.person.activities.SearchActivity;
import com.evlalia.zizaihua.person.activities.SelectCityActivity;
import com.evlalia.zizaihua.person.fragments.IndexFragment;
import com.evlalia.zizaihua.person.fragments.LeGouFragment;
import com.evlalia.zizaihua.person.fragments.MeFragment;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PersonMainActivity extends FragmentActivity {
    @Bind(R.id.location_tv)
    TextView locationTv;
    @Bind(R.id.search_tv)
    TextView searchTv;
    @Bind(R.id.notice_tl)
    FrameLayout noticeTl;
    @Bind(R.id.topbar)
    LinearLayout topbar;
    @Bind(R.id.red_point)
    TextView redPoint;
    @Bind(R.id.status)
    View status;
    /**
     * 底部导航栏，管理所有fragment
     */
    public BottomTabView bottomTabView;
    private static Boolean isQuit = false;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();

    IndexFragment indexFragment;
    LeGouFragment leGouFragment;
    MeFragment meFragment;
    public double ltd;
    public double lng;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    String URL_HOMEPAGE = "https://wap.koudaitong.com/v2/showcase/homepage?alias=exampleshop";
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isQuit = false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        initLocation();
        mLocationClient.start();
        EventBus.getDefault().register(this);
        String city = SPHelper.getString(this, "city_locaiton_name");
        if (!TextUtils.isEmpty(city)) {
            locationTv.setText(city);
        }

        initView();

        boolean isTrade = getIntent().getBooleanExtra("TRADE", false);
        if (isTrade && bottomTabView != null) {
            bottomTabView.setCurrentItem(0);
        }

        getMsgNum();
    }

    //定位结果回调监听器，定位完成后回调onReceiveLocation
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            EventBus.getDefault().postSticky(location);
            if (location.getLocType() == BDLocation.TypeServerError) {
                EventBus.getDefault().post(location, "frament.update_index");
                Toast.makeText(PersonMainActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                Logger.e("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                EventBus.getDefault().post(location, "frament.update_index");
                Logger.e("网络不同导致定位失败，请检查网络是否通畅");
                Toast.makeText(PersonMainActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                EventBus.getDefault().post(location, "frament.update_index");
                Logger.e("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                Toast.makeText(PersonMainActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
            } else if (location==null) {
                Toast.makeText(PersonMainActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
            } else {
                ltd = location.getLatitude();
                lng = location.getLongitude();
                if (locationTv != null) {
                   Logger.e(location.getLongitude() + "");
                }
                EventBus.getDefault().post(location, "frament.update_index");
                SPHelper.putString(PersonMainActivity.this, "lng", location.getLongitude() + "");
                SPHelper.putString(PersonMainActivity.this, "ltg", location.getLatitude() + "");
            }
        }

    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//可选，设置定位模式：低功耗

        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，bd09ll：百度经纬度坐标

        option.setScanSpan(0);//可选，设置发起定位请求的间隔，单位ms，0代表单次定位

        option.setIsNeedAddress(true);//可选，设置是否需要地址信息

        option.setOpenGps(true);//可选，设置是否使用gps

        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置描述

        option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI列表

        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个SERVICE，设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(false);//可选，设置是否忽略缓存异常

        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果

        mLocationClient.setLocOption(option);
    }


    @Subscriber(tag = "city_location")
    public void setCity(BusnessBean.BusinessBean city) {
        if (locationTv != null) {
            locationTv.setText(city.getBus_name());
        }
    }


    @Subscriber(tag = "finish_activity")
    public void finishAcitvity(String message) {
        this.finish();
    }

    @Subscriber(tag = "city_location_gps")
    public void setGpsCity(String cityGps) {
        locationTv.setText(cityGps);
    }


    public void initView() {

        indexFragment = new IndexFragment();
        leGouFragment = new LeGouFragment();
        meFragment = new MeFragment();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(indexFragment);
        fragmentList.add(leGouFragment);
        fragmentList.add(meFragment);

        bottomTabView = (BottomTabView) findViewById(R.id.bottom_tab);
        bottomTabView.addFragmentList(fragmentList);
        bottomTabView.setBackBottmBg(R.drawable.bg_bottom);
        bottomTabView.addBottomPressImg(Arrays.asList(R.mipmap.ic_home_selected, R.mipmap.ic_zhangdan_selected, R.mipmap.ic_me_selected));
        bottomTabView.addBottomUnpressImg(Arrays.asList(R.mipmap.ic_home_unselected, R.mipmap.ic_zhangdan_unselected, R.mipmap.ic_me_unselected));
        bottomTabView.addBottomTitle(Arrays.asList("联盟商家", "乐购", "我"));
        bottomTabView.setBottomTitlePressedColor(getResources().getColor(R.color.colorPrimary));
        bottomTabView.setBottomTitleUnpressedColor(getResources().getColor(R.color.colorGrayDark));
        bottomTabView.setBottomListener(new BottomTabView.OnBottomChangeStausListener() {
            @Override
            public void change(int position) {
                switch (position) {
                    case 0:
                        status.setVisibility(View.VISIBLE);
                        FitMiui.setStatusBarTextColor(PersonMainActivity.this, 1);
                        topbar.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        status.setVisibility(View.VISIBLE);
                        FitMiui.setStatusBarTextColor(PersonMainActivity.this, 1);
                        topbar.setVisibility(View.GONE);
                        break;

                    case 2:
                        status.setVisibility(View.GONE);
                        FitMiui.setStatusBarTextColor(PersonMainActivity.this, 1);
                        topbar.setVisibility(View.GONE);
                        break;
                }
            }
        });
        bottomTabView.init();
        bottomTabView.setCurrentItem(0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (leGouFragment == null) {
        }
    }

    public void getMsgNum() {
        subscriptions.add(RetrofitUtils.getInstance().create(IndexApi.class).getMsgCount(UserCache.getUid(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                    }
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            String count = jsonObject.get("count").getAsString();
                            if (!TextUtils.isEmpty(count) && Integer.valueOf(count) > 0) {
                                redPoint.setText(count);
                                redPoint.setVisibility(View.VISIBLE);
                            } else {
                                redPoint.setVisibility(View.GONE);
                            }
                        }

                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isQuit) {
                isQuit = true;
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
                System.exit(0);
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMsgNum();
    }

    @OnClick({R.id.location_tv, R.id.search_tv, R.id.notice_tl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_tv:
                next(SelectCityActivity.class);
                break;
            case R.id.search_tv:
                next(SearchActivity.class);
                break;
            case R.id.notice_tl:
                if (!isLogin()) break;
                next(MsgActivity.class);
                break;
        }
    }

    public boolean isLogin() {
        if (TextUtils.isEmpty(UserCache.getUid(this))) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            // 设置对话框的内容
            alertDialogBuilder.setTitle("您未登录，是否要登录？")
                    // 点击“待会再说”后关闭对话框
                    .setNegativeButton("待会再说",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface,int which) {
                            dialogInterface.dismiss();

                        }
                    })
                    .setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            Intent intent = new Intent();
                            intent.setClass(PersonMainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        subscriptions.unsubscribe();
    }

    public void next(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        startActivity(intent);
    }


}
