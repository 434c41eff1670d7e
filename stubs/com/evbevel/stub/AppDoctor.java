package com.evbevel.stub;

import com.alivc.rtc.AliRtcEngine;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.ImBus;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.trtc.TrtcBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the app's backend stand-in (OrderDesk): a doctor on the other end of a consultation
 * order's call. A YIAN order rings it on the IM bus under its id and in the order's TRTC room: when
 * the patient enters the room it answers (publishes, sends ANNSWER_CALL over IM) unless autoAnswer
 * is off; hangUp, timeOut and busy send HANG_UP, TIMROUT and BUSY. The app's HANG_UP or CANCEL ends
 * its side. An aliyun order: it joins the order's channel with its own engine (at once with
 * autoAnswer, else on answer()); hangUp leaves the channel, dropOut loses the connection.
 */
public final class AppDoctor implements ImBus.Peer, TrtcBus.Listener {
    public final String id;
    public final String name;
    public final String jobNo;
    public final String jobTitle;
    public volatile boolean autoAnswer = true;
    /** The customEvent of each IM message from the app, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final TrtcBus.RemoteUser room;
    /** The order it serves, null while free. */
    volatile Map<String, Object> order;
    private AliRtcEngine engine;

    AppDoctor(String id, String name, String jobNo, String jobTitle) {
        this.id = id;
        this.name = name;
        this.jobNo = jobNo;
        this.jobTitle = jobTitle;
        room = new TrtcBus.RemoteUser(id);
        room.listener = this;
        ImBus.addPeer(id, this);
    }

    void ring(Map<String, Object> order) {
        this.order = order;
        if ("YIAN".equals(order.get("rtc_type"))) {
            room.enterRoom(rtc("yian_order_id"));
        } else if ("aliyun".equals(order.get("rtc_type")) && autoAnswer) {
            answer();
        }
    }

    /** Takes the ringing call. */
    public void answer() {
        if ("YIAN".equals(order.get("rtc_type"))) {
            room.publishAudio(true);
            room.publishVideo(true);
            send("ANNSWER_CALL");
        } else {
            engine = AliRtcEngine.getInstance(null);
            AliRtcEngine.AliRtcAuthInfo auth = new AliRtcEngine.AliRtcAuthInfo();
            auth.appId = rtc("appid");
            auth.channelId = rtc("channel_id");
            auth.userId = id;
            auth.nonce = rtc("nonce");
            auth.token = rtc("token");
            auth.timestamp = ((Number) rtc().get("timestamp")).longValue();
            auth.gslb = ((List<?>) rtc().get("gslb")).toArray(new String[0]);
            engine.joinChannel(auth, name);
        }
    }

    /** Ends the call from the doctor's side. */
    public void hangUp() {
        if (engine != null) {
            engine.leaveChannel();
        } else {
            send("HANG_UP");
        }
    }

    /** The YIAN call rang out with no answer. */
    public void timeOut() {
        send("TIMROUT");
    }

    /** The doctor turned the YIAN call down. */
    public void busy() {
        send("BUSY");
    }

    /** The doctor's Ali RTC connection is lost. */
    public void dropOut() {
        engine.dropOut();
    }

    private void send(String event) {
        JsonObject body = new JsonObject();
        body.addProperty("acceptId", rtc("user_id"));
        body.addProperty("doctorId", id);
        body.addProperty("orderId", rtc("yian_order_id"));
        body.addProperty("to", "patient");
        body.addProperty("type", "TIMTextElem");
        body.addProperty("customEvent", event);
        ImBus.sendText(id, rtc("user_id"), body.toString());
    }

    void free() {
        order = null;
        room.exitRoom();
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
    }

    @Override
    public void onMessage(V2TIMMessage message) {
        if (message.getTextElem() == null) return;
        JsonObject body = JsonParser.parseString(message.getTextElem().getText()).getAsJsonObject();
        String event = body.has("customEvent") ? body.get("customEvent").getAsString() : "";
        received.add(event);
        if (("HANG_UP".equals(event) || "CANCEL".equals(event)) && order != null) {
            room.exitRoom();
        }
    }

    @Override
    public void onUserEnter(TrtcBus.RemoteUser self, String userId) {
        if (order != null && autoAnswer && userId.equals(rtc("user_id"))) {
            answer();
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> rtc() {
        return (Map<String, Object>) order.get("rtc");
    }

    private String rtc(String key) {
        Object value = rtc().get(key);
        return value == null ? null : value.toString();
    }
}
