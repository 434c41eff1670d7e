package com.evbevel.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: POST /openapi/app on the JDK's HTTP server at 127.0.0.1.
 * Each request is the app's signed JSON body (app/network/ApiConfig): the sign must be
 * MD5(secret + every other parameter as key+value in key order + secret) in capitals, else code
 * 40001. The method parameter picks the job; methods other than the login ones need a token that
 * this server issued and that is still valid, else code 40002. Answers are {code, msg, data}, code 0
 * on success. Users, their tokens and service cards, and the SMS codes sent, are kept in memory.
 * It also serves what its answers point at: the captcha images (/captcha/ID.png) and the web pages
 * (/page/NAME.html).
 */
public final class AppApiServer {
    public static final int CODE_OK = 0;
    public static final int CODE_BAD_SIGN = 40001;
    public static final int CODE_TOKEN_INVALID = 40002;
    public static final int CODE_FAILED = 50000;

    private final HttpServer server;
    private final String secret;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, BiFunction<Call, Map<String, String>, Object>> methods = new HashMap<>();
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    public final AccountDesk accounts;
    private long appTimeSeconds;
    private int nextId = 1;
    /** Profiles and patients (user.user.*, user.userPatient.*). */
    public final PatientDesk patients;
    /** Activation codes and card bindings (service.service.*). */
    public final ServiceDesk services;
    private Map<String, byte[]> files = Map.of();
    /** The consultation orders (OrderDesk). */
    public final OrderDesk orders;

    /** A user account, its service cards and its patients (at most patientLimit). */
    public static final class User {
        public final String mobile;
        public String username;
        public String companyName;
        public String sex = "1";
        public String birthday = "1990-01-01";
        public String deviceId = "";
        public final List<Map<String, String>> cards = new ArrayList<>();
        public final List<Map<String, String>> patients = new ArrayList<>();
        public int patientLimit = 5;

        User(String mobile, String username, String companyName) {
            this.mobile = mobile;
            this.username = username;
            this.companyName = companyName;
        }
    }

    /** The request being answered. */
    public static final class Call {
        public final User user;
        public final String token;

        Call(User user, String token) {
            this.user = user;
            this.token = token;
        }
    }

    /** The answer is {code, msg} with no data. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public AppApiServer(String secret) throws IOException {
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/openapi/app", this::api);
        server.createContext("/captcha/", this::captcha);
        server.createContext("/page/", this::page);
        open("passport.login.imgCode", this::imgCode);
        open("passport.login.sendCode", this::sendCode);
        open("passport.login.login", this::login);
        open("sys.sysConfig.getConfig", this::getConfig);
        method("passport.login.logout", this::logout);
        method("home.home.index", this::homeIndex);
        method("home.home.mall", (call, p) -> map("mall_html_url", pageUrl("mall")));
        method("sys.weather.weather", this::weather);
        accounts = new AccountDesk(this);
        patients = new PatientDesk(this);
        services = new ServiceDesk(this);
        orders = new OrderDesk(this);
    }

    public AppApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Scheme, host and port: the app's base URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Methods that need a valid token. */
    public void method(String name, BiFunction<Call, Map<String, String>, Object> job) {
        methods.put(name, (call, p) -> {
            if (call.user == null) {
                throw new Failure(CODE_TOKEN_INVALID, "登录信息过期,请重新登录");
            }
            return job.apply(call, p);
        });
    }

