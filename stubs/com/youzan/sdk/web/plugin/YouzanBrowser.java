// Stand-in for the web shop SDK's browser: a plain WebView. No web shop page is reachable here
// to fire the events subscribed to it.
package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.sdk.web.event.UserInfoEvent;

public class YouzanBrowser extends WebView {
    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(UserInfoEvent event) {
    }
}
