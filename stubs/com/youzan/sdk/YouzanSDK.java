// Stand-in for the web shop SDK's entry point. No web shop is reachable here: registering
// checks only that the user has an id, and nothing is sent anywhere.
package com.youzan.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;
import com.youzan.sdk.web.plugin.YouzanBrowser;

public class YouzanSDK {

    /** Answers on the main thread: onSuccess for a user with an id, onFailed for one without. */
    public static void asyncRegisterUser(final YouzanUser user, final OnRegister callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user == null || TextUtils.isEmpty(user.userId)) {
                    callback.onFailed(new QueryError("用户ID为空，无法注册商城用户"));
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    /** The web shop's page would take the user from here; there is no such page here. */
    public static void syncRegisterUser(YouzanBrowser browser, YouzanUser user) {
    }

    /** Drops the web shop's sign-in, which lives in the web views' cookies. */
    public static void userLogout(Context context) {
        CookieManager.getInstance().removeAllCookie();
    }
}
