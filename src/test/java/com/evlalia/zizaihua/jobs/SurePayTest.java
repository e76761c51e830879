/*
 * Checks SurePayActivity paying a waiting bill by cash, balance, Alipay and WeChat, each ending in
 * TradeFinishedActivity with the amounts recorded on the test backend. open builds the screen with
 * the bilid extra and waits for sure_tv to be enabled, taken here as the bill and wallet having
 * arrived; it returns the controller so the Alipay test can pause and resume the same instance.
 * finished waits for TradeFinishedActivity to come next and starts it from that intent. wxResult
 * starts WXPayEntryActivity with an error code, checks it finishes and returns the latest toast.
 */
package com.evlalia.zizaihua.jobs;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.SurePayActivity;
import com.evlalia.zizaihua.person.activities.TradeFinishedActivity;
import com.evlalia.zizaihua.person.activities.WebZFBActivity;
import com.evlalia.zizaihua.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: confirming a payment; J13: WeChat's pay result. */
public class SurePayTest extends AppTest {

    /** SurePayActivity as PayActivity opens it, once the bill and wallet have arrived. */
    private static ActivityController<SurePayActivity> open(String bilid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurePayActivity.class).putExtra("bilid", bilid);
        ActivityController<SurePayActivity> c = Robolectric.buildActivity(SurePayActivity.class, intent).setup();
        waitFor(() -> c.get().findViewById(R.id.sure_tv).isEnabled());
        return c;
    }

    private static String text(SurePayActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static TradeFinishedActivity finished(SurePayActivity sure) {
        waitFor(() -> TradeFinishedActivity.class == next(sure));
        return start(TradeFinishedActivity.class, shadowOf(sure).getNextStartedActivity());
    }

    @Test
    public void cashThenBalanceAndCashPayWithCashback() {
        String uid = loggedIn();
        String first = server.createBill(uid, "8", "100");
        SurePayActivity sure = open(first).get();
        assertTrue(shows(sure, "指尖美甲"));
        assertEquals("100.00", text(sure, R.id.yingfu));
        tap(sure, R.id.sure_tv);
        // Confirming before a payment method is chosen only toasts.
        assertEquals("未选择支付方式", toast());
        tap(sure, R.id.xianjin);
        tap(sure, R.id.sure_tv);
        TradeFinishedActivity done = finished(sure);
        // A 100.00 bill at shop 8 pays back 20.00, which the next bill then shows as available
        // balance.
        waitFor(() -> shows(done, "20.00"));
        assertEquals("100.00", server.bill(first).get("bil_cash").getAsString());

        String second = server.createBill(uid, "8", "30");
        sure = open(second).get();
        assertEquals("20.00", text(sure, R.id.keyong));
        tap(sure, R.id.account_pay);
        type(sure, R.id.account_num_et, "12.5");
        assertEquals("17.5", text(sure, R.id.yingfu));
        // Typing 12.5 updates both figures at once, 30 - 12.5 = 17.5 still to pay and 20 - 12.5 =
        // 7.5 left, without the two-decimal format of the loaded values.
        assertEquals("7.5", text(sure, R.id.keyong));
        tap(sure, R.id.xianjin);
        tap(sure, R.id.sure_tv);
        finished(sure);
        JsonObject bill = server.bill(second);
        // State 4 marks a paid bill here, where a waiting one reads 1.
        assertEquals("4", bill.get("bil_state").getAsString());
        assertEquals("12.50", bill.get("bil_balance").getAsString());
        assertEquals("17.50", bill.get("bil_cash").getAsString());
        // 13.50 is the 7.50 left after spending 12.50, plus 6.00 credited from this bill.
        assertEquals("13.50", server.balance(uid));
    }

    /** Balance alone pays only the whole bill, from what the wallet holds (20.00 cashback here). */
    @Test
    public void balanceOnlyPaysExactlyTheBill() {
        String uid = loggedIn();
        paidBill(uid, "8", "100", "0");
        String bilid = server.createBill(uid, "3", "15");
        SurePayActivity sure = open(bilid).get();
        tap(sure, R.id.account_pay);
        // The wallet holds 20.00 and the bill is 15.00: 25 exceeds the wallet, 18 fits the wallet
        // but exceeds the bill, and 5 is accepted but leaves 10.00 with no method chosen.
        for (String[] typed : new String[][]{{"25", "余额不足"}, {"18", "输入余额大于应付款"}, {"5", "未选择支付方式"}}) {
            type(sure, R.id.account_num_et, typed[0]);
            tap(sure, R.id.sure_tv);
            assertEquals(typed[1], toast());
        }
        settle();
        assertNull(next(sure));
        assertEquals("1", server.bill(bilid).get("bil_state").getAsString());
        type(sure, R.id.account_num_et, "15");
        tap(sure, R.id.sure_tv);
        finished(sure);
        assertEquals("15.00", server.bill(bilid).get("bil_balance").getAsString());
    }

    @Test
    public void alipayWaitsOnGatewayUntilPaidThenSubmits() {
        String uid = loggedIn();
        String bilid = server.createBill(uid, "4", "25");
        ActivityController<SurePayActivity> c = open(bilid);
        tap(c.get(), R.id.zhifubao_pay);
        tap(c.get(), R.id.sure_tv);
        waitFor(() -> WebZFBActivity.class == next(c.get()));
        Intent page = shadowOf(c.get()).getNextStartedActivity();
        // The gateway order number is the bill id with -10 appended; markPaid later uses the same
        // string.
        assertTrue(page.getStringExtra("pay_url").endsWith("/pay/Payapi/page?inno=" + bilid + "-10"));
        WebZFBActivity web = start(WebZFBActivity.class, page);
        assertEquals(page.getStringExtra("pay_url"), shadowOf((WebView) web.findViewById(R.id.web_adv)).getLastLoadedUrl());
        // Returning to the screen with pause and resume is what makes it check the gateway;
        // unpaid, it toasts and leaves the bill waiting.
        c.pause().resume();
        waitFor(() -> "等待支付".equals(toast()));
        assertEquals("1", server.bill(bilid).get("bil_state").getAsString());

        tap(c.get(), R.id.sure_tv);
        waitFor(() -> WebZFBActivity.class == next(c.get()));
        // Drops the second gateway intent so the next check finds TradeFinishedActivity.
        shadowOf(c.get()).getNextStartedActivity();
        server.markPaid(bilid + "-10");
        c.pause().resume();
        waitFor(() -> TradeFinishedActivity.class == next(c.get()));
        assertEquals("25.00", server.bill(bilid).get("bil_alipay").getAsString());
    }

    /** J12 WeChat cannot be started here; J13 the result codes WeChat sends back. */
    @Test
    public void weChatResultCodes() {
        String uid = loggedIn();
        String bilid = server.createBill(uid, "5", "60");
        SurePayActivity sure = open(bilid).get();
        tap(sure, R.id.wechat_pay);
        tap(sure, R.id.sure_tv);
        waitFor(() -> "未能调起起微信！".equals(toast()));
        assertEquals("取消支付！", wxResult(-2));
        assertEquals("认证失败！", wxResult(-4));
        settle();
        // Cancel and auth failure start nothing; only code 0 lets the still-open SurePayActivity
        // go on.
        assertNull(next(sure));
        wxResult(0);
        waitFor(() -> TradeFinishedActivity.class == next(sure));
        JsonObject bill = server.bill(bilid);
        assertEquals("4", bill.get("bil_state").getAsString());
        assertEquals("60.00", bill.get("bil_wechat").getAsString());
    }

    private static String wxResult(int code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        WXPayEntryActivity wx = start(WXPayEntryActivity.class, intent.putExtra(BaseResp.EXTRA_ERR_CODE, code));
        assertTrue(wx.isFinishing());
        return toast();
    }
}
