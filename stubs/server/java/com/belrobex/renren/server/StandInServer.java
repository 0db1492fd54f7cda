// Replacement for the app's backend, which can't be had: a small HTTP server (the JDK's HttpServer and Gson)
// serving SystemAPIService's endpoints from in-memory state seeded from stubs/server/resources/server/*.json,
// and the pictures its answers name (placeholders in server/img/, and uploads).
package com.belrobex.renren.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Answers in the envelope the app reads: {status: "success" | "NotLoginException" | "fail", message, code, data,
 * total}; the legacy api/user* endpoints read code 1 (success) or -1 (not logged in). The caller is known by the
 * token header that RetrofitFactory sends. Start it with start(), which returns the base URL to give the app.
 */
public final class StandInServer {
    public static final String TOKEN_HEADER = "token";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Where the pictures are, under the base URL. */
    public static final String PICTURES = "img/";

    public final ServerState state;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    /** One endpoint: returns the whole envelope (see ok, fail, notLogin, legacy). */
    public interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    public StandInServer() {
        this(ServerState.seeded());
    }

    public StandInServer(ServerState state) {
        this.state = state;
        StartEndpoints.register(this);
        TaskEndpoints.register(this);
        DramaEndpoints.register(this);
        ShopEndpoints.register(this);
        OtherEndpoints.register(this);
    }

    /** path without a leading slash, as SystemAPIService names it, e.g. "api/mobile/sms/send". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The endpoint at path, null for none. */
    public Handler handler(String path) {
        return routes.get(path);
    }

    /** Starts on a free port of this machine's loopback interface and returns the base URL (ending in "/"). */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith(PICTURES)) {
            picture(exchange, path);
            return;
        }
        Handler handler = routes.get(path);
        JsonObject answer;
        int status = 200;
        try {
            if (handler == null) {
                status = 404;
                answer = fail("no such endpoint: " + path);
            } else {
                Call call = new Call(exchange, state);
                synchronized (state) {
                    answer = handler.handle(call);
                }
            }
        } catch (NotLoggedIn e) {
            answer = e.legacy ? legacy(-1, "请先登录", null) : notLogin();
        } catch (Exception e) {
            status = 500;
            answer = fail(String.valueOf(e));
        }
        // the pictures an answer names (seeded as img/...) are this server's
        byte[] body = GSON.toJson(answer).replace("\"" + PICTURES, "\"" + baseUrl() + PICTURES).getBytes(StandardCharsets.UTF_8);
        send(exchange, status, "application/json; charset=utf-8", body);
    }

    /** A picture under img/: an uploaded one (OtherEndpoints.uploads) or a placeholder of server/img/ on the class path. */
    private void picture(HttpExchange exchange, String path) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = OtherEndpoints.of(state).uploads.get(path);
        }
        if (bytes == null) {
            try (InputStream in = StandInServer.class.getResourceAsStream("/server/" + path)) {
                bytes = in == null ? null : in.readAllBytes();
            }
        }
        send(exchange, bytes == null ? 404 : 200, "image/png", bytes == null ? new byte[0] : bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static JsonObject ok(Object data) {
        return envelope("success", "操作成功", 0, data, 0);
    }

    public static JsonObject ok(Object data, int total) {
        return envelope("success", "操作成功", 0, data, total);
    }

    public static JsonObject fail(String message) {
        return envelope("fail", message, 0, null, 0);
    }

    public static JsonObject notLogin() {
        return envelope("NotLoginException", "请先登录", -1, null, 0);
    }

    /** The legacy envelope: code 1 is success. */
    public static JsonObject legacy(int code, String message, Object data) {
        JsonObject o = envelope(code == 1 ? "success" : "fail", message, code, data, 0);
        o.addProperty("msg", message);
        return o;
    }

    private static JsonObject envelope(String status, String message, int code, Object data, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("code", code);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        o.addProperty("total", total);
        return o;
    }

    /** Thrown by Call.user() when the token is missing or no longer valid. */
    public static final class NotLoggedIn extends RuntimeException {
        final boolean legacy;

        NotLoggedIn(boolean legacy) {
            super("not logged in");
            this.legacy = legacy;
        }
    }

    /** One request: its query and form parameters, JSON or multipart body, and the caller. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;
        private final String contentType;
        private final String token;
        private final ServerState state;

        Call(HttpExchange exchange, ServerState state) throws IOException {
            this.state = state;
            this.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            parse(exchange.getRequestURI().getRawQuery(), params);
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buf.write(chunk, 0, n);
                }
                body = buf.toByteArray();
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        }

        private static void parse(String raw, Map<String, String> into) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : value;
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        /** The JSON request body (an empty object when there is none). */
        public JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() || !text.startsWith("{") ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        public boolean isMultipart() {
            return contentType.startsWith("multipart/");
        }

        /** The token header, or else a "token" query/body parameter (the legacy api/user* calls send it so). */
        public String token() {
            if (token != null && !token.isEmpty()) {
                return token;
            }
            String fromParams = params.get("token");
            if (fromParams == null && json().has("token")) {
                fromParams = json().get("token").getAsString();
            }
            return fromParams;
        }

        /** The caller, or a NotLoginException answer when the token is unknown or logged out. */
        public ServerState.User user() {
            ServerState.User user = state.userByToken(token());
            if (user == null) {
                throw new NotLoggedIn(false);
            }
            return user;
        }

        /** The caller for the legacy endpoints, which answer code -1 when not logged in. */
        public ServerState.User legacyUser() {
            ServerState.User user = state.userByToken(token());
            if (user == null) {
                throw new NotLoggedIn(true);
            }
            return user;
        }

        public ServerState.User userOrNull() {
            return state.userByToken(token());
        }
    }
}
