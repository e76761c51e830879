/*
 * Checks both ways into ChagePwdActivity against the test backend. From the login screen's forgot
 * link, a mismatched confirmation is refused on the client, a matching one replaces the password
 * on the server, and only the new password then stores a uid. From PersonData, a wrong code
 * changes nothing, while the right one finishes the main and profile screens, clears the cached
 * user and opens LoginActivity.
 */
package com.evlalia.zizaihua.jobs;

import android.text.TextUtils;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.ChagePwdActivity;
import com.evlalia.zizaihua.person.activities.LoginActivity;
import com.evlalia.zizaihua.person.activities.PersonData;
import com.evlalia.zizaihua.utils.UserCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: forgotten and changed password. */
public class PasswordTest extends AppTest {

    @Test
    public void forgottenPasswordIsReplacedAndOnlyTheNewOneLogsIn() {
        String phone = newPhone();
        server.addUser(phone, "old123");
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.forgetpsw);
        ChagePwdActivity chg = start(ChagePwdActivity.class, shadowOf(login).getNextStartedActivity());
        type(chg, R.id.phone_et, phone);
        requestCode(chg);
        type(chg, R.id.code_et, server.smsCode(phone, "3"));
        type(chg, R.id.pwd_et, "new123");
        type(chg, R.id.sure_pwd, "new124");
        tap(chg, R.id.btn);
        // Asserted straight after the tap, with no wait, since the mismatch is found before any
        // request is made.
        assertEquals("两次输入的密码不一致！", toast());
        type(chg, R.id.sure_pwd, "new123");
        tap(chg, R.id.btn);
        waitFor(() -> LoginActivity.class == next(chg));
        assertTrue(chg.isFinishing());
        assertEquals("new123", server.user(phone).get("user_password").getAsString());
        LoginActivity again = start(LoginActivity.class);
        type(again, R.id.phone_et, phone);
        type(again, R.id.pwd_et, "old123");
        tap(again, R.id.login_bt);
        settle();
        // A refused login leaves no uid in UserCache, which is how the two attempts are told
        // apart.
        assertTrue(TextUtils.isEmpty(UserCache.getUid(again)));
        type(again, R.id.pwd_et, "new123");
        tap(again, R.id.login_bt);
        waitFor(() -> !TextUtils.isEmpty(UserCache.getUid(again)));
    }

    @Test
    public void changeFromPersonDataClosesScreensAndClearsUser() {
        String uid = loggedIn();
        PersonMainActivity main = start(PersonMainActivity.class);
        String phone = UserCache.getTel(main);
        tap(main, R.id.header);
        PersonData data = start(PersonData.class, shadowOf(main).getNextStartedActivity());
        tap(data, R.id.chage_pwd);
        ChagePwdActivity chg = start(ChagePwdActivity.class, shadowOf(data).getNextStartedActivity());
        type(chg, R.id.phone_et, phone);
        tap(chg, R.id.codeTv);
        // The code is requested with codeTv and awaited on the server, so code_et is filled only
        // once a code exists.
        waitFor(() -> server.smsCode(phone, "3") != null);
        // Appending 0 gives a code that differs from the issued one.
        type(chg, R.id.code_et, server.smsCode(phone, "3") + "0");
        type(chg, R.id.pwd_et, "new456");
        type(chg, R.id.sure_pwd, "new456");
        tap(chg, R.id.btn);
        settle();
        // The refused code must leave the logged-in user's password at pwd123 and its uid still
        // cached.
        assertEquals("pwd123", server.user(uid).get("user_password").getAsString());
        assertEquals(uid, UserCache.getUid(chg));
        type(chg, R.id.code_et, server.smsCode(phone, "3"));
        tap(chg, R.id.btn);
        waitFor(() -> LoginActivity.class == next(chg));
        assertTrue(main.isFinishing());
        assertTrue(data.isFinishing());
        // Once cleared, UserCache gives empty strings rather than null.
        assertEquals("", UserCache.getUid(chg));
        assertEquals("", UserCache.getTel(chg));
        assertEquals("new456", server.user(uid).get("user_password").getAsString());
    }
}
