/*
 * Covers the avatar round trip and the logged-out prompts on PersonMainActivity. A PNG is written
 * into the app's external pictures folder before the profile screen opens, and tapping the header
 * there is expected to upload it, store a path on the server and bring the same image back into
 * the main screen's header. Logged out, every guarded entry must show a dialog and start nothing
 * until its positive button is pressed.
 */
package com.evlalia.zizaihua.jobs;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.LoginActivity;
import com.evlalia.zizaihua.person.activities.PersonData;
import com.evlalia.zizaihua.utils.UserCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: personal data, the avatar picked, uploaded and shown on the 我 tab. */
public class PersonDataTest extends AppTest {

    @Test
    public void pickedAvatarIsUploadedStoredAndShownOnMeTab() throws Exception {
        String uid = loggedIn();
        deviceAt(39.9, 116.4);
        PersonMainActivity main = start(PersonMainActivity.class);
        // The odd 37 by 23 size lets the last wait recognise this very picture by its width.
        ImageIO.write(new BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB), "png",
                new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "face.png"));
        tap(((ViewGroup) main.bottomTabView.getChildAt(1)).getChildAt(2));
        tap(main, R.id.header);
        PersonData data = start(PersonData.class, shadowOf(main).getNextStartedActivity());
        tap(data, R.id.header);
        waitFor(() -> "上传成功！".equals(toast()));
        // By then the latest toast is the success one, so the earlier start toast is checked
        // through showedToast.
        assertTrue(ShadowToast.showedToast("开始上传！"));
        String path = server.user(uid).get("user_image").getAsString();
        assertTrue(path, path.startsWith("/Uploads/user/" + uid + "_") && path.endsWith(".png"));
        ImageView header = main.findViewById(R.id.header);
        // The main screen's header, not the profile's, is checked, so the new image must reach a
        // screen that was already open.
        waitFor(() -> path.equals(UserCache.getImg(main)) && header.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth() == 37);
    }

    // Logged out, the avatar, bill, coupon and purse entries only ask to log in; 立即登录 opens LoginActivity.
    @Test
    public void loggedOutEntriesOnlyAskToLogIn() {
        PersonMainActivity main = meTab();
        for (int id : new int[]{R.id.header, R.id.mybill, R.id.mycoupon, R.id.mypurse}) {
            tap(main, id);
            assertNull(next(main));
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // The negative button dismisses each dialog so the next entry is tapped with none
            // showing.
            tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        }
        tap(main, R.id.mypurse);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class, next(main));
        assertTrue(main.isFinishing());
    }
}
