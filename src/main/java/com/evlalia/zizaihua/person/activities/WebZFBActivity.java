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
 * Web pay page of the payment gateway: a WebView that loads the "pay_url" extra.
 */
public class WebZFBActivity extends YellowActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_web_adv);
        getTopBar().setTitle("支付宝支付");
        WebView webView = (WebView) findViewById(R.id.web_adv);
        // Same settings as WebViewActivity; the clients keep links inside this WebView.
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(false);
        ws.setSupportZoom(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(getIntent().getStringExtra("pay_url"));
    }
}
