// Server replacement (stands in for the app's backend): answers /api.php/<uri> from in-memory state and seed.json, serves seed images, uploads and the upgrade file.
package com.velberix.yixiou.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.DynamicMBean;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Runs on 127.0.0.1:8088. State is kept in JDK maps and lists (one row = one Map) and shared through
 * the platform MBean server, so copies of this class loaded by different class loaders of one JVM
 * (Robolectric sandboxes) see one server and one state. Every state change runs under
 * {@code synchronized (state)}.
 */
@SuppressWarnings("unchecked")
public class MockServer {
    public static final int PORT = 8088;
    public static final String HOST = "http://app-server.example:8088/";
    static final String DIR = "stubs/server/com/velberix/yixiou/server/";
    static final java.nio.charset.Charset UTF8 = StandardCharsets.UTF_8;
    private static MockServer instance;

    public final Map<String, Object> state;
    public final Map<String, Map<String, Object>> users;    // by mobile
    public final Map<String, String> tokens;                // token -> mobile
    public final Map<String, Map<String, Object>> sms;      // mobile -> {code, type}
    public final Map<String, Map<String, Object>> uploads;  // id -> {id, name, path, type, bytes}
    public final List<Map<String, Object>> addresses, orders, coupons, messages, feedbacks, records, cards, withdrawals, deposits;
    final JSONObject seed;
    private final SecureRandom random = new SecureRandom();

