package com.evlalia.zizaihua.jobs;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.evlalia.nutand.utils.Md5Util;
import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.utils.Arith;
import com.evlalia.zizaihua.utils.CharacterParser;
import com.evlalia.zizaihua.utils.UserCache;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;

import net.tsz.afinal.http.AjaxParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the replacements and stand-ins in stubs/ and of the app's added helpers (issues 4, 5, 6) that the jobs rest on. */
public class RulesTest extends AppTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    public static class Sink {
        final List<Object> got = new ArrayList<>();

        @Subscriber(tag = "a")
        public void a(String s) {
            got.add("a:" + s);
        }

        @Subscriber(tag = "b")
        public void b(String s) {
            got.add("b:" + s);
        }

        @Subscriber(tag = "n")
        public void n(int i) {
            got.add(i);
        }

        @Subscriber
        public void plain(Long l) {
            got.add(l);
        }
    }

    private static void layout(View v, View list) {
        list.requestLayout();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void eventBusDeliversByTagIntStickyOnceAndNotAfterUnregister() {
        EventBus bus = EventBus.getDefault();
        Sink s = new Sink(), later = new Sink();
        bus.register(s);
        bus.register(s);
        bus.post("x", "a");
        bus.post(7, "n");
        bus.postSticky(5L);
        assertEquals(Arrays.asList("a:x", 7, 5L), s.got);
        bus.registerSticky(later);
        assertEquals(Arrays.asList(5L), later.got);
        bus.unregister(s);
        bus.post("y", "a");
        assertEquals(3, s.got.size());
    }

    @Test
    public void loadMoreOnceUntilCompleteAndAutoRefreshOnce() {
        PtrClassicFrameLayout frame = new PtrClassicFrameLayout(ctx);
        ListView list = new ListView(ctx);
        list.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, new String[]{"1", "2", "3"}));
        frame.addView(list);
        frame.setLoadMoreEnable(true);
        frame.setOnLoadMoreListener(() -> got.add("more"));
        layout(frame, list);
        layout(frame, list);
        assertEquals(1, got.size());
        frame.loadMoreComplete(true);
        layout(frame, list);
        assertEquals(2, got.size());
        frame.loadMoreComplete(false);
        layout(frame, list);
        assertEquals(2, got.size());
        frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                got.add("refresh");
            }
        });
        frame.autoRefresh();
        frame.autoRefresh();
        assertTrue(frame.isRefreshing());
        frame.refreshComplete();
        frame.autoRefresh();
        assertEquals(Arrays.asList("more", "more", "refresh", "refresh"), got);
    }

    @Test
    public void deviceStandInsAnswerAsTheDeviceCan() throws Exception {
        assertThrows(FileNotFoundException.class, () -> new AjaxParams().put("image", new File(ctx.getCacheDir(), "none.png")));
        assertFalse(WXAPIFactory.createWXAPI(ctx, UserCache.APP_ID).sendReq(new PayReq()));

        LocationClient client = new LocationClient(ctx);
        client.registerLocationListener(got::add);
        client.start();
        idle();
        assertEquals(BDLocation.TypeCriteriaException, ((BDLocation) got.get(0)).getLocType());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.937);
        here.setLongitude(116.4551);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        client.start();
        idle();
        BDLocation found = (BDLocation) got.get(1);
        assertEquals(BDLocation.TypeGpsLocation, found.getLocType());
        assertEquals(116.4551, found.getLongitude(), 1e-9);

        OnRegister register = new OnRegister() {
            @Override
            public void onFailed(QueryError error) {
                got.add(error.getMsg());
            }

            @Override
            public void onSuccess() {
                got.add("registered");
            }
        };
        YouzanSDK.asyncRegisterUser(new YouzanUser(), register);
        YouzanUser user = new YouzanUser();
        user.setUserId("42");
        YouzanSDK.asyncRegisterUser(user, register);
        idle();
        assertEquals(Arrays.asList("用户ID为空，无法注册商城用户", "registered"), got.subList(2, 4));
    }

    @Test
    public void galleryPicksTheNewestImageOrNone() throws Exception {
        GalleryFinal.OnHanlderResultCallback cb = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int code, List<PhotoInfo> list) {
                got.add(new File(list.get(0).getPhotoPath()).getName());
            }

            @Override
            public void onHanlderFailure(int code, String msg) {
                got.add(msg);
            }
        };
        GalleryFinal.openGallerySingle(1, cb);
        idle();
        File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File old = new File(dir, "old.jpg"), fresh = new File(dir, "new.png");
        assertTrue(old.createNewFile() && fresh.createNewFile() && new File(dir, "notes.txt").createNewFile());
        old.setLastModified(1000000000000L);
        fresh.setLastModified(1100000000000L);
        GalleryFinal.openGallerySingle(1, cb);
        idle();
        assertEquals(Arrays.asList("没有可选的图片", "new.png"), got);
    }

    @Test
    public void pinyinInitialsOrderCitiesAndMoneyAndDigestAreExact() {
        List<String> initials = new ArrayList<>();
        for (String city : new String[]{"北京", "成都", "广州", "杭州", "上海", "深圳"}) {
            initials.add(CharacterParser.getInstance().getSelling(city).substring(0, 1).toUpperCase());
        }
        assertEquals(Arrays.asList("B", "C", "G", "H", "S", "S"), initials);
        assertEquals("beijing", CharacterParser.getInstance().getSelling("北京"));
        assertEquals(88.7, Arith.sub("88.8", "0.1"), 0);
        assertEquals(0.3, Arith.sub("0.5", "0.2"), 0);
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util.MD5("abc"));
    }
}
