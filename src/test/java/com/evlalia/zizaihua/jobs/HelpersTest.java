/*
 * Drives ExpandTabView on its own, outside any screen. It fills the two panes with cities and
 * their districts, clicks rows in both lists, and collects every selection the listener reports
 * into got, so the assertions can read them in order.
 */
package com.evlalia.zizaihua.jobs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.bean.NameId;
import com.evlalia.zizaihua.utils.expandtab.ExpandTabView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: the helpers that no screen test reaches on its own path (the others run inside the screen tests). */
public class HelpersTest extends AppTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    /**
     * Only id and name are set, since these are all the tab rows show and the test reads back.
     */
    private static NameId item(String id, String name) {
        NameId n = new NameId();
        n.id = id;
        n.name = name;
        return n;
    }

    @Test
    public void expandTabPicksEmptyGroupOrRightItem() {
        ExpandTabView<String> tab = new ExpandTabView<>(ctx);
        tab.addData(Arrays.asList(item("1", "北京"), item("2", "上海")),
                Arrays.asList(Arrays.asList(item("11", "朝阳区"), item("12", "海淀区")), new ArrayList<NameId>()));
        tab.setSelectedListener(got::add);
        // The tab's first child holds the left (city) and right (district) ListViews.
        ViewGroup panes = (ViewGroup) tab.getChildAt(0);
        ListView left = (ListView) panes.getChildAt(0), right = (ListView) panes.getChildAt(1);
        // 北京 has districts, so clicking it reports nothing and only fills the right pane, which is
        // why position 1 there is 海淀区.
        left.performItemClick(new View(ctx), 0, 0);
        assertTrue(got.isEmpty());
        right.performItemClick(new View(ctx), 1, 1);
        // 上海's district list is empty, so the city itself is reported and the right pane is left
        // with zero rows.
        left.performItemClick(new View(ctx), 1, 1);
        assertEquals("海淀区", ((NameId) got.get(0)).name);
        assertEquals("上海", ((NameId) got.get(1)).name);
        assertEquals(0, right.getAdapter().getCount());
    }
}
