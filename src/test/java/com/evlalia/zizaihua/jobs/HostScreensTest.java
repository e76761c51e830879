/*
 * Starts the activities and the service that can be launched straight from the manifest, each on
 * its own, and checks what they show, where they go and what they post on the EventBus. Sink is
 * registered on the default EventBus and collects posts tagged city_location and intent_paysucc
 * into one list, so a test can check both their content and their count. The pay-service test
 * first logs a user in and creates a bill on the test backend, then pays that bill while the
 * service is polling.
 */
package com.evlalia.zizaihua.jobs;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.BillApi;
import com.evlalia.zizaihua.person.activities.InputPwdActivity;
import com.evlalia.zizaihua.person.activities.LoginWebActivity;
import com.evlalia.zizaihua.person.activities.SelectCityActiviyt;
import com.evlalia.zizaihua.service.PaySuccService;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: the screens and the service that the host may start from the manifest. */
public class HostScreensTest extends AppTest {

    /** Receives what the screens post. */
    public static class Sink {
        /**
         * Both subscriber methods append to this one list: city names as posted, and "paid" for
         * each payment post.
         */
        public final List<String> got = new ArrayList<>();

        @Subscriber(tag = "city_location")
        public void city(String name) {
            got.add(name);
        }

        @Subscriber(tag = "intent_paysucc")
        public void paid(String s) {
            // The payload is ignored; only the fact that the post arrived is recorded.
            got.add("paid");
        }
    }

    @Test
    public void inputPwdAsksForThePasswordWithKeyboard() {
        InputPwdActivity a = start(InputPwdActivity.class);
        assertTrue(shows(a, "请输入支付密码"));
        // Masking with SOFT_INPUT_MASK_STATE drops the adjust bits, so only the forced-visible
        // keyboard state is compared.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                a.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }

    @Test
    public void loginWebLoadsUrlAndLeavesWhenLoginCancelled() {
        String url = "https://wap.koudaitong.com/v2/showcase/goods?alias=g1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginWebActivity.class).putExtra("URL", url);
        LoginWebActivity a = start(LoginWebActivity.class, intent);
        assertEquals(url, shadowOf(a.getWebView()).getLastLoadedUrl());
        Intent login = new Intent();
        // Starting a request with code 0x10 gives receiveResult a pending request to answer.
        // RESULT_OK keeps the page open, while RESULT_CANCELED finishes it.
        a.startActivityForResult(login, 0x10);
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        assertFalse(a.isFinishing());
        shadowOf(a).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void selectCityHeadsLettersJumpsAndPostsTheCity() {
        Sink sink = new Sink();
        EventBus.getDefault().register(sink);
        SelectCityActiviyt a = start(SelectCityActiviyt.class);
        ListView list = (ListView) a.findViewById(R.id.city_lv);
        ViewGroup letters = (ViewGroup) a.findViewById(R.id.letter_ll);
        // There is one index view per letter A to Z.
        assertEquals(26, letters.getChildCount());
        // Row 7 is not the first city of its letter, so its header is gone. Row 8 is the first B
        // city and shows "B".
        View row7 = list.getAdapter().getView(7, null, list), row8 = list.getAdapter().getView(8, null, list);
        assertEquals(View.GONE, row7.findViewById(R.id.localtion_letter_tv).getVisibility());
        assertEquals("B", ((TextView) row8.findViewById(R.id.localtion_letter_tv)).getText().toString());
        tap(letters.getChildAt(1));
        // Idling lets the jump to the B group take effect before the first visible position is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(8, list.getFirstVisiblePosition());
        // Index 8 is the letter I. No city starts with it, so a toast appears instead of a jump.
        tap(letters.getChildAt(8));
        assertEquals("无该首字母开始的城市", toast());
        // Tapping row 8 posts 保山市 under city_location and closes the picker.
        tap(row8);
        assertEquals("保山市", sink.got.get(0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void paySuccServicePollsUntilTheBillIsPaid() {
        Sink sink = new Sink();
        EventBus.getDefault().register(sink);
        String uid = loggedIn();
        String bil = server.createBill(uid, "3", "30");
        // The "loop" preference is set before the service starts. Once the bill is paid, the
        // service removes it.
        SPHelper.putString(RuntimeEnvironment.getApplication(), "loop", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccService.class).putExtra("dzid", bil);
        // startCommand runs onStartCommand with the dzid extra. settle lets the first poll return
        // while the bill is still unpaid.
        ServiceController<PaySuccService> c = Robolectric.buildService(PaySuccService.class, intent).create().startCommand(0, 1);
        settle();
        assertFalse(shadowOf(c.get()).isStoppedBySelf());
        Map<String, String> pay = new HashMap<>();
        pay.put("userid", uid);
        pay.put("bilid", bil);
        pay.put("balance", "0");
        pay.put("type", "1");
        // Pays the bill on the backend with a blocking call, using balance 0 and type 1, so the
        // next poll finds it paid.
        RetrofitUtils.getInstance().create(BillApi.class).handlerOrder(pay).toBlocking().single();
        waitFor(() -> shadowOf(c.get()).isStoppedBySelf());
        assertEquals("paid", sink.got.get(0));
        assertFalse(SPHelper.containsString(c.get(), "loop"));

        // With an unknown bill id, the service asks for its intent to be redelivered, stops itself
        // with a failure toast and posts nothing, so the sink keeps its one entry.
        intent.putExtra("dzid", "no-such-bill");
        PaySuccService d = Robolectric.buildService(PaySuccService.class, intent).create().get();
        assertEquals(Service.START_REDELIVER_INTENT, d.onStartCommand(intent, 0, 1));
        waitFor(() -> shadowOf(d).isStoppedBySelf());
        assertEquals("支付失败!", toast());
        assertEquals(1, sink.got.size());
    }
}
