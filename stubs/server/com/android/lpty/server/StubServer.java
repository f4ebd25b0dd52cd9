// Backend stand-in (tests and the start command only, not part of the app): plays the app's own backend on this
// machine. HTTP on MyConfig.BASE_URL's port answers the paths of api/api/ApiService; a websocket on MyConfig.WS_URL's
// port sends a match's live text, events and statistics. Answers come from seed.json beside this class (times are
// relative to the moment of start) and from what the app sends; what the app changes is kept in memory for the run.
package com.android.lpty.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {
    static final String BASE = "http://127.0.0.1:8800/";
    static final long MIN = 60000L, DAY = 86400000L;
    /** app.url 所指的更新包：只是这么多个零字节，没有签名，由应用自己的签名检查拒绝 */
    static final int APK_SIZE = 200 * 1024;
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RND = new Random();
    static final Map<String, Function<Req, JsonObject>> R = new HashMap<>();

    static HttpServer http;
    static ExecutorService pool;
    static WebSocketServer ws;
    static JsonObject seed;
    static List<User> users;
    static Map<String, User> tokens;
    static Map<String, String> sms;
    static Map<String, byte[]> files;
    static List<String> feedback;
    static final Map<String, String> faults = new HashMap<>();
    static long loaded;
    static int seq;

    /** 一个用户在本次运行中的状态 */
    static class User {
        int id, balance, freezeBalance, integral, memberType;
        long memberEnd;
        String phone, password = "", nickname, avatar = "", sex = "1", birthday = "", unionid;
        List<Integer> signDays = new ArrayList<>();
        Set<String> signs = new TreeSet<>(), redeemed = new HashSet<>();
        Set<Integer> follows = new LinkedHashSet<>(), collects = new LinkedHashSet<>(), attention = new LinkedHashSet<>(),
                bought = new LinkedHashSet<>(), goodsFav = new LinkedHashSet<>(), auctionFav = new LinkedHashSet<>(),
                tips = new LinkedHashSet<>(), footprint = new LinkedHashSet<>(), friends = new LinkedHashSet<>();
        List<JsonObject> coupons = new ArrayList<>(), reds = new ArrayList<>(), points = new ArrayList<>(),
                cards = new ArrayList<>(), orders = new ArrayList<>(), addresses = new ArrayList<>(),
                banks = new ArrayList<>(), records = new ArrayList<>(), withdraws = new ArrayList<>(),
                bids = new ArrayList<>(), assists = new ArrayList<>();
        List<String> reports = new ArrayList<>();
        Map<String, Integer> shares = new HashMap<>();
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** 请求：query 与表单参数合在 p 里 */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        String tokenHeader;

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String need(String k) {
            if (get(k).trim().isEmpty()) throw new Fail(400, "缺少参数：" + k);
            return get(k).trim();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    // ---------------------------------------------------------------- start, stop, test hooks

    public static synchronized void start() {
        if (http != null) return;
        load();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8800), 0);
            http.createContext("/", StubServer::handle);
            http.setExecutor(pool = Executors.newCachedThreadPool(task -> {
                Thread t = new Thread(task, "stub-http");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            CountDownLatch up = new CountDownLatch(1);
            ws = new WebSocketServer(new InetSocketAddress("127.0.0.1", 9501)) {
                public void onOpen(WebSocket conn, ClientHandshake hs) {
                    Map<String, String> q = new HashMap<>();
                    String d = hs.getResourceDescriptor();
                    parse(d.contains("?") ? d.substring(d.indexOf('?') + 1) : "", q);
                    push(conn, q.get("model"), q.get("match_id"), 0);
                }

                public void onMessage(WebSocket conn, String message) {
                    try {
                        JsonObject m = G.fromJson(message, JsonObject.class);
                        push(conn, s(m, "model"), s(m, "match_id"), n(m, "last_id"));
                    } catch (RuntimeException ignored) {
                    }
                }

                public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                }

                public void onError(WebSocket conn, Exception ex) {
                }

                public void onStart() {
                    up.countDown();
                }
            };
            ws.setReuseAddr(true);
            ws.start();
            up.await();
        } catch (IOException | InterruptedException e) {
            stop();
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        try {
            if (ws != null) ws.stop(1000);
        } catch (InterruptedException ignored) {
        }
        http = null;
        ws = null;
    }

    /** 测试用：读取发给某手机号的短信验证码 */
    public static synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    /** 测试用：该用户提交过的举报（举报类型:被举报用户） */
    public static synchronized List<String> reports(String phone) {
        return new ArrayList<>(user(phone).reports);
    }

    /** 测试用：设置用户彩豆余额 */
    public static synchronized void setBalance(String phone, int balance) {
        user(phone).balance = balance;
    }

    /** 测试用：开通（30 天月卡）或取消会员 */
    public static synchronized void setVip(String phone, boolean vip) {
        User u = user(phone);
        u.memberType = vip ? 1 : 0;
        u.memberEnd = vip ? now() + 30 * DAY : 0;
    }

    /** 测试用：version/version 报出的最新版本号 */
    public static synchronized void setAppVersion(String version) {
        seed.getAsJsonObject("app").addProperty("android_version", version);
    }

    /** 测试用：把种子里首个用户的订单、地址、收藏、银行卡等商城数据（助力除外）复制一份给该用户 */
    public static synchronized void giveShop(String phone) {
        User u = user(phone), s = G.fromJson(L("users").get(0).deepCopy(), User.class);
        u.orders = s.orders;
        u.addresses = s.addresses;
        u.banks = s.banks;
        u.goodsFav = s.goodsFav;
        u.auctionFav = s.auctionFav;
        u.tips = s.tips;
        u.footprint = s.footprint;
        u.bids = s.bids;
    }

    /** 测试用：该接口改答给定的 JSON（null 时答 HTTP 500，即服务端出错），直到 clearFaults */
    public static synchronized void fault(String path, String json) {
        faults.put(path, json);
    }

    public static synchronized void clearFaults() {
        faults.clear();
    }

    static User user(String phone) {
        User u = byPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return u;
    }

    static void load() {
        loaded = now();
        seq = 1000;
        try (InputStreamReader in = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = G.fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        stamp(seed);
        users = new ArrayList<>();
        for (JsonObject o : L("users")) {
            User u = G.fromJson(o, User.class);
            for (int d : u.signDays) u.signs.add(fmt(day0() + d * DAY, "yyyy-MM-dd"));
            for (JsonObject c : u.coupons) c.addProperty("id", ++seq);
            for (JsonObject c : u.reds) c.addProperty("id", ++seq);
            users.add(u);
        }
        tokens = new HashMap<>();
        sms = new HashMap<>();
        files = new HashMap<>();
        feedback = new ArrayList<>();
    }

    /** 种子里的 day/at/mins 换成时间戳 t（毫秒） */
    static void stamp(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) stamp(x);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("mins")) o.addProperty("t", loaded + n(o, "mins") * MIN);
        else if (o.has("day")) {
            String[] at = (o.has("at") ? s(o, "at") : "12:00").split(":");
            o.addProperty("t", day0() + n(o, "day") * DAY + (Integer.parseInt(at[0]) * 60 + Integer.parseInt(at[1])) * MIN);
        }
        for (Map.Entry<String, JsonElement> x : o.entrySet()) stamp(x.getValue());
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), method = ex.getRequestMethod();
            if (path.startsWith("cos/") && !R.containsKey(path)) {
                if ("PUT".equals(method)) {
                    byte[] body = ex.getRequestBody().readAllBytes();
                    synchronized (StubServer.class) {
                        files.put(path, body);
                    }
                    send(ex, 200, "text/plain", new byte[0]);
                } else {
                    byte[] b = files.get(path);
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, b == null ? 404 : 200, type == null ? "application/octet-stream" : type, b == null ? new byte[0] : b);
                }
                return;
            }
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path.substring(4, 10)));
                return;
            }
            if (path.startsWith("download/")) {
                send(ex, 200, "application/vnd.android.package-archive", new byte[APK_SIZE]);
                return;
            }
            if (path.startsWith("h5/")) {
                String html;
                synchronized (StubServer.class) {
                    html = page(path.substring(3));
                }
                send(ex, html == null ? 404 : 200, "text/html;charset=utf-8", (html == null ? "" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String fault;
            synchronized (StubServer.class) {
                fault = faults.containsKey(path) ? String.valueOf(faults.get(path)) : null;
            }
            if (fault != null) {
                send(ex, "null".equals(fault) ? 500 : 200, "application/json;charset=utf-8", fault.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            parse(ex.getRequestURI().getRawQuery(), r.p);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), r.p);
            r.tokenHeader = ex.getRequestHeaders().getFirst("user_id");
            Function<Req, JsonObject> f = R.get("DELETE".equals(method) ? "DELETE " + path : path);
            JsonObject out;
            synchronized (StubServer.class) {
                try {
                    if (!signed(ex)) throw new Fail(403, "签名错误");
                    out = f == null ? env(404, "接口不存在：" + path, null) : f.apply(r);
                } catch (Fail e) {
                    out = env(e.code, e.getMessage(), null);
                }
            }
            send(ex, f == null ? 404 : 200, "application/json;charset=utf-8", G.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", G.toJson(env(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** TokenInterceptor 的签名头：token = md5(time+str) 的前 3 位 + 后 5 位 */
    static boolean signed(HttpExchange ex) {
        String time = ex.getRequestHeaders().getFirst("time"), str = ex.getRequestHeaders().getFirst("str");
        if (time == null || str == null || !"acmeco".equals(ex.getRequestHeaders().getFirst("msg"))) return false;
        String md5 = md5(time + str);
        return (md5.substring(0, 3) + md5.substring(27)).equals(ex.getRequestHeaders().getFirst("token"));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** 纯色占位图，路径 img/rrggbb.png */
    static byte[] png(String hex) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(Integer.parseInt(hex, 16)));
        g.fillRect(0, 0, 96, 96);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** h5/help/{id}、h5/author/{id} 页面 */
    static String page(String p) {
        String[] k = p.split("/");
        if (k.length < 2) return null;
        JsonObject o = "help".equals(k[0]) ? byId(helpPages(), k[1]) : "author".equals(k[0]) ? byId(L("authors"), k[1]) : null;
        return o == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + s(o, "name") + "</title></head><body><h3>"
                + s(o, "name") + "</h3>" + s(o, "html") + "</body></html>";
    }

    // ---------------------------------------------------------------- websocket

    static void push(WebSocket conn, String model, String matchId, int lastId) {
        JsonObject out;
        synchronized (StubServer.class) {
            JsonObject m = byId(L("matches"), matchId);
            if (m == null) return;
            if ("text_live".equals(model)) out = ok(newer(visible(m, "live"), lastId));
            else if ("event_technic".equals(model)) out = ok(eventTechnic(m));
            else return;
        }
        if (conn.isOpen()) conn.send(G.toJson(out));
    }

    static List<JsonObject> newer(List<JsonObject> l, int lastId) {
        return l.stream().filter(x -> n(x, "id") > lastId).collect(Collectors.toList());
    }

    /** 进行中的比赛只给已到分钟的直播、事件；未开赛为空 */
    static List<JsonObject> visible(JsonObject m, String key) {
        int end = end(m);
        long played = (now() - t(m)) / MIN;
        return objs(a(m, key)).stream().filter(x -> end == 1 || end == 2 && n(x, "time") <= played).collect(Collectors.toList());
    }

    static JsonObject eventTechnic(JsonObject m) {
        JsonObject d = o("match", match(m, null), "event", visible(m, "events"));
        if (end(m) != 0 && m.has("technic")) d.add("technic", m.get("technic"));
        else if (n(m, "type") == 1) d.add("technic", new JsonArray());
        return d;
    }

    // ---------------------------------------------------------------- helpers

    static long now() {
        return System.currentTimeMillis();
    }

    static long day0() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String fmt(long t, String p) {
        return new SimpleDateFormat(p).format(new Date(t));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int n(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long t(JsonObject o) {
        return o.has("t") ? o.get("t").getAsLong() : loaded;
    }

    static JsonArray a(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<JsonObject> objs(JsonArray arr) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr) l.add(e.getAsJsonObject());
        return l;
    }

    static List<Integer> ints(JsonArray arr) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : arr) l.add(e.getAsInt());
        return l;
    }

    static List<JsonObject> L(String k) {
        return objs(a(seed, k));
    }

    static JsonObject byId(List<JsonObject> l, Object id) {
        for (JsonObject o : l) if (s(o, "id").equals(String.valueOf(id))) return o;
        return null;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject env(int code, String msg, Object data) {
        JsonObject o = o("code", code, "msg", msg, "retCode", code == 200 ? 0 : code, "errorMsg", msg);
        if (data != null) o.add("data", G.toJsonTree(data));
        return o;
    }

    static JsonObject ok(Object data) {
        return env(200, "成功", data);
    }

    static JsonObject done(String msg) {
        return env(200, msg, null);
    }

    /** page/limit 或旧接口的 pageIndex（每页 20），都从 1 起；旧列表刷新时发 0，也是第一页 */
    static <T> List<T> page(Req r, List<T> all) {
        int size = r.p.containsKey("pageIndex") ? 20 : r.i("limit", 10);
        int from = (Math.max(1, r.p.containsKey("pageIndex") ? r.i("pageIndex", 0) : r.i("page", 1)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static <T> List<T> sorted(List<T> l, Comparator<T> c) {
        l.sort(c);
        return l;
    }

    static <T> boolean toggle(Set<T> set, T v) {
        if (!set.remove(v)) set.add(v);
        return set.contains(v);
    }

    /** 上传后的对象路径换成可访问的地址 */
    static String url(String v) {
        if (v == null || v.isEmpty() || v.startsWith("http")) return v;
        for (String k : files.keySet()) if (k.endsWith(v.startsWith("/") ? v : "/" + v)) return BASE + k;
        return v;
    }

    static User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    static User byUid(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** 可选登录：无 token 为游客，token 无效则要求重新登录 */
    static User who(Req r) {
        String t = r.get("user_id").isEmpty() ? r.tokenHeader : r.get("user_id");
        if (t == null || t.isEmpty()) return null;
        User u = tokens.get(t);
        if (u == null) throw new Fail(300, "登录已过期，请重新登录");
        return u;
    }

    static User me(Req r) {
        User u = who(r);
        if (u == null) throw new Fail(300, "请先登录");
        return u;
    }

    static String login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    static void checkCode(String phone, String code) {
        if (sms.get(phone) == null) throw new Fail(400, "请先获取验证码");
        if (!sms.get(phone).equals(code)) throw new Fail(400, "验证码错误");
    }

    static User newUser(String phone, String password) {
        User u = new User();
        u.id = users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.phone = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        users.add(u);
        return u;
    }

    static boolean vip(User u) {
        return u.memberType > 0 && u.memberEnd > now();
    }

    static JsonObject vipCard(User u) {
        for (JsonObject c : L("vip_cards")) if (n(c, "member_type") == u.memberType) return c;
        return new JsonObject();
    }

    static JsonObject userJson(User u) {
        int[] grades = {0, 100, 500, 1000, 3000, 10000};
        int grade = 1;
        while (grade < 6 && u.integral >= grades[grade]) grade++;
        boolean vip = vip(u);
        return o("id", u.id, "app_user_id", u.id, "account", u.phone, "phone", u.phone, "nickname", u.nickname, "name", u.nickname,
                "avatar", url(u.avatar), "avatar_image", url(u.avatar), "sex", "2".equals(u.sex) ? "女" : "男", "birthday", birthday(u.birthday),
                "balance", String.valueOf(u.balance), "freezeBalance", u.freezeBalance, "integral", String.valueOf(u.integral),
                "grow_up", String.valueOf(u.integral), "grow_url", BASE + "h5/help/" + s(seed.getAsJsonObject("app"), "grow_help"),
                "grade_id", grade, "member_type", vip ? u.memberType : 0, "member_time", vip ? fmt(u.memberEnd, "yyyy-MM-dd") : "",
                "day", vip ? (int) ((u.memberEnd - now() + DAY - 1) / DAY) : 0, "label", vip ? s(vipCard(u), "name") + "会员" : "普通用户",
                "inviteCode", invite(u));
    }

    static long birthday(String b) {
        try {
            return b.matches("\\d+") ? Long.parseLong(b) : new SimpleDateFormat("yyyy-MM-dd").parse(b).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String invite(User u) {
        return "LP" + (100000 + u.id);
    }

    // ---------------------------------------------------------------- matches, plans, experts

    /** 0 未开赛 1 已结束 2 进行中（开赛后两小时内） */
    static int end(JsonObject m) {
        long t = t(m), now = now();
        return now < t ? 0 : now < t + 120 * MIN || s(m, "score").isEmpty() ? 2 : 1;
    }

    /** 赛果对应的选项：足球 1 胜 2 平 3 负（含让球），篮球 1 胜 2 负 */
    static int outcome(JsonObject m) {
        if (end(m) != 1) return 0;
        String[] sc = s(m, "score").split("-");
        double diff = Double.parseDouble(sc[0]) + Double.parseDouble(a(m, "odds").get(0).getAsString()) - Double.parseDouble(sc[1]);
        return n(m, "type") == 1 ? (diff > 0 ? 1 : diff == 0 ? 2 : 3) : (diff > 0 ? 1 : 2);
    }

    static JsonObject match(JsonObject m, User u) {
        int id = n(m, "id"), end = end(m);
        String[] sc = s(m, "score").split("-");
        return o("id", id, "match_id", id, "type", n(m, "type"), "league_name", s(m, "league"), "team_a", s(m, "team_a"),
                "team_b", s(m, "team_b"), "team_a_logo", s(m, "logo_a"), "team_b_logo", s(m, "logo_b"),
                "match_time", fmt(t(m), "MM-dd HH:mm"), "time", Math.max(0, (t(m) - now()) / 1000), "end", end, "status", end,
                "team_a_score", end == 0 || sc.length < 2 ? "" : sc[0], "team_b_score", end == 0 || sc.length < 2 ? "" : sc[1],
                "total", L("articles").stream().filter(x -> ints(a(x, "matches")).contains(id)).count(),
                "attention", u != null && u.attention.contains(id));
    }

    static JsonObject matchOf(String id) {
        JsonObject m = byId(L("matches"), id);
        if (m == null) throw new Fail(400, "赛事不存在");
        return m;
    }

    static List<JsonObject> ams(JsonObject a) {
        return ints(a(a, "matches")).stream().map(id -> byId(L("matches"), id)).collect(Collectors.toList());
    }

    /** 方案中第 i 场：1 中 2 未中，0 未结束 */
    static int hit(JsonObject a, int i) {
        int out = outcome(ams(a).get(i));
        return out == 0 ? 0 : out == a(a, "picks").get(i).getAsInt() ? 1 : 2;
    }

    /** 方案状态：0 未结束 1 红 2 黑 */
    static int status(JsonObject a) {
        int st = 1;
        for (int i = 0; i < ams(a).size(); i++) {
            if (hit(a, i) == 0) return 0;
            if (hit(a, i) == 2) st = 2;
        }
        return st;
    }

    static long deadline(JsonObject a) {
        return ams(a).stream().mapToLong(StubServer::t).min().orElse(0);
    }

    static long last(JsonObject a) {
        return ams(a).stream().mapToLong(StubServer::t).max().orElse(0);
    }

    static boolean onSale(JsonObject a) {
        return now() < deadline(a);
    }

    static boolean free(JsonObject a) {
        return a.has("free") && a.get("free").getAsBoolean();
    }

    static JsonObject art(String id) {
        JsonObject a = byId(L("articles"), id);
        if (a == null) throw new Fail(400, "方案不存在");
        return a;
    }

    static List<JsonObject> arts(Predicate<JsonObject> p) {
        return L("articles").stream().filter(p).collect(Collectors.toList());
    }

    static List<JsonObject> finished(int expert) {
        return sorted(arts(x -> n(x, "expert") == expert && status(x) != 0), Comparator.comparingLong(x -> -last(x)));
    }

    static JsonObject expert(JsonObject e, User u) {
        int id = n(e, "id");
        List<JsonObject> fin = finished(id);
        int hits = (int) fin.stream().filter(x -> status(x) == 1).count(), red = 0;
        while (red < fin.size() && status(fin.get(red)) == 1) red++;
        double odds = fin.stream().flatMap(x -> {
            List<Double> l = new ArrayList<>();
            for (int i = 0; i < ams(x).size(); i++) l.add(a(ams(x).get(i), "odds").get(a(x, "picks").get(i).getAsInt()).getAsDouble());
            return l.stream();
        }).mapToDouble(Double::doubleValue).average().orElse(0);
        return o("id", String.valueOf(id), "expert_id", id, "nickname", s(e, "nickname"), "avatar", s(e, "avatar"), "label", s(e, "label"),
                "description", s(e, "description"), "hit", fin.isEmpty() ? 0 : hits * 100 / fin.size(), "red", red,
                "record", fin.isEmpty() ? "0" : fin.size() + "中" + hits, "odds", String.format("%.2f", odds),
                "follow", u != null && u.follows.contains(id) ? 1 : 0,
                "records", fin.stream().limit(10).map(x -> o("id", n(x, "id"), "status", status(x))).collect(Collectors.toList()));
    }

    static JsonObject expertOf(JsonObject a) {
        return byId(L("experts"), n(a, "expert"));
    }

    /** 列表中的方案（ProductModel） */
    static JsonObject item(JsonObject a, User u) {
        return o("id", s(a, "id"), "subject", s(a, "subject"), "umoney", s(a, "umoney"), "match_time", fmt(deadline(a), "MM-dd HH:mm"),
                "status", status(a), "date", fmt(t(a), "yyyy-MM-dd"), "expert", expert(expertOf(a), u), "match", match(ams(a).get(0), u));
    }

    static List<JsonObject> items(List<JsonObject> l, User u) {
        return l.stream().map(x -> item(x, u)).collect(Collectors.toList());
    }

    /** 方案详情（ProductBean）：内容只给免费方案或已购买的用户 */
    static JsonObject detail(JsonObject a, User u) {
        int id = n(a, "id");
        boolean show = free(a) || u != null && u.bought.contains(id);
        List<JsonObject> ms = new ArrayList<>();
        for (int i = 0; i < ams(a).size(); i++) {
            JsonObject m = match(ams(a).get(i), u);
            JsonArray odds = new JsonArray();
            JsonArray src = a(ams(a).get(i), "odds");
            for (int k = 0; k < src.size(); k++) odds.add(o("data", src.get(k).getAsString(), "selected", k == a(a, "picks").get(i).getAsInt() && (show || status(a) != 0)));
            m.add("odds", odds);
            m.addProperty("result", hit(a, i));
            ms.add(m);
        }
        return o("article_id", String.valueOf(id), "subject", s(a, "subject"), "content", show ? s(a, "content") : "", "umoney", s(a, "umoney"),
                "match_time", fmt(deadline(a), "yyyy-MM-dd HH:mm:ss"), "collect", u != null && u.collects.contains(id) ? 1 : 0,
                "status", status(a), "show", show, "first_order", a.has("first_order") && a.get("first_order").getAsBoolean(),
                "expert", expert(expertOf(a), u), "match", ms);
    }

    static JsonObject articleDetail(Req r) {
        User u = who(r);
        JsonObject a = art(r.need("id"));
        int id = n(a, "id");
        Set<Integer> same = new HashSet<>(ints(a(a, "matches")));
        List<JsonObject> related = arts(x -> n(x, "id") != id && onSale(x)
                && (n(x, "expert") == n(a, "expert") || ints(a(x, "matches")).stream().anyMatch(same::contains)));
        return ok(o("article", detail(a, u), "end", items(page(r, finished(n(a, "expert"))), u), "related_articles", items(related, u)));
    }

    static int umoney(JsonObject a) {
        return (int) Double.parseDouble(s(a, "umoney"));
    }

    /** 会员折扣（彩豆） */
    static int discount(User u, JsonObject a) {
        return vip(u) ? umoney(a) * n(vipCard(u), "discount") / 100 : 0;
    }

    // ---------------------------------------------------------------- coupons and red packets

    static JsonObject tpl(String kind, JsonObject c) {
        return byId(L(kind), n(c, "tpl"));
    }

    /** 1 未使用 2 已使用 3 已过期 */
    static int cstate(String kind, JsonObject c) {
        return n(c, "status") == 2 ? 2 : now() > t(c) + n(tpl(kind, c), "days") * DAY ? 3 : 1;
    }

    static JsonObject bean(String kind, JsonObject c) {
        JsonObject tp = tpl(kind, c);
        return o("id", n(c, "id"), "title", s(tp, "title"), "deduction", s(tp, "deduction"), "description", s(tp, "description"),
                "cut", n(tp, "min") > 0 ? "满" + n(tp, "min") + "彩豆可用" : "无门槛", "status", cstate(kind, c) == 1, "type", kind,
                "create_time", fmt(t(c), "yyyy.MM.dd"), "end_time", fmt(t(c) + n(tp, "days") * DAY, "yyyy.MM.dd"));
    }

    static void give(List<JsonObject> to, int tplId) {
        to.add(o("id", ++seq, "tpl", tplId, "status", 1, "t", now()));
    }

    static List<JsonObject> mine(Req r, String kind, List<JsonObject> l) {
        int st = r.i("status", 1);
        return page(r, sorted(l.stream().filter(c -> cstate(kind, c) == st).collect(Collectors.toList()), Comparator.comparingLong(c -> -t(c))))
                .stream().map(c -> bean(kind, c)).collect(Collectors.toList());
    }

    static List<JsonObject> usable(String kind, List<JsonObject> l, double price) {
        return l.stream().filter(c -> cstate(kind, c) == 1 && n(tpl(kind, c), "min") <= price).map(c -> bean(kind, c)).collect(Collectors.toList());
    }

    /** 下单时选用的券：0 为未选 */
    static JsonObject pick(String kind, List<JsonObject> l, int id, int price) {
        if (id == 0) return null;
        JsonObject c = byId(l, id);
        if (c == null || cstate(kind, c) != 1 || n(tpl(kind, c), "min") > price) throw new Fail(400, ("coupons".equals(kind) ? "优惠券" : "红包") + "不可用");
        return c;
    }

    // ---------------------------------------------------------------- sign-in, VIP gift cards, payment

    static int streak(User u, int from) {
        int s = 0;
        while (u.signs.contains(fmt(day0() - (from + s) * DAY, "yyyy-MM-dd"))) s++;
        return s;
    }

    static List<JsonObject> week(User u) {
        boolean signed = u.signs.contains(fmt(now(), "yyyy-MM-dd"));
        int s = streak(u, signed ? 0 : 1), pos = signed ? (s - 1) % 7 + 1 : s % 7 + 1, doneDays = signed ? pos : pos - 1;
        JsonArray rw = a(seed, "sign_rewards");
        List<JsonObject> l = new ArrayList<>();
        for (int d = 1; d <= 7; d++) l.add(o("day", d, "status", d <= doneDays, "today", d == pos, "color_bean", rw.get(d - 1).getAsInt()));
        return l;
    }

    /** 会员每月一张礼包卡，按需生成当月的 */
    static JsonObject card(User u) {
        String ym = fmt(now(), "yyyy-MM");
        for (JsonObject c : u.cards) if (s(c, "ym").equals(ym)) return c;
        JsonObject c = o("id", ++seq, "ym", ym, "month", fmt(now(), "M"), "status", 0, "result", 1, "monthly_card", 0,
                "create_time", fmt(now(), "yyyy-MM-dd"), "t", now());
        u.cards.add(c);
        return c;
    }

    static int cardState(JsonObject c) {
        return n(c, "status") == 1 ? 1 : s(c, "ym").compareTo(fmt(now(), "yyyy-MM")) < 0 ? 2 : 0;
    }

    /** 支付下单：只生成待付款的支付参数，到账要靠支付结果，本替身不会有 */
    static JsonObject pay(int payStatus, String price, String subject) {
        String no = "LP" + now() + (++seq);
        JsonObject app = seed.getAsJsonObject("app");
        // This order string has no sign, unlike one handed to the Alipay SDK, which the server
        // signs.
        if (payStatus == 1) return o("alipayInfo", "app_id=" + s(app, "alipay_appid") + "&out_trade_no=" + no + "&total_amount=" + price + "&subject=" + subject);
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16), ts = String.valueOf(now() / 1000);
        // This sign is an uppercase MD5 over appid, noncestr, prepayid and timestamp only, with no
        // merchant key. WeChat Pay's own sign also covers partnerid and package and appends the
        // merchant key.
        return o("appid", s(app, "wx_appid"), "partnerid", s(app, "wx_partnerid"), "prepayid", "wx" + no, "noncestr", nonce, "timestamp", ts,
                "sign", md5("appid=" + s(app, "wx_appid") + "&noncestr=" + nonce + "&prepayid=wx" + no + "&timestamp=" + ts).toUpperCase());
    }

    // ---------------------------------------------------------------- shop, auctions, community

    static JsonObject goods(int id) {
        return byId(L("goods"), id);
    }

    static JsonObject author(JsonObject g) {
        return byId(L("authors"), n(g, "author"));
    }

    /** 商品行：藏品库等列表用方案行（IndexProductAdapter）显示，作者放在 expert 里 */
    static JsonObject goodsItem(JsonObject g) {
        return o("id", s(g, "id"), "name", s(g, "name"), "goodsTitle", s(g, "name"), "price", s(g, "price"), "thumbPicture", s(g, "picture"),
                "goodsPicture", s(g, "picture"), "authorName", s(author(g), "name"), "pageview", s(g, "pageview"), "auctionTime", t(g),
                "subject", s(g, "name"), "umoney", s(g, "price"), "match_time", fmt(t(g) + n(g, "days") * DAY, "MM-dd HH:mm"),
                "expert", o("nickname", s(author(g), "name"), "avatar", s(author(g), "avatar"), "label", s(g, "category"), "record", "0"));
    }

    static List<JsonObject> goodsItems(Iterable<Integer> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (int id : ids) l.add(goodsItem(goods(id)));
        return l;
    }

    static String auctionStatus(JsonObject au) {
        return now() < t(au) ? "comming" : now() < t(au) + n(au, "hours") * 60 * MIN ? "auctioning" : "deal";
    }

    static JsonObject auction(JsonObject au, User u) {
        JsonObject g = goods(n(au, "goods"));
        String st = auctionStatus(au);
        return o("id", n(au, "id"), "goodsId", n(g, "id"), "goodsTitle", s(g, "name"), "thumbPicture", s(g, "picture"), "categoryName", s(g, "category"),
                "authorName", s(author(g), "name"), "authorAvatar", s(author(g), "avatar"), "status", st,
                "auctionStatus", "comming".equals(st) ? "WAIT_AUCTIONING" : "auctioning".equals(st) ? "AUCTIONING" : "DEAL",
                "auctionStatusDes", "comming".equals(st) ? "即将开拍" : "auctioning".equals(st) ? "拍卖中" : "已成交",
                "currentPrice", Double.parseDouble(s(au, "current")), "price", Double.parseDouble(s(au, "current")), "startingPrice", s(au, "start"),
                "addPriceRange", Double.parseDouble(s(au, "step")), "bidTimes", n(au, "bids"), "pageview", n(au, "pageview"),
                "auctionTime", t(au), "deadline", t(au) + n(au, "hours") * 60 * MIN, "isTip", u != null && u.tips.contains(n(au, "id")));
    }

    static final Map<String, String> STATES = new HashMap<>();

    static {
        String[] kv = {"unpaid", "待付款", "paid", "待发货", "delivered", "待收货", "received", "已收货", "done", "已完成", "closed", "已关闭", "consignForSale", "寄售中"};
        for (int i = 0; i < kv.length; i += 2) STATES.put(kv[i], kv[i + 1]);
    }

    static JsonObject orderGoods(JsonObject or) {
        return or.has("auction") ? goods(n(byId(L("auctions"), n(or, "auction")), "goods")) : goods(n(or, "goods"));
    }

    static JsonObject order(JsonObject or, User u) {
        JsonObject g = orderGoods(or), ad = byId(u.addresses, n(or, "address"));
        String st = s(or, "state");
        return o("orderSn", s(or, "orderSn"), "state", st, "status", st, "orderState", STATES.get(st), "orderStateDes", STATES.get(st),
                "orderType", s(or, "orderType"), "orderSource", s(or, "orderSource"), "goodsTitle", s(g, "name"), "authorName", s(author(g), "name"),
                "thumbPicture", s(g, "picture"), "price", s(or, "price"), "totalPrice", s(or, "price"), "createTime", t(or),
                "auctionTime", or.has("auction") ? t(byId(L("auctions"), n(or, "auction"))) : 0, "payTransactionSn", "PAY" + s(or, "orderSn"),
                "receiverName", s(ad, "name"), "receiverMobile", s(ad, "mobileNo"),
                "receiverAddress", s(ad, "provinceName") + s(ad, "cityName") + s(ad, "districtName") + s(ad, "detail"),
                "orderGoodsMap", o(s(author(g), "name") + "工作室", List.of(o("goodsTitle", s(g, "name"), "authorName", s(author(g), "name"),
                        "goodsPicture", s(g, "picture"), "price", s(or, "price")))));
    }

    static JsonObject orderOf(User u, Req r) {
        for (JsonObject or : u.orders) if (s(or, "orderSn").equals(r.get("orderSn"))) return or;
        throw new Fail(400, "订单不存在");
    }

    static List<JsonObject> orders(Req r, User u, boolean auction) {
        String st = r.get("state");
        return page(r, u.orders.stream().filter(x -> x.has("auction") == auction && (st.isEmpty() || st.equals(s(x, "state"))))
                .sorted(Comparator.comparingLong(x -> -t(x))).map(x -> order(x, u)).collect(Collectors.toList()));
    }

    static JsonObject setState(User u, Req r, String from, String to, String msg) {
        JsonObject or = orderOf(u, r);
        if (!s(or, "state").equals(from)) throw new Fail(400, "当前订单状态不能" + msg);
        or.addProperty("state", to);
        return done(msg + "成功");
    }

    static JsonObject address(JsonObject ad) {
        JsonObject o = ad.deepCopy();
        for (String k : new String[]{"province", "city", "district"}) o.addProperty(k, n(ad, k + "Id"));
        return o;
    }

    static JsonObject withdraw(JsonObject w) {
        JsonObject x = w.deepCopy();
        x.addProperty("createTime", t(w));
        x.addProperty("dealTime", "handle".equals(s(w, "state")) ? 0 : t(w) + DAY);
        return x;
    }

    static JsonObject person(User p) {
        return o("id", p.id, "userId", p.id, "nickname", p.nickname, "avatar", url(p.avatar));
    }

    static JsonObject post(JsonObject p, User u) {
        User au = byUid(n(p, "user"));
        List<String> pics = new ArrayList<>();
        for (JsonElement e : a(p, "pictures")) pics.add(url(e.getAsString()));
        return o("id", s(p, "id"), "userId", au.id, "nickname", au.nickname, "avatar", url(au.avatar), "content", s(p, "content"),
                "pictureList", pics, "images", pics, "createTime", t(p), "likeNum", String.valueOf(a(p, "likes").size()),
                "commentNum", String.valueOf(L("comments").stream().filter(c -> n(c, "post") == n(p, "id")).count()),
                "isLike", u != null && ints(a(p, "likes")).contains(u.id), "isAttention", u != null && u.friends.contains(au.id));
    }

    static JsonObject comment(JsonObject c, User u) {
        User au = byUid(n(c, "user")), to = byUid(n(c, "replyUser"));
        return o("id", s(c, "id"), "userId", au.id, "nickname", au.nickname, "avatar", url(au.avatar), "content", s(c, "content"),
                "createTime", t(c), "likeNum", String.valueOf(a(c, "likes").size()), "isLike", u != null && ints(a(c, "likes")).contains(u.id),
                "communityId", n(c, "post"), "replyId", s(c, "reply"), "replyUserId", to == null ? "" : String.valueOf(to.id),
                "replyName", to == null ? "" : to.nickname, "replyNickname", to == null ? "" : to.nickname,
                "commentList", L("comments").stream().filter(x -> n(x, "parent") == n(c, "id") && n(c, "parent") == 0)
                        .map(x -> comment(x, u)).collect(Collectors.toList()));
    }

    /** 点赞切换：返回 {number, flag} */
    static JsonObject like(JsonObject target, User u) {
        JsonArray likes = a(target, "likes");
        target.add("likes", likes);
        boolean had = likes.remove(G.toJsonTree(u.id));
        if (!had) likes.add(u.id);
        return ok(o("number", String.valueOf(likes.size()), "flag", !had));
    }

    static List<JsonObject> helpPages() {
        return L("help").stream().flatMap(h -> objs(a(h, "articles")).stream()).collect(Collectors.toList());
    }

    static void on(String path, Function<Req, JsonObject> f) {
        R.put(path, f);
    }

    // ---------------------------------------------------------------- endpoints

    static {
        // 登录、注册、短信
        on("sms/sendMsg", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
            sms.put(phone, String.format("%06d", RND.nextInt(1000000)));
            return done("发送成功");
        });
        on("login/login", r -> {
            String phone = r.need("phone");
            checkCode(phone, r.need("code"));
            User u = byPhone(phone);
            if (u == null && r.get("unionid").isEmpty()) throw new Fail(400, "该手机号未注册，请先注册");
            if (u == null) u = newUser(phone, "");
            if (!r.get("unionid").isEmpty()) u.unionid = r.get("unionid");
            return env(200, "登录成功", o("token", login(u)));
        });
        on("login/tripartite", r -> {
            String id = r.need("unionid");
            for (User u : users) if (id.equals(u.unionid)) return env(200, "登录成功", o("token", login(u)));
            return env(100, "请绑定手机号", null);
        });
        on("auth/user_reg.htm", r -> {
            String phone = r.need("account");
            if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
            if (byPhone(phone) != null) throw new Fail(400, "该手机号已注册");
            checkCode(phone, r.need("code"));
            return env(200, "注册成功", login(newUser(phone, r.need("password"))));
        });

        // 用户资料
        on("user/user_info", r -> ok(userJson(me(r))));
        on("user/edit_user_info", r -> {
            if (r.p.containsKey("mobile")) {
                User u = byPhone(r.need("mobile"));
                if (u == null) throw new Fail(400, "该手机号未注册");
                checkCode(u.phone, r.need("code"));
                u.password = r.need("password");
                return done("密码已重置");
            }
            User u = me(r);
            if (r.p.containsKey("newPassword")) {
                if (!u.password.equals(r.get("password"))) throw new Fail(400, "原密码错误");
                u.password = r.need("newPassword");
                return done("密码已修改");
            }
            if (r.p.containsKey("nickname")) u.nickname = r.need("nickname");
            if (r.p.containsKey("avatar")) u.avatar = r.need("avatar");
            if (r.p.containsKey("avatar_url")) u.avatar = r.need("avatar_url");
            if (r.p.containsKey("sex")) u.sex = r.need("sex").replace("female", "2").replace("male", "1"); // 注册页传 male/female
            if (r.p.containsKey("birthday")) u.birthday = r.need("birthday");
            return env(200, "修改成功", userJson(u));
        });
        on("user/opinion", r -> {
            User u = me(r);
            feedback.add(u.id + ":" + r.need("remark"));
            return done("感谢您的反馈");
        });
        on("api/my/blacklist/create", r -> {
            me(r).reports.add(r.need("target_type") + ":" + r.need("target_id"));
            return done("举报成功");
        });
        on("user/invitation", r -> env(200, "成功", BASE + "h5/invite?code=" + invite(me(r))));
        on("user/code_exchange", r -> {
            User u = me(r);
            String code = r.need("code");
            JsonObject k = null;
            for (JsonObject x : L("cdkeys")) if (s(x, "code").equalsIgnoreCase(code)) k = x;
            if (k == null) throw new Fail(400, "兑换码无效");
            if (!u.redeemed.add(s(k, "code"))) throw new Fail(400, "兑换码已使用");
            if (k.has("coupon")) give(u.coupons, n(k, "coupon"));
            if (k.has("red")) give(u.reds, n(k, "red"));
            return env(200, "兑换成功", s(k, "title"));
        });

        // 充值与会员：只下待付款的单
        on("user/recharge_list", r -> ok(L("recharges")));
        on("user/recharge", r -> {
            me(r);
            JsonObject item = byId(L("recharges"), r.need("id"));
            if (item == null || Double.parseDouble(s(item, "price")) != Double.parseDouble(r.need("price"))) throw new Fail(400, "充值金额有误");
            return ok(pay(r.i("pay_status", 0), s(item, "price"), "充值" + s(item, "diamonds") + "彩豆"));
        });
        on("user/member_recharge", r -> {
            me(r);
            for (JsonObject c : L("vip_cards"))
                if (n(c, "member_type") == r.i("member_type", 0) && Double.parseDouble(s(c, "price")) == Double.parseDouble(r.need("price")))
                    return ok(pay(r.i("pay_status", 0), s(c, "price"), s(c, "name") + "会员"));
            throw new Fail(400, "会员类型或金额有误");
        });
        on("user/get_exchange", r -> {
            User u = me(r);
            return ok(o("status", vip(u) && cardState(card(u)) == 0 ? 0 : 1));
        });
        on("user/recover_type", r -> {
            User u = me(r);
            if (!vip(u)) throw new Fail(401, "您还不是会员");
            if (cardState(card(u)) != 0) throw new Fail(400, "本月礼包已领取");
            return done("本月礼包可领取");
        });
        on("user/card_list", r -> {
            User u = me(r);
            if (vip(u)) card(u);
            int st = r.i("status", 0);
            return ok(page(r, sorted(u.cards.stream().filter(c -> cardState(c) == st).collect(Collectors.toList()), Comparator.comparingLong(c -> -t(c))))
                    .stream().map(c -> {
                        JsonObject x = c.deepCopy();
                        x.addProperty("status", cardState(c));
                        return x;
                    }).collect(Collectors.toList()));
        });
        on("user/recover", r -> {
            User u = me(r);
            r.need("sign");
            if (!vip(u)) throw new Fail(401, "您还不是会员");
            JsonObject c = r.get("id").isEmpty() ? card(u) : byId(u.cards, r.get("id"));
            if (c == null || cardState(c) != 0) throw new Fail(400, "礼包不可领取");
            c.addProperty("status", 1);
            c.addProperty("monthly_card", r.i("type", 0));
            c.addProperty("recover_time", fmt(now(), "yyyy-MM-dd HH:mm"));
            return done("领取成功");
        });

        // 签到与积分
        on("user/get_sign", r -> ok(week(me(r))));
        on("user/sign", r -> {
            User u = me(r);
            if (!u.signs.add(fmt(now(), "yyyy-MM-dd"))) throw new Fail(400, "今日已签到");
            JsonObject today = week(u).stream().filter(x -> x.get("today").getAsBoolean()).findFirst().get();
            int num = n(today, "color_bean");
            u.integral += num;
            u.points.add(o("title", "签到奖励", "num", num, "type", "0", "t", now()));
            if (n(today, "day") == 7) give(u.reds, n(a(seed, "reds").get(0).getAsJsonObject(), "id"));
            return done("签到成功，获得" + num + "积分");
        });
        on("user/integral", r -> {
            int st = r.i("status", 1);
            return ok(page(r, sorted(me(r).points.stream().filter(x -> st == 1 || s(x, "type").equals(st == 2 ? "0" : "1"))
                    .collect(Collectors.toList()), Comparator.comparingLong(x -> -t(x)))).stream()
                    .map(x -> o("title", s(x, "title"), "num", n(x, "num"), "type", s(x, "type"), "create_time", fmt(t(x), "yyyy-MM-dd HH:mm")))
                    .collect(Collectors.toList()));
        });

        // 分享
        on("user/get_share_info", r -> {
            User u = me(r);
            JsonObject a = art(r.need("article_id"));
            JsonObject m = r.get("match_id").isEmpty() ? ams(a).get(0) : matchOf(r.get("match_id"));
            return ok(o("id", s(a, "id"), "subject", s(a, "subject"), "date", fmt(now(), "yyyy-MM-dd"), "expert", expert(expertOf(a), u),
                    "match", match(m, u), "url", BASE + "h5/article/" + s(a, "id") + "?code=" + invite(u)));
        });
        on("user/get_share_count", r -> {
            User u = me(r);
            int c = u.shares.merge(fmt(now(), "yyyy-MM-dd"), 1, Integer::sum);
            return env(200, "成功", String.valueOf(c));
        });
        on("user/get_ticket", r -> {
            User u = me(r);
            JsonObject tp = L("coupons").stream().filter(x -> x.has("share")).findFirst().get();
            long today = u.coupons.stream().filter(c -> n(c, "tpl") == n(tp, "id") && t(c) >= day0()).count();
            if (today >= 3) throw new Fail(400, "今日分享奖励已领完");
            give(u.coupons, n(tp, "id"));
            return done("分享成功，获得" + s(tp, "title"));
        });

        // 方案
        on("index/article", r -> {
            int type = r.i("type", 1);
            List<JsonObject> l = arts(StubServer::onSale);
            Comparator<JsonObject> c = type == 2 ? Comparator.comparingInt(x -> -n(expert(expertOf(x), null), "hit"))
                    : type == 3 ? Comparator.comparingInt(x -> -n(expert(expertOf(x), null), "red")) : Comparator.comparingLong(x -> -t(x));
            return ok(items(page(r, sorted(l, c)), null));
        });
        on("index/history_red", r -> {
            User u = who(r);
            return ok(items(page(r, sorted(arts(x -> status(x) == 1 && last(x) >= day0() - DAY && last(x) < day0()),
                    Comparator.comparingLong(x -> -last(x)))), u));
        });
        on("free/article_list", r -> ok(items(page(r, sorted(arts(StubServer::free), Comparator.comparingLong(x -> -deadline(x)))), who(r))));
        on("free/discount_list", r -> ok(items(page(r, sorted(arts(x -> x.has("low") && onSale(x)), Comparator.comparingLong(StubServer::deadline))), who(r))));
        on("article/detail", StubServer::articleDetail);
        on("free/detail", StubServer::articleDetail);
        on("user/order", r -> {
            User u = me(r);
            List<JsonObject> l = new ArrayList<>();
            for (int id : u.bought) l.add(0, byId(L("articles"), id));
            return ok(items(page(r, l), u));
        });
        on("user/collect", r -> {
            User u = me(r);
            List<JsonObject> l = new ArrayList<>();
            for (int id : u.collects) l.add(0, byId(L("articles"), id));
            return ok(items(page(r, l), u));
        });
        on("article/collect", r -> {
            User u = me(r);
            return done(toggle(u.collects, n(art(r.need("article_id")), "id")) ? "收藏成功" : "取消收藏成功");
        });
        on("article/confirm_order", r -> {
            User u = me(r);
            JsonObject a = art(r.need("id"));
            if (free(a) || u.bought.contains(n(a, "id"))) throw new Fail(400, "您已可查看该方案");
            if (!onSale(a)) throw new Fail(400, "比赛已开始，方案停止售卖");
            return ok(o("article", item(a, u), "balance", String.valueOf(u.balance), "discount", discount(u, a)));
        });
        on("article/pay", r -> {
            User u = me(r);
            JsonObject a = art(r.need("id"));
            if (free(a) || u.bought.contains(n(a, "id"))) throw new Fail(400, "您已可查看该方案");
            if (!onSale(a)) throw new Fail(400, "比赛已开始，方案停止售卖");
            int price = umoney(a) - discount(u, a);
            JsonObject c = pick("coupons", u.coupons, r.i("ticket_id", 0), price), red = pick("reds", u.reds, r.i("red_id", 0), price);
            int pay = Math.max(0, price - (c == null ? 0 : n(tpl("coupons", c), "deduction")) - (red == null ? 0 : n(tpl("reds", red), "deduction")));
            if (u.balance < pay) throw new Fail(400, "余额不足");
            u.balance -= pay;
            u.bought.add(n(a, "id"));
            if (c != null) c.addProperty("status", 2);
            if (red != null) red.addProperty("status", 2);
            return done("购买成功");
        });

        // 专家
        on("index/expert", r -> ok(sorted(L("experts").stream().filter(e -> n(e, "type") == r.i("type", 1)).map(e -> expert(e, null))
                .collect(Collectors.toList()), Comparator.comparingInt(e -> -n(e, "hit")))));
        on("expert/expert_list", r -> {
            User u = who(r);
            int type = r.i("type", 1);
            List<JsonObject> l = L("experts").stream().filter(e -> type == 2 ? u != null && u.follows.contains(n(e, "id")) : n(e, "type") == type)
                    .map(e -> expert(e, u)).collect(Collectors.toList());
            return ok(page(r, sorted(l, Comparator.comparingInt(e -> -n(e, "hit")))));
        });
        on("expert/detail", r -> {
            User u = who(r);
            JsonObject e = byId(L("experts"), r.need("id"));
            if (e == null) throw new Fail(400, "专家不存在");
            int id = n(e, "id");
            return ok(o("expert", expert(e, u), "not_started", items(sorted(arts(x -> n(x, "expert") == id && status(x) == 0),
                    Comparator.comparingLong(StubServer::deadline)), u), "end", items(page(r, finished(id)), u)));
        });
        on("article/follow", r -> {
            User u = me(r);
            JsonObject e = byId(L("experts"), r.need("expert_id"));
            if (e == null) throw new Fail(400, "专家不存在");
            return done(toggle(u.follows, n(e, "id")) ? "关注成功" : "取消关注成功");
        });
        on("user/follow", r -> {
            User u = me(r);
            List<JsonObject> l = new ArrayList<>();
            for (int id : u.follows) {
                JsonObject e = byId(L("experts"), id);
                l.add(0, o("id", id, "nickname", s(e, "nickname"), "avatar", s(e, "avatar"), "label", s(e, "label")));
            }
            return ok(page(r, l));
        });

        // 赛事
        on("index/match", r -> ok(L("matches").stream().filter(m -> end(m) != 1)
                .sorted(Comparator.comparingLong((JsonObject m) -> -n(match(m, null), "total")).thenComparingLong(StubServer::t))
                .limit(r.i("limit", 5)).map(m -> match(m, null)).collect(Collectors.toList())));
        on("match/index", r -> {
            User u = who(r);
            int type = r.i("type", 1);
            List<String> leagues = r.get("league").isEmpty() ? null : List.of(r.get("league").split(","));
            List<JsonObject> l = L("matches").stream().filter(m -> type == 2 ? u != null && u.attention.contains(n(m, "id"))
                    : n(m, "type") == type && (r.get("date").isEmpty() || fmt(t(m), "yyyy-MM-dd").equals(r.get("date")))
                    && (leagues == null || leagues.contains(s(m, "league")))).sorted(Comparator.comparingLong(StubServer::t))
                    .map(m -> match(m, u)).collect(Collectors.toList());
            return ok(page(r, l));
        });
        on("match/search", r -> {
            int type = r.i("type", 2);
            Map<String, List<JsonObject>> by = new TreeMap<>();
            for (JsonObject lg : L("leagues"))
                if (type == 2 || n(lg, "type") == type)
                    by.computeIfAbsent(s(lg, "letter"), k -> new ArrayList<>()).add(o("league_name", s(lg, "name"), "selected", true));
            return ok(by);
        });
        on("match/attention", r -> {
            User u = me(r);
            return done(toggle(u.attention, n(matchOf(r.need("match_id")), "id")) ? "收藏成功" : "取消收藏成功");
        });
        on("index/match_article", r -> {
            User u = who(r);
            JsonObject m = matchOf(r.need("match_id"));
            int id = n(m, "id");
            return ok(o("match", match(m, u), "article", items(page(r, sorted(arts(x -> ints(a(x, "matches")).contains(id)),
                    Comparator.comparingLong(x -> -t(x)))), u)));
        });
        on("match/text_live", r -> ok(visible(matchOf(r.need("match_id")), "live")));
        on("match/event_technic", r -> ok(eventTechnic(matchOf(r.need("match_id")))));

        // 消息
        on("index/get_letter", r -> {
            User u = me(r);
            return ok(page(r, sorted(L("letters").stream().filter(x -> !x.has("to") || n(x, "to") == u.id).collect(Collectors.toList()),
                    Comparator.comparingLong(x -> -t(x)))).stream().map(x -> o("id", n(x, "id"), "title", s(x, "title"),
                    "description", s(x, "description"), "create_time", fmt(t(x), "yyyy-MM-dd HH:mm"))).collect(Collectors.toList()));
        });
        on("index/get_letter_detail", r -> {
            me(r);
            JsonObject x = byId(L("letters"), r.need("id"));
            if (x == null) throw new Fail(400, "消息不存在");
            return ok(o("title", s(x, "title"), "create_time", fmt(t(x), "yyyy-MM-dd HH:mm"), "content", s(x, "content")));
        });

        // 优惠券与红包
        on("ticket/not_received", r -> {
            User u = me(r);
            return ok(L("coupons").stream().filter(tp -> tp.has("receivable") && u.coupons.stream().noneMatch(c -> n(c, "tpl") == n(tp, "id")))
                    .map(tp -> o("id", n(tp, "id"), "title", s(tp, "title"), "deduction", s(tp, "deduction"),
                            "cut", n(tp, "min") > 0 ? "满" + n(tp, "min") + "彩豆可用" : "无门槛")).collect(Collectors.toList()));
        });
        on("ticket/receive", r -> {
            User u = me(r);
            int got = 0;
            for (String id : r.need("ticket_ids").split(",")) {
                JsonObject tp = byId(L("coupons"), id.trim());
                if (tp != null && tp.has("receivable") && u.coupons.stream().noneMatch(c -> n(c, "tpl") == n(tp, "id"))) {
                    give(u.coupons, n(tp, "id"));
                    got++;
                }
            }
            if (got == 0) throw new Fail(400, "优惠券已领取");
            return done("领取成功");
        });
        on("ticket/index", r -> ok(mine(r, "coupons", me(r).coupons)));
        on("red/index", r -> ok(mine(r, "reds", me(r).reds)));
        on("ticket/choose_ticket", r -> ok(usable("coupons", me(r).coupons, Double.parseDouble(r.need("price")))));
        on("red/choose_red", r -> ok(usable("reds", me(r).reds, Double.parseDouble(r.need("price")))));

        // 首页、配置、帮助、上传
        on("version/version", r -> ok(seed.get("app")));
        on("index/banner", r -> {
            JsonObject out = ok(L("banners").stream().limit(r.i("limit", 10)).collect(Collectors.toList()));
            out.addProperty("free_total", String.valueOf(arts(StubServer::free).size()));
            return out;
        });
        on("index/advertisement", r -> ok(L("ads").stream().filter(x -> s(x, "position").equals(r.get("position"))).findFirst().orElse(null)));
        on("help/main", r -> ok(L("help").stream().map(h -> o("id", s(h, "id"), "name", s(h, "name"), "articleList",
                objs(a(h, "articles")).stream().map(x -> o("id", s(x, "id"), "name", s(x, "name"))).collect(Collectors.toList())))
                .collect(Collectors.toList())));
        on("help/detail", r -> {
            JsonObject x = byId(helpPages(), r.need("id"));
            if (x == null) throw new Fail(400, "帮助不存在");
            return ok(o("id", s(x, "id"), "name", s(x, "name"), "content", BASE + "h5/help/" + s(x, "id")));
        });
        on("cos/get_token", r -> {
            me(r);
            long t = now() / 1000;
            return ok(o("startTime", t, "expiredTime", t + 1800, "credentials", o("tmpSecretId", "AKID" + md5("id" + t + seq++).substring(0, 24),
                    "tmpSecretKey", md5("key" + t + seq++), "sessionToken", md5("session" + t + seq++))));
        });

        // 商品、订单、地址
        on("category/list", r -> {
            double min = r.get("minPrice").isEmpty() ? 0 : Double.parseDouble(r.get("minPrice")), max = r.get("maxPrice").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r.get("maxPrice"));
            Comparator<JsonObject> c = "price".equals(r.get("orderBy")) ? Comparator.comparingDouble(g -> Double.parseDouble(s(g, "price")))
                    : "update_time".equals(r.get("orderBy")) ? Comparator.comparingLong(StubServer::t) : Comparator.comparingInt(g -> n(g, "pageview"));
            if (!"asc".equals(r.get("orderType"))) c = c.reversed();
            return ok(page(r, L("goods").stream().filter(g -> Double.parseDouble(s(g, "price")) >= min && Double.parseDouble(s(g, "price")) <= max)
                    .sorted(c).map(StubServer::goodsItem).collect(Collectors.toList())));
        });
        on("index/search/result", r -> ok(page(r, L("goods").stream().filter(g -> (s(g, "name") + s(author(g), "name")).contains(r.get("key")))
                .map(StubServer::goodsItem).collect(Collectors.toList()))));
        on("goods/detail", r -> {
            User u = who(r);
            JsonObject g = goods(r.i("id", 0));
            if (g == null && u != null) for (JsonObject or : u.orders) if (s(or, "orderSn").equals(r.get("id"))) g = orderGoods(or);
            if (g == null) throw new Fail(400, "商品不存在");
            int id = n(g, "id");
            if (u != null) u.footprint.add(id);
            JsonObject au = author(g);
            List<JsonObject> attrs = objs(a(g, "attributes")).stream().map(x -> o("attributeName", s(x, "name"),
                    "attributeValues", List.of(o("attributeValue", s(x, "value"))))).collect(Collectors.toList());
            return ok(o("detail", s(g, "detail"), "favorites", u != null && u.goodsFav.contains(id), "goodsAttributes", attrs,
                    "goodsPicList", a(g, "pictures"), "productList", L("goods").stream().filter(x -> n(x, "author") == n(au, "id") && n(x, "id") != id)
                            .map(StubServer::goodsItem).collect(Collectors.toList()),
                    "goods", o("id", id, "name", s(g, "name"), "price", s(g, "price"), "authorName", s(au, "name"), "authorIntro", s(au, "intro"),
                            "authorAvatar", s(au, "avatar"), "authorId", n(au, "id"), "categoryId", s(g, "category_id"), "days", s(g, "days"),
                            "prospectiveEarnings", s(g, "earnings"), "state", s(g, "state"), "thumbPicture", s(g, "picture"),
                            "endTime", t(g) + n(g, "days") * DAY, "isActivity", g.has("activity"))));
        });
        on("goods/favorite", r -> {
            User u = me(r);
            JsonObject g = goods(r.i("goodsId", 0));
            if (g == null) throw new Fail(400, "商品不存在");
            return ok(o("flag", toggle(u.goodsFav, n(g, "id"))));
        });
        on("author/detail", r -> {
            JsonObject au = byId(L("authors"), r.need("id"));
            if (au == null) throw new Fail(400, "作者不存在");
            return ok(o("name", s(au, "name"), "detail", BASE + "h5/author/" + s(au, "id")));
        });
        on("goods/favorites", r -> ok(page(r, goodsItems(me(r).goodsFav))));
        on("user/footprint", r -> ok(page(r, goodsItems(me(r).footprint)).stream().map(g -> o("data", List.of(g))).collect(Collectors.toList())));
        on("order/list", r -> ok(orders(r, me(r), false)));
        on("auction/order/list", r -> ok(orders(r, me(r), true)));
        on("order/detail", r -> {
            User u = me(r);
            return ok(order(orderOf(u, r), u));
        });
        R.put("auction/order/detail", R.get("order/detail"));
        on("order/cancel", r -> setState(me(r), r, "unpaid", "closed", "取消"));
        on("order/confirm", r -> setState(me(r), r, "delivered", "received", "确认收货"));
        R.put("auction/order/confirm", R.get("order/confirm"));
        on("order/get_delivery", r -> {
            User u = me(r);
            JsonObject or = orderOf(u, r), d = or.getAsJsonObject("delivery");
            if (d == null) throw new Fail(400, "暂无物流信息");
            return ok(List.of(o("orderGoodsVOList", List.of(goodsItem(orderGoods(or))), "deliveryVO", o("company", s(d, "company"),
                    "logisticsNumber", s(d, "number"), "detailList", sorted(objs(a(d, "steps")), Comparator.comparingLong(x -> -t(x))).stream()
                            .map(x -> o("content", s(x, "content"), "time", fmt(t(x), "yyyy-MM-dd HH:mm:ss"))).collect(Collectors.toList())))));
        });
        on("order/update", r -> {
            User u = me(r);
            JsonObject or = orderOf(u, r);
            if (!List.of("paid", "done", "received").contains(s(or, "state"))) throw new Fail(400, "当前订单不能寄售");
            or.addProperty("state", r.need("orderState"));
            or.addProperty("orderType", r.need("orderType"));
            or.addProperty("consignTime", r.i("consignTime", 0));
            or.addProperty("reservePrice", r.need("reservePrice"));
            return done("寄售成功");
        });
        on("order/pay", r -> {
            User u = me(r);
            for (JsonObject or : u.orders)
                if (("PAY" + s(or, "orderSn")).equals(r.get("payOrderId"))) {
                    if (!"unpaid".equals(s(or, "state"))) throw new Fail(400, "该订单无需支付");
                    return ok(pay((r.get("payType") + r.get("payTypeTerminal")).contains("ali") ? 1 : 0, s(or, "price"), s(orderGoods(or), "name")));
                }
            throw new Fail(400, "订单不存在");
        });
        on("auction/order/pay", r -> {
            for (JsonObject or : me(r).orders)
                if (s(or, "orderSn").equals(r.get("payOrderId"))) {
                    if (!"unpaid".equals(s(or, "state"))) throw new Fail(400, "该订单无需支付");
                    return ok(pay(r.get("payType").contains("ali") ? 1 : 0, s(or, "price"), s(orderGoods(or), "name")));
                }
            throw new Fail(400, "订单不存在");
        });
        on("user/auction_list", r -> ok(page(r, me(r).orders.stream().filter(x -> "consignForSale".equals(s(x, "state"))).map(x -> {
            JsonObject g = goodsItem(orderGoods(x));
            g.addProperty("price", s(x, x.has("reservePrice") ? "reservePrice" : "price"));
            return g;
        }).collect(Collectors.toList()))));
        on("user/address", r -> ok(me(r).addresses.stream().map(StubServer::address).collect(Collectors.toList())));
        on("user/address/info", r -> {
            JsonObject ad = byId(me(r).addresses, r.need("id"));
            if (ad == null) throw new Fail(400, "地址不存在");
            return ok(address(ad));
        });
        on("user/address/del", r -> {
            if (!me(r).addresses.removeIf(x -> s(x, "id").equals(r.get("id")))) throw new Fail(400, "地址不存在");
            return done("删除成功");
        });
        on("user/address/save", r -> {
            User u = me(r);
            JsonObject ad = r.get("id").isEmpty() || "0".equals(r.get("id")) ? null : byId(u.addresses, r.get("id"));
            if (ad == null) u.addresses.add(ad = o("id", ++seq, "createTime", now()));
            for (String k : new String[]{"name", "mobileNo", "detail"}) ad.addProperty(k, r.need(k));
            for (String k : new String[]{"province", "city", "district"}) {
                boolean num = r.get(k).matches("\\d+");
                ad.addProperty(k + "Id", num ? Integer.parseInt(r.get(k)) : 0);
                ad.addProperty(k + "Name", num ? "" : r.get(k));
            }
            boolean pref = r.i("preferred", 0) == 1;
            if (pref) for (JsonObject x : u.addresses) x.addProperty("preferred", false);
            ad.addProperty("preferred", pref);
            ad.addProperty("updateTime", now());
            return done("保存成功");
        });
        on("auction/order/chose_address", r -> {
            User u = me(r);
            JsonObject ad = byId(u.addresses, r.need("deliveryId"));
            if (ad == null) throw new Fail(400, "地址不存在");
            orderOf(u, r).addProperty("address", n(ad, "id"));
            return done("已选择收货地址");
        });

        // 拍卖与助力
        on("auction/list", r -> {
            User u = who(r);
            return ok(page(r, L("auctions").stream().filter(x -> auctionStatus(x).equals(r.get("type")))
                    .sorted(Comparator.comparingLong(StubServer::t)).map(x -> auction(x, u)).collect(Collectors.toList())));
        });
        on("auction/favorites/list", r -> {
            User u = me(r);
            return ok(page(r, L("auctions").stream().filter(x -> u.auctionFav.contains(n(x, "id")) && auctionStatus(x).equals(r.get("type")))
                    .map(x -> auction(x, u)).collect(Collectors.toList())));
        });
        on("auction/tip", r -> {
            User u = me(r);
            JsonObject au = byId(L("auctions"), r.need("auctionId"));
            if (au == null) throw new Fail(400, "拍品不存在");
            if (!u.tips.add(n(au, "id"))) throw new Fail(400, "已预约");
            return done("预约成功");
        });
        on("auction/subscribe/list", r -> {
            User u = me(r);
            List<JsonObject> l = new ArrayList<>();
            for (int id : u.tips) {
                JsonObject au = byId(L("auctions"), id), g = goodsItem(goods(n(au, "goods")));
                g.addProperty("id", String.valueOf(id));
                g.addProperty("auctionTime", t(au));
                l.add(g);
            }
            return ok(page(r, l));
        });
        on("auction/order/auction_list", r -> {
            User u = me(r);
            return ok(page(r, u.bids.stream().map(b -> {
                JsonObject au = auction(byId(L("auctions"), n(b, "auction")), u);
                return o("orderSn", "B" + n(b, "auction"), "goodsTitle", s(au, "goodsTitle"), "thumbPicture", s(au, "thumbPicture"),
                        "currentPrice", s(au, "currentPrice"), "userAuctionPrice", s(b, "price"), "bidTimes", s(au, "bidTimes"), "status", s(au, "auctionStatus"));
            }).collect(Collectors.toList())));
        });
        on("user/assist", r -> ok(page(r, me(r).assists.stream().map(x -> {
            JsonObject au = byId(L("auctions"), n(x, "auction")), g = goodsItem(goods(n(au, "goods")));
            g.addProperty("id", String.valueOf(n(au, "id")));
            g.addProperty("helpNumer", String.valueOf(a(x, "helpers").size()));
            return g;
        }).collect(Collectors.toList()))));
        on("auction/assist/detail", r -> {
            JsonObject au = byId(L("auctions"), r.need("auctionId"));
            if (au == null) throw new Fail(400, "拍品不存在");
            int helpers = users.stream().flatMap(u -> u.assists.stream()).filter(x -> n(x, "auction") == n(au, "id")).mapToInt(x -> a(x, "helpers").size()).sum();
            JsonObject g = goods(n(au, "goods"));
            return ok(o("day", helpers, "auctionTime", t(au), "goodsTitle", s(g, "name"), "thumbPicture", s(g, "picture")));
        });
        on("auction/assist/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (User u : users)
                for (JsonObject x : u.assists)
                    if (s(x, "auction").equals(r.get("auctionId")))
                        for (int id : ints(a(x, "helpers"))) {
                            JsonObject p = person(byUid(id));
                            p.addProperty("createTime", t(x));
                            l.add(p);
                        }
            return ok(page(r, l));
        });

        // 钱包
        on("account/balance_record/list", r -> ok(page(r, me(r).records.stream().filter(x -> r.get("type").isEmpty() || s(x, "type").equals(r.get("type")))
                .sorted(Comparator.comparingLong(x -> -t(x))).map(x -> o("id", n(x, "id"), "amount", s(x, "amount"), "type", s(x, "type"),
                        "sourceDes", s(x, "sourceDes"), "createTime", t(x))).collect(Collectors.toList()))));
        on("account/bank/list", r -> ok(page(r, me(r).banks)));
        on("account/bank/add", r -> {
            User u = me(r);
            u.banks.add(o("id", ++seq, "bankName", r.need("bankName"), "bankCard", r.need("bankCard"), "realName", r.need("realName")));
            return done("添加成功");
        });
        on("account/withdraw", r -> {
            User u = me(r);
            int amount = r.i("amount", 0);
            JsonObject bank = byId(u.banks, r.need("userBankId"));
            if (bank == null) throw new Fail(400, "请选择银行卡");
            if (amount <= 0) throw new Fail(400, "请输入提现金额");
            if (amount > u.balance) throw new Fail(400, "余额不足");
            u.balance -= amount;
            u.freezeBalance += amount;
            JsonObject w = o("id", ++seq, "withdrawAmount", String.valueOf(amount), "state", "handle", "t", now(),
                    "withdrawInfoModel", o("bankName", s(bank, "bankName"), "bankCard", s(bank, "bankCard")));
            u.withdraws.add(w);
            u.records.add(o("id", ++seq, "amount", String.valueOf(amount), "type", "expense", "sourceDes", "提现", "t", now()));
            return ok(withdraw(w));
        });
        on("account/withdraw/list", r -> ok(page(r, me(r).withdraws.stream().sorted(Comparator.comparingLong(x -> -t(x)))
                .map(StubServer::withdraw).collect(Collectors.toList()))));

        // 社区与直播间
        on("community/search", r -> {
            User u = who(r);
            return ok(page(r, L("posts").stream().filter(p -> s(p, "content").contains(r.get("key"))).sorted(Comparator.comparingLong(p -> -t(p)))
                    .map(p -> post(p, u)).collect(Collectors.toList())));
        });
        on("community/detail", r -> {
            JsonObject p = byId(L("posts"), r.need("id"));
            if (p == null) throw new Fail(400, "动态不存在");
            return ok(post(p, who(r)));
        });
        on("community/comment/list", r -> {
            User u = who(r);
            return ok(page(r, L("comments").stream().filter(c -> s(c, "post").equals(r.get("communityId")) && n(c, "parent") == 0)
                    .sorted(Comparator.comparingLong(c -> -t(c))).map(c -> comment(c, u)).collect(Collectors.toList())));
        });
        on("community/comment", r -> {
            User u = me(r);
            JsonObject p = byId(L("posts"), r.need("communityId")), parent = byId(L("comments"), r.get("commentId"));
            if (p == null) throw new Fail(400, "动态不存在");
            seed.getAsJsonArray("comments").add(o("id", ++seq, "post", n(p, "id"), "user", u.id, "content", r.need("content"), "t", now(),
                    "parent", parent == null ? 0 : n(parent, "parent") == 0 ? n(parent, "id") : n(parent, "parent"),
                    "reply", r.get("replyId"), "replyUser", r.i("replyUserId", 0)));
            return done("评论成功");
        });
        on("community/like", r -> {
            User u = me(r);
            JsonObject p = byId(L("posts"), r.need("communityId"));
            if (p == null) throw new Fail(400, "动态不存在");
            return like(p, u);
        });
        on("community/comment/like", r -> {
            User u = me(r);
            JsonObject c = byId(L("comments"), r.need("commentId"));
            if (c == null) throw new Fail(400, "评论不存在");
            return like(c, u);
        });
        on("community/attention", r -> {
            User u = me(r), p = byUid(r.i("userId", 0));
            if (p == null) throw new Fail(400, "用户不存在");
            return ok(o("flag", toggle(u.friends, p.id)));
        });
        on("community/post", r -> {
            User u = me(r);
            JsonArray pics = new JsonArray();
            for (String p : r.get("pictures").split(",")) if (!p.trim().isEmpty()) pics.add(p.trim());
            seed.getAsJsonArray("posts").add(o("id", ++seq, "user", u.id, "content", r.need("content"), "pictures", pics, "t", now(), "likes", new JsonArray()));
            return done("发布成功");
        });
        on("customer/following/", r -> {
            User u = me(r), p = byUid(r.i("customer_id", 0));
            if (p == null) throw new Fail(400, "用户不存在");
            u.friends.add(p.id);
            return done("关注成功");
        });
        on("DELETE customer/following/", r -> {
            me(r).friends.remove(r.i("customer_id", 0));
            return done("已取消关注");
        });
        on("liveroom/list", r -> ok(page(r, L("live_rooms"))));
        on("liveroom/detail", r -> {
            JsonObject x = byId(L("live_rooms"), r.need("roomId"));
            if (x == null) throw new Fail(400, "直播间不存在");
            return ok(x);
        });
    }
}
