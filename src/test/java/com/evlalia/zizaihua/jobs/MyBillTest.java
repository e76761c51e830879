/*
 * Exercises the bill list against the test backend: bills are seeded for a logged-in user, MyBill
 * is started, and the tests check paging, the detail screen for each bill state and deleting by
 * long press. loaded waits until the list holds an exact row count and then settles; detail taps a
 * row, checks that BillDetail comes next and starts it from that intent. In both tests row 0 is
 * the waiting bill, which was created last, and row 1 the newest paid one.
 */
package com.evlalia.zizaihua.jobs;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.BillDetail;
import com.evlalia.zizaihua.person.activities.MyBill;
import com.evlalia.zizaihua.person.activities.SurePayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: my bills. */
public class MyBillTest extends AppTest {

    /** The list once both page-1 loads (onCreate and onResume) have come back. */
    private static ListView loaded(MyBill bills, int rows) {
        ListView list = (ListView) bills.findViewById(R.id.listview);
        waitFor(() -> list.getCount() == rows);
        settle();
        return list;
    }

    private static BillDetail detail(MyBill bills, ListView list, int row) {
        tap(list.getChildAt(row));
        assertEquals(BillDetail.class, next(bills));
        // getNextStartedActivity removes the intent it returns, so a second call on the same list
        // sees only the intent from its own tap.
        return start(BillDetail.class, shadowOf(bills).getNextStartedActivity());
    }

    @Test
    public void pagedBillsAndDetailByState() {
        String uid = loggedIn();
        String last = null;
        for (int i = 0; i < 11; i++) {
            // i % 5 + 1 cycles the shop ids 1 to 5 over the eleven bills; last keeps the id of the
            // eleventh, which the detail check later finds just below the waiting bill.
            last = paidBill(uid, "" + (i % 5 + 1), "10", "0");
        }
        String waiting = server.createBill(uid, "9", "35");
        MyBill bills = start(MyBill.class);
        // Twelve bills exist but ten rows are awaited, so the first page must hold exactly ten.
        ListView list = loaded(bills, 10);
        assertTrue(shows(bills, "惠民超市"));
        assertTrue(shows(bills, "待支付"));
        // Fails the page-2 request set off by scrolling to the end; scrollUntil then needs all 12
        // rows to arrive, so a failed page must not block the next attempt.
        server.failNext("Bill/showMyBill");
        list.setSelection(list.getCount() - 1);
        settle();
        scrollUntil(list, 12);
        list.setSelection(0);
        settle();
        BillDetail paid = detail(bills, list, 1);
        assertTrue(shows(paid, "交易成功"));
        assertEquals(server.bill(last).get("bil_mymoney").getAsString(), ((TextView) paid.findViewById(R.id.backmoney)).getText().toString());
        assertTrue(paid.findViewById(R.id.comment).isShown());
        BillDetail unpaid = detail(bills, list, 0);
        assertTrue(shows(unpaid, "待支付"));
        tap(unpaid, R.id.pay_right);
        assertEquals(SurePayActivity.class, next(unpaid));
        assertEquals(waiting, shadowOf(unpaid).getNextStartedActivity().getStringExtra("bilid"));
    }

    @Test
    public void longPressDeletesOnlyFinishedBill() {
        String uid = loggedIn();
        String done = paidBill(uid, "6", "50", "0");
        server.createBill(uid, "7", "60");
        MyBill bills = start(MyBill.class);
        ListView list = loaded(bills, 2);
        list.getChildAt(0).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        longPress(list.getChildAt(1));
        assertNull(next(bills));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> list.getCount() == 1);
        assertEquals("删除成功！", toast());
        // The deleted bill stays on the backend with bil_ustate set to 1, while only the waiting
        // bill's row is left in the list.
        assertEquals("1", server.bill(done).get("bil_ustate").getAsString());
    }
}
