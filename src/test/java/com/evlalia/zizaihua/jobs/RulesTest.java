package com.evlalia.zizaihua.jobs;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.utils.Arith;

import net.tsz.afinal.http.AjaxParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** Rules of the library replacements in stubs/ and of the app's money arithmetic that the jobs rest on. */
public class RulesTest extends AppTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    public static class Sink {
        final List<Object> got = new ArrayList<>();

        @Subscriber(tag = "a")
        public void a(String s) {
            got.add("a:" + s);
        }

        @Subscriber(tag = "b")
        public void b(String s) {
            got.add("b:" + s);
        }

        @Subscriber(tag = "n")
        public void n(int i) {
            got.add(i);
        }

        @Subscriber
        public void plain(Long l) {
            got.add(l);
        }
    }

    private static void layout(View v, View list) {
        list.requestLayout();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    @Test
    public void eventBusDeliversByTagIntStickyOnceAndNotAfterUnregister() {
        EventBus bus = EventBus.getDefault();
        Sink s = new Sink(), later = new Sink();
        bus.register(s);
        bus.register(s);
        bus.post("x", "a");
        bus.post(7, "n");
        bus.postSticky(5L);
        assertEquals(Arrays.asList("a:x", 7, 5L), s.got);
        bus.registerSticky(later);
        assertEquals(Arrays.asList(5L), later.got);
        bus.unregister(s);
        bus.post("y", "a");
        assertEquals(3, s.got.size());
    }

    @Test
    public void loadMoreOnceUntilCompleteAndAutoRefreshOnce() {
        PtrClassicFrameLayout frame = new PtrClassicFrameLayout(ctx);
        ListView list = new ListView(ctx);
        list.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, new String[]{"1", "2", "3"}));
        frame.addView(list);
        frame.setLoadMoreEnable(true);
        frame.setOnLoadMoreListener(() -> got.add("more"));
        layout(frame, list);
        layout(frame, list);
        assertEquals(1, got.size());
        frame.loadMoreComplete(true);
        layout(frame, list);
        assertEquals(2, got.size());
        frame.loadMoreComplete(false);
        layout(frame, list);
        assertEquals(2, got.size());
        frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                got.add("refresh");
            }
        });
        frame.autoRefresh();
        frame.autoRefresh();
        assertTrue(frame.isRefreshing());
        frame.refreshComplete();
        frame.autoRefresh();
        assertEquals(Arrays.asList("more", "more", "refresh", "refresh"), got);
    }

    @Test
    public void missingUploadFileIsRefused() {
        assertThrows(FileNotFoundException.class, () -> new AjaxParams().put("image", new File(ctx.getCacheDir(), "none.png")));
    }

    @Test
    public void payableIsSubtractedExactly() {
        assertEquals(88.7, Arith.sub("88.8", "0.1"), 0);
        assertEquals(0.3, Arith.sub("0.5", "0.2"), 0);
    }
}
