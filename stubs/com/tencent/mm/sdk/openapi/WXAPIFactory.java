// Stand-in for the WeChat SDK: makes the link to WeChat. WeChat cannot be opened here, so
// nothing is ever sent to it and nothing is ever paid through it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            /** WeChat cannot be opened here: always false. */
            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            /** Calls onResp with the result code the intent carries, if it carries one. */
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // The SDK parses WeChat's whole response and may call onReq; here only the errCode
                // extra is read and onReq never runs.
                if (intent == null || !intent.hasExtra(BaseResp.EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(BaseResp.EXTRA_ERR_CODE, 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
