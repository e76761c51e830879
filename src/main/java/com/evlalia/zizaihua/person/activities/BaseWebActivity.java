/*
 * Builds a YouzanBrowser in code, makes it the content view and loads the intent's "URL" extra.
 * getWebView hands the browser to callers.
 */
package com.evlalia.zizaihua.person.activities;

import android.app.Activity;
import android.os.Bundle;

import com.youzan.sdk.web.plugin.YouzanBrowser;

/**
 * Full-screen shop web page: shows the page named by the "URL" extra.
 */
public class BaseWebActivity extends Activity {
    private YouzanBrowser webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new YouzanBrowser(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    /**
     * Null before onCreate has run.
     */
    public YouzanBrowser getWebView() {
        return webView;
    }
}
