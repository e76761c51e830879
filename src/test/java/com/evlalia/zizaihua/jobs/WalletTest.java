/*
 * Checks MyPurse against bills seeded with paidBill: the balance and cashback totals, the record
 * list growing by page as it is scrolled, and recovery after failed loads. The list and the
 * pull-to-refresh frame are driven directly, by setSelection and autoRefresh, and failNext makes
 * the next wallet request fail.
 */
package com.evlalia.zizaihua.jobs;

import android.widget.ListView;
import android.widget.TextView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.MyPurse;
import com.chanven.lib.cptr.PtrFrameLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17: the wallet. */
public class WalletTest extends AppTest {

    @Test
    public void totalsAndPagedRecords() {
        String uid = loggedIn();
        for (int i = 0; i < 5; i++) paidBill(uid, "1", "100", "0");
        paidBill(uid, "1", "50", "10");
        PersonMainActivity main = meTab();
        tap(main, R.id.mypurse);
        MyPurse purse = opened(main, MyPurse.class);
        ListView list = (ListView) purse.findViewById(R.id.listview);
        waitFor(() -> list.getCount() == 6 && "34.00".equals(((TextView) purse.findViewById(R.id.yuwallet)).getText().toString()));
        // The balance of 34.00 is this 44.00 total less the 10.00 of balance spent on the last
        // bill.
        assertEquals("44.00", ((TextView) purse.findViewById(R.id.all)).getText().toString());
        assertEquals("44.00", ((TextView) purse.findViewById(R.id.day)).getText().toString());
        assertTrue(shows(list, "+4.00") && shows(list, "消费返现"));
        list.setSelection(2);
        // Scrolling to row 2 is expected to load the next page, two more records including the
        // balance payment.
        waitFor(() -> list.getCount() == 8);
        assertTrue(shows(list, "-10.00") && shows(list, "余额支付"));
    }

    /** Failed loads end their spinner, so the next scroll or pull loads again; an empty refresh clears the rows. */
    @Test
    public void failedLoadsRetryAndEmptyRefreshClears() {
        String uid = loggedIn();
        for (int i = 0; i < 6; i++) paidBill(uid, "1", "100", "0");
        MyPurse purse = start(MyPurse.class);
        ListView list = (ListView) purse.findViewById(R.id.listview);
        PtrFrameLayout frame = (PtrFrameLayout) purse.findViewById(R.id.list_view_frame);
        waitFor(() -> list.getCount() == 6 && !frame.isRefreshing());
        server.failNext("My/showWallet");
        list.setSelection(5);
        settle();
        scrollUntil(list, 7);
        loggedIn();
        server.failNext("My/showWallet");
        // The first refresh fails; the second, after logging in again, is expected to leave a
        // single row.
        frame.autoRefresh();
        settle();
        frame.autoRefresh();
        waitFor(() -> list.getCount() == 1);
    }
}
