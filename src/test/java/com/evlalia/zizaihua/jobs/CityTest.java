/*
 * Covers choosing a city on SelectCityActivity. The list loads six cities sorted by first letter,
 * with a letter header only on the first city of each letter, and typing in the search box filters
 * them. On a first pick the backend stores the city, the app saves its id and name, and the main
 * screen opens. When opened from the main screen, a pick returns there instead. The label, home
 * list and banner then reload for the new city, and nothing new is started.
 */
package com.evlalia.zizaihua.jobs;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.SelectCityActivity;
import com.evlalia.zizaihua.utils.SPHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: picking a city (on a screen tall enough for all six cities). */
@Config(qualifiers = "h1000dp")
public class CityTest extends AppTest {

    /** The rows the city list shows, each as its letter header (if shown) and name. */
    private static List<String> rows(SelectCityActivity select) {
        // Reads the laid-out rows only; a header counts only while shown, so "S上海" is followed by
        // a bare "深圳" under the same letter.
        ListView list = (ListView) select.findViewById(R.id.city_lv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView letter = (TextView) list.getChildAt(i).findViewById(R.id.localtion_letter_tv);
            rows.add((letter.isShown() ? letter.getText() : "") + ((TextView) list.getChildAt(i).findViewById(R.id.location_name_tv)).getText().toString());
        }
        return rows;
    }

    /**
     * Taps the first laid-out row whose text contains the name, and fails when no row does.
     */
    private static void pick(SelectCityActivity select, String name) {
        ListView list = (ListView) select.findViewById(R.id.city_lv);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void firstPickSortsFiltersAndOpensMainScreen() {
        String uid = loggedIn();
        SelectCityActivity select = start(SelectCityActivity.class);
        // Loading is asynchronous, so the rows are polled until all six exist.
        waitFor(() -> rows(select).size() == 6);
        assertEquals(Arrays.asList("B北京", "C成都", "G广州", "H杭州", "S上海", "深圳"), rows(select));
        type(select, R.id.search_city, "州");
        // Only names containing "州" remain, each still with its own header.
        waitFor(() -> rows(select).equals(Arrays.asList("G广州", "H杭州")));
        pick(select, "杭州");
        // On a first pick the screen must start PersonMainActivity itself.
        waitFor(() -> PersonMainActivity.class == next(select));
        assertEquals("杭州", server.user(uid).get("user_city").getAsString());
        // The saved id is the one the backend gives 杭州, not a list position.
        assertEquals("5", SPHelper.getString(select, "city_key_id"));
        assertEquals("杭州", SPHelper.getString(select, "city_locaiton_name"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void laterPickFromMainScreenUpdatesItHomeListAndBanner() {
        String uid = inBeijing();
        PersonMainActivity main = start(PersonMainActivity.class);
        TextView location = (TextView) main.findViewById(R.id.location_tv);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.index_content_list);
        assertEquals("北京", location.getText().toString());
        ViewPager banner = HomeListTest.banner(main);
        // Beijing's content must be fully loaded first, so the later counts show a real reload and
        // not a first load.
        waitFor(() -> list.getAdapter().getItemCount() == 13 && banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        tap(location);
        SelectCityActivity select = start(SelectCityActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> rows(select).size() == 6);
        pick(select, "上海");
        // All three must change: the label, the home list (13 items down to 3) and the banner (2
        // pages down to 1).
        waitFor(() -> "上海".equals(location.getText().toString()) && list.getAdapter().getItemCount() == 3
                && banner.getAdapter().getCount() == 1);
        assertTrue(shows(list, "外滩咖啡"));
        assertEquals("上海", server.user(uid).get("user_city").getAsString());
        assertEquals("2", SPHelper.getString(main, "city_key_id"));
        assertTrue(select.isFinishing());
        // Opened from the main screen, the selector just finishes and starts nothing.
        assertNull(next(select));
    }
}
