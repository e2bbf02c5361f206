package com.elrelio.backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The replacement backend: a small HTTP server on 127.0.0.1 standing in for the product's own
 * servers. The app's routes live under /api/ (AppRoutes), the earlier version's at the root
 * (LegacyRoutes). State is kept in memory (Store), seeded from a JSON data file.
 *
 * Start it in the same JVM as the run: {@code String base = Backend.start();} gives e.g.
 * "http://127.0.0.1:41234", the string the app's LOCAL_HOST setting takes (ACCOUNT_TYPE 2: the
 * app's HostSelectionInterceptor puts it before the "/api/..." path of each request, so it carries
 * no "/api/" and no trailing slash); {@link #hostAndPort()} is the earlier version's host.
 * {@code Backend.stop()} ends it; a new start begins again from the seed. {@code main} serves
 * until the process is killed. Seeded members (email / password) are in seed.json, e.g.
 * alice.martin@example.com / Alice-2024!.
 */
public final class Backend {

    public static final String SEED = "/com/elrelio/backend/seed.json";

    private static HttpServer sServer;
    private static Store sStore;
    private static final List<Route> sRoutes = new ArrayList<>();

    private Backend() {
    }

    /** Starts on a free port with the shipped seed; returns the base URL (no trailing slash). */
    public static String start() {
        return start(0, SEED);
    }

    /** Starts on the given port (0 = a free one), seeded from the given classpath resource. */
    public static synchronized String start(int port, String seedResource) {
        if (sServer != null) {
            return baseUrl();
        }
        try (Reader reader = new InputStreamReader(Backend.class.getResourceAsStream(seedResource), StandardCharsets.UTF_8)) {
            sStore = new Store(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the seed " + seedResource, e);
        }
        sRoutes.clear();
        AppRoutes.register(sStore);
        LegacyRoutes.register(sStore);
        try {
            sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + port, e);
        }
        sServer.createContext("/", Backend::serve);
        sServer.start();
        return baseUrl();
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    /** "http://127.0.0.1:port": the app's LOCAL_HOST value, and the earlier version's host with "127.0.0.1:port". */
    public static String baseUrl() {
        return "http://127.0.0.1:" + sServer.getAddress().getPort();
    }

    /** "127.0.0.1:port": the host the earlier version's environment setting takes (it adds "http://"). */
    public static String hostAndPort() {
        return "127.0.0.1:" + port();
    }

    public static int port() {
        return sServer.getAddress().getPort();
    }

    public static Store store() {
        return sStore;
    }

    public static void main(String[] args) {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, SEED);
        System.out.println("Backend serving on " + base);
    }

    // ---- routing

    enum Auth { NONE, BEARER, TOKEN_ID }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, List<String> names, Auth auth, Handler handler) {
    }

    /** Adds a route; the path's {name} parts match one segment each and land in Req.path. */
    static void route(String method, String path, Auth auth, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        sRoutes.add(new Route(method, Pattern.compile(regex.toString()), names, auth, handler));
    }

    /** Thrown by handlers to answer with an error status and body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonElement body;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            this.body = o;
        }

        HttpError(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    /** One request: its path parameters, query, form/JSON/multipart body, and the signed-in member. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        /** Every value of repeated query and form names (uuid=a&uuid=b). */
        final Map<String, List<String>> lists = new LinkedHashMap<>();
        JsonElement json;
        String token;
        JsonObject me;

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        /** A form field, else a JSON body field, else a query parameter. */
        String f(String name) {
            if (form.containsKey(name)) {
                return form.get(name);
            }
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }

        /** All values of a name: repeated parameters, or one value holding a JSON array or a comma list. */
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            List<String> values = lists.get(name);
            if (values == null) {
                String one = f(name);
                values = one == null ? List.of() : List.of(one);
            }
            for (String v : values) {
                String t = v.trim();
                if (t.startsWith("[")) {
                    for (JsonElement e : new JsonParser().parse(t).getAsJsonArray()) {
                        out.add(e.getAsString());
                    }
                } else if (!t.isEmpty()) {
                    for (String part : t.split(",")) {
                        out.add(part.trim());
                    }
                }
            }
            return out;
        }

        int qi(String name, int fallback) {
            String v = q(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        Long ql(String name) {
            String v = q(name);
            try {
                return v == null || v.isEmpty() ? null : Long.parseLong(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        JsonObject body() {
            if (json == null || !json.isJsonObject()) {
                throw new HttpError(400, "A JSON object body is expected");
            }
            return json.getAsJsonObject();
        }
    }

    // ---- HTTP

    private static void serve(HttpExchange ex) throws IOException {
        int status;
        JsonElement body;
        byte[] raw = null;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            Object result = dispatch(r);
            if (result instanceof byte[] bytes) {
                status = 200;
                body = null;
                raw = bytes;
                type = "application/octet-stream";
            } else {
                status = 200;
                body = (JsonElement) result;
            }
        } catch (HttpError e) {
            status = e.status;
            body = e.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            JsonObject o = new JsonObject();
            o.addProperty("message", String.valueOf(e));
            body = o;
        }
        if (raw == null) {
            // A bare string body is sent as plain text (the earlier version compares such bodies).
            raw = (body == null ? "{}" : body.isJsonPrimitive() ? body.getAsString() : new GsonBuilder().disableHtmlEscaping().create().toJson(body)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, raw.length == 0 ? -1 : raw.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw);
        }
    }

    private static Object dispatch(Req r) throws Exception {
        boolean pathFound = false;
        for (Route route : sRoutes) {
            Matcher m = route.pattern().matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathFound = true;
            if (!route.method().equals(r.method)) {
                continue;
            }
            for (int i = 0; i < route.names().size(); i++) {
                r.params.put(route.names().get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            if (route.auth() == Auth.BEARER) {
                r.me = sStore.memberForAuthToken(r.token);
                if (r.me == null) {
                    throw new HttpError(401, "Unauthorized");
                }
            } else if (route.auth() == Auth.TOKEN_ID) {
                r.me = sStore.memberForLegacyToken(r.f("tokenID"));
                if (r.me == null) {
                    throw new HttpError(401, "Unauthorized");
                }
            }
            synchronized (sStore) {
                return route.handler().handle(r);
            }
        }
        throw new HttpError(pathFound ? 405 : 404, (pathFound ? "Method not allowed: " : "No route: ") + r.method + " " + r.path);
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.query, r.lists);
        String auth = ex.getRequestHeaders().getFirst("authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            r.token = auth.substring(7).trim();
        }
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = contentType == null ? "" : contentType.toLowerCase();
        if (bytes.length == 0) {
            return r;
        }
        if (contentType.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) {
                parseMultipart(bytes, m.group(1), r);
            }
        } else if (contentType.contains("json")) {
            r.json = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
        } else {
            String text = new String(bytes, StandardCharsets.UTF_8);
            String trimmed = text.trim();
            if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                r.json = new JsonParser().parse(trimmed);
            } else {
                parseUrlEncoded(text, r.form, r.lists);
            }
        }
        return r;
    }

    private static void parseUrlEncoded(String raw, Map<String, String> into, Map<String, List<String>> lists) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(key, value);
            lists.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** Text parts go to Req.form, parts with a file name to Req.files. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int contentEnd = Math.max(headerEnd + 4, next - 2);
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, headerEnd + 4, contentEnd - headerEnd - 4);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                String partName = name.find() ? name.group(1) : "part";
                if (headers.contains("filename=")) {
                    r.files.put(partName, content.toByteArray());
                } else {
                    r.form.put(partName, content.toString(StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
