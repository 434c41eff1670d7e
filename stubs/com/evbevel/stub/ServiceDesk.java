package com.evbevel.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app backend's service-card (权益卡) methods, installed on an
 * {@link AppApiServer} over each user's cards (User.cards; status 1 waiting for activation,
 * 2 invalid, 3 in service, 4 expired): service.service.list (paged), active (a waiting card goes
 * into service for its months), activeByServiceCode (an unused code from {@link #addCode} gives
 * the user its cards, in service), useCheck (a card in service: its web page when it has a
 * jump_h5_url, else its channel; a HEHUAN card asks for the tip first, for binding while none of
 * its patients is bound, and carries the user's HEHUAN token "hehuan-" + mobile), bindPatientInfo
 * and bindPatient (the user's own patients, each bound once, at most service_user_num per card).
 * It serves each card's product picture (/card/ID.png, its product_pic_url; a redeemed code's
 * card_pic is its first card's).
 */
public final class ServiceDesk {
    private final AppApiServer server;
    private final Map<String, List<String[]>> codes = new HashMap<>();
    private final Map<String, String> usedCodes = new HashMap<>();
    /** The product names of the cards' pictures, by order_product_id. */
    private final Map<String, String> pictures = new HashMap<>();

    public ServiceDesk(AppApiServer server) {
        this.server = server;
        server.method("service.service.list", this::list);
        server.method("service.service.active", this::active);
        server.method("service.service.activeByServiceCode", this::activeByCode);
        server.method("service.service.useCheck", this::useCheck);
        server.method("service.service.bindPatientInfo", this::bindPatientInfo);
        server.method("service.service.bindPatient", this::bindPatient);
        server.serve("/card/", this::picture);
    }

    /**
     * A service code that gives its redeemer one card per product, each given as
     * {name, channel provider, patients it serves}.
     */
    public void addCode(String code, String[]... products) {
        synchronized (server) {
            codes.put(code, Arrays.asList(products));
        }
    }

    private Object list(AppApiServer.Call call, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
        List<Map<String, String>> cards = call.user.cards;
        int from = Math.min((page - 1) * size, cards.size());
        int to = Math.min(from + size, cards.size());
        return AppApiServer.map("list", new ArrayList<>(cards.subList(from, to)), "page", String.valueOf(page),
                "page_size", String.valueOf(size), "has_next", to < cards.size() ? "1" : "0");
    }

    private Object active(AppApiServer.Call call, Map<String, String> p) {
        Map<String, String> card = card(call, p);
        if (!"1".equals(card.get("status"))) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "该权益卡不可激活");
        }
        putInService(card);
        return AppApiServer.map();
    }

    private Object activeByCode(AppApiServer.Call call, Map<String, String> p) {
        String code = AppApiServer.require(p, "service_code").trim().toUpperCase();
        List<String[]> products = codes.get(code);
        if (products == null) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "激活码不存在");
        }
        if (usedCodes.containsKey(code)) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "激活码已被使用");
        }
        usedCodes.put(code, call.user.mobile);
        List<Map<String, String>> cards = new ArrayList<>();
        for (String[] product : products) {
            server.addCard(call.user.mobile, product[0], "3", product[1], Integer.parseInt(product[2]));
            cards.add(call.user.cards.get(call.user.cards.size() - 1));
        }
        return AppApiServer.map("company_order_sn", "CO" + cards.get(0).get("order_sn"),
                "order_product_id", cards.get(0).get("order_product_id"), "order_products", cards,
                "show_service_code", code.substring(0, 4) + "****" + code.substring(code.length() - 4),
                "card_pic", cards.get(0).get("product_pic_url"));
    }

    private Object useCheck(AppApiServer.Call call, Map<String, String> p) {
        Map<String, String> card = card(call, p);
        if (!"3".equals(card.get("status"))) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "该权益卡不在服务中");
        }
        String page = card.getOrDefault("jump_h5_url", "");
        boolean hehuan = "HEHUAN".equals(card.get("provider_code"));
        return AppApiServer.map("channel_provider", card.get("provider_code"), "is_jump_h5", page.isEmpty() ? "0" : "1",
                "jump_h5_url", page, "is_pop", "0", "is_hehuan_pop", hehuan ? "1" : "0",
                "need_hehuan_bind", hehuan && bound(card).isEmpty() ? "1" : "0",
                "hehuan_token", hehuan ? hehuanToken(call.user.mobile) : "");
    }

    private Object bindPatientInfo(AppApiServer.Call call, Map<String, String> p) {
        Map<String, String> card = card(call, p);
        List<Map<String, String>> patients = new ArrayList<>();
        for (String id : bound(card)) {
            patients.add(PatientDesk.patient(call, id));
        }
        return AppApiServer.map("channel_provider", card.get("provider_code"), "has_bind_parients", patients,
                "service_user_num", card.get("service_user_num"), "has_bind_num", String.valueOf(patients.size()));
    }

    private Object bindPatient(AppApiServer.Call call, Map<String, String> p) {
        Map<String, String> card = card(call, p);
        List<String> bound = bound(card);
        for (String id : AppApiServer.require(p, "bind_patient_ids").split(",")) {
            PatientDesk.patient(call, id);
            if (bound.contains(id)) {
                throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "该就诊人已绑定");
            }
            bound.add(id);
        }
        if (bound.size() > Integer.parseInt(card.get("service_user_num"))) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "最多能绑定" + card.get("service_user_num") + "个就诊人");
        }
        card.put("bind_patient_ids", String.join(",", bound));
        boolean hehuan = "HEHUAN".equals(card.get("provider_code"));
        return AppApiServer.map("hehuan_token", hehuan ? hehuanToken(call.user.mobile) : "");
    }

    /** Binds the user's patient to the user's card, as bindPatient does. */
    public void bind(AppApiServer.User user, String orderProductId, String patientId) {
        synchronized (server) {
            Map<String, String> card = card(new AppApiServer.Call(user, null), Map.of("order_product_id", orderProductId));
            List<String> ids = bound(card);
            ids.add(patientId);
            card.put("bind_patient_ids", String.join(",", ids));
        }
    }

    /** The address of the card's product picture, which shows the product's name. */
    String pictureUrl(String orderProductId, String productName) {
        pictures.put(orderProductId, productName);
        return server.url() + "/card/" + orderProductId + ".png";
    }

    /** A card's product picture: a PNG with the product's name. */
    private void picture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name;
        synchronized (server) {
            name = pictures.get(path.substring(path.lastIndexOf('/') + 1).replace(".png", ""));
        }
        AppApiServer.sendPicture(exchange, name, 320, 180, 12);
    }

    /** The user's HEHUAN account token, the one the telemedicine SDK logs in with. */
    public static String hehuanToken(String mobile) {
        return "hehuan-" + mobile;
    }

    private static void putInService(Map<String, String> card) {
        LocalDate end = LocalDate.now().plusYears(1);
        card.put("status", "3");
        card.put("active_status", "1");
        card.put("allow_active", "0");
        card.put("allow_use", "1");
        card.put("active_at", LocalDate.now().toString());
        card.put("valid_start_at", LocalDate.now().toString());
        card.put("valid_end_at", end.toString());
        card.put("service_expire_at", end.toString());
        card.put("expire_intro", end + "到期");
    }

    /** The ids of the patients bound to the card. */
    static List<String> bound(Map<String, String> card) {
        String ids = card.getOrDefault("bind_patient_ids", "");
        return ids.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ids.split(",")));
    }

    private static Map<String, String> card(AppApiServer.Call call, Map<String, String> p) {
        String id = AppApiServer.require(p, "order_product_id");
        for (Map<String, String> card : call.user.cards) {
            if (card.get("order_product_id").equals(id)) {
                return card;
            }
        }
        throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "权益卡不存在");
    }

}
