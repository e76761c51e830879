/*
 * Shows one item's HTML detail page inside a WebView. onCreate sets the title and layout, finds
 * and configures the WebView, then calls getConetent. getConetent uses Retrofit to fetch the
 * markup for the "braid" value taken from the launching Intent. The callback hands the response
 * body to the WebView as a string with a fixed base URL, so relative links in the markup resolve
 * against that host. initWebView must run before getConetent, because the asynchronous callback
 * writes into the already configured view.
 */
package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.ShopApi;
import com.evlalia.zizaihua.base.YellowActivity;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class WebViewActivity extends YellowActivity {


    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setTitle("图文详情");
        setNaContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.webview);
        initWebView();
        getConetent();

    }


    //加载网页
    private void initWebView() {

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true); //启用JS脚本
        ws.setBuiltInZoomControls(false); // 去掉缩放按钮
        ws.setSupportZoom(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        ws.setAppCacheEnabled(true);
        // LOAD_DEFAULT uses a cached resource while it is still valid and goes to the network
        // otherwise.
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Even an empty WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to an external browser.
        webView.setWebViewClient(new WebViewClient() {

        });
        webView.setWebChromeClient(new WebChromeClient() {

        });

    }

    public void getConetent() {

        Bundle extras = this.getIntent().getExtras();
        // The value stored under "braid" is passed unchanged to getTuwen as the request parameter.
        String braid = extras.getString("braid");

        // A new Retrofit instance is built on every call, and no converter is added, which is why
        // the call is typed as a raw ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://app.shop.example").build();
        ShopApi shopApi = retrofit.create(ShopApi.class);
        Call<ResponseBody> call = shopApi.getTuwen(braid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Response<ResponseBody> response) {
                // A non-success status has no body; the page then stays blank.
                if (!response.isSuccess()) return;
                try {
                    // string() reads the whole body into memory and can throw IOException, hence
                    // the catch; the markup is loaded as UTF-8 text/html with an empty history
                    // URL.
                    webView.loadDataWithBaseURL("http://app.shop.example", response.body().string(), "text/html", "UTF-8", "");
                } catch (IOException e) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }


}
