/*
 * Shows the About Us screen. onCreate binds the views, sets the title and fills the cache-size
 * label with a random figure. click dispatches on the view id: update schedules a "latest version"
 * toast, advise opens AdviseActivity, service shows a dialog that can open the dialer, and clear
 * asks for confirmation before a delayed, simulated clean. A single Handler created with the
 * activity runs both the delayed toast and the clean-up message, and onDestroy empties its queue.
 */
package com.evlalia.zizaihua.person.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.YellowActivity;

import java.util.Random;

public class AboutUsActivity extends YellowActivity {

    @Bind(R.id.advise)
    TextView advise;
    @Bind(R.id.service)
    TextView service;
    @Bind(R.id.clear)
    RelativeLayout clear;
    @Bind(R.id.cachesize)
    TextView cachesize;
    @Bind(R.id.update)
    TextView update;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        getTopBar().setTitle("关于我们");
        // Must come after ButterKnife.bind, because cachesize is null until the views are bound.
        setcacheSize();
    }

    private void setcacheSize() {

        //随机生成一个200-400的数 模拟缓存
        int size = new Random().nextInt(200) + 200;
        cachesize.setText(size + "KB");

    }

    /**
     * Built as a field while the activity is constructed, this handler uses that thread's looper,
     * so its callback can touch views. Every message it receives, whatever its content, is treated
     * as "cleaning finished".
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            toast("清理完成");
            cachesize.setText("0KB");
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    @OnClick({R.id.update, R.id.advise, R.id.service, R.id.clear})
    public void click(View v) {

        switch (v.getId()) {
            case R.id.update:   //检查更新
                // The toast shows one second later, without holding the click thread. No request is
                // made.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast("已是最新版本！");
                    }
                }, 1000);
                break;
            case R.id.advise:   //意见反馈
                // Opens the feedback screen on top of this one, so back returns here.
                Intent intent = new Intent(AboutUsActivity.this, AdviseActivity.class);
                startActivity(intent);

                break;
            // The dialog only fills in the dialer. ACTION_DIAL needs no call permission, and the
            // user still has to press call.
            case R.id.service:
                AlertDialog serviceDlg = new AlertDialog.Builder(AboutUsActivity.this)
                        .setTitle("400-555-0187")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent dialIntent = new Intent();
                                dialIntent.setAction(Intent.ACTION_DIAL);
                                // The digits repeat the dialog title without the dashes; the tel:
                                // scheme is what routes the intent to the dialer.
                                String data = "tel:" + "4005550187";
                                Uri uri = Uri.parse(data);
                                dialIntent.setData(uri);
                                startActivity(dialIntent);

                            }
                        })
                        .create();
                serviceDlg.show();
                break;
            case R.id.clear:
                // Cleaning is only simulated; nothing on disk is touched. Only the label changes,
                // once the handler message arrives.
                AlertDialog clearDlg = new AlertDialog.Builder(AboutUsActivity.this)
                        .setTitle("是否清除缓存？")
                        .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("清除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //模拟缓存清理
                                toast("正在清理...");
                                // After 3000 ms the handler above toasts completion and resets the
                                // text to 0KB. Each confirm queues another message; onDestroy
                                // removes those still queued.
                                handler.sendMessageDelayed(new Message(), 3000);
                            }
                        })
                        .create();
                clearDlg.show();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message. That covers the update toast as
        // well as the clean-up, so neither fires against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }
}
