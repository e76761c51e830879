/*
 * Shows one bill for confirmation and settles it by a mix of xianjin, stored balance (accountPay
 * plus an amount typed into accountNumEt), a web-page channel or a native WeChat payment request.
 * onCreate reads the bill id, bean and url from the intent; only with a non-empty id does it
 * inflate the layout, bind views and call getPayInfo, which fills the labels and enables the
 * confirm button. onClick chooses a route from the checked buttons: offline routes call paySucc at
 * once, online ones go through payOnline and reach paySucc later through the "pay_succ_sure"
 * EventBus tag, the onResume poll or onActivityResult. paySucc reports the payment to the server
 * and then opens TradeFinishedActivity through paySuccGo.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.evlalia.nutand.utils.Md5Util;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.BillApi;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.BillDetailBean;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.bean.SurePayBean;
import com.evlalia.zizaihua.utils.Arith;
import com.evlalia.zizaihua.utils.InputManager;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurePayActivity extends YellowActivity{

    @Bind(R.id.xianjin)
    RadioButton xianjin;
    @Bind(R.id.sure_tv)
    Button sureTv;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.zhangdan)
    TextView zhangdan;
    @Bind(R.id.fanxian)
    TextView fanxian;
    @Bind(R.id.bili)
    TextView bili;
    @Bind(R.id.keyong)
    TextView keyong;
    @Bind(R.id.yingfu)
    TextView yingfu;
    @Bind(R.id.wechat_pay)
    RadioButton wechatPay;
    @Bind(R.id.zhifubao_pay)
    RadioButton zhifubaoPay;
    @Bind(R.id.account_pay)
    ToggleButton accountPay;
    @Bind(R.id.account_num_et)
    EditText accountNumEt;

    /**
     * Bill id from the intent; it is sent to the server in paySucc and forms the order number
     * "bilid-10" used by payOnline and both status queries.
     */
    private String bilid;
    private String url;
    private BillDetailBean billBean;
    /**
     * Balance part of an online payment, saved just before payOnline; a non-empty value is what
     * lets onResume and onActivityResult run their status query, and it is later passed to
     * paySucc.
     */
    private String balanceA;
    /**
     * Created only when bilid is non-empty; payOnline uses it for the native WeChat route.
     */
    private IWXAPI api;
    int lx = 3;
    int payType = 2;

    /**
     * Last response from getPayInfo, kept alongside the billBean built from it.
     */
    SurePayBean sureBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered even when bilid is empty; onDestroy always unregisters, so the pair stays
        // balanced.
        EventBus.getDefault().register(this);
        bilid = getIntent().getStringExtra("bilid");
        billBean = getIntent().getParcelableExtra("billBean");
        url = getIntent().getStringExtra("url");
        // With an empty bill id no layout is set and no views are bound, so none of the view-based
        // methods below may run.
        if (!TextUtils.isEmpty(bilid)) {
            getTopBar().setTitle("确认支付");
            setNaContentView(R.layout.activity_sure_pay);
            api = WXAPIFactory.createWXAPI(this, null);
            // Must follow setNaContentView, since binding looks the ids up in the inflated layout.
            ButterKnife.bind(this);
            // Kept disabled until getPayInfo's onNext fills keyong and yingfu, because onClick
            // parses those label texts as numbers.
            sureTv.setEnabled(false);
            InputManager.getInstances(this).hideSoftInput(accountNumEt);
            initView();
            getPayInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // payOnline sets "loop" to "1" just before opening WebZFBActivity, so coming back from
        // that page triggers one status query here.
        String s = SPHelper.getString(this, "loop");
        if (!TextUtils.isEmpty(s)) {
            if (s.equals("1")) {
                Logger.e("冲回activity开始轮训"+" bilid"+bilid);
                if (!TextUtils.isEmpty(balanceA)) {
                    Map<String ,String> params=new HashMap<String, String>();
                    params.put("user_id", "2834");
                    // The key is the lowercase MD5 of the order number joined with the lowercase
                    // MD5 of a fixed pay key, the same derivation used in onActivityResult and
                    // payOnline.
                    String str = bilid + "-10"+ Md5Util.MD5("YOUR_PAY_KEY").toLowerCase();
                    String key = Md5Util.MD5(str).toLowerCase();
                    params.put("inno", bilid + "-10");
                    params.put("inpaytype", "2");
                    params.put("key", key);

                    RetrofitUtils.getInstance().create(BillApi.class).isSucc(params)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<JsonObject>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    toast(e.getMessage());
                                }

                                @Override
                                public void onNext(JsonObject jsonObject) {
                                    // Only "success" submits the payment; "paying", "fail" and
                                    // "save" just show a message, and any other state is silently
                                    // ignored.
                                    if(jsonObject!=null && jsonObject.has("trade_state")){
                                        String tradeState = jsonObject.get("trade_state").getAsString();
                                        if(tradeState.equals("paying")){
                                            toast("等待支付");
                                        }else if(tradeState.equals("success")){
                                            // Settles as type "3" with the saved balance part, the
                                            // same type as the lx "3" online route.
                                            paySucc("3",""+balanceA);
                                        }else if(tradeState.equals("fail")){
                                            toast("支付失败");
                                        }else if(tradeState.equals("save")){
                                            toast("超时，已经保存订单");
                                        }
                                    }else{
                                        toast("未获取到trade_state");
                                    }
                                }
                            });
                }
                // Reset whether or not a query was sent, so each web payment is polled at most
                // once.
                SPHelper.putString(this, "loop", "-1");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code; unlike onResume, this query succeeds only when
        // "result" is the string "true".
        Toast.makeText(this, "返回", Toast.LENGTH_SHORT).show();
        if (!TextUtils.isEmpty(balanceA)) {
            Map<String ,String> params=new HashMap<String, String>();
            params.put("user_id", "2834");
            String str = bilid + "-10"+ Md5Util.MD5("YOUR_PAY_KEY").toLowerCase();
            String key = Md5Util.MD5(str).toLowerCase();
            params.put("inno", bilid + "-10");
            params.put("inpaytype", "2");
            params.put("key", key);

            RetrofitUtils.getInstance().create(BillApi.class).isSucc(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            toast(e.getMessage());
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            if(jsonObject!=null && jsonObject.has("result") && jsonObject.get("result").getAsString().equals("true")){
                                paySucc("3",""+balanceA);
                            }else if(jsonObject!=null && jsonObject.has("result_des")){
                                // A reply with neither "result" nor "result_des" shows nothing.
                                toast(jsonObject.get("result_des").getAsString());
                            }
                        }
                    });
        }
    }

    /**
     * Keeps at most one of xianjin, zhifubaoPay and wechatPay checked: checking one unchecks the
     * other two, while unchecking changes nothing, so all three can be off. accountPay is
     * independent and only gates the balance field.
     */
    public void initView() {
        xianjin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (zhifubaoPay.isChecked()) {
                        zhifubaoPay.setChecked(false);
                    }
                    if (wechatPay.isChecked()) {
                        wechatPay.setChecked(false);
                    }
                }
            }
        });

        zhifubaoPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (xianjin.isChecked()) {
                        xianjin.setChecked(false);
                    }
                    if (wechatPay.isChecked()) {
                        wechatPay.setChecked(false);
                    }
                }
            }
        });

        wechatPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (xianjin.isChecked()) {
                        xianjin.setChecked(false);
                    }
                    if (zhifubaoPay.isChecked()) {
                        zhifubaoPay.setChecked(false);
                    }
                }

            }
        });

        accountPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Clearing the text fires the TextWatcher added in getPayInfo with empty input,
                // which counts as "0" and restores yingfu and keyong to the full bill and wallet
                // amounts.
                if (!b) {
                    accountNumEt.setText("");
                    accountNumEt.setEnabled(false);
                } else {
                    accountNumEt.setEnabled(true);
                }

            }
        });
    }

    /**
     * 微信成功的通知
     **/
    @Subscriber(tag = "pay_succ_sure")
    public void payWeChat(String s) {
        // Type "2" with balanceA, which onClick saved before starting the WeChat order.
        toast("微信支付成功，提交支付信息");
        paySucc("2", balanceA);
    }



    /**
     * Reports a settled payment to the server; type is "1" for xianjin or balance-only, "2" for
     * WeChat and "3" for the web-page route, and balance is the stored-balance part as a string.
     */
    public void paySucc(String type, String balance) {
        Logger.e("支付成功");
        Map params = new HashMap();
        params.put("userid", UserCache.getUid(this));
        params.put("balance", balance);
        params.put("type", type);
        params.put("bilid", "" + bilid);

        RetrofitUtils.getInstance().create(BillApi.class).handlerOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ImageRespBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                        Logger.e(e.getMessage());
                        // Clears the poll flag so a failed submission does not cause another
                        // status query in onResume.
                        SPHelper.putString(SurePayActivity.this,"loop","-1");
                    }

                    @Override
                    public void onNext(ImageRespBean resp) {
                        // Only the exact reply "succ" moves on to the finished screen; anything
                        // else keeps the user here with an error toast.
                        if (resp.getRe().equals("succ")) {
                            Logger.e("余额支付成功，调用轮训");
                            toast("支付成功！");
                            paySuccGo("");
                        } else {
                            Logger.e("提交服务器失败！");
                            toast("支付结果提交服务器失败！");
                        }
                    }
                });
    }
    /**
     * Navigates even when billBean is null, passing only url in that case.
     */
    public void paySuccGo(String s){
        Intent intent = new Intent(this,TradeFinishedActivity.class);
        Logger.e("开始进入贸易成功界面");
        if (billBean != null) {
            intent.putExtra("billBean", billBean);
        } else {
            Toast.makeText(this,"未获取到信息!",Toast.LENGTH_SHORT).show();
        }
        intent.putExtra("url", url);
        startActivity(intent);
    }
    /**
     * keyong and yingfu already hold the amounts left after the typed balance, so each check below
     * reads the labels. Example: bill 100.00, wallet 30.00, input 40 gives yingfu 60 and keyong
     * -10, which is rejected as insufficient balance. Input 120 against a wallet of 200 gives
     * yingfu -20, which is rejected as more than the amount due.
     */
    @OnClick(R.id.sure_tv)
    public void onClick() {
        float keyongf =new BigDecimal(keyong.getText().toString().trim()).floatValue();
        float yingfuf = new BigDecimal(yingfu.getText().toString().trim()).floatValue();
        float balance =0;
        // Balance stays 0 when the field is empty.
        if (!TextUtils.isEmpty(accountNumEt.getText().toString().trim())) {
            balance = new BigDecimal(accountNumEt.getText().toString().trim()).floatValue();
        }
        //现金 + 余额
        if (xianjin.isChecked() && accountPay.isChecked() && !wechatPay.isChecked() && !zhifubaoPay.isChecked()) {
            if (keyongf < 0) {
                toast("余额不足");
            } else if (yingfuf < 0) {
                toast("输入余额大于应付款");
            } else {
                paySucc("1", "" + balance);
            }
            //微信 + 余额
        } else if (!xianjin.isChecked() && accountPay.isChecked() && wechatPay.isChecked() && !zhifubaoPay.isChecked()) {
            if (keyongf < 0) {
                toast("余额不足");
            } else if (yingfuf < 0) {
                toast("输入余额大于应付款");
            } else if (yingfuf == 0) {
                paySucc("2", "" + balance);
            } else {
                balanceA = "" + balance;
                payOnline("4", "1", "" + yingfuf);
            }
            //支付宝 + 余额
        } else if (!xianjin.isChecked() && accountPay.isChecked() && !wechatPay.isChecked() && zhifubaoPay.isChecked()) {
            if (keyongf < 0) {
                toast("余额不足");
            }else if (yingfuf < 0) {
                toast("输入余额大于应付款");
            } else if (yingfuf == 0) {
                paySucc("3", "" + balance);
            } else {
                balanceA = "" + balance;
                payOnline("3", "2", "" + yingfuf);
            }
        } else if (!xianjin.isChecked() && !accountPay.isChecked() && wechatPay.isChecked() && !zhifubaoPay.isChecked()) {
            balanceA = "" + balance;
            payOnline("4", "1", "" + yingfuf);
        } else if (xianjin.isChecked() && !accountPay.isChecked() && !wechatPay.isChecked() && !zhifubaoPay.isChecked()) {

            paySucc("1", "0");
        } else if (!xianjin.isChecked() && accountPay.isChecked() && !wechatPay.isChecked() && !zhifubaoPay.isChecked()) {
            if (keyongf < 0) {
                toast("余额不足");
            } else if (yingfuf < 0) {
                toast("输入余额大于应付款");
            } else if (yingfuf > 0) {
                toast("未选择支付方式");
            } else {
                paySucc("1", "" + balance);
            }
        } else if (!xianjin.isChecked() && !accountPay.isChecked() && !wechatPay.isChecked() && zhifubaoPay.isChecked()) {
            balanceA = "" + balance;
            payOnline("3", "2", "" + yingfuf);
        } else {
            toast("未选择支付方式");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    //lx 3：支付宝网页版  4:微信原生
    public void payOnline(String lx, String payType, String payCash) {
        // Disabled while the order request is in flight; onCompleted or onError enables it again,
        // so a second tap cannot start a second order.
        sureTv.setEnabled(false);
        Toast.makeText(this, "获取订单中...", Toast.LENGTH_SHORT).show();
        String str = bilid + "-10"+ Md5Util.MD5("YOUR_PAY_KEY").toLowerCase();
        String key = Md5Util.MD5(str).toLowerCase();
        Map<String, String> params = new HashMap<>();
        params.put("inno", bilid + "-10");
        params.put("inpaycash", payCash);
        params.put("inpaytype", payType);
        params.put("key", key);
        params.put("notify_url", "www.baidu.com");
        params.put("urlid", "10");
        // The user_id depends on payType; any value other than "1" or "2" sends no user_id.
        if (payType.equals("1")) {
            params.put("user_id", "3725");
        }
        else if (payType.equals("2")) {
            params.put("user_id", "2834");
        }
        RetrofitUtils.getInstance().create(BillApi.class).getOrderInfo(""+lx,params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        sureTv.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        sureTv.setEnabled(true);
                        SPHelper.putString(SurePayActivity.this,"loop","-1");
                        Toast.makeText(SurePayActivity.this,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(JsonObject order) {
                        Logger.e(key+"------"+bilid+"---"+UserCache.getUid(SurePayActivity.this));
                        Logger.e(order.toString());
                        // The order counts as failed only when neither "result" is "true" nor
                        // "result_code" is "SUCCESS". The message comes from result_des, else
                        // err_code_des, else is empty.
                        if ((!order.has("result") || !order.get("result").getAsString().equals("true")) && (!order.has("result_code") || !order.get("result_code").getAsString().equals("SUCCESS"))) {
                            String result_des = "";
                            if (order.has("result_des")) {
                                result_des = order.get("result_des").getAsString();
                            }else if(order.has("err_code_des")){
                                result_des = order.get("err_code_des").getAsString();
                            }
                            Toast.makeText(SurePayActivity.this, result_des, Toast.LENGTH_SHORT).show();
                            Logger.e("进入return_code为Null或者为Failed"+result_des);
                        } else {
                            // A code_url reply takes the web-page route and sets "loop" to "1" so
                            // that onResume polls on return; any other reply is read as a native
                            // WeChat order.
                            if(order.has("code_url")){
                                Logger.e("进入支付宝");
                                String codeUrl = order.get("code_url").getAsString();
                                Uri.parse(codeUrl);
                                SPHelper.putString(SurePayActivity.this, "loop", "1");
                                Intent intent = new Intent();
                                intent.setClass(SurePayActivity.this, WebZFBActivity.class);
                                intent.putExtra("pay_url", codeUrl);
                                startActivity(intent);
                                Logger.e("开始前往");
                            }else{
                                // Gson returns null for an absent field, so a missing key throws
                                // on getAsString; the catch turns that into a toast instead of a
                                // crash.
                                try {
                                    PayReq request = new PayReq();
                                    request.appId = order.get("appid").getAsString();
                                    request.partnerId = order.get("mch_id").getAsString();
                                    request.prepayId = order.get("prepay_id").getAsString();
                                    request.nonceStr = order.get("nonce_str").getAsString();
                                    request.timeStamp = ""+ order.get("timestamp").getAsString();
                                    request.packageValue = order.get("package").getAsString();
                                    request.sign = order.get("sign").getAsString();
                                    Logger.e("开始注册微信");
                                    // The app id is registered on every attempt, right before
                                    // sendReq.
                                    api.registerApp("YOUR_WECHAT_APP_ID");
                                    // false means the request could not be handed to WeChat;
                                    // success is reported later through the "pay_succ_sure" tag.
                                    boolean sent = api.sendReq(request);
                                    Logger.e("发送请求"+sent);
                                    if(!sent){
                                        Toast.makeText(SurePayActivity.this,"未能调起起微信！",Toast.LENGTH_SHORT).show();
                                    }else{
                                        Toast.makeText(SurePayActivity.this,"正在前往微信支付！",Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(SurePayActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Loads the bill and wallet figures, replaces the intent's billBean with one built from the
     * reply and enables the confirm button. Called once from onCreate, so the TextWatcher below is
     * added once.
     */
    public void getPayInfo() {
        RetrofitUtils.getInstance().create(BillApi.class).getPayInfo(UserCache.getUid(this), bilid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SurePayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }

                    @Override
                    public void onNext(SurePayBean payInfo) {
                        SurePayBean.BillEntity bill = payInfo.getBill();
                        BillDetailBean billDetailBean = new BillDetailBean(bill.getBra_id() + "", bill.getBil_id(), bill.getBil_mymoney(), bill.getBil_bacid(), bill.getBil_money(), bill.getBil_state(), bill.getBil_commoney(), bill.getBil_money(), bill.getBra_name(), bill.getBil_orderstr(), bill.getBil_cash(), bill.getBil_pubtime(), bill.getBil_balance(), bill.getUser_id() + "");
                        SurePayActivity.this.billBean = billDetailBean;
                        sureTv.setEnabled(true);
                        sureBean = payInfo;
                        zhangdan.setText("" + payInfo.getBill().getBil_money());
                        name.setText(payInfo.getBill().getBra_name());
                        Float.valueOf("" + payInfo.getBill().getSelinfo_cashback());
                        bili.setText(""+payInfo.getBill().getSelinfo_cashback()+"%");
                        fanxian.setText(payInfo.getBill().getBil_mymoney());
                        keyong.setText(payInfo.getYuwallet());
                        // Amounts are rounded half-up to two decimals, for example 12.345 becomes
                        // 12.35.
                        BigDecimal yingfuBd =new BigDecimal(payInfo.getBill().getBil_money());
                        yingfuBd=yingfuBd.setScale(2,BigDecimal.ROUND_HALF_UP);
                        yingfu.setText(yingfuBd.toString());
                        BigDecimal bd = new BigDecimal(payInfo.getBill().getBil_money());
                        bd = bd.setScale(2,BigDecimal.ROUND_HALF_UP);
                        BigDecimal bd1 = new BigDecimal(payInfo.getYuwallet());
                        bd1 = bd1.setScale(2,BigDecimal.ROUND_HALF_UP);
                        // These captured base amounts are what the watcher subtracts from, never
                        // the current label text, so repeated edits don't compound.
                        final float yingfuTemp = bd.floatValue();
                        final float keyongTemp = bd1.floatValue();

                        accountNumEt.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Empty input counts as "0", which restores both labels. Input
                                // starting with "." is rejected and leaves the labels as they
                                // were.
                                String input = "0";
                                if (!TextUtils.isEmpty(editable.toString())) {
                                    input = editable.toString();
                                    if(input.startsWith(".")){
                                        toast("无效数字!");
                                        return;
                                    }
                                }
                                // Both labels are rebuilt from the base amounts and the raw input
                                // through Arith.sub, so onClick sees the remaining payable and the
                                // remaining wallet.
                                yingfu.setText("" + Arith.sub("" + yingfuTemp, input));
                                keyong.setText("" + Arith.sub("" + keyongTemp, input));
                            }
                        });

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views before the EventBus unregisters, so a late "pay_succ_sure" post
        // can no longer reach this activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
