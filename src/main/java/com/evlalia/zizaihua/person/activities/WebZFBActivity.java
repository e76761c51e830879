/*
 * Reuses WebAdvInfoActivity with its own title and extra key.
 */
package com.evlalia.zizaihua.person.activities;

/**
 * Web pay page of the payment gateway: a WebView that loads the "pay_url" extra.
 */
public class WebZFBActivity extends WebAdvInfoActivity {

    public WebZFBActivity() {
        title = "支付宝支付";
        // Set before onCreate reads them.
        urlExtra = "pay_url";
    }
}
