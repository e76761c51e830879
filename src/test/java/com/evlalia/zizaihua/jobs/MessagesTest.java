/*
 * Tests the message list behind the main screen's notice icon. It covers paging in tens, opening a
 * message to mark it read, deleting from the detail page, deleting by long press and clearing all,
 * and retrying after a failed load-more or refresh. Each paid bill on the test backend yields one
 * message, and a welcome message comes on top, so eleven bills make twelve messages. Logged out,
 * the icon only offers a login prompt.
 */
package com.evlalia.zizaihua.jobs;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.LoginActivity;
import com.evlalia.zizaihua.person.activities.MsgActivity;
import com.evlalia.zizaihua.person.activities.MsgInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J10: messages. */
public class MessagesTest extends AppTest {

    @Test
    public void pagedListOpenMarksReadDeleteAndClear() {
        String uid = loggedIn();
        // Each paid bill adds one cashback message for this user.
        for (int i = 0; i < 11; i++) paidBill(uid, "1", "100", "0");
        PersonMainActivity main = start(PersonMainActivity.class);
        tap(main, R.id.notice_tl);
        MsgActivity msgs = opened(main, MsgActivity.class);
        ListView list = (ListView) msgs.findViewById(R.id.msg_list);
        // The first page holds ten messages, and the newest, still unread, shows its state icon.
        waitFor(() -> list.getCount() == 10 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.state_iv).getVisibility());
        // Selecting the last row loads the next page for twelve rows, and the welcome message
        // comes last.
        list.setSelection(9);
        waitFor(() -> list.getCount() == 12);
        list.setSelection(11);
        waitFor(() -> shows(list, "欢迎加入"));

        list.setSelection(0);
        waitFor(() -> list.getFirstVisiblePosition() == 0 && list.getChildAt(0) != null);
        // The newest message's id is kept so that its deletion can be checked on the server.
        String id = server.messages(uid).get(0).getAsJsonObject().get("mes_id").getAsString();
        tap(list.getChildAt(0));
        // The unread icon hides at once on tap, before the backend has set mes_state to "2".
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.state_iv).getVisibility());
        waitFor(() -> "2".equals(server.messages(uid).get(0).getAsJsonObject().get("mes_state").getAsString()));
        MsgInfo info = opened(msgs, MsgInfo.class);
        assertTrue(shows(info, "获得返现8.00元"));
        tap(info, R.id.clear);
        // The detail page's clear deletes this one message, closes the page and leaves eleven
        // rows.
        waitFor(() -> list.getCount() == 11 && info.isFinishing());
        assertEquals("删除成功", toast());
        assertEquals(11, server.messages(uid).size());
        assertFalse(server.messages(uid).toString().contains("\"" + id + "\""));

        // A long press opens a dialog instead of the detail page, and that dialog's negative
        // button deletes the row.
        longPress(list.getChildAt(0));
        assertNull(next(msgs));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> list.getCount() == 10);
        assertEquals(10, server.messages(uid).size());
        // The list screen's clear removes every message, both on screen and on the server.
        tap(msgs, R.id.clear);
        waitFor(() -> list.getCount() == 0);
        assertEquals(0, server.messages(uid).size());
    }

    @Test
    public void failedLoadMoreOrRefreshEndsItsSpinnerAndCanBeRetried() {
        String uid = loggedIn();
        for (int i = 0; i < 10; i++) paidBill(uid, "1", "100", "0");
        MsgActivity msgs = start(MsgActivity.class);
        ListView list = (ListView) msgs.findViewById(R.id.msg_list);
        PtrClassicFrameLayout frame = (PtrClassicFrameLayout) msgs.findViewById(R.id.list_view_frame);
        waitFor(() -> list.getCount() == 10 && list.getChildCount() > 0);
        // The failed load-more shows one toast. scrollUntil then retries until the eleventh row,
        // the welcome message, appears.
        server.failNext("Index/showMessage");
        list.setSelection(9);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        scrollUntil(list, 11);

        server.failNext("Index/showMessage");
        // autoRefresh empties the list at once. The failed reply then ends the spinner with a
        // second toast, and a further refresh reloads ten rows.
        frame.autoRefresh();
        assertEquals(0, list.getCount());
        waitFor(() -> !frame.isRefreshing());
        assertEquals(2, ShadowToast.shownToastCount());
        frame.autoRefresh();
        waitFor(() -> list.getCount() == 10);
    }

    // Logged out, the notice icon only asks to log in; the prompt's login button opens LoginActivity.
    @Test
    public void loggedOutNoticeOnlyAsksToLogIn() {
        PersonMainActivity main = start(PersonMainActivity.class);
        tap(main, R.id.notice_tl);
        // No screen opens. Instead, the login prompt appears, and its positive button opens
        // LoginActivity and finishes the main screen.
        assertNull(next(main));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class, next(main));
        assertTrue(main.isFinishing());
    }
}
