/*
 * Shows the logged-in user's avatar and phone number and lets the user replace the avatar, change
 * the phone number or change the password. Tapping the avatar opens a single-photo gallery pick
 * and uploads the chosen file with the user id as a multipart POST. On a succ reply it shows the
 * local file and posts its path on EventBus with the tag header. The activity registers with
 * EventBus in onCreate, unregisters in onDestroy, and closes itself when a finish_activity event
 * arrives.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.evlalia.nutand.views.RoundImageView;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.WhiteActivity;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PersonData extends WhiteActivity {

    @Bind(R.id.header)
    RoundImageView header;
    @Bind(R.id.tel)
    TextView tel;
    @Bind(R.id.chage_pwd)
    TextView chagePwd;
    @Bind(R.id.tel_rl)
    RelativeLayout telRl;
    /**
     * Holds the phone number read from UserCache in onCreate and later passed to
     * ChagePhoneActivity; it stays null when no user id is stored.
     */
    String telStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.acivity_persondata);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getTopBar().setTitle("个人资料");
        // Avatar and phone are filled only when a user id is cached; the cached image is a path
        // relative to the app host.
        if(!TextUtils.isEmpty(UserCache.getUid(this))){
            Picasso.with(this)
                    .load("http://app.host.example"+ UserCache.getImg(this))
                    .into(header);
            telStr = UserCache.getTel(this);
            tel.setText(telStr);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "finish_activity")
    public void finishAcitvity(String s){
        // Any event tagged finish_activity closes this screen; the String payload is not used.
        finish();
    }

    @OnClick({R.id.header,R.id.chage_pwd,R.id.tel_rl})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.header:
                // GalleryFinal returns the pick through this callback with request code 1; a
                // failed pick is ignored.
                GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // Only the first photo is used, and an empty result uploads nothing.
                        if(resultList.size()> 0)
                        {
                            toast("开始上传！");
                            final String path = resultList.get(0).getPhotoPath();
                            AjaxParams params = new AjaxParams();
                            params.put("userid", UserCache.getUid(PersonData.this));
                            try
                            {
                                // If the file cannot be opened, the error is shown and the request
                                // is still sent, carrying only the user id.
                                params.put("image", new File(path));
                            }
                            catch (FileNotFoundException e)
                            {
                                toast(e.getMessage());
                            }

                            FinalHttp fh = new FinalHttp();
                            fh.post("http://app.host.example/frontend.php/My/saveUserImage", params, new AjaxCallBack() {
                                @Override
                                public void onLoading(long count, long current) { }

                                @Override
                                public void onSuccess(Object o) {
                                    super.onSuccess(o);

                                    try {
                                        Logger.e((String) o);
                                        Gson gson = new Gson();
                                        // The reply body is parsed as JSON, and its re field must
                                        // equal succ for the upload to count.
                                        ImageRespBean imageRespBean = gson.fromJson((String) o,ImageRespBean.class);
                                        if(imageRespBean.getRe().equals("succ")){

                                            toast("上传成功！");
                                            // The new avatar is shown from the local file rather
                                            // than downloaded again, and screens subscribed to the
                                            // header tag receive the same path.
                                            Picasso.with(PersonData.this).load(new File(path)).into(header);
                                            EventBus.getDefault().post(path,"header");
                                        }else {
                                            toast("上传失败");
                                        }
                                    } catch (Exception e) {
                                        toast("上传异常！");
                                    }
                                }

                                @Override
                                public void onFailure(Throwable t, int errorNo, String strMsg) {
                                    super.onFailure(t, errorNo, strMsg);
                                    toast("上传失败");
                                }
                            });


                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });

                break;
            case R.id.tel_rl:
                Intent intent = new Intent();
                intent.setClass(this, ChagePhoneActivity.class);
                // The current number is passed along under the extra key phone.
                intent.putExtra("phone",telStr);
                startActivity(intent);
                break;
            case R.id.chage_pwd:
                next(ChagePwdActivity.class);
                break;
            default:
                break;
        }
    }
}
