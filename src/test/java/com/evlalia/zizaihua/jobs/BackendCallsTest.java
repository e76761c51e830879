package com.evlalia.zizaihua.jobs;

import com.evlalia.nutand.utils.Md5Util;
import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.apis.BillApi;
import com.evlalia.zizaihua.apis.IndexApi;
import com.evlalia.zizaihua.apis.LoginApi;
import com.evlalia.zizaihua.apis.ShopApi;
import com.evlalia.zizaihua.apis.UserApi;
import com.evlalia.zizaihua.base.BaseJson;
import com.evlalia.zizaihua.bean.CouponBean;
import com.evlalia.zizaihua.bean.IndexBean;
import com.evlalia.zizaihua.bean.IndexMsgBean;
import com.evlalia.zizaihua.bean.ShopInfoBean;
import com.evlalia.zizaihua.bean.SurePayBean;
import com.evlalia.zizaihua.bean.UserBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J28: every endpoint of apis/*Api answers from the backend stand-in through RetrofitUtils. */
public class BackendCallsTest extends AppTest {

    private static <T> T api(Class<T> type) {
        return RetrofitUtils.getInstance().create(type);
    }

    private static <T> T get(Observable<T> call) {
        return call.toBlocking().single();
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void loginApiRegistersLogsInAndRefusesWrongPassword() {
        LoginApi a = api(LoginApi.class);
        String phone = newPhone();
        assertEquals("/Uploads/splash/1.jpg", get(a.spalash()).getImage());
        assertEquals("succ", get(a.getCode(map("mobile", phone, "state", "4"))).getRe());
        assertEquals("differ", get(a.register(phone, "000000x", "pwd1")).getRe());
        assertEquals("succ", get(a.register(phone, server.smsCode(phone, "4"), "pwd1")).getRe());
        assertEquals("exist", get(a.register(phone, "any", "pwd1")).getRe());
        BaseJson<UserBean> in = get(a.login(phone, "pwd1"));
        assertEquals(phone, in.getUser().getUser_iphone());
        BaseJson<UserBean> wrong = get(a.login(phone, "pwd9"));
        assertEquals("fail", wrong.getRe());
        assertNull(wrong.getUser());
        get(a.getCode(map("mobile", phone, "state", "3")));
        assertEquals("succ", get(a.findPassword(phone, server.smsCode(phone, "3"), "pwd2")).getRe());
        assertEquals(in.getUser().getUser_id(), get(a.login(phone, "pwd2")).getUser().getUser_id());
    }

    @Test
    public void indexApiListsNearbyByDistanceInPagesOfTenAndKeepsMessages() {
        IndexApi a = api(IndexApi.class);
        String uid = loggedIn();
        assertEquals("火锅", get(a.getShopType()).getMerchanttype().get(0).getChild().get(0).getMer_name());
        assertEquals("三里屯", get(a.getBusnessAreas()).getBusiness().get(0).getChild().get(0).getSun().get(0).getBus_name());
        assertEquals(2, get(a.getBanner(uid)).getAdvert().size());
        Map<String, String> q = map("sort", "1", "long", "116.3162", "lati", "39.9834", "page", "1", "size", "10");
        List<IndexBean.AllEntity> p1 = get(a.getIndex(q)).getAll();
        q.put("page", "2");
        List<IndexBean.AllEntity> p2 = get(a.getIndex(q)).getAll();
        assertEquals(10, p1.size());
        assertEquals(4, p2.size());
        assertEquals("麦香快餐", p1.get(0).getBra_name());
        p1.addAll(p2);
        for (int i = 1; i < p1.size(); i++) assertTrue(p1.get(i - 1).getMi() <= p1.get(i).getMi());
        HashSet<String> hot = new HashSet<>();
        for (IndexBean.AllEntity e : get(a.getHot(map("long", "116.4", "lati", "39.9", "page", "", "size", ""))).getAll()) hot.add(e.getBra_id());
        assertEquals(new HashSet<>(Arrays.asList("1", "4", "7", "13")), hot);
        assertEquals("succ", get(a.sureCity(uid, "上海")).getRe());
        assertEquals("上海", server.user(uid).get("user_city").getAsString());
        IndexMsgBean.MessageEntity msg = get(a.getMsg(1, 10, uid)).getMessage().get(0);
        assertTrue(msg.getMt_content().contains("欢迎"));
        assertEquals("1", get(a.getMsgCount(uid)).get("count").getAsString());
        assertEquals("succ", get(a.changeMsgState(msg.getMes_id())).getRe());
        assertEquals("0", get(a.getMsgCount(uid)).get("count").getAsString());
        assertEquals("succ", get(a.deleteSingleMsg(uid, msg.getMes_id())).getRe());
        assertEquals(0, server.messages(uid).size());
        String other = loggedIn();
        assertEquals("succ", get(a.clearMsg(other)).get("re").getAsString());
        assertEquals(0, server.messages(other).size());
    }

    @Test
    public void shopApiGivesShopBranchesPageAndEvaluations() throws Exception {
        ShopApi a = api(ShopApi.class);
        String uid = loggedIn();
        String bil = paidBill(uid, "1", "100", "0");
        ShopInfoBean.InfoEntity info = get(a.getShopInfo("1", 116.4551, 39.9370)).getInfo();
        assertEquals("蜀香火锅(三里屯店)", info.getBra_name());
        assertEquals("2", info.getBranchcount());
        assertEquals(0, info.getMi(), 1);
        assertTrue(a.getTuwen("1").execute().body().string().contains("三里屯路19号"));
        assertEquals("2", get(a.getFendian("1")).getCount());
        assertEquals("1", get(a.getPingjiaSucc(bil)).getInfoBranch().getBra_id());
        assertEquals("succ", get(api(UserApi.class).submitCommment("5", "锅底很香", bil, uid)).getRe());
        assertEquals("锅底很香", get(a.getPingluns("1")).getEva().get(0).getEva_content());
        assertTrue(Integer.parseInt(get(a.getShopComment("1")).getCount()) >= 1);
    }

    @Test
    public void billApiPaysBillAndRefusesBalanceAboveWallet() {
        BillApi a = api(BillApi.class);
        String uid = loggedIn();
        assertEquals("/Uploads/paycode/" + uid + ".png", get(a.getCodeImage(uid)).get("image").getAsString());
        assertEquals("fail", get(a.isWaitPay(uid)).getRe());
        String bil = server.createBill(uid, "4", "50");
        assertEquals(bil, get(a.isWaitPay(uid)).getBilid());
        SurePayBean pay = get(a.getPayInfo(uid, bil));
        assertEquals("50.00", pay.getBill().getBil_money());
        assertEquals("0.00", pay.getYuwallet());
        assertEquals("1", get(a.getInfo(bil)).getRe());
        assertEquals("", get(a.isPaySucc(bil)).getRe());
        String key = Md5Util.MD5(bil + "-10" + Md5Util.MD5("YOUR_PAY_KEY").toLowerCase()).toLowerCase();
        Map<String, String> order = map("inno", bil + "-10", "inpaycash", "50.00", "inpaytype", "2", "key", key,
                "notify_url", "www.baidu.com", "urlid", "10", "user_id", "2834");
        assertTrue(get(a.getOrderInfo("3", order)).get("code_url").getAsString().endsWith(bil + "-10"));
        JsonObject seen = get(a.isSucc(order));
        assertEquals("false", seen.get("result").getAsString());
        assertEquals("paying", seen.get("trade_state").getAsString());
        assertEquals("fail", get(a.handlerOrder(map("userid", uid, "bilid", bil, "balance", "0.01", "type", "1"))).getRe());
        assertEquals("succ", get(a.handlerOrder(map("userid", uid, "bilid", bil, "balance", "0", "type", "1"))).getRe());
        assertEquals("succ", get(a.isPaySucc(bil)).getRe());
        assertEquals("5.00", get(a.finishPay(bil)).getMoney());
        assertEquals("5.00", server.balance(uid));
        assertEquals(bil, get(a.getBill(map("userid", uid, "page", "1", "size", "10"))).getBill().get(0).getBil_id());
        assertEquals("succ", get(a.deleteBill(bil)).getRe());
        assertEquals(0, get(a.getBill(map("userid", uid, "page", "1", "size", "10"))).getBill().size());
    }

    @Test
    public void userApiKeepsHeaderPhoneWalletCouponsAndFeedback() {
        UserApi a = api(UserApi.class);
        String uid = loggedIn();
        String tel = UserCache.getTel(RuntimeEnvironment.getApplication());
        assertEquals("/Uploads/user/default.png", get(a.getHeader(uid)).getUser());
        get(api(LoginApi.class).getCode(map("mobile", tel, "state", "5")));
        String phone = newPhone();
        assertEquals("succ", get(a.changePhone(phone, server.smsCode(tel, "5"), uid)).getRe());
        assertEquals(phone, server.user(uid).get("user_iphone").getAsString());
        assertEquals("succ", get(a.feedBack(uid, "很好用")).getRe());
        assertEquals("很好用", server.feedback().get(server.feedback().size() - 1).getAsJsonObject().get("content").getAsString());
        assertEquals("/Uploads/invite/" + uid + ".png", get(a.inviteFriends(map("userid", uid))).getImage());
        assertEquals("succ", get(a.addCopou(uid, "ZZH002")).getRe());
        assertEquals("fail", get(a.addCopou(uid, "ZZH002")).getRe());
        CouponBean.CardBean card = get(a.getCouponInfo(map("userid", uid, "page", "1", "size", "5"))).getCard().get(0);
        assertEquals("咖啡买一送一", card.getCar_title());
        String bil = paidBill(uid, "1", "100", "0");
        assertEquals("fail", get(a.submitCommment("4", "", bil, uid)).getRe());
        assertEquals("8.00", get(a.getPurseInfo(map("userid", uid))).getYuwallet());
        assertEquals("消费返现", get(a.getPurses(map("userid", uid, "page", "1", "size", "5"))).getWallet().get(0).getWal_content());
        assertTrue(get(a.getPurseDetail(map("userid", uid, "page", "1", "size", "5"))) != null);
    }
}
