// Stand-in for the app's outside servers (online config, news, weather, ip, clean db, reports, uploads): one small HTTP server on loopback.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Answers from data sets (JSON files "<set>.json" in the data folder it is started with, or put through
 * PUT /admin/<set>), built per request from the request's parameters:
 * GET msgApi/v4?vgtype=getTab -> {"errno":0,"data":tabs}; msgApi/v4?vgtype=getMsg&ctype=C -> {"errno":0,"data":news[C]};
 * qihooApi/v4 -> {"errno":0,"data":qihoo}; cy/daily/v4?x=&y= -> weather["x,y"]; v3/ip -> ip[client address];
 * mobile_v2/buzz/hotspot -> {"success":1,"result":{"topwords":hotwords, most searched first}};
 * GET config/online?p=<signed params, base64url> -> {"code":200,"data":olcfg} (404 without a config; each request kept in set
 * "olcfg_requests"); get/cleandb?values=a,b -> {"code":0,"data":[cleandb[a],cleandb[b]]}; app/r_report?value=V -> stored in set "reports";
 * POST/PUT upload/<name> stores the body, GET upload/<name> gives it back; a POST to any other path is kept in set "posts"
 * ({path, body}); GET admin/<set> reads a set;
 * GET wx/login?loggedIn=true -> the WeChat profile uploaded last (empty when none or not logged in);
 * GET sdk/config -> {"code":0,"data":sdkcfg} (the ad SDK's config, {"positions":[{name, type, networks}]}; 404 without it).
 */
public final class StandInServer {
    private static HttpServer server;
    private static File dataDir;
    private static final Map<String, byte[]> store = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, args.length > 1 ? new File(args[1]) : null);
        System.out.println("stand-in server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public static synchronized int start(int port, File data) throws IOException {
        dataDir = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized int start(int port) throws IOException { return start(port, null); }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        store.clear();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod();
        byte[] body = ex.getRequestBody().readAllBytes();
        JsonElement out;
        try {
            if (path.startsWith("admin/")) {
                String set = path.substring(6);
                if (!method.equals("GET")) put(set, body);
                out = data(set);
            } else if (path.startsWith("upload/") || path.startsWith("settings/")) { // settings/<key>: the wallet settings, kept like an upload
                if (!method.equals("GET")) { put(path, body); out = result("code", new JsonObject()); }
                else { send(ex, store.containsKey(path) ? 200 : 404, load(path), "application/octet-stream"); return; }
            } else if (path.equals("msgApi/v4") && "getTab".equals(q.get("vgtype"))) {
                out = result("errno", data("tabs"));
            } else if (path.equals("msgApi/v4") && "getMsg".equals(q.get("vgtype"))) {
                out = result("errno", member(data("news"), q.get("ctype")));
            } else if (path.equals("qihooApi/v4")) {
                out = result("errno", data("qihoo"));
            } else if (path.equals("mobile_v2/buzz/hotspot")) {
                out = hotwords();
            } else if (path.equals("cy/daily/v4")) {
                out = member(data("weather"), q.get("x") + "," + q.get("y"));
            } else if (path.equals("v3/ip")) {
                out = member(data("ip"), ex.getRemoteAddress().getAddress().getHostAddress());
            } else if (path.equals("get/cleandb")) {
                JsonArray list = new JsonArray();
                for (String v : String.valueOf(q.get("values")).split(",")) {
                    JsonElement e = member(data("cleandb"), v);
                    if (e != null) list.add(e);
                }
                out = result("code", list);
            } else if (path.equals("config/online")) {
                String params = new String(Base64.getUrlDecoder().decode(String.valueOf(q.get("p"))), StandardCharsets.UTF_8);
                if (!params.contains("=")) throw new IllegalArgumentException("unsigned request");
                append("olcfg_requests", list -> list.add(params));
                JsonElement cfg = data("olcfg");
                JsonObject o = new JsonObject();
                o.addProperty("code", cfg == null ? 404 : 200);
                o.addProperty("message", cfg == null ? "no config" : "");
                o.addProperty("status", cfg == null ? "0" : "1");
                o.add("data", cfg);
                out = o;
            } else if (path.equals("sdk/config")) { // the ad SDK's config (its ad positions): set "sdkcfg", 404 without one
                JsonElement cfg = data("sdkcfg");
                out = cfg == null ? null : result("code", cfg);
            } else if (path.equals("speedtest/download")) { // network speed test: size=N zero bytes (default 1 MiB)
                send(ex, 200, new byte[q.get("size") == null ? 1 << 20 : Integer.parseInt(q.get("size"))], "application/octet-stream");
                return;
            } else if (path.equals("wx/login")) {
                send(ex, 200, "true".equals(q.get("loggedIn")) ? wxProfile() : new byte[0], "application/json");
                return;
            } else if (path.equals("app/r_report")) {
                append("reports", list -> list.add(q.get("value")));
                out = result("code", new JsonObject());
            } else if (method.equals("POST")) { // a post to a path it has no rule for (ConfigConsumer's is hidden): kept in set "posts"
                JsonObject post = new JsonObject();
                post.addProperty("path", path);
                post.addProperty("body", new String(body, StandardCharsets.UTF_8));
                append("posts", list -> list.add(post));
                out = result("code", new JsonObject());
            } else {
                out = null;
            }
        } catch (RuntimeException e) {
            send(ex, 400, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        if (out == null) send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
        else send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /** The WeChat profile uploaded last (an upload/<name> holding a JSON object with an openid, sent as text or as a JSON string). */
    private static byte[] wxProfile() {
        JsonObject last = null;
        for (Map.Entry<String, byte[]> e : store.entrySet()) {
            if (!e.getKey().startsWith("upload/")) continue;
            try {
                JsonElement el = JsonParser.parseString(new String(e.getValue(), StandardCharsets.UTF_8));
                if (el.isJsonPrimitive()) el = JsonParser.parseString(el.getAsString());
                if (!el.isJsonObject() || !el.getAsJsonObject().has("openid")) continue;
                JsonObject o = el.getAsJsonObject();
                if (last == null || o.get("updateTime").getAsLong() > last.get("updateTime").getAsLong()) last = o;
            } catch (RuntimeException ignored) { }
        }
        return last == null ? new byte[0] : last.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Hot search words: the set "hotwords" (a list of {keyword, searches}), most searched first. */
    private static JsonElement hotwords() throws IOException {
        JsonElement set = data("hotwords");
        java.util.List<JsonElement> words = new java.util.ArrayList<>();
        if (set != null && set.isJsonArray()) set.getAsJsonArray().forEach(words::add);
        words.sort(java.util.Comparator.comparingLong((JsonElement w) -> -w.getAsJsonObject().get("searches").getAsLong()));
        JsonArray top = new JsonArray();
        words.forEach(top::add);
        JsonObject found = new JsonObject();
        found.add("topwords", top);
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.add("result", found);
        return o;
    }

    private static JsonObject result(String codeName, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty(codeName, 0);
        o.add("data", data);
        return o;
    }

    private static JsonElement member(JsonElement set, String key) {
        return set != null && set.isJsonObject() ? set.getAsJsonObject().get(key) : null;
    }

    private static JsonElement data(String set) throws IOException {
        byte[] b = load(set);
        return b.length == 0 ? null : JsonParser.parseString(new String(b, StandardCharsets.UTF_8));
    }

    private static byte[] load(String name) throws IOException {
        byte[] b = store.get(name);
        if (b != null) return b;
        File f = dataDir == null ? null : new File(dataDir, name + (name.startsWith("upload/") ? "" : ".json"));
        return f != null && f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
    }

    private static void put(String name, byte[] b) throws IOException {
        store.put(name, b);
        if (dataDir == null) return;
        File f = new File(dataDir, name + (name.startsWith("upload/") ? "" : ".json"));
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), b);
    }

    /** Adds to the list kept in the given set (a new list when there is none). */
    private static void append(String set, Consumer<JsonArray> add) throws IOException {
        JsonElement old = data(set);
        JsonArray list = old != null && old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
        add.accept(list);
        put(set, list.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