    /** Starts the server once per JVM and returns this class loader's handle on it. */
    public static synchronized MockServer start() {
        if (instance == null) {
            try {
                MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
                ObjectName name = new ObjectName("com.velberix.yixiou.server:type=MockServer");
                synchronized (mbs) {
                    if (mbs.isRegistered(name)) {
                        instance = new MockServer((Map<String, Object>) mbs.getAttribute(name, "state"));
                    } else {
                        instance = new MockServer(Collections.synchronizedMap(new LinkedHashMap<>()));
                        instance.listen();
                        mbs.registerMBean(new Holder(instance.state), name);
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("MockServer could not start", e);
            }
        }
        return instance;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("MockServer listening on http://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }

    MockServer(Map<String, Object> st) throws IOException {
        seed = JSON.parseObject(new String(resource("seed.json"), UTF8));
        state = st;
        synchronized (st) {
            if (st.isEmpty()) {
                for (String k : new String[]{"users", "tokens", "sms", "uploads"}) st.put(k, new LinkedHashMap<>());
                for (String k : new String[]{"addresses", "orders", "coupons", "messages", "feedbacks", "records", "cards", "withdrawals", "deposits"})
                    st.put(k, new ArrayList<>());
                st.put("seq", new AtomicInteger(100));
                st.put("upgrade_version", seed.getJSONObject("sys").getString("android_version"));
            }
        }
        users = (Map<String, Map<String, Object>>) st.get("users");
        tokens = (Map<String, String>) st.get("tokens");
        sms = (Map<String, Map<String, Object>>) st.get("sms");
        uploads = (Map<String, Map<String, Object>>) st.get("uploads");
        addresses = list("addresses"); orders = list("orders"); coupons = list("coupons"); messages = list("messages");
        feedbacks = list("feedbacks"); records = list("records"); cards = list("cards"); withdrawals = list("withdrawals");
        deposits = list("deposits");
        synchronized (st) {
            if (users.isEmpty()) for (Object o : seed.getJSONArray("staff")) seedStaff((JSONObject) o);
        }
    }

    private List<Map<String, Object>> list(String k) { return (List<Map<String, Object>>) state.get(k); }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS code sent to this mobile (null if none is pending). */
    public String smsCode(String mobile) {
        synchronized (state) { Map<String, Object> s = sms.get(mobile); return s == null ? null : (String) s.get("code"); }
    }

    public Map<String, Object> user(String mobile) { synchronized (state) { return users.get(mobile); } }

    public Map<String, Object> order(String orderNo) {
        synchronized (state) { for (Map<String, Object> o : orders) if (orderNo.equals(o.get("order_no"))) return o; return null; }
    }

    /** Signs a mobile in without SMS (account created with userType if new); returns the token. */
    public String signIn(String mobile, int userType) {
        synchronized (state) { return (String) login(mobile, userType).get("token"); }
    }

    /** A payment provider's notice: the Alipay/WeChat payment of this order or deposit number went through. */
    public boolean confirmPay(String no) {
        // Alipay and WeChat payments move an order from status 2, or a deposit from status 0, to
        // paid only through this call. No asynchronous notice from either provider is taken here,
        // as it would be in a live payment flow.
        synchronized (state) {
            for (Map<String, Object> o : orders)
                if ((no.equals(o.get("order_no")) || no.equals(o.get("pay_no"))) && i(o, "status") == 2 && o.get("pay_channel") != null) { paid(o, i(o, "pay_channel")); return true; }
            for (Map<String, Object> d : deposits)
                if (no.equals(d.get("order_no")) && i(d, "status") == 0) {
                    d.put("status", 1);
                    BigDecimal amount = dec(s(d, "price"));
                    for (Object p : seed.getJSONArray("deposit_packages"))
                        if (dec(((JSONObject) p).getString("price")).compareTo(amount) == 0) amount = amount.add(dec(((JSONObject) p).getString("give")));
                    Map<String, Object> u = users.get(s(d, "owner"));
                    move(u, 1, "账户充值", amount);
                    note(u, 2, "充值成功", "您的账户已充值" + money(amount) + "元，当前余额" + s(u, "balance") + "元。");
                    return true;
                }
            return false;
        }
    }

    /** The platform's review of a staff application. */
    public void certify(String mobile, boolean ok) {
        synchronized (state) {
            Map<String, Object> u = users.get(mobile);
            u.put("certificate_status", ok ? 1 : 0);
            note(u, 2, ok ? "认证通过" : "认证未通过", ok ? "您的师傅认证已通过，可以开始接单。" : "您的师傅认证未通过，请修改资料后重新提交。");
        }
    }

    /** The platform's review of a refund request: approved money goes back to the member's balance. */
    public void reviewRefund(String orderNo, boolean ok) {
        synchronized (state) {
            Map<String, Object> o = order(orderNo);
            Map<String, Object> u = users.get(s(o, "member"));
            o.put("refund_status", ok ? 1 : 0);
            o.put("status", ok ? 10 : 3);
            if (ok) move(u, 3, "订单退款 " + orderNo, dec(s(o, "price")));
            note(u, 1, ok ? "退款成功" : "退款申请未通过", "订单" + orderNo + (ok ? "已退款" + s(o, "price") + "元至账户余额。" : "的退款申请未通过审核。"));
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void listen() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "mock-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        String method, auth, fileName, fileType;
        byte[] file;
    }

    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api.php/")) {
                Req r = request(ex);
                Object res;
                synchronized (state) { res = api(path.substring(9), r); }
                out = JSON.toJSONString(res, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF8);
            } else {
                Object[] f = file(path);
                type = (String) f[0];
                out = (byte[]) f[1];
            }
        } catch (ApiError e) {
            code = e.code;
            out = JSON.toJSONString(row("message", e.getMessage())).getBytes(UTF8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = JSON.toJSONString(row("message", "服务器错误")).getBytes(UTF8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (m.find()) multipart(body, m.group(1), r);
        } else if (body.length > 0) {
            form(new String(body, UTF8), r.p);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            into.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF8),
                    e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF8));
        }
    }

    /** Keeps the first file part; other parts become parameters. */
    private static void multipart(byte[] b, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(UTF8), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, UTF8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                if (r.file == null) {
                    Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                    r.file = data;
                    r.fileName = fileName;
                    r.fileType = m.find() ? m.group(1).trim() : "application/octet-stream";
                }
            } else if (name != null) {
                r.p.put(name, new String(data, UTF8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Seed images, uploads and the upgrade package, for any host name. */
    private Object[] file(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (!name.matches("[A-Za-z0-9._-]+")) throw new ApiError(404, "文件不存在");
        if (path.equals("/seed/" + name)) {
            byte[] b = resource("seed/" + name);
            if (b != null) return new Object[]{name.endsWith(".png") ? "image/png" : "application/octet-stream", b};
        } else if (path.equals("/uploads/" + name)) {
            synchronized (state) {
                for (Map<String, Object> u : uploads.values())
                    if (name.equals(u.get("name"))) return new Object[]{u.get("type"), u.get("bytes")};
            }
        } else if (path.equals("/download/" + name) && name.equals(apkName())) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            // The download is a zip holding only version.txt. A real Android package also carries
            // a manifest and code, so the system's package installer would not accept this file.
            try (ZipOutputStream z = new ZipOutputStream(bo)) {
                z.putNextEntry(new ZipEntry("version.txt"));
                z.write((seed.getJSONObject("sys").getString("app_name") + " " + version() + "\n").getBytes(UTF8));
                z.closeEntry();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Object[]{"application/vnd.android.package-archive", bo.toByteArray()};
        }
        throw new ApiError(404, "文件不存在");
    }

    /** A file beside this class: from the classpath, else from the source tree (-Dmockserver.dir or the checkout's path). */
    static byte[] resource(String rel) {
        try (InputStream in = MockServer.class.getResourceAsStream(rel)) {
            if (in != null) return in.readAllBytes();
            Path p = Paths.get(System.getProperty("mockserver.dir", DIR), rel);
            return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        } catch (IOException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- API

    private Object api(String uri, Req r) {
        switch (uri) {
            case "sys/info": return sysInfo();
            case "sys/get_units": return seed.getJSONArray("units");
            case "sys/sms": return sendSms(r);
            case "sys/upgrade": return row("version", version(), "url", HOST + "download/" + apkName(),
                    "upgrade", compareVersions(r.p.get("version"), version()) < 0);
            case "sys/ad": return ads(r);
            case "sys/city": return cities();
            case "sys/upload": return upload(r);
            case "service/category": return categories();
            case "service/lists": return services(r);
            case "news/top": return news(null, true);
            case "news/lists": return news(r.p.getOrDefault("category_id", "0"), false);
            case "activity/lists": return activities();
            case "user/signin": return signin(r);
            case "user/detail": return detail(auth(r));
            case "staff/detail": return detail(staff(r));
            case "user/jpush_bind": return jpushBind(r);
            case "user/sync_places": return syncPlaces(r);
            case "user/update": return update(auth(r), r, false);
            case "staff/update": return update(staff(r), r, true);
            case "staff/reg": return staffReg(r);
            case "staff/service_status": return serviceStatus(r);
            case "user/check_pay_pwd": return checkPayPwd(r);
            case "user/findPayPassword": return findPayPassword(r);
            case "user/change_pay_pwd": return changePayPwd(r);
            case "address/lists": return addressList(r);
            case "address/add": return addressSave(r, null);
            case "address/update": return addressSave(r, ownAddress(r, "address_id"));
            case "address/delete": return addressDelete(r);
            case "coupon/lists": return couponList(r);
            case "order/pre_add": return orderAdd(r, true);
            case "order/add": return orderAdd(r, false);
            case "order/pay": return orderPay(r);
            case "order/lists": return orderList(r);
            case "order/detail": return orderDetail(r);
            case "order/cancel": return orderCancel(r);
            case "order/refund": return refund(memberOrder(r), r.p.get("comment"));
            case "order/complaint": return complaint(r);
            case "order/hidden": return orderHidden(r);
            case "order/start": return orderStart(r);
            case "order/comment": return orderComment(r);
            case "account/deposit_package": auth(r); return depositPackages();
            case "account/deposit": return deposit(r);
            case "account/records": return content(mine(records, auth(r)), "id", "type", "comment", "price", "balance", "create_time");
            case "account/banks": return bankList(r);
            case "account/all_banks": auth(r); return seed.getJSONArray("banks");
            case "account/add": return bankAdd(r);
            case "account/withdraw": return withdraw(r);
            case "account/withdraw_records": return content(mine(withdrawals, auth(r)),
                    "id", "bank_name", "bank_card", "balance", "price", "create_time", "status");
            case "message/lists": return messageList(r);
            case "message/detail": return messageDetail(r);
            case "message/feedbacks": return content(mine(feedbacks, auth(r)), "id", "description", "reply", "status", "create_time");
            case "message/feedback_add": return feedbackAdd(r);
            default: throw new ApiError(404, "接口不存在");
        }
    }

    // ---- catalogue

    private Map<String, Object> sysInfo() {
        JSONObject s = seed.getJSONObject("sys");
        return row("app_name", s.getString("app_name"), "server_os", System.getProperty("os.name"),
                "server_version", s.getString("server_version"), "customer_service_mobile", s.getString("customer_service_mobile"),
                "app_ios_version", s.getString("app_ios_version"), "app_ios_upgrade_url", s.getString("app_ios_upgrade_url"),
                "app_android_version", version(), "app_android_upgrade_url", HOST + "download/" + apkName());
    }

    private String version() { return String.valueOf(state.get("upgrade_version")); }

    private String apkName() { return "yixiou-" + version() + ".apk"; }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\D+"), y = b.split("\\D+");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int c = Integer.compare(k < x.length && !x[k].isEmpty() ? Integer.parseInt(x[k]) : 0,
                    k < y.length && !y[k].isEmpty() ? Integer.parseInt(y[k]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private List<Object> ads(Req r) {
        List<Object> out = new ArrayList<>();
        String group = r.p.get("group_id");
        for (Object o : seed.getJSONArray("ads")) {
            JSONObject a = (JSONObject) o;
            if (group == null || group.equals(a.getString("group_id"))) out.add(pick(a, "id", "type", "title", "url", "image"));
        }
        return out;
    }

    private Map<String, Object> cities() {
        List<Map<String, Object>> all = new ArrayList<>(), hots = new ArrayList<>();
        for (Object o : seed.getJSONArray("cities")) {
            JSONObject c = (JSONObject) o;
            all.add(pick(c, "id", "name", "first_letter"));
            if (c.getBooleanValue("hot")) hots.add(pick(c, "id", "name"));
        }
        all.sort(Comparator.comparing((Map<String, Object> c) -> s(c, "first_letter")).thenComparing(c -> s(c, "name")));
        return row("content", all, "hots", hots);
    }

    private List<Object> categories() {
        List<Object> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("categories")) {
            Map<String, Object> c = pick((JSONObject) o, "id", "name", "description", "icon", "base_number", "delta_number", "unit");
            c.put("strUnit", unit((JSONObject) o));
            out.add(c);
        }
        return out;
    }

    private String unit(JSONObject category) {
        for (Object u : seed.getJSONArray("units"))
            if (((JSONObject) u).getIntValue("index") == category.getIntValue("unit")) return ((JSONObject) u).getString("value");
        return "";
    }

    private JSONObject find(String list, String id) {
        for (Object o : seed.getJSONArray(list)) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return null;
    }

    private Map<String, Object> services(Req r) {
        String cat = r.p.getOrDefault("category_id", "0");
        List<Object> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("services")) {
            JSONObject sv = (JSONObject) o;
            if (!cat.equals("0") && !cat.equals(sv.getString("category_id"))) continue;
            Map<String, Object> m = pick(sv, "id", "category_id", "name", "description", "price", "promotion_price", "icon", "append_money");
            m.put("strUnit", unit(find("categories", sv.getString("category_id"))));
            out.add(m);
        }
        return row("content", out);
    }

    private Map<String, Object> news(String category, boolean top) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("news")) {
            JSONObject n = (JSONObject) o;
            if (top ? n.getBooleanValue("top") : category.equals(n.getString("category_id")))
                out.add(pick(n, "id", "category_id", "title", "abstract", "image", "create_time"));
        }
        out.sort(Comparator.comparing((Map<String, Object> n) -> s(n, "create_time")).reversed());
        return row("content", out);
    }

    private Map<String, Object> activities() {
        List<Object> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("activities")) out.add(pick((JSONObject) o, "id", "title", "image", "start_time", "end_time"));
        return row("content", out);
    }

    private List<Object> depositPackages() {
        List<Object> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("deposit_packages")) out.add(pick((JSONObject) o, "name", "comment", "price", "give"));
        return out;
    }

    // ---- sign-in, users

    private Map<String, Object> sendSms(Req r) {
        String mobile = phone(r.p.get("mobile"));
        int type = r.p.containsKey("type") ? num(r.p.get("type"), "短信类型不正确") : 1;
        StringBuilder code = new StringBuilder();
        for (int k = 4 + random.nextInt(3); k > 0; k--) code.append(random.nextInt(10));
        sms.put(mobile, row("code", code.toString(), "type", type, "create_time", now()));
        // No text message is sent. The code exists only in the sms map and on this console line,
        // where a test or developer reads it (see smsCode).
        System.out.println("[MockServer] SMS to " + mobile + " (type " + type + "): code " + code);
        return row("content", "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7));
    }

    private void checkCode(String mobile, String code, int type) {
        if (blank(code)) throw new ApiError(400, "请输入验证码");
        Map<String, Object> s = sms.get(mobile);
        if (s == null || !code.trim().equals(s.get("code")) || i(s, "type") != type) throw new ApiError(400, "验证码错误");
        sms.remove(mobile);
    }

    private Map<String, Object> signin(Req r) {
        String mobile = phone(r.p.get("mobile"));
        int type = r.p.containsKey("user_type") ? num(r.p.get("user_type"), "用户类型不正确") : 1;
        if (type != 1 && type != 2) throw new ApiError(400, "用户类型不正确");
        Map<String, Object> u = users.get(mobile);
        if (u != null && i(u, "user_type") != type) throw new ApiError(400, "该手机号已注册为" + (i(u, "user_type") == 2 ? "师傅" : "会员"));
        checkCode(mobile, r.p.get("code"), 1);
        return login(mobile, type);
    }

    private Map<String, Object> login(String mobile, int type) {
        Map<String, Object> u = users.get(mobile);
        if (u == null) u = newUser(mobile, type);
        String token = hex(16);
        tokens.put(token, mobile);
        return row("token", token, "id", u.get("id"), "mobile", mobile, "user_type", s(u, "user_type"), "nickname", u.get("nickname"),
                "gender", u.get("gender"), "certificate_status", u.get("certificate_status"), "balance", u.get("balance"));
    }

    private Map<String, Object> newUser(String mobile, int type) {
        Map<String, Object> u = row("id", String.valueOf(next()), "mobile", mobile, "user_type", String.valueOf(type),
                "nickname", "用户" + mobile.substring(7), "username", "", "gender", "", "avatar", "", "balance", "0.00",
                "pay_password", null, "pay_pwd_reset", false, "certificate_status", -1, "service_status", 3,
                "identity_card", "", "address", "", "support_service", "", "age", "", "city", "", "profile", "0.00",
                "rating_sum", 0.0, "rating_count", 0, "service_count", 0, "create_time", now());
        users.put(mobile, u);
        if (type == 1) {
            for (Object o : seed.getJSONArray("new_user_coupons")) {
                JSONObject c = (JSONObject) o;
                coupons.add(row("id", String.valueOf(next()), "owner", mobile, "title", c.getString("title"), "price", c.getString("price"),
                        "end_time", LocalDate.now().plusDays(c.getIntValue("days")).toString(), "used", false));
            }
        }
        note(u, 2, "欢迎加入", "欢迎使用" + seed.getJSONObject("sys").getString("app_name") + "，您的账号已创建。");
        return u;
    }

    private void seedStaff(JSONObject st) {
        Map<String, Object> u = newUser(st.getString("mobile"), 2);
        for (String k : new String[]{"nickname", "username", "gender", "avatar", "age", "city", "identity_card", "support_service"})
            u.put(k, st.getString(k));
        u.put("certificate_status", st.getIntValue("certificate_status"));
        u.put("service_status", st.getIntValue("service_status"));
        u.put("rating_count", st.getIntValue("rating_count"));
        u.put("rating_sum", st.getDoubleValue("rating") * st.getIntValue("rating_count"));
        u.put("service_count", st.getIntValue("service_count"));
    }

    private Map<String, Object> auth(Req r) {
        String token = r.p.containsKey("token") ? r.p.get("token") : r.auth;
        String mobile = token == null ? null : tokens.get(token.trim());
        if (mobile == null) throw new ApiError(401, "token失效");
        return users.get(mobile);
    }

    private Map<String, Object> member(Req r) {
        Map<String, Object> u = auth(r);
        if (i(u, "user_type") != 1) throw new ApiError(403, "仅会员可以操作");
        return u;
    }

    private Map<String, Object> staff(Req r) {
        Map<String, Object> u = auth(r);
        if (i(u, "user_type") != 2) throw new ApiError(403, "仅师傅可以操作");
        return u;
    }

    private Map<String, Object> detail(Map<String, Object> u) {
        String mobile = s(u, "mobile");
        int unread = 0, couponCount = 0;
        for (Map<String, Object> m : messages) if (mobile.equals(m.get("owner")) && i(m, "status") == 0) unread++;
        for (Map<String, Object> c : coupons) if (usable(c, mobile)) couponCount++;
        BigDecimal withdrawn = BigDecimal.ZERO;
        for (Map<String, Object> w : withdrawals) if (mobile.equals(w.get("owner")) && !"0".equals(w.get("status"))) withdrawn = withdrawn.add(dec(s(w, "price")));
        Map<String, Object> place = (Map<String, Object>) u.get("place");
        return row("id", u.get("id"), "mobile", mobile, "user_type", s(u, "user_type"), "nickname", s(u, "nickname"),
                "username", s(u, "username"), "gender", s(u, "gender"), "avatar", s(u, "avatar"), "balance", s(u, "balance"),
                "unread_message_count", unread, "coupon_number", couponCount, "profile", s(u, "profile"), "withdraw_amount", money(withdrawn),
                "certificate_status", u.get("certificate_status"), "service_status", u.get("service_status"),
                "identity_card", s(u, "identity_card"), "address", s(u, "address"), "support_service", s(u, "support_service"),
                "assined_pay_password", u.get("pay_password") != null, "age", s(u, "age"),
                "city", place != null ? s(place, "city") : s(u, "city"), "gps_address", place != null ? s(place, "gps_address") : "");
    }

    private Map<String, Object> jpushBind(Req r) {
        Map<String, Object> u = auth(r);
        u.put("device_id", req(r, "device_id", "缺少设备号"));
        u.put("device_type", r.p.getOrDefault("device_type", "android"));
        return row("device_id", u.get("device_id"), "device_type", u.get("device_type"));
    }

    private Map<String, Object> syncPlaces(Req r) {
        Map<String, Object> u = auth(r);
        if ("GET".equals(r.method)) {
            Map<String, Object> place = (Map<String, Object>) u.get("place");
            if (place == null) throw new ApiError(404, "暂无位置信息");
            return place;
        }
        Map<String, Object> place = row("type", r.p.getOrDefault("type", "1"), "city", r.p.getOrDefault("city", ""),
                "gps_address", req(r, "gps_address", "请选择地址"),
                "latitude", coordinate(r.p.get("latitude")), "longitude", coordinate(r.p.get("longitude")), "update_time", now());
        u.put("place", place);
        return place;
    }

    private static double coordinate(String v) {
        try { return Double.parseDouble(v.trim()); } catch (RuntimeException e) { throw new ApiError(400, "坐标不正确"); }
    }

    private Map<String, Object> update(Map<String, Object> u, Req r, boolean asStaff) {
        for (String k : new String[]{"nickname", "username", "address", "gender"}) if (!blank(r.p.get(k))) u.put(k, r.p.get(k).trim());
        if (!blank(r.p.get("avatar"))) u.put("avatar", uploadPath(r.p.get("avatar")));
        if (asStaff) {
            if (r.p.containsKey("identity_card")) u.put("identity_card", idCard(r.p.get("identity_card")));
            if (r.p.containsKey("support_service")) u.put("support_service", supported(r.p.get("support_service")));
        } else if (!blank(r.p.get("pay_password"))) {
            if (u.get("pay_password") != null) throw new ApiError(400, "交易密码已设置，请通过忘记密码修改");
            u.put("pay_password", payPassword(r.p.get("pay_password")));
        }
        return detail(u);
    }

    private String uploadPath(String id) {
        Map<String, Object> up = uploads.get(id.trim());
        if (up == null) throw new ApiError(400, "图片未上传");
        return s(up, "path");
    }

    private static String idCard(String v) {
        if (v == null || !v.trim().matches("\\d{17}[\\dXx]")) throw new ApiError(400, "身份证号码不正确");
        return v.trim().toUpperCase();
    }

    private String supported(String list) {
        StringBuilder b = new StringBuilder();
        for (String id : (list == null ? "" : list).split(","))
            if (find("categories", id.trim()) != null) b.append(b.length() > 0 ? "," : "").append(id.trim());
        return b.toString();
    }

    private Map<String, Object> staffReg(Req r) {
        Map<String, Object> u = auth(r);
        if (i(u, "certificate_status") == 1) throw new ApiError(400, "您已通过认证");
        if (i(u, "certificate_status") == 2) throw new ApiError(400, "资料审核中，请耐心等待");
        Map<String, Object> apply = row();
        for (String k : new String[]{"id_face_img", "id_back_img", "id_in_hand_img"}) {
            if (blank(r.p.get(k))) throw new ApiError(400, "请上传身份证照片");
            apply.put(k, uploadPath(r.p.get(k)));
        }
        String name = req(r, "username", "请输入姓名"), card = idCard(r.p.get("identity_card"));
        apply.put("mobile", phone(r.p.get("mobile")));
        for (String k : new String[]{"service_desc", "resume"}) apply.put(k, r.p.getOrDefault(k, ""));
        u.put("apply", apply);
        u.put("username", name);
        u.put("identity_card", card);
        if (!blank(r.p.get("age"))) u.put("age", r.p.get("age").trim());
        if (!blank(r.p.get("address"))) u.put("address", r.p.get("address").trim());
        u.put("support_service", supported(r.p.get("support_service")));
        u.put("certificate_status", 2);
        note(u, 2, "认证申请已提交", "您的师傅认证资料已提交，我们会尽快审核。");
        return detail(u);
    }

    private Map<String, Object> serviceStatus(Req r) {
        Map<String, Object> u = staff(r);
        int st = num(r.p.get("status"), "状态不正确");
        if (st != 2 && st != 3) throw new ApiError(400, "状态不正确");
        if (i(u, "certificate_status") != 1) throw new ApiError(403, "未认证的师傅不能接单");
        u.put("service_status", st);
        return row("status", st);
    }

    // ---- pay password

    private static String payPassword(String v) {
        if (v == null || v.trim().length() < 6) throw new ApiError(400, "交易密码至少6位");
        return v.trim();
    }

    private Map<String, Object> checkPayPwd(Req r) {
        Map<String, Object> u = auth(r);
        String pwd = req(r, "pwd", "请输入支付密码");
        if (u.get("pay_password") == null) throw new ApiError(400, "未设置支付密码");
        if (!md5(s(u, "pay_password")).equalsIgnoreCase(pwd.trim())) throw new ApiError(400, "支付密码错误");
        return row("checked", true);
    }

    private Map<String, Object> findPayPassword(Req r) {
        Map<String, Object> u = auth(r);
        if (!s(u, "mobile").equals(phone(r.p.get("mobile")))) throw new ApiError(400, "手机号码不是本账号的号码");
        checkCode(s(u, "mobile"), r.p.get("code"), 2);
        u.put("pay_pwd_reset", true);
        return row("content", "验证成功，请设置新的交易密码");
    }

    /** After findPayPassword (or with none set): password = new, new_password = its repeat; otherwise password = old, new_password = new. */
    private Map<String, Object> changePayPwd(Req r) {
        Map<String, Object> u = auth(r);
        String a = r.p.get("password"), b = r.p.get("new_password");
        if (u.get("pay_password") == null || Boolean.TRUE.equals(u.get("pay_pwd_reset"))) {
            if (b != null && !b.trim().equals(a == null ? null : a.trim())) throw new ApiError(400, "两次输入的密码不一致");
            u.put("pay_password", payPassword(a));
        } else {
            if (a == null || !a.trim().equals(u.get("pay_password"))) throw new ApiError(400, "原交易密码错误");
            u.put("pay_password", payPassword(b));
        }
        u.put("pay_pwd_reset", false);
        note(u, 2, "交易密码已修改", "您的交易密码已于" + now() + "修改。");
        return row("assined_pay_password", true);
    }

    // ---- addresses, coupons

    private List<Object> addressList(Req r) {
        String mobile = s(auth(r), "mobile");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : addresses)
            if (mobile.equals(a.get("owner"))) out.add(pick(a, "id", "address", "room", "contact", "contact_mobile", "contact_gender"));
        return out;
    }

    private Map<String, Object> ownAddress(Req r, String key) {
        String mobile = s(auth(r), "mobile"), id = r.p.get(key);
        for (Map<String, Object> a : addresses) if (mobile.equals(a.get("owner")) && a.get("id").equals(id)) return a;
        throw new ApiError(404, "地址不存在");
    }

    private Map<String, Object> addressSave(Req r, Map<String, Object> a) {
        Map<String, Object> u = auth(r);
        if (a == null) {
            a = row("id", String.valueOf(next()), "owner", s(u, "mobile"), "address", req(r, "address", "请选择服务地址"),
                    "room", "", "contact", req(r, "contact", "请输入联系人"), "contact_mobile", phone(r.p.get("mobile")), "contact_gender", "");
            addresses.add(a);
        } else {
            if (r.p.containsKey("address")) a.put("address", req(r, "address", "请选择服务地址"));
            if (r.p.containsKey("contact")) a.put("contact", req(r, "contact", "请输入联系人"));
            if (r.p.containsKey("mobile")) a.put("contact_mobile", phone(r.p.get("mobile")));
        }
        if (r.p.containsKey("room")) a.put("room", r.p.get("room").trim());
        if (r.p.containsKey("gender")) a.put("contact_gender", r.p.get("gender").trim());
        return pick(a, "id", "address", "room", "contact", "contact_mobile", "contact_gender");
    }

    private Map<String, Object> addressDelete(Req r) {
        Map<String, Object> a = ownAddress(r, "id");
        addresses.remove(a);
        return row("id", a.get("id"));
    }

    private boolean usable(Map<String, Object> c, String mobile) {
        return mobile.equals(c.get("owner")) && !Boolean.TRUE.equals(c.get("used")) && s(c, "end_time").compareTo(LocalDate.now().toString()) >= 0;
    }

    private Map<String, Object> couponList(Req r) {
        String mobile = s(auth(r), "mobile");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : coupons) if (usable(c, mobile)) out.add(pick(c, "id", "title", "price", "end_time"));
        return row("content", out);
    }

