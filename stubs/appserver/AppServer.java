// Stand-in for the app's backend server (the HTTP API behind R.string.base_url, declared by
// cn.rongcloud.im.net.service.AppService), which is not available here. It keeps all state in
// memory and serves every AppService endpoint on 127.0.0.1. Accounts, sessions, SMS codes,
// settings, QR codes, stickers, favourites and customers are here; friends, blacklists and
// groups are in Social; balance, red packets and products are in Wallet.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.rong.imlib.ImServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Protocol: every answer is HTTP 200 with {"code","message","data"}; code 200 is success, 401 a
 * missing or unknown {@code accessToken} header, any other code a refusal with its reason.
 */
public final class AppServer {
    static final int OK = 200, BAD_REQUEST = 400, NOT_SIGNED_IN = 401, NOT_FOUND = 404,
            WRONG_PASSWORD = 1001, TAKEN = 1002, WRONG_CODE = 1003, BALANCE_LOW = 1004,
            NOT_ALLOWED = 1005, CONFLICT = 1006, ALREADY_SIGNED_IN = 1007;
    static final String BUCKET = "app";
    private static final long CODE_LIFETIME = 10 * 60 * 1000L;

    interface Route { Object handle(Req r); }

    /** A refused request: its code and message go back to the app. */
    static final class Refused extends RuntimeException {
        final int code;
        Refused(int code, String message) { super(message, null, false, false); this.code = code; }
    }

    static Refused refuse(int code, String message) { return new Refused(code, message); }

    /** One request: form fields or JSON body, and the signed-in user if the token is known. */
    static final class Req {
        final String path;
        final Map<String, String> form;
        final JsonObject json;
        User user;
        String message = "ok";

        Req(String path, Map<String, String> form, JsonObject json) { this.path = path; this.form = form; this.json = json; }

