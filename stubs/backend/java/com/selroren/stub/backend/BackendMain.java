// Stand-in for the shop's backend (local stub server for development), not the real server: entry point and router.
package com.selroren.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BackendMain {
    /** Path prefixes the app's Retrofit interfaces use; routes are matched on what follows them. */
    static final String[] PREFIXES = {"/pentiwebservices/v2/selroren", "/pentiwebservices/v2/penti", "/shopwebservices/v2/shop"};

    interface Handler {
        Object handle(Req r);
    }

    private record Route(String method, String[] parts, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private BackendMain(Store store) {
        this.store = store;
    }

    void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern.substring(1).split("/"), h));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/backend/data.json");
        start(port, data);
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + port + " (data " + data + ")");
    }

    public static HttpServer start(int port, Path dataFile) throws IOException {
        BackendMain app = new BackendMain(new Store(dataFile));
        UserApi.register(app);
        CatalogApi.register(app);
        CartApi.register(app);
        CombineApi.register(app);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        app.store.base = "http://127.0.0.1:" + server.getAddress().getPort();
        app.store.seedOrders();
        server.createContext("/", app::serve);
        server.start();
        return server;
    }

    /** One request: method, path parameters, query, body, and the caller's session (from the bearer token). */
    static final class Req {
        String method, path, body, host;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        int status = 200;

        String q(String k) {
            String v = query.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int qInt(String k, int def) {
            try {
                return q(k) == null ? def : Integer.parseInt(q(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String p(String k) {
            return params.get(k);
        }

        com.google.gson.JsonObject json() {
            if (body == null || body.isBlank()) return new com.google.gson.JsonObject();
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new com.google.gson.JsonObject();
        }

        JsonElement jsonAny() {
            return body == null || body.isBlank() ? null : JsonParser.parseString(body);
        }

        /** Form fields (application/x-www-form-urlencoded) merged with the query. */
        Map<String, String> form() {
            Map<String, String> m = new HashMap<>(query);
            if (body != null && !body.isBlank() && !body.trim().startsWith("{")) parseQuery(body, m);
            return m;
        }

        /** Text fields of a multipart/form-data body (file parts are left out). */
        Map<String, String> parts() {
            Map<String, String> m = new HashMap<>();
            String type = headers.getOrDefault("content-type", "");
            int b = type.indexOf("boundary=");
            if (b < 0 || body == null) return m;
            for (String part : body.split(java.util.regex.Pattern.quote("--" + type.substring(b + 9).replace("\"", "")))) {
                int end = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
                if (end < 0 || n < 0 || n > end || part.substring(0, end).contains("filename=")) continue;
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                m.put(name, part.substring(end + 4).replaceAll("\r\n$", ""));
            }
            return m;
        }

        String token() {
            String a = headers.get("authorization");
            if (a == null) return null;
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a.trim();
        }

        String baseUrl() {
            return "http://" + (host == null ? "127.0.0.1" : host);
        }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i));
            into.put(k, i < 0 ? "" : dec(pair.substring(i + 1)));
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        parseQuery(ex.getRequestURI().getRawQuery(), r.query);
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        r.host = r.headers.get("host");
        String path = rawPath;
        for (String pre : PREFIXES) {
            if (path.startsWith(pre + "/")) {
                path = path.substring(pre.length());
                break;
            }
        }
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        r.path = path;
        Object out;
        try {
            Handler h = match(r, path);
            if (h == null) {
                throw Json.notFound("UnknownResourceError", "No resource for " + r.method + " " + rawPath);
            }
            synchronized (store) {
                store.base = r.baseUrl();
                store.advanceOrders();
                out = h.handle(r);
            }
        } catch (Json.HttpError e) {
            r.status = e.status;
            out = e.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            r.status = 500;
            out = Json.error("ServerError", String.valueOf(e), null, null);
        }
        System.out.println(r.method + " " + rawPath + " -> " + r.status);
        byte[] bytes;
        if (out instanceof byte[] b) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            bytes = b;
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            bytes = out == null ? new byte[0] : Json.GSON.toJson(out instanceof JsonElement je ? je : Json.tree(out))
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(r.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Picks the route with the most literal segments among those matching path and method. */
    private Handler match(Req r, String path) {
        String[] segs = path.substring(1).split("/");
        boolean pathKnown = false;
        Route best = null;
        Map<String, String> bestParams = null;
        int bestScore = -1;
        for (Route rt : routes) {
            if (rt.parts.length != segs.length) continue;
            Map<String, String> ps = new HashMap<>();
            boolean ok = true;
            int score = 0;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = rt.parts[i];
                if (p.startsWith("{")) ps.put(p.substring(1, p.length() - 1), dec(segs[i]));
                else if (p.equals(segs[i])) score++;
                else ok = false;
            }
            if (!ok) continue;
            pathKnown = true;
            if (rt.method.equals(r.method) && score > bestScore) {
                best = rt;
                bestParams = ps;
                bestScore = score;
            }
        }
        if (best != null) {
            r.params.putAll(bestParams);
            return best.handler;
        }
        if (pathKnown) throw new Json.HttpError(405, "MethodNotAllowedError", r.method + " not allowed on " + path);
        return null;
    }
}