    // ---- orders

    /** Quantity from the service time text ("2.5小时" or "2.5"), never below the category's base (1 for append-money services). */
    private Map<String, Object> orderAdd(Req r, boolean preview) {
        Map<String, Object> u = member(r);
        JSONObject sv = find("services", req(r, "service_id", "请选择服务"));
        if (sv == null) throw new ApiError(404, "服务不存在");
        JSONObject cat = find("categories", sv.getString("category_id"));
        req(r, "address_id", "请选择服务地址");
        Map<String, Object> address = ownAddress(r, "address_id");
        String start = req(r, "start_time", "请选择服务时间");
        BigDecimal min = sv.getIntValue("append_money") == 1 ? BigDecimal.ONE : cat.getBigDecimal("base_number");
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(r.p.getOrDefault("service_time", ""));
        BigDecimal qty = m.find() ? new BigDecimal(m.group()) : min;
        if (qty.compareTo(min) < 0) qty = min;
        BigDecimal amount = dec(sv.getString("price")).multiply(qty).setScale(2, RoundingMode.HALF_UP), discount = BigDecimal.ZERO;
        Matcher hour = Pattern.compile(" (\\d{1,2}):").matcher(start);  // a slot from 18:00 carries the app's x1.6 surcharge (FareActivity)
        if (hour.find() && Integer.parseInt(hour.group(1)) >= 18) amount = amount.multiply(new BigDecimal("1.6")).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> coupon = null;
        if (!blank(r.p.get("coupon_id"))) {
            for (Map<String, Object> c : coupons) if (c.get("id").equals(r.p.get("coupon_id").trim()) && usable(c, s(u, "mobile"))) coupon = c;
            if (coupon == null) throw new ApiError(400, "优惠券不可用");
            discount = dec(s(coupon, "price")).min(amount);
        }
        BigDecimal price = amount.subtract(discount);
        Map<String, Object> staff = pickStaff(sv.getString("category_id"), r.p.get("staff_id"));
        if (preview)
            return row("staff_id", staff.get("id"), "staff_name", staff.get("nickname"), "price", money(price), "service_price", money(amount));
        String no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", next() % 10000);
        Map<String, Object> o = row("id", next(), "order_no", no, "member", s(u, "mobile"), "staff", staff.get("mobile"),
                "service_id", sv.getString("id"), "service_name", sv.getString("name"), "service_category", cat.getString("name"),
                "icon", sv.getString("icon"), "quantity", qty.stripTrailingZeros().toPlainString(),
                "service_time", qty.setScale(1, RoundingMode.HALF_UP).toPlainString() + unit(cat),
                "service_price", money(amount), "coupon_id", coupon == null ? "" : coupon.get("id"), "coupon_price", money(discount),
                "price", money(price), "address_id", address.get("id"), "address", s(address, "address") + s(address, "room"),
                "contact", address.get("contact"), "contact_mobile", address.get("contact_mobile"), "area", r.p.getOrDefault("area", ""),
                "work_height", r.p.getOrDefault("work_height", ""), "master_order_condition", r.p.getOrDefault("master_order_condition", ""),
                "start_time", start, "comment", r.p.getOrDefault("comment", ""), "have_pet", "1".equals(r.p.get("master_order_condition")) ? "1" : "0",
                "status", 2, "complaint_status", -1, "refund_status", -1, "hidden", false, "channel", 0, "create_time", now(), "pay_time", "");
        orders.add(o);
        if (coupon != null) { coupon.put("used", true); coupon.put("order_no", no); }
        note(u, 1, "订单已提交", "订单" + no + "（" + sv.getString("name") + "）已提交，应付" + money(price) + "元，请尽快支付。");
        return row("order_no", no, "id", o.get("id"), "status", 2, "price", money(price), "staff_id", staff.get("id"), "staff_name", staff.get("nickname"));
    }

