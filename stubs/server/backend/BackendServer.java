/*
 * Stands for the app's own server (the frontend.php endpoints that apis/*Api declare, and the
 * image and page hosts the app names) and for the payment gateway s.vyicoo.com/pay/Payapi, which
 * cannot be had here. It runs in-process on 127.0.0.1; its state lives in memory, seeded from
 * /backend/seed.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The backend stand-in. Every endpoint answers from the state kept here; requests for the other
 * hosts the app names reach it in absolute form through the HTTP proxy that {@link #useForApp()}
 * sets, and are answered by their path. The public methods below start() are the test-only calls.
 */
public class BackendServer {
    /** The gateway's merchant key: the one the app signs its orders with. */
    static final String PAY_KEY = "YOUR_PAY_KEY";
    /**
     * ISO-8859-1 maps each byte to exactly one char and back, so multipart file bytes survive
     * being handled as a String; UTF-8 is used for JSON, HTML and text fields.
     */
    private static final Charset ISO = StandardCharsets.ISO_8859_1, UTF8 = StandardCharsets.UTF_8;
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    /**
     * Kept so Index/type and Index/business can answer with the trees exactly as loaded. The shop
     * objects of its "shops" array are the same objects that the constructor extends and that the
     * shops list holds.
     */
    private final JsonObject seed;
    /** Parent and name of each node of the two trees, keyed "b" + bus_id or "t" + mer_id. */
    private final Map<String, String> parent = new HashMap<>(), names = new HashMap<>();
    /**
     * Every record list keeps insertion order, oldest first; mine() reverses a user's share so
     * that answers come newest first.
     */
    private final List<JsonObject> shops = new ArrayList<>(), adverts = new ArrayList<>(), cards = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>(), bills = new ArrayList<>(), walletLog = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>(), evaluations = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>(), userCards = new ArrayList<>();
    /**
     * Wallet balances by user id; purse() reads a missing entry as zero.
     */
    private final Map<String, BigDecimal> balances = new HashMap<>();
    /** SMS codes by mobile + "/" + state; uploaded files by path; gateway orders (inno to cash). */
    private final Map<String, String> codes = new HashMap<>(), orders = new HashMap<>();
    /**
     * Uploaded bytes by request path; image() serves these before it makes any placeholder.
     */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * paid holds gateway order numbers that markPaid has released. failing and emptyArray are
     * one-shot route keys: handle removes a key on the first request that hits it.
     */
    private final Set<String> paid = new HashSet<>(), failing = new HashSet<>(), emptyArray = new HashSet<>();
    /**
     * Draws SMS codes and gateway nonces.
     */
    private final Random random = new Random();
    /**
     * One counter for every id made here (users, bills, evaluations, messages, wallet entries,
     * claims, upload paths, prepay ids), so ids never repeat across kinds. Starting at 100 makes
     * the first new user "101". Each increment runs under the instance lock.
     */
    private int seq = 100;

