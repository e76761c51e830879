/*
 * Covers the coupon list. add() opens MyCoupon from the 我 tab, types a code into its add dialog
 * and confirms. An empty code is refused on the screen, which stays open, while a code is sent and
 * the screen closes at once, the result arriving as a toast. Adding a code twice fails. The list
 * shows each coupon in its own card colour, and the detail repeats it. A failed next page must not
 * block paging: after the failure, scrolling again loads the missing row.
 */
package com.evlalia.zizaihua.jobs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.UserApi;
import com.evlalia.zizaihua.person.activities.CouponDetail;
import com.evlalia.zizaihua.person.activities.MyCoupon;
import com.evlalia.zizaihua.utils.RetrofitUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: coupons. */
public class CouponTest extends AppTest {

    /** Opens MyCoupon from the 我 tab, types the code in the add dialog and confirms. */
    private static MyCoupon add(PersonMainActivity main, String code) {
        // Every call opens a new MyCoupon from the main screen, so each add starts from a fresh
        // list.
        tap(main, R.id.mycoupon);
        MyCoupon coupons = opened(main, MyCoupon.class);
        tap(coupons, R.id.add);
        Dialog dlg = ShadowDialog.getLatestDialog();
        ((TextView) dlg.findViewById(R.id.trade_code)).setText(code);
        // The dialog's own button is tapped, not the activity's, because the code field lives in
        // the dialog.
        tap(dlg.findViewById(R.id.sure_tv));
        return coupons;
    }

    @Test
    public void addByCodeListColouredCardsAndShowDetail() {
        loggedIn();
        PersonMainActivity main = meTab();
        MyCoupon coupons = add(main, "");
        assertEquals("未输入兑换券码！", toast());
        assertFalse(coupons.isFinishing());
        // A non-empty code closes the screen immediately, before the backend has answered.
        assertTrue(add(main, "ZZH001").isFinishing());
        waitFor(() -> "成功！".equals(toast()));
        // Clears toasts so the next wait cannot match the "成功！" left by the first add.
        ShadowToast.reset();
        add(main, "ZZH002");
        waitFor(() -> "成功！".equals(toast()));
        // ZZH001 was already redeemed, so the backend refuses it.
        add(main, "ZZH001");
        waitFor(() -> "失败".equals(toast()));

        tap(main, R.id.mycoupon);
        coupons = opened(main, MyCoupon.class);
        ListView list = (ListView) coupons.findViewById(R.id.listview);
        // Both added coupons are listed, in the order they were added.
        waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("转角咖啡", ((TextView) first.findViewById(R.id.header)).getText().toString());
        assertEquals("咖啡买一送一", ((TextView) first.findViewById(R.id.titletitle)).getText().toString());
        // Each card takes its own background colour, checked against the colour read from the
        // CardView.
        assertEquals(Color.rgb(121, 85, 72), ((CardView) first.findViewById(R.id.bg)).getCardBackgroundColor().getDefaultColor());
        assertEquals("满100减20", ((TextView) second.findViewById(R.id.titletitle)).getText().toString());
        assertEquals(Color.rgb(230, 81, 0), ((CardView) second.findViewById(R.id.bg)).getCardBackgroundColor().getDefaultColor());

        // Goes through the list's item click listener, as a tap on the row would.
        list.performItemClick(first, 0, 0);
        CouponDetail detail = opened(coupons, CouponDetail.class);
        // The detail card must use the same colour as the list card.
        assertEquals(Color.rgb(121, 85, 72), ((ColorDrawable) detail.findViewById(R.id.coupon_card).getBackground()).getColor());
        assertTrue(shows(detail, "转角咖啡") && shows(detail, "任意饮品买一送一") && shows(detail, "2030-06-30"));
    }

    /** A failed next page ends its load-more, so the next scroll loads it. */
    @Test
    public void failedNextPageLoadsOnRetry() {
        String uid = loggedIn();
        // Adds six coupons through the API, ZZH001 to ZZH006, skipping the dialog.
        for (int i = 1; i <= 6; i++) {
            RetrofitUtils.getInstance().create(UserApi.class).addCopou(uid, "ZZH00" + i).toBlocking().first();
        }
        MyCoupon coupons = start(MyCoupon.class);
        ListView list = (ListView) coupons.findViewById(R.id.listview);
        // The first page holds five coupons, so the sixth needs a load-more.
        waitFor(() -> list.getCount() == 5);
        // Makes only the next request to that endpoint fail, so the retry goes through.
        server.failNext("My/showCard");
        // Selecting the last loaded row asks for the next page, which fails.
        list.setSelection(4);
        // Lets the failed reply arrive and end that load-more before the retry.
        settle();
        // Scrolling again must request the page once more and bring the sixth row.
        scrollUntil(list, 6);
    }
}