    /** The requested staff if still available, else the available one with the fewest open orders. */
    private Map<String, Object> pickStaff(String categoryId, String wanted) {
        Map<String, Object> best = null;
        int bestLoad = Integer.MAX_VALUE;
        for (Map<String, Object> u : users.values()) {
            if (i(u, "user_type") != 2 || i(u, "certificate_status") != 1 || i(u, "service_status") != 2
                    || !Arrays.asList(s(u, "support_service").split(",")).contains(categoryId)) continue;
            if (u.get("id").equals(wanted)) return u;
            int load = 0;
            for (Map<String, Object> o : orders) if (u.get("mobile").equals(o.get("staff")) && (i(o, "status") == 3 || i(o, "status") == 4)) load++;
            if (load < bestLoad) { best = u; bestLoad = load; }
        }
        if (best == null) throw new ApiError(400, "暂无可接单的师傅");
        return best;
    }

    private Map<String, Object> memberOrder(Req r) {
        String mobile = s(member(r), "mobile"), no = req(r, "order_no", "缺少订单号");
        for (Map<String, Object> o : orders) if (no.equals(o.get("order_no")) && mobile.equals(o.get("member"))) return o;
        throw new ApiError(404, "订单不存在");
    }

    private Map<String, Object> orderPay(Req r) {
        Map<String, Object> o = memberOrder(r);
        Map<String, Object> u = users.get(s(o, "member"));
        if (i(o, "status") != 2) throw new ApiError(400, i(o, "status") == 8 ? "订单已取消" : "订单已支付");
        int channel = num(r.p.get("channel"), "请选择支付方式");
        if (channel == 1) {
            BigDecimal price = dec(s(o, "price"));
            if (dec(s(u, "balance")).compareTo(price) < 0) throw new ApiError(400, "余额不足，请先充值");
            move(u, 2, "订单支付 " + o.get("order_no"), price.negate());
            paid(o, 1);
            return row("status", 3, "order_no", o.get("order_no"), "channel", 1, "balance", u.get("balance"));
        }
        return thirdParty(o, channel, s(o, "price"), s(o, "service_name"));
    }

