/*
 * Checks the first launch: the manifest's launcher is WelcomeActivity, whose pager has three guide
 * pages. Tapping the last page starts LoginActivity and finishes the welcome screen. With a uid
 * cached, LoginActivity goes on to PersonMainActivity at once and finishes itself. The test does
 * not use AppTest, so no backend is involved.
 */
package com.evlalia.zizaihua;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.evlalia.zizaihua.person.activities.LoginActivity;
import com.evlalia.zizaihua.person.activities.WelcomeActivity;
import com.evlalia.zizaihua.utils.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the launcher shows three guide pages; the last one opens the login screen, which goes on when a uid is cached. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherGuidesToLoginAndCachedUserGoesOn() {
        // The package name is written out, so the check fails if the launcher is declared under
        // another package.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evlalia.zizaihua");
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.guide_view);
        assertEquals(3, pages.getAdapter().getCount());
        // Jumps to the third page with no animation, so no smooth scroll is left pending.
        pages.setCurrentItem(2, false);
        shadowOf(welcome.getMainLooper()).idle();
        // The pager's last child view is taken as the third page; its click listener starts the
        // next screen.
        pages.getChildAt(pages.getChildCount() - 1).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Cached before LoginActivity is built, because the screen reads the cache while it is
        // being set up.
        UserCache.setUid(welcome, "7");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(PersonMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
