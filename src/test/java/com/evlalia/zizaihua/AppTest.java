/*
 * Base class for the job tests, which drive real screens against one shared backend server. Before
 * each test it starts that server once and points the app at it, then clears what earlier tests
 * left behind: EventBus subscribers and sticky events, and a running CountDown singleton. The
 * helpers build state (logged-in users, a chosen city, paid bills, a GPS location) and start
 * activities. They also advance the main looper, because replies come from background threads:
 * waitFor polls until a condition holds, settle just lets time pass, and tap, longPress and
 * scrollUntil act as a user would. Lookups read toasts, started intents and visible text.
 */
package com.evlalia.zizaihua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalia.zizaihua.apis.BillApi;
import com.evlalia.zizaihua.apis.IndexApi;
import com.evlalia.zizaihua.utils.CountDown;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;
import com.evlalia.zizaihua.utils.UserCache;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: one backend stand-in for the whole run, the app pointed at it, and the waits
 * that the app's asynchronous calls need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    /**
     * Counter behind newPhone; it only grows, so every number it gives differs from the ones
     * before.
     */
    private static int phones;

    @Before
    public void pointAppAtBackend() throws Exception {
        // Sends Android log output to the console so app logs show up in the test output.
        ShadowLog.stream = System.out;
        if (server == null) {
            server = BackendServer.start();
            server.useForApp();
        }
        // Screens of earlier tests that never reached onDestroy stay registered on the static bus.
        for (String name : new String[]{"subscribers", "stickyEvents"}) {
            // The lists are reached by reflection and cleared in place; this only works while
            // EventBus keeps both fields as Lists.
            Field f = EventBus.class.getDeclaredField(name);
            f.setAccessible(true);
            ((List<?>) f.get(EventBus.getDefault())).clear();
        }
        // Countdowns of earlier tests tick on for a minute on their own threads: silence them.
        Field singleton = CountDown.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Object old = singleton.get(null);
        if (old != null) {
            Field handler = CountDown.class.getDeclaredField("handler");
            handler.setAccessible(true);
            handler.set(old, new Handler(Looper.getMainLooper()));
            singleton.set(null, null);
        }
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        // The counter is incremented before formatting and padded to eight digits, so the first
        // call gives "13900000001" and the second "13900000002".
        return String.format("139%08d", ++phones);
    }

    /** A user that the backend knows and the app has cached, as after logging in; returns the uid. */
    protected String loggedIn() {
        String phone = newPhone();
        // The server keeps the password; only uid and phone go into the app's cache, which is what
        // a started screen reads to decide that someone is logged in.
        String uid = server.addUser(phone, "pwd123");
        UserCache.setUid(RuntimeEnvironment.getApplication(), uid);
        UserCache.setTel(RuntimeEnvironment.getApplication(), phone);
        return uid;
    }

    /** A logged-in user whose city is 北京, told to the backend (docity) and saved as SelectCityActivity does; returns the uid. */
    protected String inBeijing() {
        String uid = loggedIn();
        // Blocks on the first reply of the app's own Retrofit call and fails unless the backend
        // answers "succ".
        assertEquals("succ", RetrofitUtils.getInstance().create(IndexApi.class).sureCity(uid, "北京").toBlocking().first().getRe());
        // The keys are spelled exactly as the app reads them; a different spelling would leave the
        // app without a city.
        SPHelper.putString(RuntimeEnvironment.getApplication(), "city_key_id", "1");
        SPHelper.putString(RuntimeEnvironment.getApplication(), "city_locaiton_name", "北京");
        return uid;
    }

    /** A bill of money at the shop, paid in cash and balance through the app's own pay call as SurePayActivity makes it; returns the bilid. */
    protected static String paidBill(String uid, String braid, String money, String balance) {
        // The backend creates the bill first, then the same request map the app sends settles it,
        // and an answer other than "succ" fails the test.
        String bilid = server.createBill(uid, braid, money);
        Map<String, String> m = new HashMap<>();
        m.put("userid", uid);
        m.put("bilid", bilid);
        m.put("balance", balance);
        m.put("type", "1");
        assertEquals("succ", RetrofitUtils.getInstance().create(BillApi.class).handlerOrder(m).toBlocking().first().getRe());
        return bilid;
    }

    /** Puts the device at this place, as its GPS would report it. */
    protected static void deviceAt(double lat, double lng) {
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(lat);
        at.setLongitude(lng);
        // Stamped with the current time so the fix looks recent to code that checks its age.
        at.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, at);
    }

    /** The main screen with the 我 tab tapped. */
    protected static PersonMainActivity meTab() {
        PersonMainActivity main = start(PersonMainActivity.class);
        // Index path into the tab bar: its child 1, then that child's child 2; a change to the tab
        // layout would make this tap the wrong view.
        tap(((ViewGroup) main.bottomTabView.getChildAt(1)).getChildAt(2));
        return main;
    }

    /** Starts the screen that the activity just started, with its intent. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate and resume, so its first
        // requests have already been sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, letting background work finish, until the condition holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) {
        // The condition is checked before any waiting, so one that already holds returns at once
        // without running the looper.
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > deadline) {
                    // fail throws an AssertionError, which is an Error and passes through the
                    // catch below; only exceptions thrown by the condition get wrapped.
                    fail("condition not met in time");
                }
                // The real sleep lets OkHttp threads finish and post their replies; idleFor then
                // runs them and moves the looper clock 50 ms on.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending replies arrive for a short while, for checks that something did not happen. */
    protected static void settle() {
        // Runs about half a second of real time; each round sleeps at least 10 ms and advances 50
        // ms of looper time, so at most roughly 50 rounds and about 2.5 s of app time.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Taps the view as a person would; ButterKnife's listeners take one tap per main-loop turn. */
    protected static void tap(View view) {
        // Idling afterwards runs whatever the click posted, so the next tap is taken and not
        // swallowed.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its last row until a load-more has brought it to this many rows. */
    protected static void scrollUntil(ListView list, int rows) {
        waitFor(() -> {
            // Selecting the last row on every round is what makes the list ask for more; the check
            // needs exactly this many rows, so a list that grows past it times out.
            list.setSelection(list.getCount() - 1);
            return list.getCount() == rows;
        });
    }

    /** Presses the view for a second as a finger would, so a click follows unless the long press is consumed. */
    protected static void longPress(View view) {
        // Down and up are a thousand milliseconds apart and the looper is advanced a full second
        // between them, longer than the long-press timeout, at the same point (5, 5) so no move
        // cancels the press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the screen's send-code button and waits until its countdown shows, so the code is issued. */
    protected static void requestCode(Activity activity) {
        tap(activity, R.id.codeTv);
        TextView codeTv = activity.findViewById(R.id.codeTv);
        // Waiting for the countdown text makes sure the code request reached the backend, since
        // the countdown only shows after that.
        waitFor(() -> codeTv.getText().toString().endsWith("秒后重新发送"));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        // Returns the newest toast of the test, which may be older than the last action;
        // CouponTest resets toasts for that reason.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity class that the activity started last, or null. */
    protected static Class<?> next(Activity activity) {
        // peek leaves the intent queued, unlike opened(); an intent with no component, such as
        // ACTION_DIAL, gives null just as no intent does.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // An unknown class name fails the test instead of returning null.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the view tree shows this text in a visible TextView. */
    protected static boolean shows(View view, String text) {
        // Matches on a substring, so "评价" also matches "已评价"; only shown views count, and the
        // search stops at the first match depth first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean shows(Activity activity, String text) {
        // Starts from the decor view so dialogs in the window and the action bar are searched too.
        return shows(activity.getWindow().getDecorView(), text);
    }
}
