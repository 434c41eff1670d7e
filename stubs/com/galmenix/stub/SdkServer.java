package com.galmenix.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the telemedicine SDK's backend, on the JDK's HTTP server at 127.0.0.1
 * (ServerAddress.localHost points the SDK at url()). It keeps its users in memory, keyed by user
 * token, each with its family members. Every answer is {"status":200,"message":"ok","data":...},
 * or another status with the message to show. The SDK sends userToken and sdkProductId in the
 * query of every request, its own params there too, and the JSON body for what it stores:
 * /user/userInfo (the token's user, or one of its family by patientUuid / patientUserToken),
 * /user/getMembers, /user/addMember, /user/updateMember, /sdkConfig/getConfig (the product's
 * remote config), /login/sdkInitTime (the server clock), /statistics/* (records kept in order).
 */
public final class SdkServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicLong nextUuid = new AtomicLong(100001);
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> members = new HashMap<>();
    /** The remote config every product gets (RemoteConfig's fields). */
    public final Map<String, Object> config = new LinkedHashMap<>();
    /** How far the server clock is ahead of this machine's, in ms. */
    public volatile long clockOffsetMs;
    /** Statistics records received: each has "path" and the posted fields. */
    public final List<Map<String, Object>> statistics = new ArrayList<>();

    public SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        config.put("changeDoctorTime", 180);
        config.put("isBuyDrug", true);
        config.put("isFaceOAuth", false);
        config.put("tvConfig", "{\"doctorVideoBg\":\"\"}");
        config.put("jsonConfig", "{\"needAuthProtocol\":true}");
    }

    public SdkServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Scheme, host and port, for ServerAddress.localHost. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds a user for a token; the server gives it a uuid and an IM signature. */
    public synchronized Map<String, Object> addUser(String token, String name, String phoneNum) {
        Map<String, Object> user = newPerson(name);
        user.put("userToken", token);
        user.put("phoneNum", phoneNum);
        user.put("isAccount", true);
        users.put(token, user);
        members.put(token, new ArrayList<>());
        return user;
    }

    private Map<String, Object> newPerson(String name) {
        long uuid = nextUuid.getAndIncrement();
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("uuid", uuid);
        person.put("name", name);
        person.put("userToken", "member-" + uuid);
        person.put("tencentUserSign", "sig-" + uuid);
        return person;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, Object> body = text.isEmpty() ? new HashMap<>() : gson.fromJson(text, HashMap.class);
        Map<String, Object> user = users.get(query.get("userToken"));
        if (path.startsWith("/statistics/")) {
            Map<String, Object> record = new LinkedHashMap<>(body);
            record.put("path", path);
            statistics.add(record);
            reply(exchange, null);
        } else if (path.equals("/sdkConfig/getConfig")) {
            reply(exchange, config);
        } else if (path.equals("/login/sdkInitTime")) {
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("time", System.currentTimeMillis() + clockOffsetMs);
            reply(exchange, time);
        } else if (!path.startsWith("/user/")) {
            fail(exchange, 404, "no such path: " + path);
        } else if (user == null) {
            fail(exchange, 401, "用户不存在或登录已失效");
        } else if (path.equals("/user/userInfo")) {
            Map<String, Object> person = findPerson(user, query.get("patientUuid"), query.get("patientUserToken"));
            if (person == null) fail(exchange, 404, "用户不存在");
            else reply(exchange, person);
        } else if (path.equals("/user/getMembers")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user", user);
            data.put("memberList", members.get(user.get("userToken")));
            reply(exchange, data);
        } else if (path.equals("/user/addMember")) {
            Object name = body.get("name");
            if (name == null || name.toString().isEmpty()) {
                fail(exchange, 400, "请填写姓名");
                return;
            }
            Map<String, Object> member = newPerson(name.toString());
            copyFields(body, member);
            members.get(user.get("userToken")).add(member);
            reply(exchange, member);
        } else if (path.equals("/user/updateMember")) {
            Object uuid = body.get("uuid");
            Map<String, Object> member = findPerson(user, uuid == null ? null : uuidText(uuid), (String) body.get("userToken"));
            if (member == null) fail(exchange, 404, "家人不存在");
            else {
                copyFields(body, member);
                reply(exchange, member);
            }
        } else {
            fail(exchange, 404, "no such path: " + path);
        }
    }

    /** The user itself without a key, else the user or a member with that uuid or token. */
    private Map<String, Object> findPerson(Map<String, Object> user, String uuid, String token) {
        if (uuid == null && token == null) return user;
        List<Map<String, Object>> family = new ArrayList<>();
        family.add(user);
        family.addAll(members.get(user.get("userToken")));
        for (Map<String, Object> person : family) {
            if (uuid != null && uuid.equals(uuidText(person.get("uuid")))) return person;
            if (token != null && token.equals(person.get("userToken"))) return person;
        }
        return null;
    }

    private static String uuidText(Object uuid) {
        return uuid instanceof Number ? String.valueOf(((Number) uuid).longValue()) : String.valueOf(uuid);
    }

    private static void copyFields(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            if (!entry.getKey().equals("uuid") && !entry.getKey().equals("userToken")) {
                to.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private void reply(HttpExchange exchange, Object data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("message", "ok");
        answer.add("data", data == null ? null : JsonParser.parseString(gson.toJson(data)));
        send(exchange, gson.toJson(answer));
    }

    private void fail(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        send(exchange, gson.toJson(answer));
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
