/*
 * Covers the about screen and the feedback screen, reached from the 我 tab or by starting
 * AboutUsActivity directly. The first test reads the cache size, confirms clearing and waits for
 * 0KB. It then checks for updates and confirms the service dialog, which must start a dial intent
 * for that number. The second test sends feedback three times: empty, logged out, then logged in.
 * It checks the toasts and that the backend stored exactly one trimmed entry with the user's id.
 */
package com.evlalia.zizaihua.jobs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.AboutUsActivity;
import com.evlalia.zizaihua.person.activities.AdviseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 about and J20 feedback. */
public class AboutTest extends AppTest {

    /**
     * Taps a button of the newest AlertDialog, selected by a DialogInterface constant such as
     * BUTTON_POSITIVE.
     */
    private static void confirm(int button) {
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    @Test
    public void aboutShowsAndClearsCacheChecksUpdateAndDials() {
        loggedIn();
        PersonMainActivity main = meTab();
        tap(main, R.id.aboutus);
        AboutUsActivity about = opened(main, AboutUsActivity.class);
        TextView size = (TextView) about.findViewById(R.id.cachesize);
        // The pattern accepts any size from 200KB to 399KB.
        assertTrue(size.getText().toString().matches("[23]\\d\\dKB"));
        tap(about, R.id.clear);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("正在清理...", toast());
        // Clearing runs in the background, so the label is polled until it reads 0KB and the toast
        // after that is the completion message.
        waitFor(() -> "0KB".equals(size.getText().toString()));
        assertEquals("清理完成", toast());
        tap(about, R.id.update);
        waitFor(() -> "已是最新版本！".equals(toast()));
        tap(about, R.id.service);
        // The dial intent must carry the same digits as the dialog title, without dashes.
        assertEquals("400-555-0187", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirm(DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4005550187", dial.getData().toString());
    }

    @Test
    public void feedbackNeedsTextAndLoginAndIsStored() {
        // The count before submitting makes the index of the new entry known, whatever earlier
        // tests sent.
        int before = server.feedback().size();
        AboutUsActivity about = start(AboutUsActivity.class);
        tap(about, R.id.advise);
        AdviseActivity advise = opened(about, AdviseActivity.class);
        tap(advise, R.id.submit_btn_advise);
        assertEquals("请输入你要反馈的信息", toast());
        // Spaces around the text; the backend must receive it trimmed.
        type(advise, R.id.advise_content, "  希望多些火锅店  ");
        tap(advise, R.id.submit_btn_advise);
        // The text is there but no uid is cached, so the screen refuses before sending anything.
        assertEquals("请先登录再反馈", toast());
        String uid = loggedIn();
        tap(advise, R.id.submit_btn_advise);
        // The screen finishes only after the backend accepts the feedback.
        waitFor(advise::isFinishing);
        assertEquals("反馈成功", toast());
        assertEquals(before + 1, server.feedback().size());
        assertEquals(uid, server.feedback().get(before).getAsJsonObject().get("userid").getAsString());
        assertEquals("希望多些火锅店", server.feedback().get(before).getAsJsonObject().get("content").getAsString());
    }
}