    /** Serves what answers point at, under a path of this server. */
    public void serve(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** Methods open without a token. */
    public void open(String name, BiFunction<Call, Map<String, String>, Object> job) {
        methods.put(name, job);
    }

    public synchronized User addUser(String mobile, String username, String companyName) {
        User user = new User(mobile, username, companyName);
        usersByMobile.put(mobile, user);
        return user;
    }

    /** The account is closed: the user and every token issued to it are gone. */
    public synchronized void removeUser(User user) {
        usersByMobile.remove(user.mobile);
        usersByToken.values().removeIf(u -> u == user);
    }

    /** Logs the user in without the SMS step and gives the token, as login would. */
    public synchronized String issueToken(String mobile) {
        User user = usersByMobile.get(mobile);
        String token = hex(16);
        usersByToken.put(token, user);
        return token;
    }

    /**
     * Gives the user a service card. status: 1 waiting for activation, 2 invalid, 3 in service,
     * 4 expired. The answer is the card's order_product_id.
     */
    public synchronized String addCard(String mobile, String productName, String status, String channelProvider, int userNum) {
        String id = String.valueOf(nextId++);
        Map<String, String> card = new LinkedHashMap<>();
        card.put("order_product_id", id);
        card.put("order_sn", "SO" + (100000 + Integer.parseInt(id)));
        card.put("product_id", "P" + id);
        card.put("product_name", productName);
        card.put("product_pic_url", services.pictureUrl(id, productName));
        card.put("provider_code", channelProvider);
        card.put("service_user_num", String.valueOf(userNum));
        card.put("status", status);
        card.put("active_status", "3".equals(status) ? "1" : "0");
        card.put("allow_active", "1".equals(status) ? "1" : "0");
        card.put("allow_use", "3".equals(status) ? "1" : "0");
        LocalDate end = LocalDate.now().plusYears("4".equals(status) ? -1 : 1);
        card.put("valid_end_at", end.toString());
        card.put("service_expire_at", end.toString());
        card.put("expire_intro", end + "到期");
        usersByMobile.get(mobile).cards.add(card);
        return id;
    }

    /** Seconds of inactivity before a tablet logs out (sys.sysConfig.getConfig app_time); 0 = default. */
    public synchronized void setAppTimeSeconds(long seconds) {
        appTimeSeconds = seconds;
    }

    /** The SMS code last sent to a mobile, "" if none. */
    public synchronized String sentSmsCode(String mobile) {
        return smsCodes.getOrDefault(mobile, "");
    }

    /** The files of the upload being answered, by field name. */
    public synchronized Map<String, byte[]> files() {
        return files;
    }

    /** The methods called so far, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(log);
    }

    // —— the jobs ——

    private Object imgCode(Call call, Map<String, String> p) {
        String id = hex(6);
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(id, code);
        return map("code", code, "captcha", url() + "/captcha/" + id + ".png?w=" + p.getOrDefault("width", "300")
                + "&h=" + p.getOrDefault("height", "106"));
    }

    private Object sendCode(Call call, Map<String, String> p) {
        String mobile = require(p, "mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Failure(CODE_FAILED, "手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("AppApiServer: SMS code for " + mobile + " is " + code);
        return map();
    }

    private Object login(Call call, Map<String, String> p) {
        String mobile = require(p, "mobile");
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(p.get("vcode"))) {
            throw new Failure(CODE_FAILED, "验证码错误");
        }
        smsCodes.remove(mobile);
        User user = usersByMobile.get(mobile);
        if (user == null) {
            user = addUser(mobile, "用户" + mobile.substring(7), "");
        }
        user.deviceId = p.getOrDefault("device_id", "");
        String token = issueToken(mobile);
        return map("access_token", token, "user_info", map("username", user.username, "company_name", user.companyName));
    }

    private Object logout(Call call, Map<String, String> p) {
        usersByToken.remove(call.token);
        return map();
    }

    private Object getConfig(Call call, Map<String, String> p) {
        return map("member_agreement", config("用户协议", pageUrl("member_agreement")),
                "privacy_policy", config("隐私政策", pageUrl("privacy_policy")),
                "health_privacy_policy", config("健康隐私政策", pageUrl("health_privacy_policy")),
                "informed_consent", config("知情同意书", pageUrl("informed_consent")),
                "informed_consent_hehuan", config("知情同意书", pageUrl("informed_consent_hehuan")),
                "app_time", config("无操作退出时间", String.valueOf(appTimeSeconds)));
    }

    private Object homeIndex(Call call, Map<String, String> p) {
        List<Map<String, String>> inService = new ArrayList<>();
        List<Map<String, String>> waitActive = new ArrayList<>();
        for (Map<String, String> card : call.user.cards) {
            if ("3".equals(card.get("status"))) {
                inService.add(card);
            } else if ("1".equals(card.get("status"))) {
                waitActive.add(card);
            }
        }
        return map("in_service", inService, "wait_active", waitActive, "ai_html", pageUrl("ai_assistant"));
    }

    /**
     * Seven days from today for the place asked about: the warmer the nearer the equator, a
     * little colder inland (further from 120°E), swinging with the day of the year.
     */
    private Object weather(Call call, Map<String, String> p) {
        double lat = Double.parseDouble(require(p, "latitude"));
        double lon = Double.parseDouble(require(p, "longitude"));
        List<Map<String, Object>> days = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            LocalDate day = today.plusDays(i);
            double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - 200) / 365.0) * Math.signum(lat);
            int temp = (int) Math.round(28 - Math.abs(lat) * 0.45 - Math.abs(lon - 120) * 0.05 + season * 10);
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("temp", temp);
            w.put("maxTemp", temp + 4);
            w.put("minTemp", temp - 5);
            w.put("windSpeed", (int) Math.abs(Math.round(lon * 7 + i * 3)) % 6 + 1);
            w.put("dampness", 40 + (int) Math.abs(Math.round(lat * 3 + i * 5)) % 50);
            w.put("seeing", 10 + (int) Math.abs(Math.round(lon + i)) % 20);
            w.put("airQuality", 30 + (int) Math.abs(Math.round(lat * lon + i * 11)) % 120);
            w.put("type", (int) Math.abs(Math.round(lat + lon + i)) % 4);
            days.add(w);
        }
        return map("weatherDays", days);
    }

    // —— HTTP ——

    private void api(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        FormData form = FormData.read(exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
        Map<String, Object> answer;
        synchronized (this) {
            files = form.files;
            answer = answer(form.json);
        }
        send(exchange, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> answer(String body) {
        TreeMap<String, String> params = new TreeMap<>();
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
            }
        } catch (RuntimeException e) {
            return envelope(CODE_FAILED, "请求格式错误", null);
        }
        String method = params.getOrDefault("method", "");
        log.add(method);
        if (!sign(params).equals(params.get("sign"))) {
            return envelope(CODE_BAD_SIGN, "签名错误", null);
        }
        BiFunction<Call, Map<String, String>, Object> job = methods.get(method);
        if (job == null) {
            return envelope(CODE_FAILED, "未知接口：" + method, null);
        }
        String token = params.getOrDefault("token", "");
        try {
            return envelope(CODE_OK, "success", job.apply(new Call(usersByToken.get(token), token), params));
        } catch (Failure f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            return envelope(CODE_FAILED, "参数错误：" + e.getMessage(), null);
        }
    }

    private String sign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("sign")) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        sb.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void captcha(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        String code;
        synchronized (this) {
            code = captchas.get(id);
        }
        sendPicture(exchange, code, 150, 53, 36);
    }

    /** A PNG of width x height with the word in dark grey on white (captcha, card, certificate); 404 without a word. */
    static void sendPicture(HttpExchange exchange, String word, int width, int height, int fontSize) throws IOException {
        if (word == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.DIALOG, Font.BOLD, fontSize));
        g.drawString(word, 20, (height + fontSize) / 2);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring("/page/".length()).replace(".html", "");
        String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                + "</h1></body></html>";
        send(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // —— helpers ——

    private String pageUrl(String name) {
        return url() + "/page/" + name + ".html";
    }

    private static Map<String, Object> config(String name, String value) {
        return map("config_name", name, "config_val", value);
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static String require(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new Failure(CODE_FAILED, "缺少参数：" + key);
        }
        return value;
    }

    /** Random bytes as lowercase hex: tokens, ids, the RTC fields of an order. */
    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