    /** Alipay (2) or WeChat (3): the status stays, the answer carries what the app hands to the payment SDK. */
    private Map<String, Object> thirdParty(Map<String, Object> o, int channel, String price, String subject) {
        JSONObject sys = seed.getJSONObject("sys");
        String no = s(o, "order_no");
        Map<String, Object> res = row("status", o.get("status"), "order_no", no, "channel", channel);
        if (channel == 2) {
            String biz = JSON.toJSONString(row("out_trade_no", no, "total_amount", price, "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            String content = "app_id=" + sys.getString("alipay_app_id") + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&notify_url=" + HOST + "api.php/pay/notify&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
            StringBuilder enc = new StringBuilder();
            for (String kv : content.split("&(?=[a-z_]+=)")) {
                int e = kv.indexOf('=');
                enc.append(enc.length() > 0 ? "&" : "").append(kv, 0, e + 1).append(URLEncoder.encode(kv.substring(e + 1), UTF8));
            }
            // Alipay's RSA2 sign type calls for a Base64 RSA signature over SHA-256. This sign is
            // instead a hex SHA-256 digest of the unencoded string with pay_key appended, so
            // Alipay would not verify it.
            res.put("alipay", enc + "&sign=" + URLEncoder.encode(sha256(content + sys.getString("pay_key")), UTF8));
            o.put("pay_no", no);
        } else if (channel == 3) {
            // The prepay id is built here from the time and random hex. In a live WeChat Pay flow
            // it is returned by WeChat's order API, so the payment SDK could not complete a
            // payment with this one.
            String prepay = "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + hex(8);
            Map<String, Object> wx = row("appid", sys.getString("wx_app_id"), "noncestr", hex(16), "package", "Sign=WXPay",
                    "partnerid", sys.getString("wx_partner_id"), "prepayid", prepay, "timestamp", String.valueOf(Instant.now().getEpochSecond()));
            StringBuilder sign = new StringBuilder();
            for (Map.Entry<String, Object> e : wx.entrySet()) sign.append(e.getKey()).append('=').append(e.getValue()).append('&');
            wx.put("sign", md5(sign + "key=" + sys.getString("pay_key")).toUpperCase());
            res.put("wxpay", wx);
            o.put("pay_no", prepay);
        } else {
            throw new ApiError(400, "请选择支付方式");
        }
        o.put("pay_channel", channel);
        return res;
    }

    private void paid(Map<String, Object> o, int channel) {
        o.put("status", 3);
        o.put("channel", channel);
        o.put("pay_time", now());
        note(users.get(s(o, "member")), 1, "支付成功", "订单" + o.get("order_no") + "已支付" + o.get("price") + "元，师傅将按时上门服务。");
        note(users.get(s(o, "staff")), 1, "您有新的订单", "订单" + o.get("order_no") + "（" + o.get("service_name") + "），服务时间" + o.get("start_time") + "，地址" + o.get("address") + "。");
    }

    private Map<String, Object> orderList(Req r) {
        Map<String, Object> u = auth(r);
        boolean isStaff = i(u, "user_type") == 2;
        int page = Math.max(1, r.p.containsKey("page") ? num(r.p.get("page"), "页码不正确") : 1);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : orders)
            if (isStaff ? u.get("mobile").equals(o.get("staff")) : u.get("mobile").equals(o.get("member")) && !Boolean.TRUE.equals(o.get("hidden")))
                mine.add(0, o);
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> o : mine.subList(Math.min(mine.size(), (page - 1) * 10), Math.min(mine.size(), page * 10))) {
            if (isStaff) content.add(pick(o, "id", "status", "order_no", "service_name", "start_time", "area", "address", "icon", "have_pet", "comment", "price"));
            else content.add(memberItem(o));
        }
        if (isStaff) for (Object o : content) ((Map<String, Object>) o).put("name", ((Map<String, Object>) o).remove("service_name"));
        return row("count", isStaff ? String.valueOf(mine.size()) : mine.size(), "page", page, "content", content);
    }

