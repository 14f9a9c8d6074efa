/*
 * Backend replacement: a stand-in for the app's server at http://api.service.example, which can't be
 * had. A small HTTP server on the JDK's com.sun.net.httpserver, state in memory, the catalogue read
 * from seed.json beside this file. The app keeps its URLs and reaches this server through the JVM's
 * proxy properties (http.proxyHost=127.0.0.1, http.proxyPort=port()), so request lines carry absolute
 * URIs. Tests start it in-process with new ApiServer(0).start(); main runs it alone.
 */
package com.talrivex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ApiServer implements HttpHandler {

    /** Base of every URL the app calls; files stored here are served back under HOST + "Files/". */
    static final String HOST = "http://api.service.example/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: takes the request, returns the envelope's Value (or null), or throws a Refusal. */
    interface Api {
        Object call(Call call);
    }

    /** A business failure: answered with Success "false", the message and Code "400". */
    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    /** One request: query (and form) parameters, the JSON body, headers and the token's member. */
    static class Call {
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        HttpExchange exchange;
        JsonObject member;
        String message = "操作成功";
        String total;

        String q(String key) {
            String value = query.get(key);
            return value == null ? "" : value;
        }

        int queryInt(String key) {
            return Integer.parseInt(q(key).trim());
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject parameter() {
            JsonElement parameter = body.get("parameter");
            return parameter != null && parameter.isJsonObject() ? parameter.getAsJsonObject() : new JsonObject();
        }

        int memberId() {
            return integer(member, "Id");
        }
    }

    final JsonObject seed;
    final Members members;
    final Catalogue catalogue;
    final Coupons coupons;
    final Wallet wallet;
    final Orders orders;
    final Messages messages;
    final Inbox inbox;
    private final Map<String, Api> routes = new HashMap<>();
    private final Set<String> memberRoutes = new HashSet<>();
    private final int requestedPort;
    private HttpServer http;

    public ApiServer(int port) {
        requestedPort = port;
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        members = new Members(this);
        catalogue = new Catalogue(this);
        coupons = new Coupons(this);
        wallet = new Wallet(this);
        orders = new Orders(this);
        messages = new Messages(this);
        inbox = new Inbox(this);
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("Backend replacement for " + HOST + " listening on 127.0.0.1:" + server.port());
        System.out.println("Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
    }

    public ApiServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + requestedPort, e);
        }
        http.createContext("/", this);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- for tests: read and set the state that no app endpoint reaches ----

    /** The last SMS code issued for the phone (also printed when issued), or null. */
    public synchronized String smsCode(String phone) {
        return members.lastCodes.get(phone);
    }

    /** The live member record (RMB, Bounty, Point, LevelId...; "_loginPass"/"_payPass" hidden), or null. */
    public synchronized JsonObject member(String phone) {
        return members.byPhone(phone);
    }

    /** A new token for the member with this phone, made as an SMS login would make it if absent. */
    public synchronized String token(String phone) {
        JsonObject member = members.byPhone(phone);
        return members.token(member == null ? members.create(phone) : member);
    }

    /** Feedback received (UserId, Content, CreateTime); no app endpoint reads it back. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(inbox.feedback);
    }

    /** Cooperation requests received (UserId, Phone, CreateTime); no app endpoint reads them back. */
    public synchronized List<JsonObject> cooperation() {
        return new ArrayList<>(inbox.cooperation);
    }

    /** The member id a push device token is bound to (0 for none yet), or null for a device never added. */
    public synchronized Integer pushDevice(String deviceToken) {
        return messages.devices.get(deviceToken);
    }

    /** The app's log lines (Home/Applog), each after the time it came in; no app endpoint reads them back. */
    public synchronized List<String> appLog() {
        return new ArrayList<>(inbox.appLog);
    }

    /** The live order record, or null. */
    public synchronized JsonObject order(int id) {
        return orders.find(id);
    }

    /** Moves an order as the back office would (300 staff assigned, 400 service done, 203 refunded...). */
    public synchronized void setOrderStatus(int id, int status) {
        orders.move(orders.find(id), status);
    }

    /** The live app version entry of the seed (AndroidVersion, AndroidDesc, AndroidUrl, IsUpdate). */
    public synchronized JsonObject appVersion() {
        return seed.getAsJsonObject("version");
    }

    // ---- routing ----

    void on(String path, boolean needsMember, Api api) {
        String key = path.toLowerCase(Locale.ROOT);
        routes.put(key, api);
        if (needsMember) {
            memberRoutes.add(key);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = pathOf(exchange.getRequestURI().toString());
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        synchronized (this) {
            if (path.toLowerCase(Locale.ROOT).startsWith("files/")) {
                String name = path.substring("files/".length());
                out = inbox.files.get(name);
                type = URLConnection.guessContentTypeFromName(name);
                if (type == null) {
                    type = "application/octet-stream";
                }
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                Api api = routes.get(path.toLowerCase(Locale.ROOT));
                JsonObject reply;
                if (api == null) {
                    status = 404;
                    reply = envelope(false, "no such endpoint: " + path, "404");
                } else {
                    reply = answer(path, api, exchange, text);
                }
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            exchange.getResponseBody().write(out);
        }
        exchange.close();
    }

    private JsonObject answer(String path, Api api, HttpExchange exchange, String text) {
        Call call = new Call();
        call.exchange = exchange;
        try {
            parseForm(exchange.getRequestURI().getRawQuery(), call.query);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.contains("form-urlencoded")) {
                parseForm(text, call.query);
            } else if (text.trim().startsWith("{")) {
                call.body = JsonParser.parseString(text).getAsJsonObject();
            }
            call.member = members.byToken(call.q("token"));
            if (call.member == null && memberRoutes.contains(path.toLowerCase(Locale.ROOT))) {
                return envelope(false, "登录已失效，请重新登录", "502");
            }
            Object value = api.call(call);
            JsonObject reply = envelope(true, call.message, "200");
            if (value != null) {
                reply.add("Value", GSON.toJsonTree(value));
            }
            if (call.total != null) {
                reply.addProperty("Total", call.total);
            }
            return reply;
        } catch (Refusal refusal) {
            return envelope(false, refusal.getMessage(), "400");
        } catch (Exception e) {
            System.err.println("ApiServer: " + path + ": " + e);
            return envelope(false, "请求参数有误", "400");
        }
    }

    private static JsonObject envelope(boolean success, String message, String code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Success", success ? "true" : "false");
        reply.addProperty("Message", message);
        reply.addProperty("Code", code);
        return reply;
    }

    /** "http://api.service.example//Orders/Add?x=1" -> "Orders/Add": host dropped, runs of '/' as one. */
    static String pathOf(String uri) {
        String path = uri;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "" : path.substring(slash);
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        path = path.replaceAll("/+", "/");
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    // ---- helpers shared by the areas ----

    static Refusal refuse(String message) {
        return new Refusal(message);
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int integer(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsInt();
    }

    static double number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsDouble();
    }

    static boolean flag(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** A copy for the app: keys starting with '_' are the server's own and stay behind. */
    static JsonObject visible(JsonObject object) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                copy.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return copy;
    }

    static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : array) {
            rows.add(element.getAsJsonObject());
        }
        return rows;
    }

    /** The body's page (1-based) of the rows; a missing or non-positive size means all of them. */
    static <T> List<T> page(List<T> rows, JsonObject body) {
        int size = integer(body, "size");
        if (size <= 0) {
            return rows;
        }
        int from = Math.min(rows.size(), (Math.max(1, integer(body, "page")) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** An amount typed by the member ("50", "50.5"), refused unless above zero. */
    static double positiveAmount(String text) {
        double amount = money(Double.parseDouble(text.trim()));
        if (amount <= 0) {
            throw refuse("金额须大于0");
        }
        return amount;
    }

    static boolean sameMoney(double a, double b) {
        return Math.abs(a - b) < 0.005;
    }

    /** Money as text without trailing zeros: 39.9, 100. */
    static String amount(double value) {
        return java.math.BigDecimal.valueOf(money(value)).stripTrailingZeros().toPlainString();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
