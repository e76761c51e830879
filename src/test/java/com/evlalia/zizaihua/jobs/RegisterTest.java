/*
 * Drives RegistActivity against the test backend. The first test fills the form one field at a
 * time so each client check answers in turn, then expects a valid registration to open
 * SelectCityActivity, finish the login screen that led there and cache the new user's id and
 * phone. The second shows the backend refusing an unissued code and a taken phone, with no account
 * created and no screen started.
 */
package com.evlalia.zizaihua.jobs;


import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.LoginActivity;
import com.evlalia.zizaihua.person.activities.RegistActivity;
import com.evlalia.zizaihua.person.activities.SelectCityActivity;
import com.evlalia.zizaihua.utils.UserCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: registering. */
public class RegisterTest extends AppTest {

    @Test
    public void registerWithIssuedCodeLogsInAndClosesLogin() {
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.userregist);
        RegistActivity reg = start(RegistActivity.class, shadowOf(login).getNextStartedActivity());
        type(reg, R.id.phone_et, phone);
        requestCode(reg);
        tap(reg, R.id.btn);
        assertEquals("未输入验证码", toast());
        // Registration codes are read under "4", where password changes use "3".
        type(reg, R.id.code_et, server.smsCode(phone, "4"));
        type(reg, R.id.pwd_et, "pass12");
        type(reg, R.id.sure_pwd, "pass13");
        tap(reg, R.id.btn);
        assertEquals("两次输入的密码不一致！", toast());
        type(reg, R.id.sure_pwd, "pass12");
        tap(reg, R.id.btn);
        // With the code and passwords right, the unchecked agreement is the last client check
        // before the request.
        assertEquals("请同意《用户使用协议》", toast());
        tap(reg, R.id.checkbox);
        tap(reg, R.id.btn);
        waitFor(() -> SelectCityActivity.class == next(reg));
        assertTrue(login.isFinishing());
        assertEquals("pass12", server.user(phone).get("user_password").getAsString());
        assertEquals(server.user(phone).get("user_id").getAsString(), UserCache.getUid(reg));
        assertEquals(phone, UserCache.getTel(reg));
    }

    @Test
    public void wrongCodeAndExistingPhoneAreRefused() {
        String phone = newPhone(), taken = newPhone();
        server.addUser(taken, "pwd123");
        RegistActivity reg = start(RegistActivity.class);
        type(reg, R.id.phone_et, phone);
        type(reg, R.id.code_et, "123456");
        type(reg, R.id.pwd_et, "pass12");
        type(reg, R.id.sure_pwd, "pass12");
        tap(reg, R.id.checkbox);
        tap(reg, R.id.btn);
        waitFor(() -> "验证码错误".equals(toast()));
        // The code stays the unissued 123456, yet a taken phone is expected to be reported as
        // such.
        type(reg, R.id.phone_et, taken);
        tap(reg, R.id.btn);
        waitFor(() -> "账户已存在".equals(toast()));
        // Neither refusal may leave an account behind.
        assertNull(server.user(phone));
        assertNull(next(reg));
    }
}
