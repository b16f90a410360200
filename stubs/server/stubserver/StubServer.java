// Stand-in for the app's REST backend (which cannot be had here): HTTP plumbing, routing, auth.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;

/** Serves api.md under /prod-api/ (the prefix is optional). Start with main(port) or start(port). */
public final class StubServer {
    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();

    /** An error answered as {code, msg} with HTTP 200. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(500, msg); }
    }

    interface Handler { Object handle(Req r); }

    /** A handler result sent as the whole body instead of inside the envelope (ContentResult). */
    record Whole(Object body) {}

    /** One request: merged parameters (query, form, JSON object), the JSON body, path variables, the user. */
    static final class Req {
        String path, host;
        final Map<String, String> p = new LinkedHashMap<>();
        JsonElement json;
        List<String> vars = new ArrayList<>();
        Db.User user;
        String versionCode, token;

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String need(String k, String what) { String v = s(k); if (v.isEmpty()) throw new Fail(what + "不能为空"); return v; }
        float f(String k) { return Db.num(s(k)); }
        String var(int i) { return vars.get(i); }
        /** k[0], k[1], ... or a comma-separated k. */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            for (int i = 0; p.containsKey(k + "[" + i + "]"); i++) out.add(s(k + "[" + i + "]"));
            if (out.isEmpty() && !s(k).isEmpty()) out.addAll(Arrays.asList(s(k).split(",")));
            out.removeIf(String::isBlank);
            return out;
        }
        /** k[i].field rows, by ascending i (gaps allowed). */
        List<Map<String, String>> objs(String k) {
            TreeMap<Integer, Map<String, String>> rows = new TreeMap<>();
            p.forEach((key, v) -> {
                if (!key.startsWith(k + "[")) return;
                int close = key.indexOf("].");
                if (close < 0) return;
                rows.computeIfAbsent(Integer.parseInt(key.substring(k.length() + 1, close)), x -> new HashMap<>())
                        .put(key.substring(close + 2), v);
            });
            return new ArrayList<>(rows.values());
        }
        /** The JSON body as records of strings: an array of objects, one object, or else the parameters. */
        List<Map<String, String>> records() {
            List<Map<String, String>> out = new ArrayList<>();
            if (json != null && json.isJsonArray()) json.getAsJsonArray().forEach(e -> out.add(flat(e.getAsJsonObject())));
            else out.add(p);
            return out;
        }
    }

    static Map<String, String> flat(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        o.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString()); });
        return m;
    }

    private record Route(String[] parts, Handler h) {}
    private final List<Route> routes = new ArrayList<>();
    private static final Set<String> PUBLIC = Set.of("app/login", "app/version-manage/latest", "app/version-manage/history");
    final Db db = new Db();
    private HttpServer http;

    void on(String pattern, Handler h) { routes.add(new Route(pattern.split("/"), h)); }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        Mes.routes(s);
        Scm.routes(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4));
        s.http.start();
        return s;
    }

    public static StubServer start() throws IOException { return start(0); }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL to give the app's ServiceFactory. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/prod-api/"; }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend on " + s.baseUrl() + " (admin / admin123)");
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        String path = ex.getRequestURI().getPath().replaceFirst("^/+(prod-api/+)?", "");
        try {
            if (path.startsWith("files/")) { file(ex, path.substring(6)); return; }
            Req r = new Req();
            r.path = path;
            r.host = ex.getRequestHeaders().getFirst("Host");
            query(ex.getRequestURI().getRawQuery(), r.p);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{") || body.startsWith("[")) {
                r.json = JsonParser.parseString(body);
                if (r.json.isJsonObject()) r.p.putAll(flat(r.json.getAsJsonObject()));
            } else query(body, r.p);
            r.versionCode = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("versionCode"), r.s("versionCode"));
            Route route = null;
            for (Route rt : routes) if (match(rt.parts, path.split("/"), r.vars = new ArrayList<>())) { route = rt; break; }
            if (route == null) throw new Fail(404, "接口不存在: " + path);
            if (!PUBLIC.contains(path)) {
                String tok = r.token = Objects.toString(ex.getRequestHeaders().getFirst("Authorization"), "").replaceFirst("^Bearer ", "").trim();
                synchronized (db) { r.user = db.tokens.get(tok); }
                if (r.user == null) throw new Fail(401, "登录状态已过期，请重新登录");
            }
            Object data;
            synchronized (db) { db.host = r.host; data = route.h.handle(r); }
            out = data instanceof Whole w ? w.body : Db.map("code", 200, "msg", "操作成功", "data", data);
        } catch (Fail f) {
            out = Db.map("code", f.code, "msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = Db.map("code", 500, "msg", "服务器内部错误: " + e);
        }
        send(ex, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean match(String[] pat, String[] path, List<String> vars) {
        if (pat.length != path.length) return false;
        for (int i = 0; i < pat.length; i++) {
            if (pat[i].startsWith("{")) vars.add(URLDecoder.decode(path[i], StandardCharsets.UTF_8));
            else if (!pat[i].equals(path[i])) return false;
        }
        return true;
    }

    /** Repeated keys are joined with commas. */
    private static void query(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            into.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    /** Image and APK files that the seeded URLs point at. */
    private void file(HttpExchange ex, String name) throws IOException {
        byte[] b = name.endsWith(".apk") ? Db.apk(name) : Db.PNG;
        send(ex, name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", b);
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
