package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the app's server: the weixinApp and cms API with the zone list that the app calls
 * under /web/ on port 8587 (无锡) and /yixing-api/, /yixing-text/ on 8568 (宜兴); it also takes the
 * image host's port 8087. It listens on 127.0.0.1 at each port and keeps its state in memory,
 * seeded from seed.json (one section per area; "{host}" there becomes the backend.host property).
 * Each route answers in the app's envelope {"code", "msg", "data"}: 200 on success, 500 with a
 * message for a bad request, 501 for a missing or unknown token.
 */
public class Backend {

    static final int[] PORTS = {8587, 8568, 8087};
    static final String[] PREFIXES = {"/web/", "/yixing-api/", "/yixing-text/", "/"};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static Backend running;

    /** A route's work on the state; its result is the envelope's data. */
    interface Route {
        Object answer(Call call);
    }

    /** A request as the routes see it: query, body and, on token routes, the user. */
    static class Call {
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        final String body;
        JsonObject user;

        Call(HttpExchange ex) throws IOException {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            this.raw = ex.getRequestBody().readAllBytes();
            body = new String(this.raw, StandardCharsets.UTF_8);
        }

        String query(String name) {
            return query.get(name);
        }

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** A refused request: its code and message go into the envelope. */
    static class Fault extends RuntimeException {
        final int code;

        Fault(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer sent as it is (a stored file), not in the envelope. */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    final JsonObject state;
    final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Set<String> pages = new HashSet<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private int lastId = 1000;

    private Backend() {
        String host = System.getProperty("backend.host", "127.0.0.1");
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            state = JsonParser.parseString(seed.replace("{host}", host)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CoreRoutes.register(this);
        CanteenRoutes.register(this);
        DrinkRoutes.register(this);
        HairRoutes.register(this);
        HouseRoutes.register(this);
        LaundryRoutes.register(this);
    }

    /** Starts a backend with fresh state from the seed, stopping the one running before. */
    public static synchronized Backend start() throws IOException {
        stop();
        Backend backend = new Backend();
        running = backend;
        for (int port : PORTS) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", backend::handle);
            server.start();
            backend.servers.add(server);
        }
        return backend;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.servers.forEach(server -> server.stop(0));
            running = null;
        }
    }

    /** The state of one area (a section of seed.json). */
    public JsonObject area(String name) {
        return state.getAsJsonObject(name);
    }

    /** The entries of the array named key in every area's section (menus, banners and texts are kept per area). */
    List<JsonObject> all(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (String name : state.keySet()) {
            JsonArray array = area(name).getAsJsonArray(key);
            if (array != null) {
                list.addAll(objects(array));
            }
        }
        return list;
    }

    /** A route anyone may call. */
    void open(String path, Route route) {
        routes.put(path, route);
        open.add(path);
    }

    /** An HTML page anyone may open (a cms text page): its route answers the page. */
    void page(String path, Route route) {
        open(path, route);
        pages.add(path);
    }

    /** A route for a logged-in user: the Authorization header must hold a token given at login. */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        for (String prefix : PREFIXES) {
            if (path.startsWith(prefix)) {
                path = path.substring(prefix.length());
                break;
            }
        }
        Route route = routes.get(path);
        if (route == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        if (pages.contains(path)) {
            String page;
            try {
                page = (String) route.answer(new Call(ex));
            } catch (Fault f) {
                page = f.getMessage();
            }
            send(ex, "text/html; charset=utf-8", page);
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Call call = new Call(ex);
            if (!open.contains(path)) {
                call.user = user(ex.getRequestHeaders().getFirst("Authorization"));
            }
            Object answer = route.answer(call);
            if (answer instanceof Raw) {
                send(ex, ((Raw) answer).type, ((Raw) answer).bytes);
                return;
            }
            JsonElement data = GSON.toJsonTree(answer);
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "操作成功");
            envelope.add("data", data);
        } catch (Fault f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "请求参数有误");
        }
        send(ex, "application/json; charset=utf-8", GSON.toJson(envelope));
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        send(ex, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The user a token was given to. */
    JsonObject user(String token) {
        String id = token == null ? null : tokens.get(token);
        if (id == null) {
            throw new Fault(501, "登录已失效，请重新登录");
        }
        return find(area("core").getAsJsonArray("users"), "id", id);
    }

    String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return token;
    }

    String nextId(String prefix) {
        return prefix + (++lastId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** An order number: the prefix, today's date (yyyyMMdd) and the digits of the order's code. */
    static String orderNo(String prefix, String code) {
        return prefix + now().substring(0, 10).replace("-", "") + code.replaceAll("\\D", "");
    }

    /** The pay channel a pay request names: 1, 2 or 3; another is refused. */
    static String payType(String payType) {
        if (!Arrays.asList("1", "2", "3").contains(payType)) {
            throw fault("请选择支付方式");
        }
        return payType;
    }

    /** The scheme a canteen or laundry pay answer gives, naming the order paid (its code follows). */
    static final String ORDER_PAY_SCHEME = "publicsecuritylogistics://pay?orderCode=";

    /**
     * PayInfoResult, what the pay routes answer: the request the payment stand-ins are handed, with
     * appScheme (the app keeps its Android part) for UnifyPay and tn for UnionPay.
     */
    static JsonObject payRequest(String scheme, String tn) {
        JsonObject request = new JsonObject();
        request.addProperty("appScheme", "iOS:" + scheme + ";Android:" + scheme);
        request.addProperty("tn", tn);
        JsonObject result = new JsonObject();
        result.add("appPayRequest", request);
        return result;
    }

    static Fault fault(String msg) {
        return new Fault(500, msg);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : objects(array)) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** As find, but a missing entry is refused with msg. */
    static JsonObject find(JsonArray array, String key, String value, String msg) {
        JsonObject o = find(array, key, value);
        if (o == null) {
            throw fault(msg);
        }
        return o;
    }

    /** Whether the entry is the user's: its userId is the user's id. */
    static boolean mine(JsonObject o, JsonObject user) {
        return str(user, "id").equals(str(o, "userId"));
    }

    /** The user's entry of array whose key holds value; a missing one or another user's is refused with msg. */
    static JsonObject own(JsonArray array, String key, String value, JsonObject user, String msg) {
        JsonObject o = find(array, key, value, msg);
        if (!mine(o, user)) {
            throw fault(msg);
        }
        return o;
    }

    /** Refuses with msg unless o's status field holds one of the given statuses. */
    static void check(JsonObject o, String field, String msg, String... statuses) {
        if (!Arrays.asList(statuses).contains(str(o, field))) {
            throw fault(msg);
        }
    }

    /** The statuses listed under a list's tab (the type the app sends); an unknown tab is refused. */
    static List<String> tab(Map<String, List<String>> tabs, String type) {
        List<String> statuses = tabs.get(type);
        if (statuses == null) {
            throw fault("订单类型有误");
        }
        return statuses;
    }

    /** Sorts the entries newest first by their date field, the later added first among equal dates. */
    static List<JsonObject> newest(List<JsonObject> list, String date) {
        Collections.reverse(list);
        list.sort(Comparator.comparing((JsonObject o) -> str(o, date)).reversed());
        return list;
    }

    /** A copy of the given keys of o, as a bean of the app holds them. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                copy.add(key, o.get(key));
            }
        }
        return copy;
    }
}
