package com.galmenix.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the SDK backend stand-in: the video calls. It keeps the doctors (StandInDoctor, each on
 * IM and in the call rooms) and the orders, and answers SdkServer's call paths from them:
 * /call/doctor (a free doctor for the patient, or a refusal), /order/info (an order with its caller,
 * doctor and the end of its invite), /wmp/trtc/orderHearbeat (the room is calling or hung up),
 * /wmp/wmp/getCalledInfoByOrderId and /doctor/detail (a doctor), /feedback/changeDoctor,
 * /order/orderDetail (an order's doctor and rating tags) and /feedback/comment (a rating, kept).
 */
public final class CallDesk {
    /**
     * A family member may join a call this long after it was placed.
     */
    public static final long INVITE_VALIDITY_MS = 60 * 1000;

    /**
     * A refused request: its status and the message to show.
     */
    public static final class Refusal extends Exception {
        public final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final SdkServer server;
    private final AtomicLong nextUuid = new AtomicLong(900001);
    private final AtomicLong nextOrder = new AtomicLong(880001);
    public final List<StandInDoctor> doctors = new ArrayList<>();
    /** Orders by id: orderId, status (calling, hangup, change), createTime, endTime, the uuids of patient, caller, hearer and doctor, and the serviceType a call asked for. */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** Ratings received: orderId, rating, content. */
    public final List<Map<String, Object>> ratings = new ArrayList<>();
    /** The tags a rating offers (RateContent's fields). */
    public final List<Map<String, Object>> rateContents = new ArrayList<>();

    CallDesk(SdkServer server) {
        this.server = server;
        addTag("医生很专业", true);
        addTag("回复很及时", true);
        addTag("态度很亲切", true);
        addTag("回答不专业", false);
        addTag("等待时间长", false);
        addTag("态度不好", false);
    }

    private void addTag(String content, boolean good) {
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("content", content);
        tag.put("good", good);
        rateContents.add(tag);
    }

    /**
     * A doctor on duty: it takes the next call placed while it is free.
     */
    public StandInDoctor addDoctor(String name, String photourl, String workyear, String rate) {
        synchronized (server) {
            long uuid = nextUuid.getAndIncrement();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("doctorid", "doc-" + uuid);
            info.put("name", name);
            info.put("photourl", photourl);
            info.put("workyear", workyear);
            info.put("rate", rate);
            info.put("serviceTypeStatus", "quanke");
            info.put("hasAid", false);
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("uuid", uuid);
            info.put("login", login);
            StandInDoctor doctor = new StandInDoctor(uuid, info);
            doctors.add(doctor);
            return doctor;
        }
    }

    /**
     * An order placed by caller for patient (and hearer, may be null) with this doctor, calling.
     */
    public Map<String, Object> openOrder(Map<String, Object> caller, Map<String, Object> patient, Map<String, Object> hearer, StandInDoctor doctor) {
        synchronized (server) {
            String orderId = String.valueOf(nextOrder.getAndIncrement());
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", orderId);
            order.put("status", "calling");
            order.put("createTime", server.now());
            order.put("callerUuid", uuid(caller));
            order.put("patientUuid", uuid(patient));
            if (hearer != null) order.put("hearerUuid", uuid(hearer));
            order.put("doctorUuid", doctor.uuid);
            orders.put(orderId, order);
            doctor.orderId = orderId;
            return order;
        }
    }

    /**
     * The order ends: its doctor is free again.
     */
    public void endOrder(String orderId, String status) {
        synchronized (server) {
            Map<String, Object> order = orders.get(orderId);
            if (order == null || !"calling".equals(order.get("status"))) return;
            order.put("status", status);
            order.put("endTime", server.now());
            StandInDoctor doctor = doctorOf(order);
            if (doctor != null && orderId.equals(doctor.orderId)) doctor.orderId = null;
        }
    }

    boolean handles(String path) {
        switch (path) {
            case "/call/doctor":
            case "/order/info":
            case "/order/orderDetail":
            case "/wmp/trtc/orderHearbeat":
            case "/wmp/wmp/getCalledInfoByOrderId":
            case "/doctor/detail":
            case "/feedback/changeDoctor":
            case "/feedback/comment":
                return true;
            default:
                return false;
        }
    }

    /**
     * The data of the answer to the signed-in user's request.
     */
    Object answer(String path, Map<String, String> query, Map<String, Object> user) throws Refusal {
        switch (path) {
            case "/call/doctor":
                return placeCall(query, user);
            case "/order/info":
                return orderInfo(order(query.get("orderId")));
            case "/order/orderDetail": {
                Map<String, Object> detail = new LinkedHashMap<>();
                Map<String, Object> order = order(query.get("orderId"));
                detail.put("orderId", order.get("orderId"));
                detail.put("doctor", doctorOf(order).info);
                detail.put("rateContents", rateContents);
                return detail;
            }
            case "/wmp/trtc/orderHearbeat": {
                Map<String, Object> order = order(query.get("famOrderId"));
                if ("hangup".equals(query.get("status"))) endOrder(String.valueOf(order.get("orderId")), "hangup");
                order.put("patientCount", query.get("patientCount"));
                return null;
            }
            case "/wmp/wmp/getCalledInfoByOrderId":
                return doctorOf(order(query.get("orderId"))).info;
            case "/doctor/detail":
                for (StandInDoctor doctor : doctors) {
                    if (String.valueOf(doctor.uuid).equals(query.get("uuid"))) return doctor.info;
                }
                throw new Refusal(404, "医生不存在");
            case "/feedback/changeDoctor":
                endOrder(String.valueOf(order(query.get("orderId")).get("orderId")), "change");
                return null;
            case "/feedback/comment": {
                order(query.get("orderId"));
                Map<String, Object> rating = new LinkedHashMap<>();
                rating.put("orderId", query.get("orderId"));
                rating.put("rating", Integer.parseInt(query.get("rating")));
                rating.put("content", query.get("content"));
                ratings.add(rating);
                return null;
            }
            default:
                throw new Refusal(404, "no such path: " + path);
        }
    }

    /**
     * The patient is the user, or the family member of memberId or patientUserToken; the first
     * free doctor takes the call.
     */
    private Object placeCall(Map<String, String> query, Map<String, Object> user) throws Refusal {
        String memberId = query.get("memberId");
        Map<String, Object> patient = server.findPerson(user, memberId == null || "0".equals(memberId) ? null : memberId,
                query.get("patientUserToken"));
        if (patient == null) throw new Refusal(404, "就诊人不存在");
        Map<String, Object> hearer = null;
        if (query.get("hearerUserToken") != null) {
            hearer = server.findPerson(user, null, query.get("hearerUserToken"));
            if (hearer == null) throw new Refusal(404, "家人不存在");
        }
        StandInDoctor free = null;
        for (StandInDoctor doctor : doctors) {
            if (doctor.orderId == null) {
                free = doctor;
                break;
            }
        }
        if (free == null) throw new Refusal(503, "医生繁忙，请稍后重新呼叫");
        Map<String, Object> order = openOrder(user, patient, hearer, free);
        order.put("serviceType", query.get("serviceType"));
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("orderId", order.get("orderId"));
        call.put("realPatientUuid", order.get("patientUuid"));
        call.put("doctor", free.info);
        return call;
    }

    /**
     * While the order is calling its invite stands until INVITE_VALIDITY_MS after it was placed;
     * an ended order's invite ended with it.
     */
    Map<String, Object> orderInfo(Map<String, Object> order) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderId", order.get("orderId"));
        info.put("status", order.get("status"));
        boolean calling = "calling".equals(order.get("status"));
        info.put("expireTime", calling ? (long) order.get("createTime") + INVITE_VALIDITY_MS : order.get("endTime"));
        Map<String, Object> caller = server.personByUuid(String.valueOf(order.get("callerUuid")));
        if (caller != null) {
            Map<String, Object> callUser = new LinkedHashMap<>();
            callUser.put("name", caller.get("name"));
            callUser.put("photourl", caller.get("photourl"));
            callUser.put("uuid", caller.get("uuid"));
            info.put("callUser", callUser);
        }
        StandInDoctor doctor = doctorOf(order);
        if (doctor != null) info.put("doctor", doctor.info);
        return info;
    }

    private Map<String, Object> order(String orderId) throws Refusal {
        Map<String, Object> order = orderId == null ? null : orders.get(orderId);
        if (order == null) throw new Refusal(404, "订单不存在");
        return order;
    }

    StandInDoctor doctorOf(Map<String, Object> order) {
        for (StandInDoctor doctor : doctors) {
            if (order.get("doctorUuid").equals(doctor.uuid)) return doctor;
        }
        return null;
    }

    private static long uuid(Map<String, Object> person) {
        return ((Number) person.get("uuid")).longValue();
    }
}
