package com.evlalia.zizaihua.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

/**
 * A single shared countdown that drives the last TextView passed to into().
 */
public class CountDown implements Runnable {

    private static volatile CountDown singleton = null;
    private Context context;
    private TextView target;//此处数据类型还待论证
    private volatile Thread thread;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls with(), so that
     * thread must be the main thread for setText to work.
     */
    Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what carries the seconds left; 0 restores the text and re-enables clicks.
            if (msg.what == 0) {
                target.setText("重新发送验证码");
                target.setClickable(true);

            } else {
                target.setText(msg.what + "秒后重新发送");
            }
        }
    };

    private CountDown() {

    }


    @Override
    public void run() {

        // Sends 61 messages, 60 down to 0, one second apart, so the reset comes about 60 s after
        // start; a thread that a later start replaced stops at its next tick.
        for (int i = 60; i >= 0 && Thread.currentThread() == thread; i--) {
            handler.sendEmptyMessage(i);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Logger.e(e.getMessage());
            }
        }


    }

    /**
     * ctx is not used; every caller gets the same instance.
     */
    public static CountDown with(Context ctx) {

        if (singleton == null) {
            synchronized (CountDown.class) {
                if (singleton == null) {
                    singleton = new CountDown();
                }

            }

        }

        return singleton;
    }

    public void start() {
        thread = new Thread(this);
        thread.start();
    }


    //此处参数类型待论证

    public void into(TextView t) {
        // A thread still running stops at its next tick; the new one counts down this target.
        target = t;
        target.setClickable(false);
        start();
    }
}
