/*
 * Tests the home shop list on the main screen against the test backend. It covers the recommended
 * and nearby sections, paging, pull-to-refresh, the banner, the scan button, the sort and filter
 * dropdowns, and failed requests. The static helpers work by walking the view tree: row scrolls a
 * position into view and joins its shown texts, indexOf searches the rows for a shop, and choose
 * taps an entry in the latest popup. list, row and indexOf are static so MainScreenTest can reuse
 * them. A test that wants distances sets deviceAt before the screen starts.
 */
package com.evlalia.zizaihua.jobs;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.ShangjiaInfo;
import com.evlalia.zizaihua.person.activities.WebAdvInfoActivity;
import com.zbar.lib.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: the home shop list; J26: scan. */
public class HomeListTest extends AppTest {

    /** The main screen for a logged-in user who picked 北京 (city 1). */
    private PersonMainActivity mainInBeijing() {
        inBeijing();
        return start(PersonMainActivity.class);
    }

    /** The pager inside the home list's banner. */
    static ViewPager banner(PersonMainActivity main) {
        // The banner view wraps its pager as its first child.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
    }

    /** The home list, once it holds this many rows. */
    static RecyclerView list(PersonMainActivity main, int rows) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.index_content_list);
        // Rows come from asynchronous replies, so this polls the adapter count instead of reading
        // it once.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The texts row i shows, scrolled into view; "" while it is not laid out. */
    static String row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        // Idling 50 ms lets the scroll lay out the holder. Without it,
        // findViewHolderForAdapterPosition can return null and the row reads as "".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        // Each shown text adds a trailing space, so trim leaves for example "周边商家 X 0m" rather
        // than "周边商家 X 0m ".
        return holder == null ? "" : texts(holder.itemView).trim();
    }

    /** The first row that shows this text (rows follow ratings, which other tests change). */
    static int indexOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (row(list, i).contains(text)) {
                return i;
            }
        }
        // Reaching the end without a match fails the test and names the missing shop.
        throw new AssertionError("no row " + text);
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            // A hidden TextView contributes nothing, so the joined string holds only what a user
            // would see.
            return v.isShown() ? ((TextView) v).getText() + " " : "";
        }
        StringBuilder s = new StringBuilder();
        // The ViewGroup check sits in the loop condition, so a view that is neither text nor group
        // yields "".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** Taps the entry with this text in the dropdown shown last. */
    private static void choose(String text) {
        View[] found = new View[1];
        // The one-element array lets the lambda hand back the found view. waitFor retries because
        // the popup's content may not be laid out yet.
        waitFor(() -> (found[0] = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text)) != null);
        // An entry inside a ListView needs performItemClick so that the list's item listener
        // fires. Any other entry is tapped through its parent view.
        if (found[0].getParent() instanceof ListView) {
            ListView lv = (ListView) found[0].getParent();
            lv.performItemClick(found[0], lv.getPositionForView(found[0]), 0);
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            tap((View) found[0].getParent());
        }
    }

    private static View find(View v, String text) {
        // Only a shown TextView whose text is exactly equal matches. The search is depth-first and
        // the first match wins.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void bannerRecommendedThenNearbyPagedAndRefreshed() {
        // The device sits where 蜀香火锅(三里屯店) then reads 0m.
        deviceAt(39.9370, 116.4551);
        PersonMainActivity main = mainInBeijing();
        // The 13 rows are three recommended shops, the first carrying the 重点推荐 heading, and a
        // first page of ten nearby shops, the first carrying 周边商家.
        RecyclerView list = list(main, 13);
        assertTrue(row(list, 0).startsWith("重点推荐 ") && row(list, 3).startsWith("周边商家 "));
        assertTrue(indexOf(list, "蜀香火锅(三里屯店)") < 3 && indexOf(list, "名流美发") < 3 && indexOf(list, "转角咖啡") < 3);
        assertTrue(row(list, indexOf(list, "蜀香火锅(三里屯店)")).endsWith(" 0m"));
        // Scrolling far past the end loads the next page, which adds two nearby shops for 15 rows.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        Set<String> nearby = new HashSet<>();
        // Rows 3 to 14 are the nearby shops. After the heading is stripped, the first word is the
        // shop name, and twelve distinct names show that the pages repeat no shop.
        for (int i = 3; i < 15; i++) {
            nearby.add(row(list, i).replace("周边商家 ", "").split(" ")[0]);
        }
        assertEquals(12, nearby.size());
        assertTrue(nearby.contains("好运快餐(朝阳店)") && nearby.contains("转角咖啡"));
        // The pull gesture below is only made once the list is back at its top.
        waitFor(() -> row(list, 0).startsWith("重点推荐") && !list.canScrollVertically(-1));
        View frame = main.findViewById(R.id.list_view_frame);
        // A down, a 190-pixel drag and an up on the frame make a pull-to-refresh. The reload drops
        // the second page, so the count returns to 13.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 200, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 200, 0));
        waitFor(() -> list.getAdapter().getItemCount() == 13);

        ViewPager banner = banner(main);
        // The banner's adapter arrives asynchronously and holds two entries.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // The first banner entry opens the advert page by url. The second opens shop 1's detail,
        // which receives the id in the braid extra.
        tap(banner.getChildAt(0));
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(WebAdvInfoActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("url").endsWith("/Index/infoAdvert?advid=1"));
        tap(banner.getChildAt(1));
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShangjiaInfo.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("braid"));

        tap(main, R.id.qr_tv);
        // The intent the scan button started is fed to CaptureActivity, which shows its
        // camera-unavailable message in this environment.
        assertTrue(shows(start(CaptureActivity.class, shadowOf(main).getNextStartedActivity()), "摄像头在此不可用"));
    }

    @Test
    public void dropdownsFilterAndSortThroughBackend() {
        // The device sits where 麦香快餐 reads 0m once the list is sorted by distance.
        deviceAt(39.9834, 116.3162);
        PersonMainActivity main = mainInBeijing();
        RecyclerView list = list(main, 13);
        tap(main, R.id.first_tv);
        choose("离我最近");
        // Nearest-first puts 麦香快餐 at the top of the nearby section, followed by 惠民超市.
        waitFor(() -> row(list, 3).matches("周边商家 麦香快餐.* 0m") && row(list, 4).startsWith("惠民超市"));
        tap(main, R.id.all_tv);
        // The category and area dropdowns are two-level: a group is chosen first, then an entry
        // inside it.
        choose("美食");
        choose("快餐");
        waitFor(() -> list.getAdapter().getItemCount() == 5 && row(list, 4).startsWith("好运快餐(朝阳店)"));
        assertTrue(shows(main, "快餐"));
        tap(main, R.id.area_tv);
        choose("朝阳区");
        choose("三里屯");
        // The area filter applies on top of the fast-food category, leaving one nearby shop.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && row(list, 3).startsWith("周边商家 好运快餐(朝阳店)"));
        tap(main, R.id.area_tv);
        choose("东城区");
        choose("王府井");
        // No fast-food shop is in 王府井. The toast appears, the nearby heading stands alone, and the
        // chosen area still labels the dropdown.
        waitFor(() -> "找不到更多店铺了".equals(toast()) && row(list, 3).equals("周边商家"));
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(shows(main, "王府井"));
    }

    // A failed location fix still loads the list.
    @Test
    public void listLoadsWithNoDeviceLocation() {
        // No deviceAt is set here, so location fails with a toast, yet the full 13 rows still
        // arrive.
        RecyclerView list = list(mainInBeijing(), 13);
        assertEquals("定位失败", toast());
        assertTrue(row(list, 0).startsWith("重点推荐 ") && row(list, 3).startsWith("周边商家 "));
    }

    // A failed load-more can be tried again; a failed reload empties the list instead of leaving stale rows,
    // and an unreadable one pages the nearby shops from the start.
    @Test
    public void failedLoadMoreAndReload() {
        deviceAt(39.9370, 116.4551);
        PersonMainActivity main = mainInBeijing();
        RecyclerView list = list(main, 13);
        // failNext makes only the next request to that endpoint fail, so the first load-more
        // fails.
        server.failNext("Index/index");
        list.scrollBy(0, 100000);
        settle();
        // Scrolling up a little and then down again retries the load-more, and this time it
        // succeeds.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        // The sort choice reloads the list through showStress. That reload fails, and the list
        // ends with no child views.
        server.failNext("Index/showStress");
        tap(main, R.id.first_tv);
        choose("离我最近");
        waitFor(() -> list.getChildCount() == 0);
        // This reload's reply is an empty array. The list holds ten rows, and one more page brings
        // it to twelve.
        server.emptyArrayNext("Index/showStress");
        tap(main, R.id.first_tv);
        choose("离我最近");
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }
}