    private Map<String, Object> memberItem(Map<String, Object> o) {
        Map<String, Object> m = pick(o, "id", "status", "order_no", "price", "address", "start_time", "icon", "complaint_status", "refund_status");
        m.put("name", o.get("service_name"));
        m.put("staff_name", s(users.get(s(o, "staff")), "nickname"));
        return m;
    }

    private Map<String, Object> orderDetail(Req r) {
        Map<String, Object> u = auth(r);
        String id = r.p.get("order_id"), no = r.p.get("order_no");
        for (Map<String, Object> o : orders) {
            if (!(String.valueOf(o.get("id")).equals(id) || o.get("order_no").equals(no))) continue;
            if (!u.get("mobile").equals(o.get("member")) && !u.get("mobile").equals(o.get("staff"))) break;
            Map<String, Object> st = users.get(s(o, "staff"));
            Map<String, Object> d = pick(o, "id", "order_no", "start_time", "service_time", "price", "service_price", "coupon_price",
                    "service_name", "service_category", "address", "contact", "contact_mobile", "area", "work_height", "comment",
                    "complaint_status", "refund_status", "channel", "create_time", "pay_time");
            d.put("status", s(o, "status"));
            String card = s(st, "identity_card");
            Map<String, Object> place = (Map<String, Object>) st.get("place");
            d.putAll(row("staff_id", st.get("id"), "staff_name", s(st, "nickname"), "staff_avatar", s(st, "avatar"), "staff_age", s(st, "age"),
                    "staff_city", place != null ? s(place, "city") : s(st, "city"),
                    "staff_id_card", card.length() > 8 ? card.substring(0, 4) + "**********" + card.substring(card.length() - 4) : card,
                    "staff_service_count", st.get("service_count"), "staff_mobile", st.get("mobile"), "staff_rating", rating(st)));
            return d;
        }
        throw new ApiError(404, "订单不存在");
    }

