// Stand-in for the app's server: a small HTTP server on 127.0.0.1 that answers every endpoint the
// app's repositories call, in the BaseResultEntity shape, from seed data (stubs/server/data, on the
// class path under server/) and an in-memory store. Not the real server; for tests and local runs.
package com.garlatia.toutiao.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class StubServer {
    /** The key BaseParamsInterceptor signs with. */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mN8+P9/PQAJYgN6yN4DTwAAAABJRU5ErkJggg==");

    interface Route {
        Object handle(Req r);
    }

    /** A refusal: answered with a status other than 1 and the message. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> signed = new TreeMap<>();
        String token;
        String msg = "成功";

        String opt(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String key) {
            String v = opt(key);
            if (v == null) throw new Refusal(0, "参数错误");
            return v;
        }

        int num(String key, int def) {
            String v = opt(key);
            try {
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Refusal(0, "参数错误");
            }
        }
    }

    static class User {
        String id, nick, mobile, avatar, visitCode;
        long coins, totalCoins, registerTime, lastChest;
        LocalDate lastSign;
        int series;
        User inviter;
        final List<User> apprentices = new ArrayList<>();
        final Set<String> collects = new LinkedHashSet<>();
        final Set<String> reads = new LinkedHashSet<>();
        final Map<String, Integer> readRewards = new HashMap<>();
        final Map<String, Long> lastRewards = new HashMap<>();
        final Set<String> doubled = new HashSet<>();
        final Map<String, Integer> tasksToday = new HashMap<>();
        LocalDate tasksDay;
        final List<Map<String, Object>> incomes = new ArrayList<>();
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Map<String, Object>> draws = new ArrayList<>();
    }

    static class Comment {
        int id;
        String contentId, content;
        User user;
        long time;
        final Set<User> likers = new HashSet<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final String baseUrl;
    private final JsonObject app;
    private final JsonObject content;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private int userCount;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/shareWeb/";
        app = seed("app.json");
        content = seed("content.json");
        long now = System.currentTimeMillis();
        int i = 0;
        for (String list : new String[]{"articles", "videos"}) {
            for (JsonElement e : content.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                String id = o.get("contentId").getAsString();
                o.addProperty("createTime", now - 3_600_000L * ++i);
                o.addProperty("thumb", baseUrl + "static/img/" + id + ".png");
                JsonArray pics = new JsonArray();
                JsonObject pic = new JsonObject();
                pic.addProperty("contentPic", baseUrl + "static/img/" + id + ".png");
                pics.add(pic);
                o.add("picList", pics);
                if (list.equals("videos")) {
                    String url = baseUrl + "static/video/" + id + ".mp4";
                    o.addProperty("videoUrl", url);
                    o.addProperty("contentText", "<video src=\"" + url + "\" controls></video>");
                }
            }
        }
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The app's base URL on this server: http://127.0.0.1:PORT/shareWeb/ */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Credits coins to the user who logged in with this phone (test set-up: an income line and a record). */
    public synchronized void credit(String phone, long coins) {
        earn(users.get(phone), coins, "奖励金币", false);
    }

    /** The last SMS code "sent" to this phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stub-server] listening; base URL " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** The version code that api/param/versionCode answers (seed: 21); tests raise it to offer an update. */
    public synchronized void setVersion(int version) {
        app.getAsJsonObject("version").addProperty("version", version);
    }

    private JsonObject seed(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/" + name)) {
            if (in == null) throw new IOException("seed data server/" + name + " not on the class path");
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            return gson.fromJson(text, JsonObject.class);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (path.startsWith("/shareWeb/")) path = path.substring("/shareWeb".length());
            path = path.substring(1);
            if (path.startsWith("static/")) {
                staticFile(ex, path);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json", reply(0, "接口不存在", null));
                return;
            }
            Req r = new Req();
            parse(ex.getRequestURI().getRawQuery(), r.params, "GET".equals(ex.getRequestMethod()) ? r.signed : null);
            if ("POST".equals(ex.getRequestMethod())) {
                parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.params, r.signed);
            }
            r.token = ex.getRequestHeaders().getFirst("token");
            String body;
            try {
                checkSign(r);
                Object result = route.handle(r);
                body = reply(1, r.msg, result == null ? new HashMap<>() : result);
            } catch (Refusal e) {
                body = reply(e.status, e.getMessage(), null);
            }
            send(ex, 200, "application/json", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", reply(0, "服务器错误", null));
        }
    }

    private String reply(int status, String msg, Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("status_name", msg);
        m.put("status_detail", status == 1 ? "" : msg);
        m.put("body", body);
        return gson.toJson(m);
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Static pages are plain placeholders; images a 1x1 PNG; videos an empty body. */
    private static void staticFile(HttpExchange ex, String path) throws IOException {
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            send(ex, 200, "image/png", PNG);
        } else if (path.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", new byte[0]);
        } else if (path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", new byte[0]);
        } else {
            send(ex, 200, "text/html", "<html><body><p>" + path + "</p></body></html>");
        }
    }

    private static void parse(String raw, Map<String, String> into, Map<String, String> signed) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
            if (signed != null) signed.put(k, v);
        }
    }

    /** Checks the sign parameter, when sent, the way BaseParamsInterceptor makes it. */
    private static void checkSign(Req r) {
        String sign = r.signed.get("sign");
        if (sign == null) return;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : r.signed.entrySet()) {
            if (!e.getValue().isEmpty() && !"sign".equals(e.getKey()) && !"key".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(SIGN_KEY);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02X", b));
            if (!hex.toString().equals(sign)) throw new Refusal(0, "签名错误");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // 登录与用户
        routes.put("api/user/fetchVerifyCode", this::smsCode);
        routes.put("api/user/ulogin", this::login);
        routes.put("api/user/getUserInfo", r -> userBean(user(r)));
        routes.put("api/home/index", r -> homeIndex(user(r)));
        routes.put("api/user/updateUserInfo", this::updateUser);
        routes.put("api/user/bindingPhone", this::bindPhone);
        routes.put("api/invited/invitedCode", this::inviteCode);
        routes.put("api/invited/dlist", this::apprentices);
        // 参数与配置
        routes.put("api/notice/notice", r -> obj(app, "notices", r.need("type"), "公告不存在"));
        routes.put("api/param/index", this::param);
        routes.put("api/news/adStateList", r -> app.get("adState"));
        routes.put("api/wx/appInfo", r -> app.get("shareApp"));
        routes.put("api/param/customerService", r -> app.get("customer"));
        routes.put("app/problem/customer", r -> app.get("qqGroup"));
        routes.put("api/param/versionCode", r -> app.get("version"));
        // 资讯与视频
        for (String kind : new String[]{"article", "video"}) {
            JsonArray items = content.getAsJsonArray(kind.equals("article") ? "articles" : "videos");
            routes.put("api/" + kind + "/column", r -> content.get(kind.equals("article") ? "columns" : "videoColumns"));
            routes.put("api/" + kind + "/list", r -> columnList(r, items));
            routes.put("api/" + kind + "/tjList", r -> recommend(r, items));
            routes.put("api/" + kind + "/detail", r -> detail(r, items));
        }
        routes.put("api/userComment/commentList", this::commentList);
        routes.put("api/userComment/commentAdd", this::commentAdd);
        routes.put("api/userComment/commentCollect", this::commentLike);
        routes.put("api/userCollect/addOrDel", this::collect);
        routes.put("api/userCollect/myCollectList", r -> contentList(r, user(r).collects));
        routes.put("api/userCollect/myReadList", r -> contentList(r, user(r).reads));
        routes.put("api/search/hotSearch", r -> app.get("hotKeys"));
        routes.put("api/search/contentSearch", this::search);
        // 任务
        routes.put("api/userSign/bonus", this::sign);
        routes.put("api/userSign/chest", this::chest);
        routes.put("api/userSign/sfTask", this::gift);
        routes.put("api/customtask/taskList", r -> app.get("tasks"));
        routes.put("api/customtask/saveTask", this::saveTask);
        routes.put("api/customtask/saveContentTask", this::contentTask);
        routes.put("api/customtask/fbreward", this::doubleReward);
        // 钱包
        routes.put("api/draw/save", this::withdraw);
        routes.put("api/draw/fxsave", this::withdraw);
        routes.put("api/draw/list", this::drawList);
        routes.put("api/invited/list", r -> page(user(r).records, r.num("pageNum", 1), r.num("pageSize", pageSize())));
        routes.put("api/invited/detail", r -> incomes(user(r), null, true));
        routes.put("api/invited/newslist", r -> incomes(user(r), true, false));
        routes.put("api/invited/tearn", r -> incomes(user(r), false, false));
    }

    // ---------------------------------------------------------------- users

    private User user(Req r) {
        User u = r.token == null ? null : tokens.get(r.token);
        if (u == null) throw new Refusal(-1, "请先登录");
        return u;
    }

    private User userOrNull(Req r) {
        return r.token == null ? null : tokens.get(r.token);
    }

    private Object smsCode(Req r) {
        String phone = r.need("phone");
        if (!phone.matches("1[3-9]\\d{9}")) throw new Refusal(0, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        r.msg = "发送成功";
        return null;
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Refusal(0, "验证码错误");
        codes.remove(phone);
    }

    private Object login(Req r) {
        String name = r.need("loginName");
        String type = r.need("type");
        User u;
        if ("2".equals(type)) {
            checkCode(name, r.opt("password"));
            u = users.get(name);
            if (u == null) {
                u = newUser(name, "用户" + name.substring(name.length() - 4));
                u.mobile = name;
            }
        } else if ("3".equals(type)) {
            u = users.get("wx:" + name);
            if (u == null) u = newUser("wx:" + name, "微信用户");
        } else {
            throw new Refusal(0, "不支持的登录方式");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        r.msg = "登录成功";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("userInfo", userBean(u));
        return m;
    }

    private User newUser(String loginKey, String nick) {
        User u = new User();
        u.id = String.valueOf(10001 + userCount++);
        u.nick = nick;
        u.mobile = "";
        u.avatar = baseUrl + "static/img/avatar.png";
        do {
            u.visitCode = Integer.toString(100000 + random.nextInt(900000));
        } while (byCode(u.visitCode) != null);
        u.registerTime = System.currentTimeMillis();
        users.put(loginKey, u);
        return u;
    }

    private User byCode(String visitCode) {
        for (User u : users.values()) if (u.visitCode.equals(visitCode)) return u;
        return null;
    }

    private Map<String, Object> userBean(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nick_name", u.nick);
        m.put("memberName", u.nick);
        m.put("avatar", u.avatar);
        m.put("mobile", u.mobile);
        m.put("visitCode", u.visitCode);
        return m;
    }

    private Object homeIndex(User u) {
        long today = 0;
        long start = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (Map<String, Object> in : u.incomes) {
            if ((Long) in.get("createTime") >= start) today += (Long) in.get("umoney");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("memberInfo", userBean(u));
        m.put("curBalance", String.valueOf(u.coins));
        m.put("totalMoney", String.valueOf(u.totalCoins));
        m.put("totalTotayMoney", String.valueOf(today));
        m.put("totalUserNum", String.valueOf(u.apprentices.size()));
        m.put("conversionRatio", app.get("conversionRatio").getAsString());
        m.put("jrqd", LocalDate.now().equals(u.lastSign) ? 1 : 0);
        m.put("seriesCount", u.lastSign != null && !u.lastSign.isBefore(LocalDate.now().minusDays(1)) ? u.series : 0);
        m.put("wxydUrl", app.getAsJsonObject("params").get("JP_AD_WXYD_URL").getAsString());
        return m;
    }

    private Object updateUser(Req r) {
        User u = user(r);
        String nick = r.params.get("nick_name");
        String avatar = r.opt("avatar");
        if (nick == null && avatar == null) throw new Refusal(0, "参数错误");
        if (nick != null) {
            if (nick.trim().isEmpty()) throw new Refusal(0, "昵称不能为空");
            u.nick = nick.trim();
        }
        if (avatar != null) u.avatar = avatar;
        r.msg = "修改成功";
        return null;
    }

    private Object bindPhone(Req r) {
        User u = user(r);
        String phone = r.need("phone");
        checkCode(phone, r.opt("verify_code"));
        User other = users.get(phone);
        if (other != null && other != u) throw new Refusal(0, "该手机号已绑定其他账号");
        users.remove(u.mobile);
        u.mobile = phone;
        users.put(phone, u);
        r.msg = "绑定成功";
        return null;
    }

    private Object inviteCode(Req r) {
        User u = user(r);
        User inviter = byCode(r.need("recomUser"));
        if (inviter == null) throw new Refusal(0, "邀请码不存在");
        if (inviter == u) throw new Refusal(0, "不能填写自己的邀请码");
        if (u.inviter != null) throw new Refusal(0, "已填写过邀请码");
        u.inviter = inviter;
        inviter.apprentices.add(u);
        earn(inviter, app.get("inviteReward").getAsInt(), "邀请好友", false);
        r.msg = "填写成功";
        return null;
    }

    private Object apprentices(Req r) {
        List<Object> list = new ArrayList<>();
        for (User a : user(r).apprentices) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("memberName", a.nick);
            m.put("registerTime", a.registerTime);
            list.add(m);
        }
        return list;
    }

    private Object param(Req r) {
        JsonElement v = app.getAsJsonObject("params").get(r.need("keyx"));
        if (v == null) throw new Refusal(0, "参数不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("paramValue", v.getAsString());
        return m;
    }

    private static JsonElement obj(JsonObject from, String member, String key, String missing) {
        JsonElement v = from.getAsJsonObject(member).get(key);
        if (v == null) throw new Refusal(0, missing);
        return v;
    }

    // ---------------------------------------------------------------- content

    private int pageSize() {
        return app.get("pageSize").getAsInt();
    }

    private static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("results", from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        m.put("totalRecord", all.size());
        return m;
    }

    private JsonObject find(String id) {
        for (String list : new String[]{"articles", "videos"}) {
            for (JsonElement e : content.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("contentId").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject find(Req r, JsonArray items) {
        String id = r.need("cid");
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("contentId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Refusal(0, "内容不存在");
    }

    private Object columnList(Req r, JsonArray items) {
        String column = r.opt("columnId");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : items) {
            if (column == null || column.equals(e.getAsJsonObject().get("columnId").getAsString())) list.add(e);
        }
        return page(list, r.num(r.opt("page") != null ? "page" : "pageNum", 1), r.num("pageSize", pageSize()));
    }

    private Object recommend(Req r, JsonArray items) {
        JsonObject item = find(r, items);
        int limit = r.num("limit", 5);
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : items) {
            if (e != item && list.size() < limit
                    && e.getAsJsonObject().get("columnId").equals(item.get("columnId"))) list.add(e);
        }
        return list;
    }

    /** The detail; for a logged-in user it is marked read. */
    private Object detail(Req r, JsonArray items) {
        JsonObject item = find(r, items);
        String id = item.get("contentId").getAsString();
        User u = userOrNull(r);
        if (u != null) {
            u.reads.remove(id);
            u.reads.add(id);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", item);
        m.put("pyUrl", baseUrl + "static/share/" + id + ".html");
        m.put("pyqUrl", baseUrl + "static/share/" + id + ".html?from=pyq");
        m.put("isGoldenEggs", u != null && !u.readRewards.containsKey(id));
        m.put("collect", u != null && u.collects.contains(id));
        return m;
    }

    private Object contentList(Req r, Set<String> ids) {
        List<Object> list = new ArrayList<>();
        for (String id : ids) list.add(0, find(id));
        return r.opt("pageNum") == null ? list
                : page(list, r.num("pageNum", 1), r.num("pageSize", pageSize())).get("results");
    }

    private Object collect(Req r) {
        User u = user(r);
        String id = r.need("contentId");
        if (find(id) == null) throw new Refusal(0, "内容不存在");
        if (u.collects.remove(id)) {
            r.msg = "取消收藏";
        } else {
            u.collects.add(id);
            r.msg = "收藏成功";
        }
        return null;
    }

    private Object search(Req r) {
        String key = r.need("keyword");
        // 搜索页只打开资讯详情，所以只搜资讯
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("contentTitle").getAsString().toLowerCase().contains(key.toLowerCase())) {
                list.add(e);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- comments

    private Object commentAdd(Req r) {
        User u = user(r);
        String id = r.need("contentId");
        if (find(id) == null) throw new Refusal(0, "内容不存在");
        String text = r.opt("content");
        if (text == null || text.trim().isEmpty()) throw new Refusal(0, "评论内容不能为空");
        Comment c = new Comment();
        c.id = comments.size() + 1;
        c.contentId = id;
        c.content = text.trim();
        c.user = u;
        c.time = System.currentTimeMillis();
        comments.add(c);
        r.msg = "评论成功";
        return null;
    }

    /** Newest first; pageNum pages, or lastId gives the comments after that one. */
    private Object commentList(Req r) {
        String id = r.need("contentId");
        User u = userOrNull(r);
        int lastId = r.num("lastId", 0);
        List<Object> all = new ArrayList<>();
        List<Object> after = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (!c.contentId.equals(id)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(c.id));
            m.put("content", c.content);
            m.put("userName", c.user.nick);
            m.put("userIcon", c.user.avatar);
            m.put("createDate", c.time);
            m.put("praiseNum", c.likers.size());
            m.put("isLike", c.likers.contains(u) ? "1" : "0");
            all.add(m);
            if (c.id < lastId) after.add(m);
        }
        int size = r.num("pageSize", 10);
        if (lastId > 0) {
            Map<String, Object> m = page(after, 1, size);
            m.put("totalRecord", all.size());
            return m;
        }
        return page(all, r.num("pageNum", 1), size);
    }

    private Object commentLike(Req r) {
        User u = user(r);
        String id = r.need("commentId");
        for (Comment c : comments) {
            if (String.valueOf(c.id).equals(id)) {
                if (c.likers.remove(u)) {
                    r.msg = "取消点赞";
                } else {
                    c.likers.add(u);
                    r.msg = "点赞成功";
                }
                return null;
            }
        }
        throw new Refusal(0, "评论不存在");
    }

    // ---------------------------------------------------------------- coins and tasks

    private void earn(User u, long coins, String typeName, boolean reading) {
        u.coins += coins;
        u.totalCoins += coins;
        long now = System.currentTimeMillis();
        Map<String, Object> in = new LinkedHashMap<>();
        in.put("typeName", typeName);
        in.put("umoney", coins);
        in.put("createTime", now);
        in.put("reading", reading);
        u.incomes.add(0, in);
        record(u, typeName, coins, now);
    }

    /** A line of 收支明细, in yuan. */
    private void record(User u, String typeName, long coins, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("typeName", typeName);
        m.put("cmoney", String.format(Locale.ROOT, "%.4f", coins / Double.parseDouble(app.get("conversionRatio").getAsString())));
        m.put("createTime", time);
        u.records.add(0, m);
    }

    private Object incomes(User u, Boolean reading, boolean todayOnly) {
        long start = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> in : u.incomes) {
            if (todayOnly && (Long) in.get("createTime") < start) continue;
            if (reading != null && !reading.equals(in.get("reading"))) continue;
            Map<String, Object> m = new LinkedHashMap<>(in);
            m.remove("reading");
            list.add(m);
        }
        return list;
    }

    private Object sign(Req r) {
        User u = user(r);
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSign)) throw new Refusal(0, "今日已签到");
        u.series = today.minusDays(1).equals(u.lastSign) ? u.series + 1 : 1;
        u.lastSign = today;
        JsonArray rewards = app.getAsJsonArray("signRewards");
        int coins = rewards.get((u.series - 1) % rewards.size()).getAsInt();
        earn(u, coins, "签到奖励", false);
        r.msg = "签到成功";
        return Collections.singletonMap("msg", "签到成功，获得" + coins + "金币");
    }

    private Object chest(Req r) {
        User u = user(r);
        long now = System.currentTimeMillis();
        if (now - u.lastChest < app.get("chestSeconds").getAsLong() * 1000) {
            throw new Refusal(0, "宝箱还未开启，请稍后再来");
        }
        u.lastChest = now;
        earn(u, app.get("chestReward").getAsInt(), "开宝箱", false);
        r.msg = "开启成功";
        return null;
    }

    private JsonObject task(String id) {
        for (Map.Entry<String, JsonElement> group : app.getAsJsonObject("tasks").entrySet()) {
            for (JsonElement e : group.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        throw new Refusal(0, "任务不存在");
    }

    /** A task from the list, paid its payIntegral up to its daily limit. */
    private Object saveTask(Req r) {
        User u = user(r);
        JsonObject task = task(r.need("taskId"));
        String id = task.get("id").getAsString();
        if (!LocalDate.now().equals(u.tasksDay)) {
            u.tasksDay = LocalDate.now();
            u.tasksToday.clear();
        }
        int done = u.tasksToday.getOrDefault(id, 0);
        if (done >= task.get("limit").getAsInt()) throw new Refusal(0, "今日任务已完成");
        u.tasksToday.put(id, done + 1);
        earn(u, task.get("payIntegral").getAsLong(), task.get("title").getAsString(), false);
        return task;
    }

    /** Coins the app gives by itself (the tree), up to maxGift at a time. */
    private Object gift(Req r) {
        User u = user(r);
        int gold = r.num("gold", 0);
        if (gold <= 0 || gold > app.get("maxGift").getAsInt()) throw new Refusal(0, "金币数量不正确");
        earn(u, gold, "赠送金币", false);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.need("type"));
        m.put("payIntegral", gold);
        return m;
    }

    /** The reading reward: the task's payIntegral, readTimes times per content. */
    private Object contentTask(Req r) {
        User u = user(r);
        JsonObject task = task(r.need("taskId"));
        String cid = r.need("contentId");
        if (find(cid) == null) throw new Refusal(0, "内容不存在");
        int times = u.readRewards.getOrDefault(cid, 0);
        if (times >= app.get("readTimes").getAsInt()) throw new Refusal(0, "该内容奖励已领完");
        long coins = task.get("payIntegral").getAsLong();
        u.readRewards.put(cid, times + 1);
        u.lastRewards.put(cid, coins);
        earn(u, coins, "阅读奖励", true);
        return Collections.singletonMap("money", coins);
    }

    /** 福包: the last reading reward on this content once more, once per content. */
    private Object doubleReward(Req r) {
        User u = user(r);
        task(r.need("taskId"));
        String cid = r.need("contentId");
        Long coins = u.lastRewards.get(cid);
        if (coins == null) throw new Refusal(0, "请先完成阅读");
        if (!u.doubled.add(cid)) throw new Refusal(0, "已领取过翻倍奖励");
        earn(u, coins, "翻倍奖励", true);
        return Collections.singletonMap("reward_num", coins);
    }

    // ---------------------------------------------------------------- withdrawals

    private Object withdraw(Req r) {
        User u = user(r);
        int money = r.num("money", 0);
        if (money <= 0) throw new Refusal(0, "提现金额不正确");
        String name = r.opt("accountName");
        if (name == null || name.trim().isEmpty()) throw new Refusal(0, "请填写真实姓名");
        long coins = money * Long.parseLong(app.get("conversionRatio").getAsString());
        if (coins > u.coins) throw new Refusal(0, "余额不足");
        u.coins -= coins;
        long now = System.currentTimeMillis();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", String.valueOf(u.draws.size() + 1));
        d.put("money", money);
        d.put("accountName", name.trim());
        d.put("paytype", r.num("paytype", 1));
        d.put("status", 1);
        d.put("statusName", "审核中");
        d.put("createTime", now);
        u.draws.add(0, d);
        record(u, "提现", -coins, now);
        r.msg = "提现申请已提交";
        return null;
    }

    /** Withdrawals with this status (1 进行中, 2 已完成); 0 or none lists all. */
    private Object drawList(Req r) {
        String status = r.opt("status");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : user(r).draws) {
            if (status == null || "0".equals(status) || status.equals(String.valueOf(d.get("status")))) list.add(d);
        }
        return page(list, r.num("pageNum", 1), r.num("pageSize", 10));
    }
}