    /**
     * The trees must be indexed before the shops are read, because each shop's area and city are
     * found by walking up the parent map.
     */
    private BackendServer() throws IOException {
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/seed.json"), UTF8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        // Top-level nodes get parent "0"; Index/docity uses this to accept only a top-level
        // business node as a city.
        for (JsonElement e : seed.getAsJsonArray("business")) tree("b", e.getAsJsonObject(), "0");
        for (JsonElement e : seed.getAsJsonArray("merchanttype")) tree("t", e.getAsJsonObject(), "0");
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            JsonObject o = e.getAsJsonObject();
            // The shop's business node has the area as its parent and the city as its grandparent.
            // An unknown bra_busid makes both null, which Gson stores as JSON null and s() reads
            // back as "".
            String id = s(o, "bra_id"), area = parent.get("b" + s(o, "bra_busid")), city = parent.get("b" + area);
            o.addProperty("area", area);
            o.addProperty("city", city);
            // No file exists at this path, so image() answers it with a generated placeholder.
            // That placeholder is PNG data, so handle labels it image/png despite the .jpg name.
            o.addProperty("bra_image", "/Uploads/branch/" + id + ".jpg");
            o.addProperty("selinfo_id", s(o, "bra_selid"));
            o.addProperty("selinfo_selid", s(o, "bra_selid"));
            o.addProperty("selinfo_city", names.get("b" + city));
            o.addProperty("selinfo_image", "/Uploads/branch/" + id + ".jpg");
            o.addProperty("selinfo_time", "10:00-22:00");
            // The detail text is built from the shop's own name and address.
            o.addProperty("selinfo_content", "<p>" + s(o, "bra_name") + "，地址：" + s(o, "bra_address") + "。</p>");
            // mer_id and mer_name come from the merchant-type tree. bac_num repeats the cashback
            // percentage that createBill applies.
            o.addProperty("mer_id", s(o, "bra_type"));
            o.addProperty("mer_name", names.get("t" + s(o, "bra_type")));
            o.addProperty("bac_num", s(o, "selinfo_cashback"));
            shops.add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("adverts")) {
            // The same object is added before it is extended, so the stored advert does get
            // adv_image.
            adverts.add(e.getAsJsonObject());
            e.getAsJsonObject().addProperty("adv_image", "/Uploads/advert/" + s(e.getAsJsonObject(), "adv_id") + ".jpg");
        }
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            cards.add(e.getAsJsonObject());
            e.getAsJsonObject().addProperty("car_image", "/Uploads/card/" + s(e.getAsJsonObject(), "car_id") + ".png");
        }
        // Port 0 lets the system pick a free port; binding to loopback keeps the server local to
        // this machine.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One context catches every path; handle sorts requests by path.
        http.createContext("/", this::handle);
        // Daemon threads let the JVM exit even if stop() is never called.
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /**
     * Records the parent and name of node n under the prefixed key k + id, then recurses into both
     * "child" and "sun" arrays. Example: a city with bus_id 1, an area 2 under "child" and a
     * district 3 under "sun" give parent b1=0, b2=1 and b3=2. The "b"/"t" prefix keeps the two
     * trees apart in the shared maps.
     */
    private void tree(String k, JsonObject n, String fid) {
        String id = s(n, k.equals("b") ? "bus_id" : "mer_id");
        parent.put(k + id, fid);
        names.put(k + id, s(n, k.equals("b") ? "bus_name" : "mer_name"));
        for (String key : new String[]{"child", "sun"}) {
            if (n.has(key)) for (JsonElement c : n.getAsJsonArray(key)) tree(k, c.getAsJsonObject(), id);
        }
    }

    /** Starts a new stand-in with fresh seed state on a free port of 127.0.0.1. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            // Lets callers start the server without checking for IOException.
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        // This is the port the system assigned, since the server was bound to port 0.
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        // Stop waits for no running exchange. shutdownNow then interrupts any long poll sleeping
        // in await().
        http.stop(0);
        pool.shutdownNow();
    }

    /** Points the app at this stand-in: the base URL property and the HTTP proxy for other hosts. */
    public void useForApp() {
        // These are JVM-wide system properties. http.proxyHost and http.proxyPort are the standard
        // java.net proxy settings, so HTTP requests to any other host are sent here. handle then
        // looks only at the path and ignores the host.
        System.setProperty("app.base_url", baseUrl());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    // ---- test-only calls ----

    /** The last SMS code issued to the mobile for the purpose (state 3 password, 4 register, 5 phone). */
    public synchronized String smsCode(String mobile, String state) {
        // Gives null if no code was issued, or if the code was already used up by a successful
        // check in code().
        return codes.get(mobile + "/" + state);
    }

    /** Creates a user as registration does; returns the user id. */
    public synchronized String addUser(String phone, String password) {
        // Does not check whether the phone is taken; Login/loginIphone does that before calling.
        // The password is stored as given, and login compares it as text.
        String id = "" + (++seq);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("user_image", "/Uploads/user/default.png");
        u.addProperty("user_password", password);
        u.addProperty("user_loginname", phone);
        u.addProperty("user_pubtime", now());
        u.addProperty("user_invitation", "ZZ" + id);
        u.addProperty("user_iphone", phone);
        u.addProperty("user_state", "1");
        // An empty city means Index/showAdvert shows this user every advert.
        u.addProperty("user_city", "");
        users.add(u);
        balances.put(id, BigDecimal.ZERO);
        message(id, "<p>欢迎加入联盟商家会员，到店消费即享返现！</p>");
        return id;
    }

    /** The cashier's terminal: a waiting bill of money (yuan) at the shop for the user; returns bilid. */
    public synchronized String createBill(String uid, String braid, String money) {
        JsonObject shop = find(shops, "bra_id", braid);
        // This and the BigDecimal parse below throw for bad input instead of answering with a
        // failure.
        if (shop == null || find(users, "user_id", uid) == null) throw new IllegalArgumentException("no such shop or user");
        BigDecimal m = new BigDecimal(money);
        String id = "" + (++seq);
        JsonObject b = new JsonObject();
        b.addProperty("bil_id", id);
        b.addProperty("bil_braid", braid);
        b.addProperty("bil_money", m(m));
        b.addProperty("bil_bacid", s(shop, "selinfo_cashback"));
        // Cashback is money times the shop's percentage divided by 100, rounded to two places.
        // Example: money "88" at cashback "10" gives 880 moved two places left, 8.80, stored as
        // "8.80".
        b.addProperty("bil_mymoney", m(m.multiply(new BigDecimal(s(shop, "selinfo_cashback"))).movePointLeft(2)));
        b.addProperty("bil_commoney", "0");
        // State 1 means waiting to be paid; pay() moves it to 4. bil_ustate 1 (set by
        // Bill/delBill) hides the bill from the user's list.
        b.addProperty("bil_state", "1");
        for (String k : new String[]{"bil_balance", "bil_alipay", "bil_wechat", "bil_cash"}) b.addProperty(k, "0.00");
        // Order string: the current local time as yyyyMMddHHmmss with the bill id appended.
        b.addProperty("bil_orderstr", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        b.addProperty("bil_pubtime", now());
        b.addProperty("bil_num", "1");
        b.addProperty("bil_userid", uid);
        b.addProperty("bil_remark", "");
        b.addProperty("bil_empid", "1");
        b.addProperty("bil_ustate", "0");
        // Stored as a number because Evaluate/sendEvaluate reads it with getAsInt.
        b.addProperty("ifEva", 0);
        bills.add(b);
        return id;
    }

    /** The payer's side of the gateway: the order inno (bilid + "-10") is paid from now on. */
    public synchronized void markPaid(String inno) {
        // Does not check that the order was ever placed; Payapi/paysee reports success for any
        // inno in this set.
        paid.add(inno);
    }

    /** The next request to the route (e.g. "Index/showMessage") fails with HTTP 500, as on a server error. */
    public synchronized void failNext(String route) {
        // The key is the path with its leading slash and any "frontend.php/" prefix removed.
        // handle consumes it and answers 500.
        failing.add(route);
    }

    /** The next answer on the route is an empty JSON array, as PHP gives for an empty result: no bean reads from it. */
    public synchronized void emptyArrayNext(String route) {
        // Checked before images and routes, so a path in this set gets "[]" whatever it would
        // otherwise return.
        emptyArray.add(route);
    }

    /** A copy of the user record (password included), found by user id or phone; null if none. */
    public synchronized JsonObject user(String idOrPhone) {
        // Looks up the user id first and only then the phone.
        JsonObject u = find(users, "user_id", idOrPhone);
        if (u == null) u = find(users, "user_iphone", idOrPhone);
        return u == null ? null : copy(u);
    }

    /** The user's wallet balance, e.g. "12.50". */
    public synchronized String balance(String uid) {
        // An unknown user reads as "0.00".
        return m(purse(uid));
    }

    /** A copy of the bill as showMyBill gives it; null if none. */
    public synchronized JsonObject bill(String bilid) {
        JsonObject b = find(bills, "bil_id", bilid);
        return b == null ? null : billView(b);
    }

    /** The user's messages, newest first. */
    public synchronized JsonArray messages(String uid) {
        // Each entry is copied by arr(), so changing the result does not change the list.
        return arr(mine(messages, "mes_userid", uid));
    }

    /** Every evaluation sent, oldest first. */
    public synchronized JsonArray evaluations() {
        return arr(evaluations);
    }

    /** Every feedback sent (userid, content, pubtime), oldest first. */
    public synchronized JsonArray feedback() {
        return arr(feedback);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            // Only the path is used; on a proxied request the host and scheme of the absolute URI
            // are ignored.
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            // Example: "/frontend.php/Index/index" becomes "Index/index", and
            // "/pay/Payapi/paytype" becomes "pay/Payapi/paytype".
            String r = path.replaceFirst("^/(frontend\\.php/)?", "");
            // The long poll runs outside the lock, so other requests (such as the payment that
            // ends the wait) can be served while it sleeps.
            if (r.equals("BillUser/ifBillState") || r.equals("UserBill/ifBill")) await(r, p);
            synchronized (this) {
                // The IOException is caught below and becomes a 500 with {"re":"fail"}; remove()
                // makes the failure happen once.
                if (failing.remove(r)) throw new IOException("failing " + r);
                // Image paths are matched on the full path, not the shortened route key.
                out = emptyArray.remove(r) ? new JsonArray() : image(path);
            }
            // A null from route() means no case matched, or the case found nothing to show.
            if (out == null) out = route(r, p);
            if (out == null) {
                status = 404;
                out = re("fail");
            }
        } catch (Exception e) {
            // Any exception from parsing, polling or a route becomes the same 500 answer.
            e.printStackTrace();
            status = 500;
            out = re("fail");
        }
        // out is a byte[] (an image), a String (an HTML page) or a JsonElement; text is sent as
        // UTF-8.
        byte[] b = out instanceof byte[] ? (byte[]) out
                : (out instanceof String ? (String) out : GSON.toJson((JsonElement) out)).getBytes(UTF8);
        // A first byte of 0xFF marks JPEG data, since JPEG files begin with 0xFF; all other
        // images, the generated ones included, are labelled PNG.
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? (b[0] == (byte) 0xFF ? "image/jpeg" : "image/png")
                : out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        // The exact body length is sent as a fixed Content-Length.
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Query, url-encoded form and multipart fields in one map; a file part keeps its bytes as ISO-8859-1. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        // Query fields go in first and body fields after, so a body field replaces a query field
        // of the same name.
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        // String.valueOf turns a missing header into "null", which takes neither branch, leaving
        // only the query fields.
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            // Example: "multipart/form-data; boundary=abc" gives "abc"; quotes around the value
            // are dropped.
            String boundary = ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // The body is split on "--" + boundary. The preamble and the closing "--" piece have
            // no blank line or no name, so the next checks skip them.
            for (String part : new String(body, ISO).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!name.find()) continue;
                // Removes the CRLF that precedes the next boundary; Math.max keeps a too-short
                // part from giving a negative range.
                String v = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
                if (file.find()) {
                    // File parts keep their ISO-8859-1 text, which My/saveUserImage turns back
                    // into the original bytes.
                    p.put(name.group(1), v);
                    p.put(name.group(1) + ".filename", file.group(1));
                } else {
                    // Text fields are re-read from their raw bytes as UTF-8, so non-ASCII form
                    // values arrive intact.
                    p.put(name.group(1), new String(v.getBytes(ISO), UTF8));
                }
            }
        } else if (ct.contains("urlencoded")) {
            form(new String(body, UTF8), p);
        }
        return p;
    }

    /**
     * Pairs without '=' or with an empty name are skipped, and a later duplicate replaces an
     * earlier one. URLDecoder also turns '+' into a space.
     */
    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Long poll: the two pay polls wait up to a second for a change before answering "not yet". */
    private void await(String r, Map<String, String> p) throws InterruptedException {
        // Checks 20 times, 50 ms apart, about one second in all. The lock is held only for each
        // check.
        for (int i = 0; i < 20; i++) {
            synchronized (this) {
                // ifBillState returns at once when the user has a waiting bill. ifBill returns
                // once the bill is no longer in state 1, and at once for an unknown bill, whose
                // state reads as "".
                if (r.startsWith("BillUser") ? waiting(str(p.get("userid"))) != null
                        : !"1".equals(s(find(bills, "bil_id", str(p.get("bilid"))), "bil_state"))) return;
            }
            // An interrupt from stop() surfaces here as InterruptedException, which handle turns
            // into a 500.
            Thread.sleep(50);
        }
    }

    /** An uploaded file by its path, or a small placeholder PNG for any other image path. */
    private synchronized byte[] image(String path) throws IOException {
        if (uploads.containsKey(path)) return uploads.get(path);
        // The extension check ignores case. Paths that are not images return null, so the request
        // falls through to route().
        if (!path.matches("(?i).*\\.(png|jpe?g|gif)")) return null;
        BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            // Each channel of the base colour is at most 127, from the path's hash masked with
            // 0x7f7f7f. Alternate 12-pixel squares add 0x404040, which draws a checkerboard.
            // Example: x=13, y=0 gives (1+0)%2=1, so that pixel is lightened. The same path always
            // gives the same image.
            for (int x = 0; x < 48; x++) im.setRGB(x, y, (path.hashCode() & 0x7f7f7f) | (x / 12 + y / 12) % 2 * 0x404040);
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(im, "png", bo);
        return bo.toByteArray();
    }

    /**
     * The whole method holds the instance lock, so every change of state is serialized with the
     * test calls. The user, bill and shop named by the common parameters are looked up up front. A
     * missing parameter becomes "", which matches no record.
     */
    private synchronized Object route(String r, Map<String, String> p) {
        String uid = str(p.get("userid"));
        JsonObject u = find(users, "user_id", uid), b = find(bills, "bil_id", str(p.get("bilid")));
        JsonObject shop = find(shops, "bra_id", str(p.get("braid")));
        switch (r) {
            // accounts
            case "Mobile/index": {
                if (str(p.get("mobile")).isEmpty()) return re("fail");
                // Six digits with leading zeros; for example 4821 becomes "004821".
                String code = String.format("%06d", random.nextInt(1000000));
                // A new code for the same mobile and purpose replaces the earlier one.
                codes.put(p.get("mobile") + "/" + str(p.get("state")), code);
                // Printed to stdout so a run can be followed; tests read codes through smsCode().
                System.out.println("backend: SMS code " + code + " to " + p.get("mobile") + " (state " + p.get("state") + ")");
                return re("succ");
            }
            case "Login/loginIphone": {
                String phone = str(p.get("iphone"));
                // The phone check comes first, so a registration refused as "exist" does not use
                // up the code.
                if (find(users, "user_iphone", phone) != null) return re("exist");
                if (!code(phone, "4", p.get("string"))) return re("differ");
                addUser(phone, str(p.get("password")));
                return re("succ");
            }
            case "Login/indexIphone": {
                JsonObject x = find(users, "user_iphone", str(p.get("iphone")));
                // Compares the stored password as plain text; the answer carries the user without
                // the password field.
                if (x == null || !s(x, "user_password").equals(p.get("password"))) return re("fail");
                return put(re("succ"), "user", pub(x));
            }
            case "Login/changePassword": {
                JsonObject x = find(users, "user_iphone", str(p.get("iphone")));
                if (x == null) return re("fail");
                // Password reset uses the state-3 code.
                if (!code(s(x, "user_iphone"), "3", p.get("string"))) return re("differ");
                x.addProperty("user_password", str(p.get("password")));
                return re("succ");
            }
            case "My/changeIphone": {
                String phone = str(p.get("iphone"));
                if (u == null || phone.isEmpty()) return re("fail");
                // The code belongs to the old phone under state 5. It is compared without being
                // used up, so an "exist" answer leaves it valid for another try.
                if (!str(p.get("string")).equals(codes.get(s(u, "user_iphone") + "/5"))) return re("differ");
                if (find(users, "user_iphone", phone) != null) return re("exist");
                // Now that every check has passed, this call removes the code.
                code(s(u, "user_iphone"), "5", p.get("string"));
                u.addProperty("user_iphone", phone);
                u.addProperty("user_loginname", phone);
                return re("succ");
            }
            // shops
            case "Index/type":
                return put(new JsonObject(), "merchanttype", seed.get("merchanttype"));
            case "Index/business":
                return put(new JsonObject(), "business", seed.get("business"));
            case "Index/index":
                // Both lists share the filter, sort and paging; showStress also requires the
                // shop's stress flag.
                return put(new JsonObject(), "all", arr(page(shopList(p, false), p)));
            case "Index/showStress":
                return put(new JsonObject(), "all", arr(page(shopList(p, true), p)));
            case "Index/showAdvert": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : adverts) {
                    // An unknown user, or one with no city, sees every advert; otherwise only
                    // adverts of that city.
                    if (u == null || s(u, "user_city").isEmpty() || s(u, "user_city").equals(s(a, "adv_city"))) l.add(a);
                }
                return put(new JsonObject(), "advert", arr(l));
            }
            case "Index/infoAdvert": {
                JsonObject a = find(adverts, "adv_id", str(p.get("advid")));
                // An unknown advert gives null, which handle answers with 404.
                return a == null ? null : html("活动详情", s(a, "adv_content"));
            }
            case "Index/docity": {
                String city = str(p.get("city"));
                // id() maps the city name to its node. Only a node whose parent is "0" counts as a
                // city; an unknown name gives id "", whose parent is null, so the request fails.
                if (!"0".equals(parent.get("b" + id(city)))) return re("fail");
                // With no known user the city is not stored, yet the answer is still success.
                if (u != null) u.addProperty("user_city", city);
                return re("succ");
            }
            case "InfoBranch/Branch": {
                if (shop == null) return re("fail");
                JsonObject o = shopView(shop, dbl(p.get("long")), dbl(p.get("lati")));
                // Counts every shop with the same bra_selid, the shop itself included.
                o.addProperty("branchcount", "" + branches(shop).size());
                return put(new JsonObject(), "info", o);
            }
            case "InfoBranch/infoImage":
                return shop == null ? null : html(s(shop, "bra_name"), "<img src=\"" + s(shop, "bra_image") + "\" width=\"100%\"/>"
                        + s(shop, "selinfo_content") + "<p>营业时间：" + s(shop, "selinfo_time") + "</p><p>电话：" + s(shop, "bra_tel") + "</p>");
            case "Evaluate/sendEvaluate": {
                // An evaluation needs a bill that belongs to the user, has been paid (state 4),
                // has not been evaluated yet, and comes with non-blank content.
                if (b == null || !s(b, "bil_userid").equals(uid) || !"4".equals(s(b, "bil_state"))
                        || b.get("ifEva").getAsInt() == 1 || str(p.get("content")).trim().isEmpty()) return re("fail");
                JsonObject e = new JsonObject();
                e.addProperty("eva_id", "" + (++seq));
                e.addProperty("eva_score", str(p.get("score")));
                e.addProperty("eva_content", p.get("content"));
                e.addProperty("eva_pubtime", now());
                e.addProperty("eva_bilid", s(b, "bil_id"));
                e.addProperty("eva_userid", uid);
                // The copied bil_braid is what shopEvaluations() matches on to credit this
                // evaluation to the shop.
                for (String k : new String[]{"bil_id", "bil_braid", "bil_mymoney"}) e.add(k, b.get(k));
                evaluations.add(e);
                b.addProperty("ifEva", 1);
                return re("succ");
            }
            // bills and money
            case "BillUser/ifBillState": {
                JsonObject w = waiting(uid);
                // The id of the user's newest bill that is waiting and not hidden.
                return w == null ? re("fail") : put(re("succ"), "bilid", w.get("bil_id"));
            }
            case "BillUser/imageUser":
                // A path ending in .png that no upload has, so image() answers it with a
                // placeholder.
                return u == null ? re("fail") : put(re("succ"), "image", new JsonPrimitive("/Uploads/paycode/" + uid + ".png"));
            case "UserBill/sendMoney":
                if (b == null || u == null || !s(b, "bil_userid").equals(uid)) return re("fail");
                return put(put(new JsonObject(), "bill", billView(b)), "yuwallet", new JsonPrimitive(m(purse(uid))));
            case "UserBill/doSendMoney":
                return pay(b, u, p);
            case "UserBill/finish":
                // Returns the bill's cashback whatever its state.
                return b == null ? re("fail") : put(re("succ"), "money", b.get("bil_mymoney"));
            case "UserBill/ifBill": {
                String st = s(b, "bil_state");
                // States 4 and 5 answer "succ", states 1 and 2 answer "", and anything else,
                // including an unknown bill, answers "0".
                return re(st.equals("4") || st.equals("5") ? "succ" : st.equals("1") || st.equals("2") ? "" : "0");
            }
            case "Bill/showMyBill": {
                JsonArray a = new JsonArray();
                List<JsonObject> l = mine(bills, "bil_userid", uid);
                // Hidden bills are removed before paging, so page sizes count only visible bills.
                l.removeIf(x -> s(x, "bil_ustate").equals("1"));
                for (JsonObject x : page(l, p)) a.add(billView(x));
                return put(new JsonObject(), "bill", a);
            }
            case "Bill/delBill":
                // Only paid bills can be hidden. Hidden bills are kept, so shop sales counts still
                // include them.
                if (b == null || !"4".equals(s(b, "bil_state"))) return re("fail");
                b.addProperty("bil_ustate", "1");
                return re("succ");
            // user
            case "My/userImage":
                return put(new JsonObject(), "user", new JsonPrimitive(s(u, "user_image")));
            case "My/saveUserImage": {
                String img = p.get("image"), fn = str(p.get("image.filename"));
                if (u == null || img == null) return re("fail");
                // The extension comes from the uploaded file name if it has 3 or 4 word characters
                // after a dot; otherwise ".png". Example: "a.jpeg" keeps ".jpeg", and "photo" gets
                // ".png". The seq number gives each upload its own path.
                String path = "/Uploads/user/" + uid + "_" + (++seq) + (fn.matches(".*\\.\\w{3,4}") ? fn.substring(fn.lastIndexOf('.')) : ".png");
                // ISO-8859-1 turns the part text back into the exact uploaded bytes.
                uploads.put(path, img.getBytes(ISO));
                u.addProperty("user_image", path);
                return put(re("succ"), "image", new JsonPrimitive(path));
            }
            case "My/infoWallet": {
                BigDecimal all = BigDecimal.ZERO, day = BigDecimal.ZERO;
                for (JsonObject w : mine(walletLog, "wal_userid", uid)) {
                    // Only state-1 entries (cashback) are summed; balance payments (state 2) are
                    // left out.
                    if (!s(w, "wal_state").equals("1")) continue;
                    all = all.add(dec(s(w, "wal_num")));
                    // Today's share is found by matching the first ten characters, yyyy-MM-dd, of
                    // the entry time.
                    if (s(w, "wal_pubtime").startsWith(now().substring(0, 10))) day = day.add(dec(s(w, "wal_num")));
                }
                JsonObject o = put(new JsonObject(), "image", new JsonPrimitive(s(u, "user_image")));
                o.addProperty("all", m(all));
                o.addProperty("day", m(day));
                o.addProperty("yuwallet", m(purse(uid)));
                return o;
            }
            case "My/showWallet":
                return put(new JsonObject(), "wallet", arr(page(mine(walletLog, "wal_userid", uid), p)));
            case "My/showCard": {
                JsonArray a = new JsonArray();
                for (JsonObject k : page(mine(userCards, "crec_userid", uid), p)) {
                    // Each claim record holds only ids, so the card record is copied and joined
                    // with the claim and then the card's shop. On a key present in more than one
                    // of them, the later merge wins.
                    JsonObject c = find(cards, "car_id", s(k, "crec_carid")), o = copy(c);
                    merge(merge(o, k), find(shops, "bra_id", s(c, "car_braid")));
                    o.addProperty("yu", left(c));
                    a.add(o);
                }
                return put(new JsonObject(), "card", a);
            }
            case "My/addCard": {
                // The card is found by its "code" field, given in the crecid parameter.
                JsonObject c = find(cards, "code", str(p.get("crecid")));
                // A claim fails when no copies are left or when this user already holds the card.
                if (u == null || c == null || left(c) <= 0) return re("fail");
                for (JsonObject k : userCards) {
                    if (s(k, "crec_userid").equals(uid) && s(k, "crec_carid").equals(s(c, "car_id"))) return re("fail");
                }
                JsonObject k = new JsonObject();
                k.addProperty("crec_id", "" + (++seq));
                k.addProperty("crec_carid", s(c, "car_id"));
                k.addProperty("crec_userid", uid);
                k.addProperty("crec_state", "1");
                k.addProperty("crec_pubtime", now());
                userCards.add(k);
                return re("succ");
            }
            case "My/UserOpinion": {
                String c = str(p.get("content")).trim();
                if (u == null || c.isEmpty()) return re("fail");
                JsonObject f = put(new JsonObject(), "userid", new JsonPrimitive(uid));
                f.addProperty("content", c);
                f.addProperty("pubtime", now());
                feedback.add(f);
                return re("succ");
            }
            case "My/addFriend":
                return u == null ? re("fail") : put(re("succ"), "image", new JsonPrimitive("/Uploads/invite/" + uid + ".png"));
            // messages
            case "Index/showMessage":
                return put(new JsonObject(), "message", arr(page(mine(messages, "mes_userid", uid), p)));
            case "Index/MessCount": {
                int n = 0;
                // Counts state-1 messages; MessageState marks a message read by setting state 2.
                for (JsonObject x : mine(messages, "mes_userid", uid)) if (s(x, "mes_state").equals("1")) n++;
                return put(new JsonObject(), "count", new JsonPrimitive("" + n));
            }
            case "Index/MessageState": {
                JsonObject x = find(messages, "mes_id", str(p.get("mesid")));
                if (x == null) return re("fail");
                x.addProperty("mes_state", "2");
                return re("succ");
            }
            case "Index/deleteMessage": {
                JsonObject x = find(messages, "mes_id", str(p.get("mesid")));
                if (x == null || !s(x, "mes_userid").equals(uid)) return re("fail");
                messages.remove(x);
                return re("succ");
            }
            case "Index/deleteAllMessage":
                // mine() returns a new list of the same objects, so removeAll drops exactly this
                // user's messages.
                messages.removeAll(mine(messages, "mes_userid", uid));
                return re("succ");
            // the payment gateway
            case "pay/Payapi/paytype": {
                String inno = str(p.get("inno"));
                // The signature is checked before anything else; see signed().
                if (!signed(inno, p.get("key"))) return gate("false", "签名错误");
                // Only lx 3 (code_url answer) and lx 4 (prepay answer) are served.
                if (!"3".equals(p.get("lx")) && !"4".equals(p.get("lx"))) return gate("false", "不支持的支付方式");
                // The amount is kept as given; placing the same inno again replaces it.
                orders.put(inno, str(p.get("inpaycash")));
                JsonObject o = gate("true", null);
                if ("3".equals(p.get("lx"))) {
                    // The address points at this server's pay/Payapi/page route, which the proxy
                    // setting routes back here.
                    o.addProperty("code_url", "http://s.vyicoo.com/pay/Payapi/page?inno=" + inno);
                    return o;
                }
                o.remove("result"); // WeChat's native order answers with result_code alone
                o.addProperty("result_code", "SUCCESS");
                o.addProperty("appid", "wx0000000000000000");
                o.addProperty("mch_id", "1000000001");
                o.addProperty("prepay_id", "wx" + (++seq));
                o.addProperty("nonce_str", Integer.toHexString(random.nextInt()));
                o.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
                o.addProperty("package", "Sign=WXPay");
                // The signature is the upper-case MD5 of this object's JSON text, before sign is
                // added, followed by PAY_KEY.
                o.addProperty("sign", md5(o.toString() + PAY_KEY).toUpperCase());
                return o;
            }
            case "pay/Payapi/paysee": {
                String inno = str(p.get("inno"));
                if (!signed(inno, p.get("key"))) return gate("false", "签名错误");
                // Paid orders are checked first, so an inno given to markPaid reports success even
                // if no order was placed for it.
                JsonObject o = paid.contains(inno) ? gate("true", null) : gate("false", orders.containsKey(inno) ? "等待支付" : "订单不存在");
                o.addProperty("trade_state", paid.contains(inno) ? "success" : orders.containsKey(inno) ? "paying" : "fail");
                return o;
            }
            case "pay/Payapi/page": {
                String inno = str(p.get("inno"));
                // Only placed orders get a page; others give null and so 404.
                return orders.containsKey(inno) ? html("支付宝支付", "<p>订单号：" + inno + "</p><p>应付金额：" + orders.get(inno) + " 元</p>"
                        + (paid.contains(inno) ? "<p>已支付</p>" : "<p>请在支付宝中完成付款</p>")) : null;
            }
            default:
                return null;
        }
    }

    /** doSendMoney: balance above the wallet or the bill is refused; the rest is paid by the chosen type. */
    private JsonObject pay(JsonObject b, JsonObject u, Map<String, String> p) {
        // use is the balance part of the payment: empty means zero and unreadable text means null.
        // Both values are read before the null checks, which is harmless because s() reads a null
        // record as "".
        BigDecimal use = dec(p.get("balance")), money = dec(s(b, "bil_money"));
        String uid = s(u, "user_id"), type = str(p.get("type"));
        // Refused unless the bill is the user's own and still waiting, and the balance part is
        // non-negative and no larger than either the wallet or the bill.
        if (b == null || u == null || !s(b, "bil_userid").equals(uid) || !"1".equals(s(b, "bil_state")) || use == null
                || use.signum() < 0 || use.compareTo(purse(uid)) > 0 || use.compareTo(money) > 0) return re("fail");
        b.addProperty("bil_balance", m(use));
        // The rest is booked as type 2, type 3 or otherwise cash. Example: a bill of 88.00 with 20
        // from the balance records bil_balance 20.00 and 68.00 under the chosen type.
        b.addProperty("2".equals(type) ? "bil_wechat" : "3".equals(type) ? "bil_alipay" : "bil_cash", m(money.subtract(use)));
        b.addProperty("bil_state", "4");
        BigDecimal back = dec(s(b, "bil_mymoney"));
        // New balance is old minus the balance used plus the cashback. Example: 30.00 − 20.00 +
        // 8.80 = 18.80.
        balances.put(uid, purse(uid).subtract(use).add(back));
        JsonObject shop = find(shops, "bra_id", s(b, "bil_braid"));
        // A debit entry is written only when the balance was used. Its state 2 keeps it out of the
        // My/infoWallet totals.
        if (use.signum() > 0) walletEntry(uid, use, "2", "余额支付", shop);
        // The cashback entry is written even when the cashback is zero.
        walletEntry(uid, back, "1", "消费返现", shop);
        message(uid, "<p>您在" + s(shop, "bra_name") + "消费" + m(money) + "元，获得返现" + m(back) + "元。</p>");
        return re("succ");
    }

    /**
     * The shop's id and name are stored on the entry so wallet lists need no join.
     */
    private void walletEntry(String uid, BigDecimal num, String state, String content, JsonObject shop) {
        JsonObject w = new JsonObject();
        w.addProperty("wal_id", "" + (++seq));
        w.addProperty("wal_userid", uid);
        w.addProperty("wal_num", m(num));
        w.addProperty("wal_pubtime", now());
        w.addProperty("wal_state", state);
        w.addProperty("wal_content", content);
        w.addProperty("wal_braid", s(shop, "bra_id"));
        w.addProperty("name", s(shop, "bra_name"));
        walletLog.add(w);
    }

    private void message(String uid, String html) {
        JsonObject x = new JsonObject();
        String id = "" + (++seq), t = now();
        x.addProperty("mes_id", id);
        x.addProperty("mes_userid", uid);
        // The message and its template share one id, since each message has its own text.
        x.addProperty("mes_mtid", id);
        x.addProperty("mes_pubtime", t);
        x.addProperty("mes_state", "1");
        x.addProperty("mt_id", id);
        x.addProperty("mt_content", html);
        x.addProperty("mt_pubtime", t);
        messages.add(x);
    }

    /** Shops matching city, state (type or its parent), area, business and keyword tiao, sorted by rating or distance. */
    private List<JsonObject> shopList(Map<String, String> p, boolean stress) {
        // Each filter passes when its parameter is empty or missing. An empty keyword is contained
        // in every string, so it matches every shop.
        String key = str(p.get("tiao")).trim();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : shops) {
            String type = s(o, "bra_type");
            // && binds tighter than ||, so the stress test applies only when stress is set. The
            // state filter matches the shop's type or that type's parent, so a top-level category
            // also selects its subtypes.
            if (stress && o.get("stress").getAsInt() != 1 || !is(p, "city", s(o, "city")) || !is(p, "area", s(o, "area"))
                    || !is(p, "business", s(o, "bra_busid")) || !(is(p, "state", type) || is(p, "state", parent.get("t" + type)))
                    || !(s(o, "bra_name").contains(key) || s(o, "bra_address").contains(key) || s(o, "mer_name").contains(key))) continue;
            l.add(shopView(o, dbl(p.get("long")), dbl(p.get("lati"))));
        }
        // Sort "1" puts the nearest first; any other value puts the highest score first. List.sort
        // is stable, so ties keep seed order.
        l.sort("1".equals(p.get("sort")) ? Comparator.comparingDouble(o -> o.get("mi").getAsDouble())
                : Comparator.comparingDouble(o -> -o.get("score").getAsDouble()));
        return l;
    }

    /** A shop with its distance mi (metres), sales count, evaluation count eva, rating score and tags. */
    private JsonObject shopView(JsonObject shop, double lng, double lat) {
        JsonObject o = copy(shop);
        String id = s(shop, "bra_id");
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(dbl(s(shop, "bra_lati")));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2)
                * Math.pow(Math.sin(Math.toRadians(dbl(s(shop, "bra_long")) - lng) / 2), 2);
        // Haversine distance on a sphere of radius 6371000 m, rounded to whole metres. Example:
        // 0.01° of latitude apart at the same longitude gives about 1112 m. A missing position
        // reads as 0, 0.
        o.addProperty("mi", Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))));
        int sold = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject b : bills) {
            // Only paid bills (state 4) of this shop count as sales, hidden ones included.
            if (s(b, "bil_braid").equals(id) && s(b, "bil_state").equals("4")) {
                sold++;
                sum = sum.add(dec(s(b, "bil_money")));
            }
        }
        double score = 0;
        List<JsonObject> evas = shopEvaluations(shop);
        for (JsonObject e : evas) score += dbl(s(e, "eva_score"));
        // The seeded sales figure plus the bills paid here.
        o.addProperty("count", "" + (shop.get("sales").getAsInt() + sold));
        o.addProperty("billcount", "" + sold);
        o.addProperty("billsum", m(sum));
        o.addProperty("eva", "" + evas.size());
        // The average of the evaluation scores, or the seeded score when there are none. Example:
        // scores 4 and 5 give 4.5.
        o.addProperty("score", evas.isEmpty() ? shop.get("score").getAsDouble() : score / evas.size());
        o.add("type", shop.get("tags"));
        return o;
    }

    private List<JsonObject> shopEvaluations(JsonObject shop) {
        List<JsonObject> l = new ArrayList<>();
        // Inserting at index 0 puts the newest first. A null shop gives an empty list.
        for (JsonObject e : evaluations) if (shop != null && s(e, "bil_braid").equals(s(shop, "bra_id"))) l.add(0, e);
        return l;
    }

    private List<JsonObject> branches(JsonObject shop) {
        List<JsonObject> l = new ArrayList<>();
        // The shop itself is included.
        for (JsonObject o : shops) if (s(o, "bra_selid").equals(s(shop, "bra_selid"))) l.add(o);
        return l;
    }

    /** The bill joined with its user and shop, as the bill beans read it. */
    private JsonObject billView(JsonObject b) {
        return merge(merge(copy(b), pub(find(users, "user_id", s(b, "bil_userid")))), find(shops, "bra_id", s(b, "bil_braid")));
    }

    /** The user's newest bill still waiting to be paid, or null. */
    private JsonObject waiting(String uid) {
        for (JsonObject b : mine(bills, "bil_userid", uid)) {
            // mine() lists newest first, so the first match is the newest waiting bill.
            if (s(b, "bil_state").equals("1") && !s(b, "bil_ustate").equals("1")) return b;
        }
        return null;
    }

    /** Cards of this kind still to be given out. */
    private int left(JsonObject card) {
        // The seeded number of copies minus the claims made. addCard refuses at zero, so claims
        // never push it below.
        int n = Integer.parseInt(s(card, "car_num"));
        for (JsonObject k : userCards) if (s(k, "crec_carid").equals(s(card, "car_id"))) n--;
        return n;
    }

    /** True when the code matches the one issued; a matching code is used up. */
    private boolean code(String mobile, String state, String given) {
        // A wrong or missing code leaves the issued code in place for another try.
        boolean ok = given != null && given.equals(codes.get(mobile + "/" + state));
        if (ok) codes.remove(mobile + "/" + state);
        return ok;
    }

    /** The city's bus_id by its name, or "" when there is none. */
    private String id(String city) {
        // HashMap order is undefined, so if two business nodes share a name, which id comes back
        // is not fixed.
        for (Map.Entry<String, String> e : names.entrySet()) {
            if (e.getKey().startsWith("b") && e.getValue().equals(city)) return e.getKey().substring(1);
        }
        return "";
    }

    private BigDecimal purse(String uid) {
        BigDecimal d = balances.get(uid);
        return d == null ? BigDecimal.ZERO : d;
    }

    /** The key the app signs with Md5Util: md5(inno + md5(merchant key)), lower-case hex. */
    private static boolean signed(String inno, String key) {
        // Recomputes the expected key and compares it as text; a null key never matches.
        return md5(inno + md5(PAY_KEY)).equals(key);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            // Two lower-case hex digits per byte, 32 characters in all.
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers ----

    private static boolean is(Map<String, String> p, String k, String v) {
        return str(p.get(k)).isEmpty() || str(p.get(k)).equals(v);
    }

    private static <T> List<T> page(List<T> l, Map<String, String> p) {
        // Both values are parsed as numbers and truncated; missing ones become 0. A size of 0 or
        // less returns the whole list, and a page below 1 counts as 1. Example: size 10, page 3 of
        // 25 entries gives entries 20 to 24, and page 4 gives an empty list.
        int size = (int) dbl(p.get("size")), page = Math.max(1, (int) dbl(p.get("page")));
        if (size <= 0) return l;
        int from = Math.min(l.size(), (page - 1) * size);
        // subList is a view backed by l, not a separate list.
        return l.subList(from, Math.min(l.size(), from + size));
    }

    /** Entries whose key k holds uid, newest first. */
    private static List<JsonObject> mine(List<JsonObject> l, String k, String uid) {
        List<JsonObject> r = new ArrayList<>();
        // An empty uid matches nothing, so an unknown user gets empty lists.
        for (JsonObject o : l) if (!uid.isEmpty() && s(o, k).equals(uid)) r.add(0, o);
        return r;
    }

    private static JsonObject find(List<JsonObject> l, String k, String v) {
        // Returns the first match. A missing field reads as "", so looking up "" matches a record
        // that lacks the field.
        for (JsonObject o : l) if (s(o, k).equals(v)) return o;
        return null;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        // A null record, a missing field and JSON null all read as "".
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static double dbl(String s) {
        try {
            // Null or unparseable text gives 0; the NullPointerException from trim() is caught
            // too.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A decimal from text; empty is zero, anything else unreadable is null. */
    private static BigDecimal dec(String s) {
        try {
            return str(s).trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String m(BigDecimal d) {
        // Always two places, HALF_UP; for example 8.805 becomes "8.81" and 5 becomes "5.00".
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        // Local time; the format sorts as text in time order, and infoWallet reads its first ten
        // characters as the day.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject copy(JsonObject o) {
        // A shallow copy: added or removed keys stay apart, but nested arrays and objects such as
        // tags are shared with the stored record.
        return merge(new JsonObject(), o);
    }

    private static JsonObject merge(JsonObject to, JsonObject from) {
        // Keys from a later merge replace earlier ones; a null source adds nothing.
        if (from != null) for (Map.Entry<String, JsonElement> e : from.entrySet()) to.add(e.getKey(), e.getValue());
        return to;
    }

    /** The user record without its password. */
    private static JsonObject pub(JsonObject u) {
        // The copy is needed so removing the password leaves the stored user intact.
        JsonObject o = u == null ? null : copy(u);
        if (o != null) o.remove("user_password");
        return o;
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        // Each element is copied, so callers cannot add or remove keys on the stored records.
        for (JsonObject o : l) a.add(copy(o));
        return a;
    }

    private static JsonObject put(JsonObject o, String k, JsonElement v) {
        o.add(k, v);
        return o;
    }

    private static JsonObject re(String re) {
        // The app's common answer shape: {"re": value}, where the value is "succ", "fail",
        // "exist", "differ" or "".
        return put(new JsonObject(), "re", new JsonPrimitive(re));
    }

    private static JsonObject gate(String result, String des) {
        JsonObject o = put(new JsonObject(), "result", new JsonPrimitive(result));
        // result_des is sent only when a reason is given.
        if (des != null) o.addProperty("result_des", des);
        return o;
    }

    private static String html(String title, String body) {
        // The title appears both in the page head and as the heading.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
