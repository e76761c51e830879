/*
 * Sets up a WebView page from two fields, the title and the extra key, both read in onCreate.
 * Subclasses set them in their constructor to reuse the screen.
 */
package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.YellowActivity;

/**
 * Banner advert page: a WebView that loads the "url" extra.
 */
public class WebAdvInfoActivity extends YellowActivity {
    /** The screen's title and the extra that holds the page's address. */
    String title = "详情", urlExtra = "url";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_web_adv);
        getTopBar().setTitle(title);
        WebView webView = (WebView) findViewById(R.id.web_adv);
        // Same settings as WebViewActivity; the clients keep links inside this WebView.
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(false);
        ws.setSupportZoom(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // App cache with LOAD_DEFAULT uses cached content while it is valid and fetches from the
        // network otherwise.
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // The intent must carry the extra named by urlExtra: "url" here, "pay_url" in the
        // subclass.
        webView.loadUrl(getIntent().getStringExtra(urlExtra));
    }
}
