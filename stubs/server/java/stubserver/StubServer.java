// Stand-in for the app's backend (the server behind common/api/ApiService.kt): a small HTTP server on
// the JDK's com.sun.net.httpserver with Gson that serves the app's endpoints under /api/ from seed
// data held in memory, and the media files whose URLs it hands out under /media/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: answered with this status and message in the envelope. */
    static final class Refuse extends RuntimeException {
        final int status;

        Refuse(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private record Route(String method, String[] parts, int params, Handler handler) {
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    private final byte[] placeholderPng;

    private StubServer(HttpServer http) {
        this.http = http;
        this.store = new Store();
        this.placeholderPng = placeholder();
        Catalogue.register(this);
        Accounts.register(this);
        Shop.register(this);
        // Literal segments win over {params}: "videos/hot" before "videos/{id}".
        routes.sort((a, b) -> Integer.compare(a.params, b.params));
    }

    public static StubServer start(String host, int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
            StubServer server = new StubServer(http);
            http.createContext("/", server::serve);
            http.setExecutor(server.pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[stub] backend stand-in listening at " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return origin() + "/api/";
    }

    private String origin() {
        return "http://" + http.getAddress().getHostString() + ":" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        store.deleteFiles();
    }

    /** Test-only: the payment platform's confirmation. The app never calls this. */
    public void markOrderPaid(String orderNo) {
        synchronized (store) {
            store.markPaid(orderNo);
        }
    }

    /** Test-only: copies of the feedback received, oldest first (type, content, mobile, img URLs). */
    public List<JsonObject> feedback() {
        synchronized (store) {
            return store.t("feedback").stream().map(JsonObject::deepCopy).toList();
        }
    }

    /**
     * The last code issued to phone for purpose, or null. Purpose is the send-sms type, "1".."4", or
     * its name: "login", "password", "phone", "cancellation".
     */
    public String smsCode(String phone, String purpose) {
        int type = switch (purpose.trim().toLowerCase()) {
            case "login" -> 1;
            case "password" -> 2;
            case "phone" -> 3;
            case "cancellation" -> 4;
            default -> Integer.parseInt(purpose.trim());
        };
        synchronized (store) {
            return store.lastCode(phone, type);
        }
    }

    void on(String method, String pattern, Handler handler) {
        String[] parts = pattern.split("/");
        int params = 0;
        for (String p : parts) if (p.startsWith("{")) params++;
        routes.add(new Route(method, parts, params, handler));
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/media/")) {
                media(ex, URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8));
                return;
            }
            String p = path.startsWith("/api/") ? path.substring(5) : null;
            Map<String, String> params = new HashMap<>();
            Route route = p == null ? null : match(ex.getRequestMethod(), p.replaceAll("/+$", ""), params);
            int status = route == null ? 404 : 200;
            String message = route == null ? "接口不存在" : "success";
            String json;
            // One request at a time on the data, including turning the answer into text.
            synchronized (store) {
                JsonElement data = JsonNull.INSTANCE;
                if (route != null) {
                    try {
                        Req r = new Req(ex, params, store);
                        r.me = store.userByAuth(ex.getRequestHeaders().getFirst("Authorization"));
                        Object result = route.handler.handle(r);
                        if (result != null) data = result instanceof JsonElement e ? e : GSON.toJsonTree(result);
                    } catch (Refuse e) {
                        status = e.status;
                        message = e.getMessage();
                    } catch (com.google.gson.JsonParseException | IllegalStateException e) {
                        status = 400;
                        message = "请求格式错误";
                    } catch (Exception e) {
                        e.printStackTrace();
                        status = 500;
                        message = "服务器错误: " + e;
                    }
                }
                JsonObject envelope = new JsonObject();
                envelope.addProperty("status", status);
                envelope.addProperty("message", message);
                envelope.add("data", status == 200 ? data : JsonNull.INSTANCE);
                json = GSON.toJson(envelope).replace("@HOST@", origin());
            }
            System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status
                    + (status == 200 ? "" : " " + message));
            send(ex, route == null ? 404 : 200, "application/json; charset=utf-8",
                    json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private Route match(String method, String path, Map<String, String> params) {
        String[] parts = path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(method) || route.parts.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String want = route.parts[i];
                String got = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
                if (want.startsWith("{")) found.put(want.substring(1, want.length() - 1), got);
                else ok = want.equals(got);
            }
            if (ok) {
                params.putAll(found);
                return route;
            }
        }
        return null;
    }

    /** The RspPaging data: {current_page, last_page, per_page, data}; page and size (or perPage) from r. */
    static JsonObject page(List<JsonObject> rows, Req r) {
        int size = Math.max(1, r.integer("size", r.integer("perPage", 10)));
        int page = Math.max(1, r.integer("page", 1));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (rows.size() + size - 1) / size));
        o.addProperty("per_page", size);
        o.add("data", Store.arr(rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size()))));
        return o;
    }

    /** Uploaded files as stored; any other name gets a plain placeholder of its kind. */
    private void media(HttpExchange ex, String name) throws IOException {
        Path file = store.files.resolve(name).normalize();
        String lower = name.toLowerCase();
        String type = lower.endsWith(".mp4") ? "video/mp4"
                : lower.endsWith(".apk") ? "application/vnd.android.package-archive"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "image/png";
        byte[] body;
        if (file.startsWith(store.files) && Files.isRegularFile(file)) body = Files.readAllBytes(file);
        else if (type.startsWith("image/")) body = placeholderPng;
        else body = ("placeholder " + name).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, type, body);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] placeholder() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0xC8CDD2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** One request: path parameters, query, and the body (JSON, form or multipart) as one object. */
    static final class Req {
        record Upload(String name, byte[] data) {
        }

        final Map<String, String> path;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body = new JsonObject();
        final Map<String, Upload> files = new HashMap<>();
        final Store store;
        JsonObject me;

        Req(HttpExchange ex, Map<String, String> path, Store store) throws IOException {
            this.path = path;
            this.store = store;
            form(ex.getRequestURI().getRawQuery(), query);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (type.contains("multipart/") || text.startsWith("--")) multipart(raw, type);
            else if (text.startsWith("{")) JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
            else if (!text.isEmpty()) {
                Map<String, String> fields = new HashMap<>();
                form(text, fields);
                fields.forEach(body::addProperty);
            }
        }

        private static void form(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] raw, String type) {
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            int b = type.indexOf("boundary=");
            String boundary = b >= 0 ? type.substring(b + 9).replace("\"", "").split(";")[0].trim()
                    : all.substring(2, all.indexOf("\r\n"));
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (name == null) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) files.put(name, new Upload(fileName, bytes));
                else body.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
        }

        /** Path parameter, query parameter or body field, in that order; null when absent or blank. */
        String str(String key) {
            String v = path.containsKey(key) ? path.get(key) : query.get(key);
            if (v == null && body.has(key) && body.get(key).isJsonPrimitive()) v = body.get(key).getAsString();
            return v == null || v.isBlank() ? null : v.trim();
        }

        String need(String key) {
            String v = str(key);
            if (v == null) throw new Refuse(400, "缺少参数 " + key);
            return v;
        }

        Integer integer(String key) {
            String v = str(key);
            if (v == null) return null;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Refuse(400, "参数错误 " + key);
            }
        }

        int integer(String key, int fallback) {
            Integer v = integer(key);
            return v == null ? fallback : v;
        }

        int needInt(String key) {
            need(key);
            return integer(key);
        }

        /** The logged-in user; 4002 when the token is missing or unknown. */
        JsonObject user() {
            if (me == null) throw new Refuse(4002, "登录已失效，请重新登录");
            return me;
        }
    }
}
