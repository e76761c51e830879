/*
 * Follows a shop search from SearchActivity to SearchResultActivity and back to the saved history.
 * The city id is put in SPHelper first, a blank keyword is refused, and a real one opens the
 * results, is stored in the history preference and finishes the search screen. The results intent
 * is reused to start the list screen, and a later search screen lists the history and empties it
 * on demand. An unknown keyword passed through the tiao extra gives a toast and no rows.
 */
package com.evlalia.zizaihua.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.SearchActivity;
import com.evlalia.zizaihua.person.activities.SearchResultActivity;
import com.evlalia.zizaihua.utils.SPHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: searching shops. */
public class SearchTest extends AppTest {

    @Test
    public void keywordIsKeptInHistoryAndFindsShopsOfTheCity() {
        SPHelper.putString(RuntimeEnvironment.getApplication(), "city_key_id", "1");
        SearchActivity search = start(SearchActivity.class);
        // Two spaces count as no keyword.
        type(search, R.id.search_et, "  ");
        tap(search, R.id.search_bt);
        assertEquals("未输入关键字！", toast());
        assertNull(next(search));
        type(search, R.id.search_et, "火锅");
        tap(search, R.id.search_bt);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        // With one search made, the stored history is the keyword followed by ##.
        assertEquals("火锅##", SPHelper.getString(search, "history"));
        assertTrue(search.isFinishing());

        SearchResultActivity found = start(SearchResultActivity.class, results);
        RecyclerView list = (RecyclerView) found.findViewById(R.id.index_content_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        for (String shop : new String[]{"蜀香火锅(三里屯店)", "蜀香火锅(国贸店)", "老北京涮肉"}) {
            HomeListTest.indexOf(list, shop);
        }

        SearchActivity again = start(SearchActivity.class);
        ListView history = (ListView) again.findViewById(R.id.recent_search);
        assertTrue(shows(history, "火锅"));
        tap(again, R.id.clear_history);
        // Clearing empties both the list and the stored string, leaving "" rather than null.
        assertEquals(0, history.getAdapter().getCount());
        assertEquals("", SPHelper.getString(again, "history"));
    }

    @Test
    public void unknownKeywordSaysNothingFound() {
        SearchResultActivity found = start(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("tiao", "没有这家店"));
        waitFor(() -> "已经搜索不到了！".equals(toast()));
        assertEquals(0, ((RecyclerView) found.findViewById(R.id.index_content_list)).getAdapter().getItemCount());
    }
}
