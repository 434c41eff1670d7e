package com.galmenix.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.ImBus;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.trtc.TrtcBus;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the SDK backend stand-in: a doctor on the other end of a call, on the IM bus and in the
 * call rooms under its uuid. Called ("call" over IM) while free, it answers: it enters the order's
 * room, publishes audio and video and sends ACCEPT (autoAnswer false leaves it ringing until
 * answer()). Busy with another order it answers "busy". A cancel or reject, or the caller leaving
 * the room, ends its side of the call.
 */
public final class StandInDoctor implements ImBus.Peer, TrtcBus.Listener {
    public final long uuid;
    /** HHDoctorInfo's fields. */
    public final Map<String, Object> info;
    public final TrtcBus.RemoteUser room;
    public volatile boolean autoAnswer = true;
    /** The order it serves, null while free. */
    public volatile String orderId;
    /** The call ringing or answered: its order, room and caller. */
    public volatile String callOrder;
    public volatile String callRoom;
    public volatile long caller;
    /** Every IM command received, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    StandInDoctor(long uuid, Map<String, Object> info) {
        this.uuid = uuid;
        this.info = info;
        room = new TrtcBus.RemoteUser(String.valueOf(uuid));
        room.listener = this;
        ImBus.addPeer(String.valueOf(uuid), this);
    }

    @Override
    public void onMessage(V2TIMMessage message) {
        if (message.customElem == null) return;
        JsonObject body = JsonParser.parseString(new String(message.customElem.data, StandardCharsets.UTF_8)).getAsJsonObject();
        String command = text(body, "command");
        String order = text(body, "orderId");
        received.add(command);
        if ("call".equals(command)) {
            if (orderId != null && !orderId.equals(order)) {
                send(Long.parseLong(message.sender), "busy", order);
                return;
            }
            callOrder = order;
            callRoom = body.has("roomId") ? text(body, "roomId") : order;
            caller = Long.parseLong(message.sender);
            if (autoAnswer) answer();
        } else if (("cancel".equals(command) || "reject".equals(command)) && order != null && order.equals(callOrder)) {
            leave();
        }
    }

    /**
     * Joins the ringing call: enters its room, publishes audio and video and sends ACCEPT.
     */
    public void answer() {
        room.enterRoom(callRoom);
        room.publishAudio(true);
        room.publishVideo(true);
        room.sendCustomCmd(1, "ACCEPT");
    }

    private void leave() {
        room.exitRoom();
        callOrder = null;
        callRoom = null;
    }

    /**
     * An IM command of the current call to the one who called (e.g. conference_begin), with extra
     * fields.
     */
    public void send(String command, Map<String, Object> extra) {
        JsonObject body = body(command, callOrder);
        if (extra != null) {
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                body.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        ImBus.send(String.valueOf(uuid), String.valueOf(caller), body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(long to, String command, String order) {
        ImBus.send(String.valueOf(uuid), String.valueOf(to), body(command, order).toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject body(String command, String order) {
        JsonObject body = new JsonObject();
        body.addProperty("command", command);
        body.addProperty("orderId", order);
        body.addProperty("uuid", uuid);
        return body;
    }

    @Override
    public void onUserLeave(TrtcBus.RemoteUser self, String userId) {
        if (String.valueOf(caller).equals(userId) && callRoom != null) leave();
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
