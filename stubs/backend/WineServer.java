/*
 * Stand-in for the app's own backend server (the endpoints of com.ixrirel.wine.model.http.ApiService)
 * and for WeChat's /sns web API: a small in-memory replacement for runs and tests. JDK HttpServer + Gson.
 * SMS codes are printed to the log and readable with lastCode(phone).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WineServer {
    /** Unit price of one material unit in yuan (getPrice). */
    private static final double PRICE = 12.5;
    /** Target volume (ml) of the wine task. */
    private static final int TASK_VOLUME = 1000;
    private static final String WX_APP_ID = "wx0000000000000000";

    static class User {
        int id;
        String phone, nickName, inviteCode, password, createTime, avatar = "";
        User sup;
        final List<Order> orders = new ArrayList<>();
    }

    /**
     * An order from buyMaterials. It stays unpaid: only WeChat Pay's server, absent here, would report
     * the payment. Records and volumes count paid orders only.
     */
    public static class Order {
        public volatile boolean paid;
        final int num;
        final Map<String, Object> record;

        Order(int num, Map<String, Object> record) {
            this.num = num;
            this.record = record;
        }
    }

    /** Orders by order id. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, String> wxTokens = new HashMap<>();

    private WineServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 = any free port). */
    public static WineServer start(int port) {
        try {
            WineServer s = new WineServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code issued for the phone, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            Map<String, String> p = params(ex);
            reply = route(ex.getRequestURI().getPath(), p, tokens.get(ex.getRequestHeaders().getFirst("token")));
        } catch (RuntimeException e) {
            reply = err(e.getMessage());
        }
        int status = 200;
        if (reply == null) {
            status = 404;
            reply = err("not found");
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, String> p, User me) {
        switch (path) {
            case "/jkg/app/code/sms": return sms(p.get("phone"), p.getOrDefault("type", "0"));
            case "/jkg/app/api/nologin/login/phoneV2": return login(p);
            case "/api/checkCode": return checkCode(p);
            case "/api/changePwd": return changePwd(p, me);
            case "/sns/oauth2/access_token": return wxAccessToken(p);
            case "/sns/userinfo": return wxUserInfo(p);
        }
        if (me == null) {
            return rsp(401, "401", null);
        }
        switch (path) {
            case "/jkg/app/api/my/info": return ok(userInfo(me));
            case "/jkg/app/api/wineTask/get": return ok(map("getVolume", paidVolume(me), "volume", TASK_VOLUME));
            case "/jkg/app/api/order/getPrice": return ok(PRICE);
            case "/jkg/app/api/order/buyMaterials": return buy(me, p.get("num"));
            case "/jkg/app/api/record/buy": return ok(page(paidRecords(me), p));
            case "/jkg/app/api/invite/list": return inviteList(me, p);
            case "/jkg/app/api/invite/bindInvite": return bindInvite(me, p.get("inviteCode"));
            case "/api/checkPhone": return empty(p.get("phone")) ? err("手机号不能为空") : ok(users.containsKey(p.get("phone")));
        }
        return null;
    }

    private Object sms(String phone, String type) {
        if (empty(phone)) {
            return err("手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, code);
        lastCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return rsp(0, "发送成功", null);
    }

    private boolean checkSms(String phone, String type, String code) {
        return !empty(code) && code.equals(codes.get(phone + "|" + type));
    }

    private Object login(Map<String, String> p) {
        String phone = p.get("phone");
        if (empty(phone)) {
            return err("手机号不能为空");
        }
        if (!checkSms(phone, "0", p.get("code"))) {
            return err("验证码错误");
        }
        codes.remove(phone + "|0");
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = users.size() + 1;
            u.phone = phone;
            u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            u.inviteCode = newInviteCode();
            u.createTime = now();
            u.sup = byInviteCode(p.get("inviteCode"));
            users.put(phone, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        Map<String, Object> shop = map("key", u.inviteCode, "nikeName", u.nickName, "phone", phone,
                "token", token, "type", "1", "uid", String.valueOf(u.id));
        return ok(map("appToken", token, "shopInfo", shop, "menu", "NJJD,YJHY,WDJJ,MJDH,FJJJ,SMLJ,WYQM,WDSZ"));
    }

    private Object checkCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (!checkSms(phone, p.getOrDefault("type", "2"), p.get("code"))) {
            return err("验证码错误");
        }
        verified.add(phone);
        return ok(null);
    }

    private Object changePwd(Map<String, String> p, User me) {
        User u = me;
        if (u == null) {
            if (empty(p.get("phone"))) {
                return rsp(401, "401", null);
            }
            if (!verified.contains(p.get("phone"))) {
                return err("请先验证手机号");
            }
            u = users.get(p.get("phone"));
            if (u == null) {
                return err("用户不存在");
            }
        }
        String pwd = p.get("password");
        if (pwd == null || pwd.length() < 6 || pwd.length() > 20) {
            return err("密码长度为6-20位");
        }
        u.password = pwd;
        verified.remove(u.phone);
        return rsp(0, "修改成功", null);
    }

    private Object buy(User me, String num) {
        int n;
        try {
            n = Integer.parseInt(num.trim());
        } catch (RuntimeException e) {
            n = 0;
        }
        if (n <= 0) {
            return err("请输入正确的购买数量");
        }
        long fen = Math.round(PRICE * n * 100);
        String amount = String.format("%.2f", fen / 100.0);
        String orderId = System.currentTimeMillis() + String.format("%04d", random.nextInt(10000));
        Order placed = new Order(n, map("totalMoney", String.valueOf(fen), "mill", String.valueOf(n),
                "createTime", now(), "totalMoneyToY", amount));
        me.orders.add(0, placed);
        orders.put(orderId, placed);
        // The prepayid, partnerid and sign are made up locally. The sign is the MD5 of the sorted
        // fields with no merchant key. WeChat Pay issues the prepayid itself and signs with the
        // merchant's key.
        Map<String, Object> order = map("appid", WX_APP_ID, "partnerid", "1900000000", "prepayid", "wx" + orderId,
                "packageValue", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signStr = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(order).entrySet()) {
            signStr.append(signStr.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        order.put("sign", md5(signStr.toString()).toUpperCase());
        order.put("orderId", orderId);
        order.put("amount", amount);
        return ok(order);
    }

    private Object inviteList(User me, Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int total = 0;
        for (User u : users.values()) {
            if (u.sup == me) {
                int volume = paidVolume(u);
                rows.add(map("avatar", u.avatar, "createTime", u.createTime, "mobile", u.phone, "volume", volume));
                total += volume;
            }
        }
        Map<String, Object> list = page(rows, p);
        list.put("current", String.valueOf(list.get("current")));
        list.put("total", String.valueOf(list.get("total")));
        return ok(map("totalVolume", total, "list", list));
    }

    private Object bindInvite(User me, String inviteCode) {
        if (empty(inviteCode)) {
            return err("请输入邀请码");
        }
        User sup = byInviteCode(inviteCode);
        if (sup == null) {
            return err("邀请码不存在");
        }
        if (sup == me) {
            return err("不能绑定自己的邀请码");
        }
        if (me.sup != null) {
            return err("已绑定邀请人");
        }
        me.sup = sup;
        return rsp(0, "绑定成功", null);
    }

    private Object wxAccessToken(Map<String, String> p) {
        if (empty(p.get("code"))) {
            return map("errcode", 40029, "errmsg", "invalid code");
        }
        // The openid comes from the code alone, appid, secret and grant_type are not checked, and
        // a code can be exchanged again and again. WeChat's endpoint checks the app credentials,
        // accepts each code only once and issues its own openid for the user.
        return wxToken("o" + md5(p.get("code")).substring(0, 27));
    }

    private Map<String, Object> wxToken(String openid) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        wxTokens.put(access, openid);
        // The refresh token is handed out but never stored, and no refresh path is routed. A
        // refresh request gets this server's 404 reply rather than a WeChat token.
        return map("access_token", access, "expires_in", 7200, "refresh_token", refresh, "openid", openid,
                "scope", "snsapi_userinfo", "unionid", "u" + openid.substring(1));
    }

    private Object wxUserInfo(Map<String, String> p) {
        String openid = wxTokens.get(p.get("access_token"));
        if (openid == null || !openid.equals(p.get("openid"))) {
            return map("errcode", 40001, "errmsg", "invalid credential");
        }
        // Every valid token gets the same fixed profile apart from the openid and unionid. WeChat
        // returns the signed-in user's own nickname, avatar and region instead.
        return map("openid", openid, "nickname", "微信用户", "sex", 1, "province", "Guangdong", "city", "Shenzhen",
                "country", "CN", "headimgurl", "", "unionid", "u" + openid.substring(1));
    }

    private Map<String, Object> userInfo(User u) {
        return map("userId", u.id, "nickName", u.nickName, "avatar", u.avatar, "mobile", u.phone,
                "inviteCode", u.inviteCode, "supId", u.sup == null ? 0 : u.sup.id,
                "supNickName", u.sup == null ? "" : u.sup.nickName, "supInviteCode", u.sup == null ? "" : u.sup.inviteCode,
                "volume", TASK_VOLUME, "getVolume", paidVolume(u));
    }

    private static int paidVolume(User u) {
        int volume = 0;
        for (Order o : u.orders) {
            volume += o.paid ? o.num : 0;
        }
        return volume;
    }

    private static List<Map<String, Object>> paidRecords(User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : u.orders) {
            if (o.paid) {
                rows.add(o.record);
            }
        }
        return rows;
    }

    /** One page of rows for Pager {current, size}: {current, size, total, pages, records}. */
    private Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> p) {
        int current = Math.max(1, toInt(p.get("current"), 1));
        int size = Math.max(1, toInt(p.get("size"), 10));
        int from = Math.min(rows.size(), (current - 1) * size);
        return map("current", current, "size", size, "total", rows.size(),
                "pages", (rows.size() + size - 1) / size,
                "records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private User byInviteCode(String code) {
        for (User u : users.values()) {
            if (u.inviteCode.equalsIgnoreCase(code == null ? "" : code.trim())) {
                return u;
            }
        }
        return null;
    }

    private String newInviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
            if (byInviteCode(sb.toString()) == null) {
                return sb.toString();
            }
        }
    }

    /** Query params and JSON body fields as strings (numbers without ".0"). */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        String body = buf.toString("UTF-8").trim();
        if (body.startsWith("{")) {
            Map<?, ?> json = gson.fromJson(body, Map.class);
            for (Map.Entry<?, ?> e : json.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
                    v = ((Double) v).longValue();
                }
                p.put(String.valueOf(e.getKey()), v == null ? null : String.valueOf(v));
            }
        }
        return p;
    }

    private static Map<String, Object> rsp(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return rsp(0, "success", data);
    }

    private static Map<String, Object> err(String msg) {
        return rsp(1, msg, null);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        WineServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("WineServer running at " + s.url());
    }
}
