/*
 * Opens the invite-friends, help and user-agreement screens through the buttons that lead to them
 * and checks their text. The invite test first copies the user's invitation code from the backend
 * into UserCache, because the screen shows the cached code. It then waits for the invite image,
 * which arrives as a bitmap after the screen opens.
 */
package com.evlalia.zizaihua.jobs;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.HelpActivity;
import com.evlalia.zizaihua.person.activities.InviteFrientdActivity;
import com.evlalia.zizaihua.person.activities.ProtocalActivity;
import com.evlalia.zizaihua.person.activities.RegistActivity;
import com.evlalia.zizaihua.utils.UserCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J22 invite friends and J23 help and agreement. */
public class InviteHelpTest extends AppTest {

    @Test
    public void inviteShowsBackendImageAndCachedCode() {
        String uid = loggedIn();
        UserCache.setInvitation(RuntimeEnvironment.getApplication(), server.user(uid).get("user_invitation").getAsString());
        PersonMainActivity main = meTab();
        tap(main, R.id.invitefriends);
        InviteFrientdActivity invite = opened(main, InviteFrientdActivity.class);
        assertTrue(shows(invite, "我的邀请码：ZZ" + uid));
        ImageView image = (ImageView) invite.findViewById(R.id.invite_image);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        // The backend's invite image is 48 pixels wide, so this width shows that the loaded bitmap
        // came from it.
        assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void helpAndAgreementShowTheirText() {
        loggedIn();
        PersonMainActivity main = meTab();
        tap(main, R.id.help_tv);
        HelpActivity help = opened(main, HelpActivity.class);
        assertTrue(shows(help, "帮助") && shows(help, "在联盟商家页找到附近的商家"));
        // The agreement is reached from the registration screen, started on its own, rather than
        // from the me tab.
        RegistActivity regist = start(RegistActivity.class);
        tap(regist, R.id.egouxieyi);
        ProtocalActivity protocal = opened(regist, ProtocalActivity.class);
        assertTrue(shows(protocal, "用户协议") && shows(protocal, "注册即表示您同意"));
    }
}
