/*
 * Checks that PayActivity shows the user's own pay code, starts PayService, and opens
 * SurePayActivity once the backend holds a waiting bill for that user. The service is built by
 * hand from the intent PayActivity recorded, since Robolectric records started services without
 * running them, and the test then drives its polling through the backend.
 */
package com.evlalia.zizaihua.jobs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.person.activities.PayActivity;
import com.evlalia.zizaihua.person.activities.SurePayActivity;
import com.evlalia.zizaihua.service.PayService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J11: the pay code, and the wait for the cashier's bill. */
public class PayCodeTest extends AppTest {

    /** The backend's placeholder image is coloured by its path, so the pixel names the user's own code. */
    @Test
    public void codeShownThenWaitingBillOpensSurePay() {
        String uid = loggedIn();
        PayActivity pay = start(PayActivity.class);
        ImageView code = (ImageView) pay.findViewById(R.id.code_img);
        waitFor(() -> code.getDrawable() != null);
        Bitmap image = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // & binds tighter than |, so the path's hash keeps only the low seven bits of each colour
        // channel and is then made fully opaque.
        assertEquals(0xff000000 | ("/Uploads/paycode/" + uid + ".png").hashCode() & 0x7f7f7f, image.getPixel(0, 0));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PayService.class.getName(), service.getComponent().getClassName());
        PayService polling = Robolectric.buildService(PayService.class, service).create().get();
        server.emptyArrayNext("BillUser/ifBillState");
        // The poll in flight waits up to a second on the backend before it gets the unreadable answer.
        settle();
        settle();
        settle();
        // An empty answer must neither stop the service nor start a screen.
        assertFalse(shadowOf(polling).isStoppedBySelf());
        assertNull(next(pay));
        String bilid = server.createBill(uid, "3", "50");
        waitFor(() -> SurePayActivity.class == next(pay));
        // The bill id created here is the one handed on to SurePayActivity.
        assertEquals(bilid, shadowOf(pay).peekNextStartedActivity().getStringExtra("bilid"));
    }
}
