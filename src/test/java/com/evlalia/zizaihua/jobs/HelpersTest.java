package com.evlalia.zizaihua.jobs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalia.nutand.views.BottomTabView;
import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.bean.NameId;
import com.evlalia.zizaihua.person.activities.HelpActivity;
import com.evlalia.zizaihua.utils.CountDown;
import com.evlalia.zizaihua.utils.ImageCache;
import com.evlalia.zizaihua.utils.SPHelper;
import com.evlalia.zizaihua.utils.UserCache;
import com.evlalia.zizaihua.utils.expandtab.ExpandTabView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J30: the helpers behave as the screens use them. */
public class HelpersTest extends AppTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    private static NameId item(String id, String name) {
        NameId n = new NameId();
        n.id = id;
        n.name = name;
        return n;
    }

    @Test
    public void cachesCountdownAndImagesKeepWhatTheScreensRead() {
        assertEquals("", SPHelper.getString(ctx, "city_key_id"));
        assertEquals("", UserCache.getUid(ctx));
        SPHelper.putString(ctx, "loop", "1");
        assertTrue(SPHelper.containsString(ctx, "loop"));
        SPHelper.clearString(ctx, "loop");
        assertFalse(SPHelper.containsString(ctx, "loop"));

        TextView code = new TextView(ctx);
        code.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                got.add(s.toString());
            }
        });
        CountDown.with(ctx).into(code);
        assertFalse(code.isClickable());
        waitFor(() -> got.contains("60秒后重新发送") && got.contains("59秒后重新发送"));

        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ImageCache.saveImage("/Uploads/a.png", b);
        assertSame(b, ImageCache.getImage("/Uploads/a.png"));
        assertNull(ImageCache.getImage("/Uploads/none.png"));
    }

    @Test
    public void bottomTabsSwitchPagesAndTopBarBackCloses() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomTabView tabs = new BottomTabView(a);
        a.setContentView(tabs);
        tabs.addFragmentList(Arrays.<Fragment>asList(new Fragment(), new Fragment(), new Fragment()));
        tabs.addBottomPressImg(Arrays.asList(R.mipmap.ic_home_selected, R.mipmap.ic_zhangdan_selected, R.mipmap.ic_me_selected));
        tabs.addBottomUnpressImg(Arrays.asList(R.mipmap.ic_home_unselected, R.mipmap.ic_zhangdan_unselected, R.mipmap.ic_me_unselected));
        tabs.addBottomTitle(Arrays.asList("联盟商家", "乐购", "我"));
        tabs.setBottomTitlePressedColor(Color.RED);
        tabs.setBottomTitleUnpressedColor(Color.GRAY);
        tabs.setBottomListener(got::add);
        tabs.init();
        tabs.setCurrentItem(0);
        ViewGroup bar = (ViewGroup) tabs.getChildAt(1);
        tap(bar.getChildAt(2));
        assertEquals(Collections.singletonList(2), got);
        assertEquals(2, ((ViewPager) tabs.getChildAt(0)).getCurrentItem());
        assertEquals(Color.RED, ((TextView) ((ViewGroup) bar.getChildAt(2)).getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) ((ViewGroup) bar.getChildAt(0)).getChildAt(1)).getCurrentTextColor());

        HelpActivity help = start(HelpActivity.class);
        assertTrue(shows(help, help.getString(R.string.help_title)));
        tap(help.getTopBar().getLeftIcon());
        assertTrue(help.isFinishing());
    }

    @Test
    public void expandTabPicksEmptyGroupOrRightItem() {
        ExpandTabView<String> tab = new ExpandTabView<>(ctx);
        tab.addData(Arrays.asList(item("1", "北京"), item("2", "上海")),
                Arrays.asList(Arrays.asList(item("11", "朝阳区"), item("12", "海淀区")), new ArrayList<NameId>()));
        tab.setSelectedListener(got::add);
        ViewGroup panes = (ViewGroup) tab.getChildAt(0);
        ListView left = (ListView) panes.getChildAt(0), right = (ListView) panes.getChildAt(1);
        left.performItemClick(new View(ctx), 0, 0);
        assertTrue(got.isEmpty());
        right.performItemClick(new View(ctx), 1, 1);
        left.performItemClick(new View(ctx), 1, 1);
        assertEquals("海淀区", ((NameId) got.get(0)).name);
        assertEquals("上海", ((NameId) got.get(1)).name);
        assertEquals(0, right.getAdapter().getCount());
    }
}
