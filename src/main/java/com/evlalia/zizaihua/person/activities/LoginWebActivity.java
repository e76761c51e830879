/*
 * Extends BaseWebActivity so that a page asking for user info gets the YouzanUser that
 * LoginActivity stored in Hawk under "youzan". onCreate subscribes UserLoginEvent on the WebView.
 * Its call either syncs that user into the WebView or shows a toast when none is stored.
 * onActivityResult for REQUEST_LOGIN resyncs on success and backs out otherwise.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.web.bridge.IBridgeEnv;
import com.youzan.sdk.web.event.UserInfoEvent;

public class LoginWebActivity extends BaseWebActivity {

    /**
     * Request code 16, matched in onActivityResult.
     */
    final static int REQUEST_LOGIN = 0x10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWebView().subscribe(new UserLoginEvent());
    }

    private class UserLoginEvent extends UserInfoEvent {
        @Override
        public void call(IBridgeEnv env) {
            final YouzanUser user = Hawk.get("youzan");
            if (user != null) {
                syncYzUser();
            } else {
                Toast.makeText(LoginWebActivity.this, "未登录有赞,请退出App重新登录!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void syncYzUser() {
        final YouzanUser user = Hawk.get("youzan");
        YouzanSDK.syncRegisterUser(getWebView(), user);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                syncYzUser();
            } else {
                onBackPressed();
            }
        }
    }
}
