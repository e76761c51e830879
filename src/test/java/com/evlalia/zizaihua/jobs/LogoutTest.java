/*
 * Logs out through the me tab's quit button and its confirmation dialog, then checks that the user
 * id and phone are emptied in UserCache, the web cookies are removed and the main screen finishes.
 */
package com.evlalia.zizaihua.jobs;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.utils.UserCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J24: logging out. */
public class LogoutTest extends AppTest {

    @Test
    public void quitClearsUserAndShopSignInAndClosesMainScreen() {
        loggedIn();
        // A cookie is set first so that its removal by logout can be seen.
        CookieManager.getInstance().setCookie("http://shop.example", "session=1");
        PersonMainActivity main = start(PersonMainActivity.class);
        // The second child of bottomTabView is the tab bar, and its child 2 is the me tab.
        tap(((ViewGroup) main.bottomTabView.getChildAt(1)).getChildAt(2));
        tap(main, R.id.quit_app);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
        assertEquals("", UserCache.getUid(main));
        assertEquals("", UserCache.getTel(main));
        assertNull(CookieManager.getInstance().getCookie("http://shop.example"));
    }
}
