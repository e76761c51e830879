/*
 * Drives the login screen against the test backend, where each test first registers a fresh phone
 * number with a known password. A tap on the login button sends the typed phone and password. On
 * success the reply fills UserCache, and the next screen depends on whether a city is saved: the
 * city picker without one, the main screen with one. The tests then read the cache and the next
 * started activity.
 */
package com.evlalia.zizaihua.jobs;

import android.text.TextUtils;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.LoginActivity;
import com.evlalia.zizaihua.person.activities.SelectCityActivity;
import com.evlalia.zizaihua.utils.SPHelper;
import com.evlalia.zizaihua.utils.UserCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J2: logging in. */
public class LoginTest extends AppTest {

    @Test
    public void rightPasswordCachesUserAndOpensCityPicker() {
        String phone = newPhone();
        String uid = server.addUser(phone, "secret1");
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.login_bt);
        // An empty phone number is rejected with a toast before any request is made.
        assertEquals("未输入手机号码！", toast());
        type(login, R.id.phone_et, phone);
        type(login, R.id.pwd_et, "secret1");
        tap(login, R.id.login_bt);
        waitFor(() -> SelectCityActivity.class == next(login));
        assertEquals(uid, UserCache.getUid(login));
        assertEquals(phone, UserCache.getTel(login));
        // The cached invitation code is "ZZ" followed by the user id, and a new user gets the
        // default avatar path.
        assertEquals("ZZ" + uid, UserCache.getInvitation(login));
        assertEquals("/Uploads/user/default.png", UserCache.getImg(login));
    }

    @Test
    public void savedCityOpensMainScreenAndClosesLogin() {
        String phone = newPhone();
        server.addUser(phone, "secret1");
        LoginActivity login = start(LoginActivity.class);
        // A saved city_key_id makes a successful login skip the city picker.
        SPHelper.putString(login, "city_key_id", "1");
        type(login, R.id.phone_et, phone);
        type(login, R.id.pwd_et, "secret1");
        tap(login, R.id.login_bt);
        waitFor(() -> PersonMainActivity.class == next(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordCachesNothing() {
        String phone = newPhone();
        server.addUser(phone, "secret1");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_et, phone);
        type(login, R.id.pwd_et, "wrong");
        tap(login, R.id.login_bt);
        // settle lets the rejected reply arrive before the test checks that nothing was opened or
        // cached.
        settle();
        assertNull(next(login));
        assertTrue(TextUtils.isEmpty(UserCache.getUid(login)));
    }

    @Test
    public void leavingWhileLoginIsPendingStillCachesTheUser() {
        String phone = newPhone();
        String uid = server.addUser(phone, "secret1");
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        type(login, R.id.phone_et, phone);
        type(login, R.id.pwd_et, "secret1");
        tap(login, R.id.login_bt);
        // The screen is destroyed while the request is still out. Its reply still writes the
        // cache, which is read here through the destroyed activity.
        screen.pause().stop().destroy();
        waitFor(() -> phone.equals(UserCache.getTel(login)));
        assertEquals(uid, UserCache.getUid(login));
    }
}
