// Stand-in for the app's backend: a small in-memory HTTP server (JDK HttpServer + Gson) seeded from data.json.
// Base URLs the app must use, with B = baseUrl() = "http://127.0.0.1:PORT/":
//   control.URl = B + "8083/"   (app backend; paths without the prefix are served the same)
//   control.DOCTOR_BASE_URl = B + "8072/"   (BaseUrlInterceptor turns segment 0 into "8072": /8072/doctor/..., /8072/hot/seach/list)
//   control.ImgURl = B without the trailing slash (uploads and images are "/files/..." paths)
//   control.UserInfoupload and ServiceApi.pushImg = B + "8081/sys/file/more/upload"
//   (BaseUrlInterceptor forces https: it must keep the scheme of DOCTOR_BASE_URl for this plain-http server.)
// Envelope: {code:"200", msg, data, remark}; a call needing a user without a valid Token header answers {code:"401"}, which both of the app's stacks read from the body.
// Pushes: onPush(sender) is the push service the backend sends an order's status changes through; the tests hand it JPush's
// stand-in (JPushInterface.push), which delivers the pushes meant for the app's device to the running app.
// Run: java -cp <test-classes>:<gson jar> stubserver.StubServer 8080 (from the project root, which holds stubs/server/data.json).
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;

public final class StubServer {
    /** A business failure answered with the given envelope code. */
    public static final class ApiError extends RuntimeException {
        final String code;
        public ApiError(String code, String msg) { super(msg); this.code = code; }
    }

    /** One endpoint: computes data from the request and the state. */
    public interface Route { Object handle(Req r); }

    /** A parsed request: all parameters (query, form, JSON object, multipart text) in p, raw JSON body in body. */
    public final class Req {
        public final JsonObject p = new JsonObject();
        public JsonElement body = JsonNull.INSTANCE;
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String remark;
        final String token;
        Req(String token) { this.token = token; }
        public String s(String k) { JsonElement e = p.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        public int i(String k, int def) { try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; } }
        public double d(String k, double def) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; } }
        /** The logged-in user, or code 401. */
        public JsonObject user() { JsonObject u = userOrNull(); if (u == null) throw new ApiError("401", "登陆过期,请重新登陆"); return u; }
        public JsonObject userOrNull() { String id = token == null ? null : db.tokens.get(token); return id == null ? null : db.byId("users", id); }
        public String uid() { return Db.str(user(), "id"); }
    }

    final Db db;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        db = new Db();
        AccountRoutes.register(routes, db);
        MallRoutes.register(routes, db);
        OrderRoutes.register(routes, db);
        DoctorRoutes.register(routes, db);
        routes.put("sys/version/management/android/querySysVersion", r -> {   // the app's current release, its package served here
            JsonObject v = db.t("versions").get(0).deepCopy();
            v.addProperty("downloadUrl", baseUrl() + Db.str(v, "downloadUrl"));
            return v;
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        Thread starter = new Thread(http::start);   // the dispatcher inherits daemon status: a test that forgets stop() still exits
        starter.setDaemon(true);
        starter.start();
        try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }
    /** The last SMS code sent to a phone (as the phone would receive it), or null. */
    public String smsCode(String phone) { synchronized (db) { return db.sms.get(phone); } }
    /** The rows one table now holds, as a person at the backend would see them. */
    public List<JsonObject> rows(String table) { synchronized (db) { return new ArrayList<>(db.t(table)); } }

    /** The pharmacy's side of a paid order, as the merchant app would do it: accept 2->3, reject 2->4, ship 3->6, refund done 8->9 or refused 8->10. */
    public void merchantSetStatus(String orderId, int status) {
        synchronized (db) {
            JsonObject o = db.need("orders", orderId);
            String step = Db.str(o, "status") + ">" + status;
            if (!Set.of("2>3", "2>4", "3>6", "8>9", "8>10").contains(step)) throw new IllegalStateException("not a merchant step: " + step);
            if (status == 6) o.addProperty("distributionNo", "SF" + orderId);
            if (status > 8) db.where("refunds", x -> Db.str(x, "orderId").equals(orderId)).forEach(x -> {
                x.addProperty("state", status == 9 ? 4 : 6);   // refund state 4 退款成功, 6 商户拒绝退款 (5 is 退款失败)
                x.addProperty("refundTime", Db.now(0));
            });
            OrderRoutes.setStatus(db, o, status, status == 6 ? "已发货" : status == 3 ? "商家已接单" : "商家已处理");
        }
    }

    /** The push service the backend sends through (JPush's server side): each order status change goes to the order's user's
     *  device (the registrationId its login sent as "device") as a notification's extras JSON {type:"order", orderNo: the order id, status}. */
    public void onPush(java.util.function.BiConsumer<String, String> pusher) { synchronized (db) { db.pusher = pusher; } }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.baseUrl());
        try { Thread.currentThread().join(); } catch (InterruptedException e) { s.stop(); }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            boolean doctor = path.startsWith("8072/");
            path = path.replaceFirst("^(8072|8083|8081)/", "");
            if (path.startsWith("files/")) {
                out = db.file(path);
                if (out == null) { status = 404; out = new byte[0]; }
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
            } else {
                Req r = parse(ex);
                Route route = doctor && routes.containsKey("D:" + path) ? routes.get("D:" + path) : routes.get(path);
                JsonObject env = new JsonObject();
                try {
                    if (route == null) throw new ApiError("404", "接口不存在: " + path);
                    Object data;
                    synchronized (db) { data = route.handle(r); }
                    if (data instanceof byte[]) { send(ex, 200, "image/png", (byte[]) data); return; }
                    env.addProperty("code", "200");
                    env.addProperty("msg", data instanceof String && ((String) data).length() <= 20 ? (String) data : "操作成功");
                    env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                    if (r.remark != null) env.addProperty("remark", r.remark);
                } catch (ApiError e) {
                    if (e.code.equals("404")) status = 404;
                    env.addProperty("code", e.code);
                    env.addProperty("msg", e.getMessage());
                }
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(Map.of("code", "500", "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, status, type, out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req(ex.getRequestHeaders().getFirst("Token"));
        form(r.p, ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        String text = new String(raw, StandardCharsets.UTF_8);
        if (ct.startsWith("multipart/")) multipart(r, raw, ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (ct.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
            if (!text.isBlank()) r.body = JsonParser.parseString(text);
            if (r.body.isJsonObject()) r.body.getAsJsonObject().entrySet().forEach(e -> r.p.add(e.getKey(), e.getValue()));
        } else form(r.p, text);
        return r;
    }

    private static void form(JsonObject p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void multipart(Req r, byte[] raw, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2, next = indexOf(raw, sep, start);
            if (next < 0) break;
            int hdrEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, hdrEnd + 4, next - 2);
            String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) r.files.put(head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), content);
            else r.p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String toJson(Object o) { return GSON.toJson(o); }
    static JsonElement tree(Object o) { return GSON.toJsonTree(o); }
}
