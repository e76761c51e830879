/*
 * Hosts a single WebView that shows a fixed remote storefront page. onCreateView inflates the
 * layout, applies settings and clients through initWebView, and then calls loadUrl. Because of
 * this, every new view creation loads the page again.
 */
package com.evlalia.zizaihua.person.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlalia.zizaihua.R;

public class LeGouFragment extends Fragment {

    WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_legou_web, null);
        webView = (WebView) view.findViewById(R.id.legouweb);
        // Settings are applied before loadUrl, so the first page load already runs with JavaScript
        // enabled and caching configured.
        initWebView();
        webView.loadUrl("https://wap.koudaitong.com/v2/showcase/homepage?kdt_id=YOUR_KDT_ID&reft=1470796015592&spm=g228452796&kdtfrom=wsc&form=wsc&ps=320");
        return view;
    }

    //加载网页
    private void initWebView() {

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true); //启用JS脚本
        ws.setBuiltInZoomControls(false); // 去掉缩放按钮
        ws.setSupportZoom(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        // An empty WebViewClient is enough to keep link navigation inside this WebView rather than
        // opening an external browser.
        webView.setWebViewClient(new WebViewClient() {

        });
        webView.setWebChromeClient(new WebChromeClient() {

        });

    }
}
