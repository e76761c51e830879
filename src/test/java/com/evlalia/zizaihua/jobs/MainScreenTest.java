/*
 * Checks the main screen as a whole: the unread badge, the located home list and the saved
 * longitude, the search button, and the three bottom tabs with their top bars and web page. It
 * also covers the back key, which quits only when pressed again soon after a first press. A second
 * test closes the screen while replies and events are still arriving and turns any uncaught
 * exception on the test thread into a failure. Row reading reuses HomeListTest's helpers.
 */
package com.evlalia.zizaihua.jobs;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.bean.BusnessBean;
import com.evlalia.zizaihua.person.activities.SearchActivity;
import com.evlalia.zizaihua.utils.SPHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J6: the main screen; J25: the 乐购 tab's web page. */
public class MainScreenTest extends AppTest {

    @Test
    public void tabsUnreadCountLocationAndBackTwice() {
        loggedIn();
        deviceAt(39.9925, 116.3376);
        PersonMainActivity main = start(PersonMainActivity.class);
        View red = main.findViewById(R.id.red_point), topbar = main.findViewById(R.id.topbar);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.index_content_list);
        waitFor(() -> red.isShown() && shows(list, "转角咖啡"));
        // The badge shows one unread message.
        assertTrue(shows(red, "1"));
        assertTrue(HomeListTest.row(list, HomeListTest.indexOf(list, "转角咖啡")).endsWith(" 0m"));
        // The located longitude is saved as a string under "lng".
        assertEquals("116.3376", SPHelper.getString(main, "lng"));
        tap(main, R.id.search_tv);
        assertEquals(SearchActivity.class, next(main));

        // bottomTabView's first child is the page pager and its second is the tab bar.
        ViewPager pages = (ViewPager) main.bottomTabView.getChildAt(0);
        ViewGroup tabs = (ViewGroup) main.bottomTabView.getChildAt(1);
        tap(tabs.getChildAt(1));
        assertEquals(1, pages.getCurrentItem());
        // The 乐购 tab hides the top bar, shows the status view and loads the shop's homepage in its
        // WebView.
        assertTrue(!topbar.isShown() && main.findViewById(R.id.status).isShown());
        WebView web = (WebView) main.findViewById(R.id.legouweb);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/showcase/homepage"));
        tap(tabs.getChildAt(2));
        assertEquals(2, pages.getCurrentItem());
        assertFalse(topbar.isShown() || main.findViewById(R.id.status).isShown());
        tap(tabs.getChildAt(0));
        assertTrue(pages.getCurrentItem() == 0 && topbar.isShown());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        // After two idle seconds the next press counts as a first press again, so it shows the
        // toast instead of quitting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        // Quitting calls System.exit. This security manager turns exit into a SecurityException
        // carrying the status, so the test keeps running and can check for status 0. The empty
        // checkPermission allows everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("did not quit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The manager is removed in finally so that later tests run without it.
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
        // Lets timers still pending after the quit run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // Closed with replies still out (a city just picked, the screen just returned to), the main screen
    // takes neither them nor a later avatar change; a crash on the main thread fails the test.
    @Test
    public void closedMainScreenTakesNoLateRepliesOrEvents() {
        inBeijing();
        ActivityController<PersonMainActivity> main = Robolectric.buildActivity(PersonMainActivity.class).setup();
        settle();
        // An uncaught exception on this thread, which runs the main looper's tasks here, is
        // rethrown as an AssertionError so that it fails the test.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            throw new AssertionError(e);
        });
        try {
            // A BusinessBean for 上海 (bus_id 2) is posted as a picked city while the screen is
            // still alive, so its request is outstanding when the screen closes.
            EventBus.getDefault().post(new Gson().fromJson("{bus_id:'2',bus_name:'上海'}", BusnessBean.BusinessBean.class), "city_location");
            // Pausing and resuming sends the just-returned-to requests, and then the screen is
            // closed before any reply arrives.
            main.pause().resume().pause().stop().destroy();
            settle();
            // This avatar change is posted after destroy and must not reach the closed screen.
            EventBus.getDefault().post("/Uploads/user/1.png", "header");
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }
}
