package com.evlalia.zizaihua.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//调用微信登陆回来都会返回到 wxapi.WXEntryActivity 这个 Activity 里面，这个类名写死不可改。必须建在包名下。
public class WXEntryActivity extends WXCallbackActivity {
}