    private static double rating(Map<String, Object> st) {
        int n = i(st, "rating_count");
        return n == 0 ? 0 : Math.round(((Number) st.get("rating_sum")).doubleValue() / n * 10) / 10.0;
    }

    private Map<String, Object> orderCancel(Req r) {
        Map<String, Object> o = memberOrder(r);
        if (i(o, "status") != 2) throw new ApiError(400, i(o, "status") == 8 ? "订单已取消" : "已支付的订单不能取消，请申请退款");
        o.put("status", 8);
        for (Map<String, Object> c : coupons) if (o.get("order_no").equals(c.get("order_no"))) { c.put("used", false); c.remove("order_no"); }
        note(users.get(s(o, "member")), 1, "订单已取消", "订单" + o.get("order_no") + "已取消。");
        return row("status", 8, "order_no", o.get("order_no"));
    }

    private Map<String, Object> refund(Map<String, Object> o, String comment) {
        if (i(o, "status") != 3 || i(o, "refund_status") == 2) throw new ApiError(400, "该订单不能申请退款");
        o.put("status", 9);
        o.put("refund_status", 2);
        o.put("refund_reason", comment == null ? "" : comment);
        note(users.get(s(o, "member")), 1, "退款申请已提交", "订单" + o.get("order_no") + "的退款申请已提交，等待审核。");
        return row("status", 9, "refund_status", 2, "order_no", o.get("order_no"));
    }

    private Map<String, Object> complaint(Req r) {
        Map<String, Object> o = memberOrder(r);
        int type = num(r.p.get("type"), "投诉类型不正确");
        if (type == 1) return refund(o, r.p.get("comment"));
        if (type != 0) throw new ApiError(400, "投诉类型不正确");
        String text = req(r, "comment", "投诉内容不能为空");
        if (i(o, "status") < 3 || i(o, "status") > 6) throw new ApiError(400, "该订单不能投诉");
        if (i(o, "complaint_status") == 1 || i(o, "complaint_status") == 2) throw new ApiError(400, "该订单已投诉");
        o.put("complaint_status", 2);
        o.put("complaint", text);
        note(users.get(s(o, "member")), 1, "投诉已提交", "订单" + o.get("order_no") + "的投诉已提交，我们会尽快处理。");
        return row("complaint_status", 2, "order_no", o.get("order_no"));
    }

    private Map<String, Object> orderHidden(Req r) {
        Map<String, Object> o = memberOrder(r);
        int st = i(o, "status");
        if (st != 6 && st != 8 && st != 10) throw new ApiError(400, "该订单不能删除");
        o.put("hidden", true);
        return row("order_no", o.get("order_no"));
    }

    private Map<String, Object> orderStart(Req r) {
        Map<String, Object> u = staff(r);
        String no = req(r, "order_no", "缺少订单号");
        int to = num(r.p.get("status"), "状态不正确");
        for (Map<String, Object> o : orders) {
            if (!no.equals(o.get("order_no")) || !u.get("mobile").equals(o.get("staff"))) continue;
            if (!(to == 4 && i(o, "status") == 3) && !(to == 5 && i(o, "status") == 4)) throw new ApiError(400, "订单状态不正确");
            o.put("status", to);
            Map<String, Object> member = users.get(s(o, "member"));
            if (to == 4) {
                note(member, 1, "服务已开始", "师傅" + u.get("nickname") + "已开始为订单" + no + "服务。");
            } else {
                BigDecimal price = dec(s(o, "price"));
                u.put("service_count", i(u, "service_count") + 1);
                u.put("profile", money(dec(s(u, "profile")).add(price)));
                move(u, 5, "服务收入 " + no, price);
                note(member, 1, "服务已完成", "订单" + no + "服务已完成，请评价师傅的服务。");
                note(u, 2, "服务收入到账", "订单" + no + "收入" + money(price) + "元已到账。");
            }
            return row("status", to, "order_no", no);
        }
        throw new ApiError(404, "订单不存在");
    }

    private Map<String, Object> orderComment(Req r) {
        Map<String, Object> o = memberOrder(r);
        if (i(o, "status") != 5) throw new ApiError(400, "该订单不能评价");
        double sum = 0;
        Map<String, Object> c = row("comment", r.p.getOrDefault("comment", ""), "create_time", now());
        for (String k : new String[]{"looks", "attitude", "cloth", "result"}) {
            double v;
            try { v = Math.max(0, Math.min(5, Double.parseDouble(r.p.getOrDefault(k, "0")))); } catch (NumberFormatException e) { throw new ApiError(400, "评分不正确"); }
            c.put(k, v);
            sum += v;
        }
        List<Object> images = new ArrayList<>();
        JSONArray ids;
        try { ids = JSON.parseArray(r.p.getOrDefault("images", "[]")); } catch (RuntimeException e) { throw new ApiError(400, "图片参数不正确"); }
        if (ids != null) for (Object id : ids) if (id != null && uploads.containsKey(id.toString())) images.add(s(uploads.get(id.toString()), "path"));
        c.put("images", images);
        o.put("rating", c);
        o.put("status", 6);
        Map<String, Object> st = users.get(s(o, "staff"));
        st.put("rating_sum", ((Number) st.get("rating_sum")).doubleValue() + sum / 4);
        st.put("rating_count", i(st, "rating_count") + 1);
        note(st, 1, "收到新评价", "订单" + o.get("order_no") + "的客户给出了" + Math.round(sum / 4 * 10) / 10.0 + "分的评价。");
        return row("status", 6, "order_no", o.get("order_no"));
    }

    // ---- account

    private Map<String, Object> deposit(Req r) {
        Map<String, Object> u = auth(r);
        int channel = num(r.p.get("channel"), "请选择支付方式");
        if (channel != 2 && channel != 3) throw new ApiError(400, "请选择支付方式");
        BigDecimal price = dec(r.p.get("price"));
        if (price == null || price.signum() <= 0) throw new ApiError(400, "请输入正确的充值金额");
        Map<String, Object> d = row("order_no", "CZ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + next(),
                "owner", u.get("mobile"), "price", money(price), "status", 0, "create_time", now());
        deposits.add(d);
        return thirdParty(d, channel, money(price), "账户充值");
    }

    /** Balance change plus its fund record (type 1 recharge, 2 payment, 3 refund, 4 withdrawal, 5 income). */
    private void move(Map<String, Object> u, int type, String title, BigDecimal amount) {
        u.put("balance", money(dec(s(u, "balance")).add(amount)));
        records.add(row("id", next(), "owner", u.get("mobile"), "type", type, "comment", title,
                "price", (amount.signum() >= 0 ? "+" : "") + money(amount), "balance", u.get("balance"), "create_time", now()));
    }

