/*
 * Covers commenting on a paid bill. paid() settles a bill in cash through SurePayActivity and
 * returns the result screen, which offers the comment. A comment needs text, and its score, text
 * and bill id must reach the backend. MyBill, when already open, must reload and show the bill as
 * commented. The same path is used from the bill detail, which afterwards shows it as commented
 * and disables the button. One test calls ShopApi directly against the same endpoint.
 */
package com.evlalia.zizaihua.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.apis.ShopApi;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.BillDetail;
import com.evlalia.zizaihua.person.activities.ConsumeCommentActivity;
import com.evlalia.zizaihua.person.activities.MyBill;
import com.evlalia.zizaihua.person.activities.SurePayActivity;
import com.evlalia.zizaihua.person.activities.TradeFinishedActivity;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: commenting on a paid bill. */
public class CommentBillTest extends AppTest {

    /** Pays the bill in cash on SurePayActivity; returns the TradeFinishedActivity it opens. */
    private static TradeFinishedActivity paid(String bilid) {
        // The bill id is the only thing the pay screen is given; it loads the rest itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurePayActivity.class).putExtra("bilid", bilid);
        SurePayActivity sure = start(SurePayActivity.class, intent);
        // The pay button becomes usable only once the bill has loaded, so tapping earlier would do
        // nothing.
        waitFor(() -> sure.findViewById(R.id.sure_tv).isEnabled());
        tap(sure, R.id.xianjin);
        tap(sure, R.id.sure_tv);
        // Polled because the result screen opens only after the backend confirms payment.
        waitFor(() -> TradeFinishedActivity.class == next(sure));
        return start(TradeFinishedActivity.class, shadowOf(sure).getNextStartedActivity());
    }

    /**
     * next() only peeks and checks the class; getNextStartedActivity then takes that intent off
     * the queue.
     */
    private static ConsumeCommentActivity opened(Activity from) {
        assertEquals(ConsumeCommentActivity.class, next(from));
        return start(ConsumeCommentActivity.class, shadowOf(from).getNextStartedActivity());
    }

    /**
     * Takes the newest stored evaluation; on an empty array get(-1) throws, so a comment must
     * already exist.
     */
    private static JsonObject lastEvaluation() {
        JsonArray all = server.evaluations();
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void commentFromPayResultReachesBackendAndMyBillReloads() {
        String uid = loggedIn();
        String bilid = server.createBill(uid, "13", "80");
        TradeFinishedActivity done = paid(bilid);
        // Opened before commenting, so the test checks that an open list reloads and not one
        // started afresh.
        MyBill bills = start(MyBill.class);
        // "评价" is also part of "已评价", so this only waits for the list to show the bill; the final
        // wait asks for the longer text.
        waitFor(() -> shows(bills, "评价"));
        tap(done, R.id.go_comment);
        ConsumeCommentActivity comment = opened(done);
        assertTrue(shows(comment, "外滩咖啡"));
        tap(comment, R.id.comment_submit);
        // The rating is untouched here; empty text alone is refused before any request.
        assertEquals("请输入评价内容", toast());
        ((RatingBar) comment.findViewById(R.id.comment_score)).setRating(4);
        type(comment, R.id.comment_content, "咖啡很香");
        tap(comment, R.id.comment_submit);
        waitFor(comment::isFinishing);
        assertEquals("评价成功", toast());
        JsonObject eva = lastEvaluation();
        assertEquals(bilid, eva.get("eva_bilid").getAsString());
        assertEquals("4", eva.get("eva_score").getAsString());
        assertEquals("咖啡很香", eva.get("eva_content").getAsString());
        waitFor(() -> shows(bills, "已评价"));
    }

    /** ShopApi's own call to the same endpoint. */
    @Test
    public void shopApiSubmitsEvaluation() {
        String uid = loggedIn();
        // Paid with balance "0", so the bill is settled without touching the user's balance.
        String bilid = paidBill(uid, "11", "20", "0");
        // The arguments are score, content, bill id and user id, as the stored evaluation shows.
        assertEquals("succ", RetrofitUtils.getInstance().create(ShopApi.class).sendEvaluate("5", "很好", bilid, uid).toBlocking().first().getRe());
        assertEquals("很好", lastEvaluation().get("eva_content").getAsString());
    }

    /** From the bill detail; once commented the detail no longer offers it. */
    @Test
    public void commentFromBillDetail() {
        String uid = loggedIn();
        String bilid = server.createBill(uid, "11", "20");
        paid(bilid);
        MyBill bills = start(MyBill.class);
        ListView list = (ListView) bills.findViewById(R.id.listview);
        // The user is new, so exactly one bill is listed.
        waitFor(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        BillDetail detail = start(BillDetail.class, shadowOf(bills).getNextStartedActivity());
        tap(detail, R.id.comment);
        ConsumeCommentActivity comment = opened(detail);
        // No rating is set, so the bar's default score is sent.
        type(comment, R.id.comment_content, "面包新鲜");
        tap(comment, R.id.comment_submit);
        // The list opened before the detail must reload on its own once the comment succeeds.
        waitFor(() -> shows(bills, "已评价"));
        assertEquals(bilid, lastEvaluation().get("eva_bilid").getAsString());
        tap(list.getChildAt(0));
        // A fresh detail screen is needed, since only a new load reflects the stored comment.
        detail = start(BillDetail.class, shadowOf(bills).getNextStartedActivity());
        assertTrue(shows(detail, "已评价"));
        assertFalse(detail.findViewById(R.id.comment).isEnabled());
    }
}
