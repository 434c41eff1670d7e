package com.galmenix.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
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
 * remote config), /login/sdkInitTime (the server clock), /statistics/* (records kept in order);
 * for the SDK screens: /product/activeCode1 (a code issued with activationCodes gives the user its
 * product, once), /drug/order/updateDrugCount (a drug order's new count, answered as its card),
 * /orderapp/system/getConfirmContentVersion.do (the agreement, when newer than docVersion),
 * /wmp/trtc/queryOrderStatus (calling or hangup, from calls), /order/getQrCode, /face/accessToken,
 * /orderapp/file/file_upload_family (the posted file is kept and given an address under /files/,
 * served there with the image type of its name), and the H5 pages (/hhsdk/..., as plain pages
 * naming their path and query); the video calls' paths are CallDesk's (calls).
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
    /** Activation codes not yet used: code to the product it gives (VipProduct's fields) and "tips". */
    public final Map<String, Map<String, Object>> activationCodes = new HashMap<>();
    /** The current agreement (ProtocolResult's fields). */
    public final Map<String, Object> protocol = new LinkedHashMap<>();
    /** Drug orders by drugOrderId (DrugJson's fields). */
    public final Map<String, Map<String, Object>> drugOrders = new HashMap<>();
    /** Files uploaded, by key. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The video calls: doctors, orders, ratings (CallDesk's paths). */
    public final CallDesk calls = new CallDesk(this);

    public SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        config.put("changeDoctorTime", 180);
        config.put("isBuyDrug", true);
        config.put("isFaceOAuth", false);
        config.put("tvConfig", "{\"doctorVideoBg\":\"\"}");
        config.put("jsonConfig", "{\"needAuthProtocol\":true}");
        protocol.put("version", "1");
        protocol.put("updateContent", "请阅读《用户协议》和《隐私政策》，同意后开始使用");
        protocol.put("userDoc", "《用户协议》");
        protocol.put("privateDoc", "《隐私政策》");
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

    /** The member of that name in the family of the token's user, or null. */
    public synchronized Map<String, Object> findMember(String token, String name) {
        for (Map<String, Object> member : members.getOrDefault(token, new ArrayList<>())) {
            if (name.equals(member.get("name"))) return member;
        }
        return null;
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

    @SuppressWarnings("unchecked")
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        Map<String, Object> user = users.get(query.get("userToken"));
        if (path.startsWith("/hhsdk/")) {
            page(exchange, path);
            return;
        } else if (path.startsWith("/files/")) {
            file(exchange, path.substring("/files/".length()));
            return;
        } else if (path.equals("/orderapp/file/file_upload_family")) {
            String key = "upload-" + nextUuid.getAndIncrement() + "-" + query.get("fileName");
            files.put(key, raw);
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("s3key", key);
            file.put("url", url() + "/files/" + key);
            reply(exchange, file);
            return;
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        Map<String, Object> body = text.isEmpty() ? new HashMap<>() : gson.fromJson(text, HashMap.class);
        if (path.startsWith("/statistics/")) {
            Map<String, Object> record = new LinkedHashMap<>(body);
            record.put("path", path);
            statistics.add(record);
            reply(exchange, null);
        } else if (path.equals("/sdkConfig/getConfig")) {
            reply(exchange, config);
        } else if (path.equals("/login/sdkInitTime")) {
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("time", now());
            reply(exchange, time);
        } else if (path.equals("/orderapp/system/getConfirmContentVersion.do")) {
            reply(exchange, String.valueOf(protocol.get("version")).equals(query.get("docVersion")) ? null : protocol);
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
        } else if (path.equals("/product/activeCode1")) {
            Map<String, Object> code = activationCodes.remove(String.valueOf(query.get("code")).toUpperCase());
            if (code == null) {
                fail(exchange, 400, "激活码无效或已被使用");
                return;
            }
            Map<String, Object> product = new LinkedHashMap<>(code);
            product.remove("tips");
            user.put("product", product);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("tips", code.get("tips"));
            reply(exchange, result);
        } else if (path.equals("/drug/order/updateDrugCount")) {
            Map<String, Object> order = drugOrders.get(query.get("drugOrderId"));
            if (order == null) {
                fail(exchange, 404, "订单不存在");
                return;
            }
            int count = Integer.parseInt(query.get("drugCount"));
            order.put("drugCount", count);
            Object medications = order.get("medicationList");
            if (medications instanceof List) {
                for (Object medication : (List<?>) medications) ((Map<String, Object>) medication).put("count", count);
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("content", gson.toJson(order));
            reply(exchange, card);
        } else if (path.equals("/wmp/trtc/queryOrderStatus")) {
            Map<String, Object> order = calls.orders.get(query.get("famOrderId"));
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("orderStatus", order != null && "calling".equals(order.get("status")) ? "calling" : "hangup");
            status.put("userStatus", "online");
            reply(exchange, status);
        } else if (path.equals("/order/getQrCode")) {
            Map<String, Object> qr = new LinkedHashMap<>();
            qr.put("codeUrl", url() + "/hhsdk/upload.html?orderId=" + query.get("orderId"));
            reply(exchange, qr);
        } else if (path.equals("/face/accessToken")) {
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("access_token", "face-" + uuidText(user.get("uuid")) + "-" + System.currentTimeMillis());
            reply(exchange, token);
        } else if (calls.handles(path)) {
            try {
                reply(exchange, calls.answer(path, query, user));
            } catch (CallDesk.Refusal refusal) {
                fail(exchange, refusal.status, refusal.getMessage());
            }
        } else {
            fail(exchange, 404, "no such path: " + path);
        }
    }

    /** The server's clock. */
    long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    /** Any user or family member, by uuid. */
    synchronized Map<String, Object> personByUuid(String uuid) {
        for (Map<String, Object> user : users.values()) {
            Map<String, Object> person = findPerson(user, uuid, null);
            if (person != null) return person;
        }
        return null;
    }

    /** A plain H5 page: its title is the page's path, its body the query it was opened with. */
    private static void page(HttpExchange exchange, String path) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        byte[] bytes = ("<html><head><title>" + path + "</title></head><body>" + (query == null ? "" : query)
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        send(exchange, "text/html; charset=utf-8", bytes);
    }

    /** A stored file, with the image type its name tells, or 404. */
    private void file(HttpExchange exchange, String key) throws IOException {
        byte[] bytes = files.get(key);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, URLConnection.guessContentTypeFromName(key), bytes);
    }

    /** The user itself without a key, else the user or a member with that uuid or token. */
    Map<String, Object> findPerson(Map<String, Object> user, String uuid, String token) {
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
        send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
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
}