    private List<Object> bankList(Req r) {
        String mobile = s(auth(r), "mobile");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : cards) if (mobile.equals(c.get("owner"))) out.add(pick(c, "id", "bank_id", "bank", "bank_name", "bank_card", "username", "mobile"));
        return out;
    }

    private Map<String, Object> bankAdd(Req r) {
        Map<String, Object> u = auth(r);
        String name = req(r, "username", "请输入账户名"), card = req(r, "bank_card", "请输入账号").replace(" ", "");
        JSONObject bank = find("banks", req(r, "bank_id", "请选择银行"));
        if (bank == null) throw new ApiError(400, "请选择银行");
        String mobile = phone(r.p.get("mobile"));
        for (Map<String, Object> c : cards) if (u.get("mobile").equals(c.get("owner")) && card.equals(c.get("bank_card"))) throw new ApiError(400, "该账号已添加");
        checkCode(mobile, r.p.get("code"), 3);
        Map<String, Object> c = row("id", String.valueOf(next()), "owner", u.get("mobile"), "bank_id", bank.getString("id"),
                "bank", bank.getString("bank_name"), "bank_name", bank.getString("bank_name"), "bank_card", card, "username", name, "mobile", mobile);
        cards.add(c);
        note(u, 2, "提现账号已添加", bank.getString("bank_name") + "账号尾号" + tail(card) + "已添加。");
        return pick(c, "id", "bank_id", "bank_name", "bank_card", "username", "mobile");
    }

    private Map<String, Object> withdraw(Req r) {
        Map<String, Object> u = auth(r), card = null;
        for (Map<String, Object> c : cards) if (u.get("mobile").equals(c.get("owner")) && c.get("id").equals(r.p.get("bank_id"))) card = c;
        if (card == null) throw new ApiError(400, "请选择提现账号");
        if (u.get("pay_password") == null) throw new ApiError(400, "请先设置交易密码");
        if (!u.get("pay_password").equals(r.p.get("pay_password"))) throw new ApiError(400, "交易密码错误");
        BigDecimal price = dec(r.p.get("price"));
        if (price == null || price.signum() <= 0) throw new ApiError(400, "请输入正确的提现金额");
        if (price.compareTo(dec(s(u, "balance"))) > 0) throw new ApiError(400, "余额不足");
        move(u, 4, "提现到" + card.get("bank_name") + "(" + tail(s(card, "bank_card")) + ")", price.negate());
        Map<String, Object> w = row("id", String.valueOf(next()), "owner", u.get("mobile"), "bank_name", card.get("bank_name"),
                "bank_card", tail(s(card, "bank_card")), "balance", u.get("balance"), "price", money(price), "create_time", now(), "status", "2");
        withdrawals.add(w);
        note(u, 2, "提现申请已提交", "提现" + money(price) + "元至" + card.get("bank_name") + "尾号" + tail(s(card, "bank_card")) + "，等待审核。");
        return pick(w, "id", "bank_name", "bank_card", "balance", "price", "create_time", "status");
    }

    private static String tail(String card) { return card.length() > 4 ? card.substring(card.length() - 4) : card; }

    // ---- messages, feedback, uploads

    private Map<String, Object> messageList(Req r) {
        String mobile = s(auth(r), "mobile"), group = r.p.getOrDefault("group_id", "0");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : messages)
            if (mobile.equals(m.get("owner")) && (group.equals("0") || group.equals(s(m, "type"))))
                out.add(0, pick(m, "id", "type", "title", "detail", "create_time", "status"));
        return row("content", out);
    }

    private Map<String, Object> messageDetail(Req r) {
        String id = req(r, "id", "缺少消息编号");
        for (Map<String, Object> m : messages) {
            if (!String.valueOf(m.get("id")).equals(id)) continue;
            m.put("status", 1);
            return row("id", String.valueOf(m.get("id")), "title", m.get("title"), "detail", m.get("detail"), "create_time", m.get("create_time"));
        }
        throw new ApiError(404, "消息不存在");
    }

    private void note(Map<String, Object> u, int type, String title, String detail) {
        messages.add(row("id", next(), "owner", u.get("mobile"), "type", type, "title", title, "detail", detail, "create_time", now(), "status", 0));
    }

    private Map<String, Object> feedbackAdd(Req r) {
        Map<String, Object> u = auth(r);
        String text = req(r, "description", "请输入反馈内容");
        if (text.length() > 200) throw new ApiError(400, "反馈内容不能超过200字");
        Map<String, Object> f = row("id", next(), "owner", u.get("mobile"), "description", text, "reply", "", "status", 0, "create_time", now());
        feedbacks.add(f);
        return pick(f, "id", "description", "reply", "status", "create_time");
    }

    private Map<String, Object> upload(Req r) {
        auth(r);
        if (r.file == null || r.file.length == 0) throw new ApiError(400, "请选择要上传的文件");
        String ext = r.fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? r.fileName.substring(r.fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
        String id = String.valueOf(next()), name = id + ext;
        uploads.put(id, row("id", id, "name", name, "path", "uploads/" + name, "type", r.fileType, "bytes", r.file, "create_time", now()));
        return row("id", id, "path", "uploads/" + name);
    }

    // ---------------------------------------------------------------- helpers

    private List<Map<String, Object>> mine(List<Map<String, Object>> rows, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) if (u.get("mobile").equals(m.get("owner"))) out.add(0, m);
        return out;
    }

    private static Map<String, Object> content(List<Map<String, Object>> rows, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : rows) out.add(pick(m, keys));
        return row("content", out);
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) if (from.get(k) != null) m.put(k, from.get(k));
        return m;
    }

    static String s(Map<String, Object> m, String k) { Object v = m == null ? null : m.get(k); return v == null ? "" : v.toString(); }

    static int i(Map<String, Object> m, String k) { Object v = m.get(k); return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim()); }

    static boolean blank(String v) { return v == null || v.trim().isEmpty(); }

    static String req(Req r, String k, String message) {
        if (blank(r.p.get(k))) throw new ApiError(400, message);
        return r.p.get(k).trim();
    }

    static int num(String v, String message) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { throw new ApiError(400, message); }
    }

    static String phone(String v) {
        if (v == null || !v.trim().matches("1\\d{10}")) throw new ApiError(400, "手机号码格式不正确");
        return v.trim();
    }

    static BigDecimal dec(String v) {
        try { return new BigDecimal(v.trim()); } catch (RuntimeException e) { return null; }
    }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    private int next() { return ((AtomicInteger) state.get("seq")).incrementAndGet(); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String v) { return digest("MD5", v); }

    static String sha256(String v) { return digest("SHA-256", v); }

    static String digest(String alg, String v) {
        try { return hex(MessageDigest.getInstance(alg).digest(v.getBytes(UTF8))); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Hands the shared state to copies of this class in other class loaders (read through the JDK's MBean API). */
    static final class Holder implements DynamicMBean {
        private final Object state;
        Holder(Object state) { this.state = state; }
        public Object getAttribute(String attribute) { return state; }
        public void setAttribute(Attribute attribute) { }
        public AttributeList getAttributes(String[] attributes) { return new AttributeList(); }
        public AttributeList setAttributes(AttributeList attributes) { return new AttributeList(); }
        public Object invoke(String action, Object[] params, String[] signature) { return null; }
        public MBeanInfo getMBeanInfo() { return new MBeanInfo(Holder.class.getName(), "MockServer state", null, null, null, null); }
    }
}