        String s(String name) {
            if (json != null) {
                JsonElement e = json.get(name);
                return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            String v = form.get(name);
            return v == null ? "" : v.trim();
        }

        String need(String name) {
            String v = s(name);
            if (v.isEmpty()) throw refuse(BAD_REQUEST, "缺少参数 " + name);
            return v;
        }

        int i(String name, int fallback) {
            String v = s(name);
            if (v.isEmpty()) return fallback;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw refuse(BAD_REQUEST, "参数无效 " + name); }
        }

        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            JsonElement e = json == null ? null : json.get(name);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : (JsonArray) e) out.add(item.getAsString());
            } else if (!s(name).isEmpty()) {
                out.addAll(Arrays.asList(s(name).split(",")));
            }
            if (out.isEmpty()) throw refuse(BAD_REQUEST, "缺少参数 " + name);
            return out;
        }
    }

    static final class User {
        String id, username, password, nickname, phone = "", portraitUri = "", accessToken, imToken;
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        int allowAddByPhone = 1, allowAddByQrCode = 1, allowAddByGroup = 1, signInCount;
        String lastSignInDay = "";
        boolean customer;
        long createdAt, updatedAt;
    }

    private final HttpServer http;
    /** The bucket's own address (http://localhost:<its port>/<key>), as a bucket bound to a domain name is reached. */
    private final HttpServer bucketHttp;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>(), signedInRoutes = new HashMap<>();
    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final String base;
    private long lastTick, lastId = 10000;

    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> wxAccounts = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiry}
    private final List<String> crashLogs = new ArrayList<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, Object> version = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> qrCodes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> emoticons = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> favourites = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    final Social social;
    final Wallet wallet;

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        defaultSettings();
        accountRoutes();
        appRoutes();
        social = new Social(this);
        wallet = new Wallet(this);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
        bucketHttp = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        bucketHttp.createContext("/", ex -> {
            try (ex) {
                storeObject(ex, BUCKET + ex.getRequestURI().getPath(), ex.getRequestBody().readAllBytes());
            }
        });
        bucketHttp.setExecutor(pool);
        bucketHttp.start();
    }

    // ---- API for tests and the start command ----

    /** Starts the server on 127.0.0.1:port; port 0 takes any free port (see {@link #port()}). */
    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("app server cannot listen on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        bucketHttp.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone (null if none). */
    public synchronized String lastCode(String phone) {
        String[] entry = smsCodes.get(phone);
        return entry == null ? null : entry[0];
    }

    /** Sets one field of the params answer (a ParamsResponse field name, e.g. enable_sms_verification). */
    public synchronized void setParam(String name, Object value) {
        if (!params.containsKey(name)) throw new IllegalArgumentException("no such param: " + name);
        params.put(name, value);
    }

    /** The version client/version answers with (mode 0 none, 1 optional, other forced). */
    public synchronized void setVersion(String version, int mode, String tips, String url) {
        this.version.put("version", version);
        this.version.put("mode", mode);
        this.version.put("tips", tips);
        this.version.put("url", url);
    }

    /** Credits a user's balance (a recharge in the balance log). */
    public synchronized void recharge(String userId, String amount) {
        wallet.change(user(userId), Wallet.money(amount), Wallet.RECHARGE, "充值");
    }

    /** Adds a product to the exchange shop; returns its id. */
    public synchronized String addProduct(String name, String amount, String imageUrl, String info) {
        return wallet.addProduct(name, Wallet.money(amount), imageUrl, info);
    }

    /** Marks a user as customer service (listed by customer/list). */
    public synchronized void setCustomer(String userId, boolean customer) {
        user(userId).customer = customer;
    }

    /** How long a red packet can be grabbed before it times out and the rest goes back. */
    public synchronized void setRedPacketLifetime(long millis) { wallet.lifetime = millis; }

    /** Publishes a notice; notice/news answers with the latest one. */
    public synchronized void postNotice(String title) {
        notices.add(obj("id", notices.size() + 1, "title", title));
    }

    public static void main(String[] args) {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("app server listening on " + server.base);
    }

    // ---- plumbing ----

    void on(String path, boolean signedIn, Route route) {
        (signedIn ? signedInRoutes : routes).put(path, route);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith(BUCKET + "/")) {
                storeObject(ex, path, body);
                return;
            }
            byte[] out;
            synchronized (this) {
                Map<String, Object> reply = answer(ex, path, body);
                out = reply == null ? null : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private Map<String, Object> answer(HttpExchange ex, String path, byte[] body) {
        Route route = routes.get(path), signedIn = signedInRoutes.get(path);
        if (route == null && signedIn == null && path.startsWith("qr/")) route = this::qrByAddress;
        if (route == null && signedIn == null) return null;
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonObject json = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
            Map<String, String> form = new HashMap<>();
            if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), form);
            if (json == null) parseForm(text, form);
            Req r = new Req(path, form, json);
            r.user = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("accessToken")));
            if (route == null && r.user == null) throw refuse(NOT_SIGNED_IN, "登录已失效，请重新登录");
            Object data = (route != null ? route : signedIn).handle(r);
            reply.put("code", OK);
            reply.put("message", r.message);
            reply.put("data", data);
        } catch (Refused e) {
            reply.put("code", e.code);
            reply.put("message", e.getMessage());
        } catch (JsonParseException e) {
            reply.put("code", BAD_REQUEST);
            reply.put("message", "请求格式错误");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("message", "服务器错误: " + e);
        }
        return reply;
    }

    private static void parseForm(String text, Map<String, String> form) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The bucket the storage token points at: objects are put and read back by key. */
    private void storeObject(HttpExchange ex, String path, byte[] body) throws IOException {
        String key = path.substring(BUCKET.length() + 1);
        if (ex.getRequestMethod().equals("PUT") || ex.getRequestMethod().equals("POST")) {
            synchronized (this) { objects.put(key, body); }
            ex.sendResponseHeaders(200, -1);
            return;
        }
        byte[] data;
        synchronized (this) { data = objects.get(key); }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    /** An object key the app uploaded to the bucket as the address it is served from; anything else as it is. */
    String objectAddress(String keyOrUrl) {
        return objects.containsKey(keyOrUrl) ? base + "/" + BUCKET + "/" + keyOrUrl : keyOrUrl;
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) m.put((String) keysAndValues[k], keysAndValues[k + 1]);
        return m;
    }

    /** A fresh server time, strictly later than any earlier one (used as a sync timestamp). */
    long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    String newId() { return String.valueOf(++lastId); }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String time(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)); }

    static <T> List<T> page(List<T> all, int page, int length) {
        int size = length < 1 ? 20 : length, from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static long since(Req r) {
        try { return Long.parseLong(r.s("timestamp")); } catch (NumberFormatException e) { return 0; }
    }

    User user(String id) {
        User u = users.get(id);
        if (u == null) throw refuse(NOT_FOUND, "用户不存在");
        return u;
    }

    private User byName(String username) {
        for (User u : users.values()) if (u.username.equals(username)) return u;
        return null;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    int intParam(String name) { return ((Number) params.get(name)).intValue(); }

    boolean online(User u) { return u.accessToken != null; }

    /** A user as UserInfoEntity, seen by the viewer (relation, remark; own balance and sign-in). */
    Map<String, Object> userInfo(User u, User viewer) {
        Map<String, Object> m = obj("userId", u.id, "id", u.id, "username", u.username, "nickname", u.nickname,
                "portraitUri", u.portraitUri, "phone", u.phone, "gender", 0, "whatsUp", "",
                "userType", u.customer ? "customer" : "user", "allowAddByPhone", u.allowAddByPhone,
                "allowAddByQrCode", u.allowAddByQrCode, "allowAddByGroup", u.allowAddByGroup,
                "updatedAt", time(u.updatedAt), "timestamp", String.valueOf(u.updatedAt));
        if (viewer == u) {
            m.put("userBalance", Wallet.text(u.balance));
            m.put("signInStatus", LocalDate.now().toString().equals(u.lastSignInDay) ? 1 : 0);
            m.put("signInCount", String.valueOf(u.signInCount));
            m.put("groupCount", String.valueOf(social.groupsOf(u).size()));
        } else if (viewer != null) {
            Social.Relation rel = social.relation(viewer.id, u.id);
            m.put("status", rel == null ? 0 : rel.status);
            m.put("shipStatus", rel == null ? 0 : rel.status);
            m.put("displayName", rel == null ? "" : rel.displayName);
            m.put("message", rel == null ? "" : rel.message);
            m.put("isInBlacklist", social.blocks(viewer.id, u.id) ? 1 : 0);
            if (rel != null) m.put("updatedAt", time(Math.max(u.updatedAt, rel.updatedAt)));
        }
        return m;
    }

    // ---- accounts ----

    private void accountRoutes() {
        on("users/login", false, r -> {
            String name = r.need("username"), password = r.need("password");
            User u = byName(name);
            if (u == null) u = byPhone(name);
            if (u == null) throw refuse(NOT_FOUND, "用户不存在");
            if (!u.password.equals(password)) throw refuse(WRONG_PASSWORD, "密码错误");
            r.message = "登录成功";
            return signIn(u);
        });
        on("weixin/login", false, r -> {
            // The WeChat code stands for one WeChat identity; its first use opens an account.
            String code = r.need("code");
            User u = users.get(wxAccounts.get(code));
            if (u == null) {
                u = newUser(null, "", hex(8), "");
                u.username = "wx_" + u.id;
                u.nickname = "微信用户" + u.id;
                wxAccounts.put(code, u.id);
            }
            return signIn(u);
        });
        on("users/register", false, r -> {
            String username = r.need("username"), nickname = r.need("nickname"), password = r.need("password");
            String phone = r.s("phone"), code = r.s("verificationToken");
            if (byName(username) != null) throw refuse(TAKEN, "用户名已被注册");
            if (intParam("enable_sms_verification") == 1) checkCode(r.need("phone"), code);
            if (byPhone(phone) != null) throw refuse(TAKEN, "手机号已被注册");
            smsCodes.remove(phone);
            r.message = "注册成功";
            return signIn(newUser(username, nickname, password, phone));
        });
        on("users/send_code", false, r -> {
            String phone = r.need("phone"), source = r.need("source");
            User owner = byPhone(phone);
            switch (source) {
                case "1": if (owner != null) throw refuse(TAKEN, "手机号已被注册"); break;
                case "2": case "3": if (owner == null) throw refuse(NOT_FOUND, "该手机号未注册"); break;
                case "4": if (owner != null && owner != r.user) throw refuse(TAKEN, "手机号已被其他账号绑定"); break;
                default: throw refuse(BAD_REQUEST, "参数无效 source");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME)});
            System.out.println("[app server] SMS code for " + phone + ": " + code);
            r.message = "验证码已发送";
            return null;
        });
        on("users/reset_password", false, r -> {
            String phone = r.need("phone"), password = r.need("password");
            User u = byPhone(phone);
            if (u == null) throw refuse(NOT_FOUND, "该手机号未注册");
            checkCode(phone, r.s("verificationToken"));
            smsCodes.remove(phone);
            u.password = password;
            r.message = "密码已重置";
            return null;
        });
        on("users/binding_phone", true, r -> {
            String phone = r.need("phone");
            User owner = byPhone(phone);
            if (owner != null && owner != r.user) throw refuse(TAKEN, "手机号已被其他账号绑定");
            checkCode(phone, r.s("verificationToken"));
            smsCodes.remove(phone);
            r.user.phone = phone;
            r.user.updatedAt = tick();
            r.message = "绑定成功";
            return null;
        });
        on("users/change_password", true, r -> {
            if (!r.user.password.equals(r.s("oldPassword"))) throw refuse(WRONG_PASSWORD, "原密码错误");
            r.user.password = r.need("newPassword");
            r.message = "密码修改成功";
            return null;
        });
        on("users/profile", true, r -> userInfo(r.user, r.user));
        on("caches/users", true, r -> userInfo(user(r.need("userId")), r.user));
        on("users/set_nickname", true, r -> {
            r.user.nickname = r.need("nickname");
            r.user.updatedAt = tick();
            return null;
        });
        on("users/set_portrait_uri", true, r -> {
            r.user.portraitUri = objectAddress(r.need("portraitUri"));
            r.user.updatedAt = tick();
            return null;
        });
        on("users/set_allow_add_by", true, r -> {
            // allowAddBy names the way (AddFriendSource: 10 phone, 20 QR code, 30 group; 0 all of them)
            int way = r.i("allowAddBy", -1), allowed = r.i("allowed", -1);
            if (way != 0 && way != 10 && way != 20 && way != 30) throw refuse(BAD_REQUEST, "参数无效 allowAddBy");
            if (allowed != 0 && allowed != 1) throw refuse(BAD_REQUEST, "参数无效 allowed");
            if (way == 0 || way == 10) r.user.allowAddByPhone = allowed;
            if (way == 0 || way == 20) r.user.allowAddByQrCode = allowed;
            if (way == 0 || way == 30) r.user.allowAddByGroup = allowed;
            return null;
        });
        on("users/sign_in", true, r -> {
            String today = LocalDate.now().toString();
            if (today.equals(r.user.lastSignInDay)) throw refuse(ALREADY_SIGNED_IN, "今日已签到");
            r.user.lastSignInDay = today;
            r.user.signInCount++;
            r.message = "签到成功";
            return null;
        });
        on("users/logs", false, r -> {
            crashLogs.add(r.need("logs"));
            return null;
        });
    }

    private User newUser(String username, String nickname, String password, String phone) {
        User u = new User();
        u.id = newId();
        u.username = username;
        u.nickname = nickname;
        u.password = password;
        u.phone = phone;
        u.createdAt = u.updatedAt = tick();
        users.put(u.id, u);
        return u;
    }

    /** A new session (the previous token of this user stops working) and a new IM token. */
    private Map<String, Object> signIn(User u) {
        sessions.remove(u.accessToken);
        u.accessToken = hex(16);
        sessions.put(u.accessToken, u);
        u.imToken = ImServer.issueToken(u.id, u.nickname, u.portraitUri);
        return obj("userId", u.id, "nickname", u.nickname, "rongCloudToken", u.imToken, "portraitUri", u.portraitUri,
                "accessToken", u.accessToken, "username", u.username, "phone", u.phone);
    }

    private void checkCode(String phone, String code) {
        String[] entry = smsCodes.get(phone);
        if (entry == null || !entry[0].equals(code) || System.currentTimeMillis() > Long.parseLong(entry[1])) {
            throw refuse(WRONG_CODE, "验证码错误或已过期");
        }
    }

    // ---- settings, storage, QR codes, stickers, favourites, customers ----

    private void defaultSettings() {
        Map<String, Object> p = params;
        p.put("enable_sms_verification", 1);
        p.put("member_voice", 1);
        p.put("member_small_video", 1);
        p.put("group_small_video", 1);
        p.put("send_file", 1);
        p.put("service_charge", 1);
        p.put("money_unit", "元");
        p.put("min_red_package_money", 0.01);
        p.put("group_red_package", 1);
        p.put("red_package_title", "恭喜发财，大吉大利");
        p.put("red_package_type", new ArrayList<>(List.of(
                obj("value", "1", "name", "拼手气红包", "status", 1, "check", false),
                obj("value", "2", "name", "普通红包", "status", 1, "check", false))));
        p.put("is_customer_url", 0);
        for (String page : List.of("customer_url", "signin_url", "audit_group_url", "complaint_user_url",
                "complaint_group_url", "notice_url", "discover_url", "about_url", "app_url")) {
            p.put(page, base + "/pages/" + page.replace("_url", ""));
        }
        p.put("withdraw_rule", "兑换按商品价格从余额扣除，另收服务费");
        setVersion("1.3.31", 0, "", base + "/pages/download");
    }

    private void appRoutes() {
        on("params", false, r -> params);
        on("client/version", false, r -> version);
        on("notice/news", false, r -> notices.isEmpty() ? null : notices.get(notices.size() - 1));
        // The OSS SDK reaches an IP endpoint only with a Host header set in its configuration (the
        // app sets none), so the token names the bucket's own address by a host name (as a bucket
        // bound to a domain): it puts objects at http://localhost:<port>/<key>. Either address
        // serves them.
        on("storage/create", true, r -> obj("endpoint", "http://localhost:" + bucketHttp.getAddress().getPort(), "bucket", BUCKET,
                "token", obj("id", hex(8), "AccessKeyId", "STS." + hex(8), "AccessKeySecret", hex(16),
                        "SecurityToken", hex(24), "Expiration", time(System.currentTimeMillis() + 3600_000L))));

        on("im/qr_codes/create", true, r -> {
            String type = r.need("type"), id = r.need("id");
            if (type.equals("10")) {
                user(id);
            } else if (type.equals("20")) {
                social.requireMember(social.group(id), r.user);
            } else {
                throw refuse(BAD_REQUEST, "参数无效 type");
            }
            Map<String, Object> qr = null;
            for (Map<String, Object> q : qrCodes.values()) if (q.get("type").equals(type) && q.get("belongsTo").equals(id)) qr = q;
            if (qr == null) {
                String qrId = newId();
                qr = obj("id", qrId, "type", type, "belongsTo", id, "resourceUrl", base + "/qr/" + qrId,
                        "createdAt", time(System.currentTimeMillis()), "expiredAt", "");
                qrCodes.put(qrId, qr);
            }
            return qrView(qr, r.user);
        });
        on("im/qr_codes/show", true, r -> {
            String address = r.s("resourceUrl"), id = r.s("id");
            int at = address.lastIndexOf("/qr/");
            Map<String, Object> qr = qrCodes.get(at >= 0 ? address.substring(at + 4) : id);
            if (qr == null) throw refuse(NOT_FOUND, "无法识别的二维码");
            return qrView(qr, r.user);
        });

        on("expression/list", true, r -> emoticons.getOrDefault(r.user.id, new ArrayList<>()));
        on("expression/add", true, r -> {
            Map<String, Object> e = obj("expressionId", newId(), "url", objectAddress(r.need("url")), "createdAt", time(System.currentTimeMillis()));
            emoticons.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(e);
            return e;
        });
        on("expression/del", true, r -> {
            List<String> ids = r.list("ids");
            List<Map<String, Object>> mine = emoticons.getOrDefault(r.user.id, new ArrayList<>());
            if (!mine.removeIf(e -> ids.contains((String) e.get("expressionId")))) throw refuse(NOT_FOUND, "表情不存在");
            return null;
        });

        on("favorite/add", true, r -> {
            String content = r.need("content"), msgId = r.s("msgId"), sourceId = r.s("sourceId");
            int type = r.i("type", 0);
            if (type != 1 && type != 2) throw refuse(BAD_REQUEST, "参数无效 type");
            List<Map<String, Object>> mine = favourites.computeIfAbsent(r.user.id, k -> new ArrayList<>());
            for (Map<String, Object> f : mine) if (!msgId.isEmpty() && msgId.equals(f.get("msgId"))) throw refuse(CONFLICT, "已收藏");
            String sourceName = users.containsKey(sourceId) ? users.get(sourceId).nickname
                    : social.groups.containsKey(sourceId) ? social.groups.get(sourceId).name : "";
            mine.add(0, obj("favoriteId", newId(), "type", type, "content", content, "source", r.s("source"),
                    "sourceId", sourceId, "sourceName", sourceName, "msgId", msgId, "create_time", time(System.currentTimeMillis())));
            r.message = "收藏成功";
            return null;
        });
        on("favorite/list", true, r -> {
            String type = r.s("type"), source = r.s("source");
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> f : favourites.getOrDefault(r.user.id, new ArrayList<>())) {
                if ((type.isEmpty() || type.equals(String.valueOf(f.get("type")))) && (source.isEmpty() || source.equals(f.get("source")))) hits.add(f);
            }
            return obj("page", Math.max(r.i("page", 1), 1), "total", String.valueOf(hits.size()),
                    "list", page(hits, r.i("page", 1), r.i("length", 20)));
        });
        on("favorite/del", true, r -> {
            String id = r.need("favoriteId");
            if (!favourites.getOrDefault(r.user.id, new ArrayList<>()).removeIf(f -> f.get("favoriteId").equals(id))) {
                throw refuse(NOT_FOUND, "收藏不存在");
            }
            return null;
        });

        on("customer/list", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (User u : users.values()) if (u.customer) list.add(userInfo(u, r.user));
            return obj("page", Math.max(r.i("page", 1), 1), "total", String.valueOf(list.size()),
                    "list", page(list, r.i("page", 1), r.i("length", 20)));
        });
    }

    /** GET of a QR code's own address (the resourceUrl it draws) gives the same answer as show. */
    private Object qrByAddress(Req r) {
        return qrView(qrCodes.get(r.path.substring("qr/".length())), r.user);
    }

    /** A QR code as QrcodeResponse: what it was made for, and the viewer's friendship with that user. */
    private Map<String, Object> qrView(Map<String, Object> qr, User viewer) {
        if (qr == null) throw refuse(NOT_FOUND, "无法识别的二维码");
        Map<String, Object> m = new LinkedHashMap<>(qr);
        String target = (String) qr.get("belongsTo");
        m.put("type", Integer.parseInt((String) qr.get("type")));
        if (qr.get("type").equals("10")) {
            User u = user(target);
            Social.Relation rel = viewer == null ? null : social.relation(viewer.id, u.id);
            m.put("url", qr.get("resourceUrl"));
            m.put("friendship", rel == null ? 0 : rel.status);
            m.put("data", obj("id", u.id, "nickname", u.nickname, "portraitUri", u.portraitUri));
        } else {
            Social.Group g = social.group(target);
            m.put("url", social.groupUrl(g));
            m.put("friendship", 0);
            m.put("data", obj("id", g.id, "nickname", g.name, "portraitUri", g.portraitUri));
        }
        return m;
    }
}
