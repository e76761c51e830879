/*
 * Covers changing the phone number from the profile screen. A code is requested for the old number
 * and read back from the server, then the new number is submitted. On success the backend, the
 * user cache and the 我 tab all show the new number. A code off by one digit, or a number another
 * user already has, gives an error toast, and both the backend and the cache keep the old number.
 */
package com.evlalia.zizaihua.jobs;

import android.content.Intent;
import android.widget.TextView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.ChagePhoneActivity;
import com.evlalia.zizaihua.person.activities.PersonData;
import com.evlalia.zizaihua.utils.UserCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: changing the phone number. */
public class ChangePhoneTest extends AppTest {

    @Test
    public void newPhoneIsSavedPostedAndCached() {
        // fresh comes from newPhone but is never registered, so the backend accepts it as a new
        // number.
        String uid = loggedIn(), fresh = newPhone();
        PersonMainActivity main = start(PersonMainActivity.class);
        String old = UserCache.getTel(main);
        tap(main, R.id.header);
        // PersonData and then ChagePhoneActivity are each started from the intent the previous
        // screen queued.
        PersonData data = start(PersonData.class, shadowOf(main).getNextStartedActivity());
        tap(data, R.id.tel_rl);
        ChagePhoneActivity chg = start(ChagePhoneActivity.class, shadowOf(data).getNextStartedActivity());
        assertTrue(shows(chg, old));
        requestCode(chg);
        // Submitting with no code is refused on the screen before any request.
        tap(chg, R.id.btn);
        assertEquals("未输入验证码", toast());
        // The code is read from the server, so the test needs no SMS; "5" is passed as the server
        // expects.
        type(chg, R.id.code_et, server.smsCode(old, "5"));
        type(chg, R.id.new_phone, fresh);
        tap(chg, R.id.btn);
        waitFor(() -> "修改成功！".equals(toast()));
        assertEquals(fresh, server.user(uid).get("user_iphone").getAsString());
        assertEquals(fresh, UserCache.getTel(chg));
        // The main screen started earlier must update its name label itself, without being
        // restarted.
        assertEquals(fresh, ((TextView) main.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void wrongCodeOrTakenPhoneKeepsTheOldNumber() {
        String uid = loggedIn(), taken = newPhone();
        // Registering this number makes it already taken when the change is attempted.
        server.addUser(taken, "pwd123");
        String old = UserCache.getTel(RuntimeEnvironment.getApplication());
        ChagePhoneActivity chg = start(ChagePhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChagePhoneActivity.class).putExtra("phone", old));
        tap(chg, R.id.codeTv);
        // Waits on the server, not on the countdown, for the code to exist.
        waitFor(() -> server.smsCode(old, "5") != null);
        // A trailing "0" makes a code that cannot match the one issued.
        type(chg, R.id.code_et, server.smsCode(old, "5") + "0");
        type(chg, R.id.new_phone, newPhone());
        tap(chg, R.id.btn);
        waitFor(() -> "验证码不对！".equals(toast()));
        type(chg, R.id.code_et, server.smsCode(old, "5"));
        type(chg, R.id.new_phone, taken);
        tap(chg, R.id.btn);
        waitFor(() -> "电话号码已经存在！".equals(toast()));
        // Both failures must leave the cached and the stored number unchanged.
        assertEquals(old, UserCache.getTel(chg));
        assertEquals(old, server.user(uid).get("user_iphone").getAsString());
    }
}
