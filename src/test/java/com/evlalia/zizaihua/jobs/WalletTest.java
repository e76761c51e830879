package com.evlalia.zizaihua.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.BillApi;
import com.evlalia.zizaihua.person.activities.MyPurse;
import com.evlalia.zizaihua.utils.RetrofitUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: the wallet; also the helpers the other job tests of the 我 tab share. */
public class WalletTest extends AppTest {

    /** Bills of money at shop 1 (8% back) paid in cash, using balance from the wallet, as SurePayActivity does. */
    static void pay(String uid, String money, String balance) {
        Map<String, String> m = new HashMap<>();
        m.put("userid", uid);
        m.put("bilid", server.createBill(uid, "1", money));
        m.put("balance", balance);
        m.put("type", "1");
        assertEquals("succ", RetrofitUtils.getInstance().create(BillApi.class).handlerOrder(m).toBlocking().first().getRe());
    }

    /** The main screen with the 我 tab tapped. */
    static PersonMainActivity meTab() {
        PersonMainActivity main = start(PersonMainActivity.class);
        tap(((ViewGroup) main.bottomTabView.getChildAt(1)).getChildAt(2));
        return main;
    }

    /** Starts the screen that the activity just started, with its intent. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void totalsAndPagedRecords() {
        String uid = loggedIn();
        for (int i = 0; i < 5; i++) pay(uid, "100", "0");
        pay(uid, "50", "10");
        PersonMainActivity main = meTab();
        tap(main, R.id.mypurse);
        MyPurse purse = opened(main, MyPurse.class);
        ListView list = (ListView) purse.findViewById(R.id.listview);
        waitFor(() -> list.getCount() == 6 && "34.00".equals(((TextView) purse.findViewById(R.id.yuwallet)).getText().toString()));
        assertEquals("44.0", ((TextView) purse.findViewById(R.id.all)).getText().toString());
        assertEquals("44.0", ((TextView) purse.findViewById(R.id.day)).getText().toString());
        assertTrue(shows(list, "+4.00") && shows(list, "消费返现"));
        list.setSelection(2);
        waitFor(() -> list.getCount() == 8);
        assertTrue(shows(list, "-10.00") && shows(list, "余额支付"));
    }
}
