/*
 * Shows one message passed in by MsgActivity as extras, filling the title and HTML content only
 * when both time and content are non-empty. Back closes the screen. Clear deletes the message on
 * the server by its id; on "succ" it posts the row position under "delete_msg", which
 * MsgActivity.deleteMsg handles, and finishes, while any other answer or an error shows the
 * failure toast.
 */
package com.evlalia.zizaihua.person.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.nutand.utils.FitMiui;
import com.evlalia.nutand.utils.StatusTools;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.IndexApi;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;

import org.simple.eventbus.EventBus;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgInfo extends Activity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    HtmlTextView content;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.clear)
    TextView clear;

    /**
     * id and position come from the intent in onCreate and are read later by the clear handler.
     */
    String id;
    int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info);
        ButterKnife.bind(this);
        StatusTools.initSystemBar(R.color.colorGrayPrimary, this);
        FitMiui.setStatusBarTextColor(this, 1);

        String time = getIntent().getExtras().getString("time");
        String contentStr = getIntent().getExtras().getString("content");
        id = getIntent().getStringExtra("id");
        // -1 is the default when no position was sent, and deleteMsg then removes nothing.
        position = getIntent().getIntExtra("position",-1);

        // Either value being null or empty leaves both views as the layout set them.
        if (!TextUtils.isEmpty(contentStr) && !TextUtils.isEmpty(time)) {
            title.setText(time);
            content.setHtmlFromString(contentStr, new HtmlTextView.RemoteImageGetter());
        }
    }

    @OnClick({R.id.back, R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                // Deletes by the id passed from the list. Errors show the failure toast.
                RetrofitUtils.getInstance().create(IndexApi.class).deleteSingleMsg(UserCache.getUid(this), id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<ImageRespBean>() {
                            @Override
                            public void onCompleted() {
                                return;
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MsgInfo.this, "删除失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ImageRespBean resp) {
                                // Only "succ" reports the deletion and closes the screen; any
                                // other answer shows the failure toast and stays.
                                if (resp.getRe().equals("succ")) {
                                    Toast.makeText(MsgInfo.this, "删除成功", Toast.LENGTH_SHORT).show();
                                    // Posting under "delete_msg" reaches MsgActivity.deleteMsg,
                                    // which removes the row at this position; finish then returns
                                    // to the list.
                                    EventBus.getDefault().post(Integer.valueOf(position),"delete_msg");
                                    finish();
                                } else {
                                    Toast.makeText(MsgInfo.this, "删除失败", Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
                break;
            default:
                break;
        }
    }
}
