/*
 * Opens a shop from a home list row and follows its address, picture-and-text and comment links,
 * then checks the picture-and-text page against a failing request. opened taps a view on
 * ShangjiaInfo, checks which activity that starts and returns the intent; getNextStartedActivity
 * removes it, so each of the three calls sees only its own. Every sub-screen is started from the
 * exact intent the shop page built.
 */
package com.evlalia.zizaihua.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.CommentActivity;
import com.evlalia.zizaihua.person.activities.MapActivity;
import com.evlalia.zizaihua.person.activities.ShangjiaInfo;
import com.evlalia.zizaihua.person.activities.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: the shop page, its map, its picture-and-text page and its comments. */
public class ShopPageTest extends AppTest {

    private static Intent opened(ShangjiaInfo shop, int id, Class<?> type) {
        tap(shop, id);
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listRowOpensShopWithMapDetailAndComments() {
        loggedIn();
        deviceAt(39.9087, 116.4614);
        PersonMainActivity main = start(PersonMainActivity.class);
        RecyclerView list = HomeListTest.list(main, 14);
        int at = HomeListTest.indexOf(list, "蜀香火锅(三里屯店)");
        tap(list.findViewHolderForAdapterPosition(at).itemView);
        Intent row = shadowOf(main).getNextStartedActivity();
        // The row passes the shop's id as braid; the failure test starts WebViewActivity with the
        // same "1".
        assertEquals("1", row.getStringExtra("braid"));
        ShangjiaInfo shop = start(ShangjiaInfo.class, row);
        waitFor(() -> shows(shop, "蜀香火锅(三里屯店)"));
        for (String s : new String[]{"返8%", "3km", "朝阳区三里屯路19号", "010-64101001", "分店 2 家"}) {
            // The text doubles as the failure message, naming which field was missing.
            assertTrue(s, shows(shop, s));
        }

        MapActivity map = start(MapActivity.class, opened(shop, R.id.shop_address, MapActivity.class));
        // The map screen's root is the content frame's first child; its second child carries the
        // coordinates as a content description as well as shown text.
        ViewGroup mapView = (ViewGroup) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shows(mapView, "纬度 39.937000，经度 116.455100"));
        assertEquals("纬度 39.937000，经度 116.455100", mapView.getChildAt(1).getContentDescription());

        WebViewActivity page = start(WebViewActivity.class, opened(shop, R.id.shop_tuwen, WebViewActivity.class));
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The page is built from data with loadDataWithBaseURL, so that record is awaited rather
        // than a loaded URL.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("蜀香火锅(三里屯店)") && html.contains("营业时间：10:00-22:00"));

        CommentActivity comments = start(CommentActivity.class, opened(shop, R.id.shop_comment, CommentActivity.class));
        assertTrue(shows(comments, "评价详情"));
    }

    @Test
    public void detailPageStaysBlankOnServerError() {
        server.failNext("InfoBranch/infoImage");
        WebViewActivity page = start(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("braid", "1"));
        settle();
        // Null means loadDataWithBaseURL was never called after the failed request.
        assertNull(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }
}
