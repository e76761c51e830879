/*
 * Receives the results that the WeChat SDK routes back to the app after a payment. onCreate and
 * onNewIntent both pass the incoming intent to the IWXAPI, which calls back onReq or onResp on
 * this activity. onResp logs the result code, then either shows a toast or, on success, posts a
 * message on the default EventBus. It closes the activity in every branch.
 */
package com.evlalia.zizaihua.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Logger.e("进入Wx支付回调");
      api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
      api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // setIntent keeps getIntent in step with the newest intent when the running activity is
      // reused.
      setIntent(intent);
      api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
      switch (req.getType()) {
          case 3:
              Toast.makeText(this, "COMMAND_GETMESSAGE_FROM_WX", Toast.LENGTH_SHORT).show();
              break;
          case 6:
              Toast.makeText(this, "COMMAND_LAUNCH_BY_WX", Toast.LENGTH_SHORT).show();
              break;
          case 4:
              Toast.makeText(this, "COMMAND_GETMESSAGE_FROM_WX", Toast.LENGTH_SHORT).show();
              break;
          default:
              break;
      }
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.e(resp.errCode+"");
      switch (resp.errCode) {
          case -4:
              Toast.makeText(this,"认证失败！",Toast.LENGTH_SHORT).show();
              finish();
              break;
          case 0:
              Logger.e(resp.errCode+"成功");
              // Success is announced only through the EventBus, using the tag pay_succ_sure, so
              // subscribers to that tag decide what happens next; finish follows in every branch
              // because the activity shows nothing of its own.
              EventBus.getDefault().post("支付成功", "pay_succ_sure");
              finish();
              break;
          case -2:
              Toast.makeText(this,"取消支付！",Toast.LENGTH_SHORT).show();
              finish();
              break;
          default:
              Toast.makeText(this,"Defalut",Toast.LENGTH_SHORT).show();
              finish();
              break;
      }
    }
}
