/*
 * Sends call signalling as one-to-one IM custom messages. Each payload is a JSON object with the
 * command, an order id and, when it parses, the sender's numeric uuid. The doctor-facing methods
 * use the stored targetUuid and orderId, so setTargetUuid and setOrderId must be called first. The
 * invite methods take the receiver and the call id on each call instead. Every path builds its
 * payload in body and sends it through send.
 */
package com.galmenix.android.sdk.tim;

import android.content.Context;

import app.log.Logger;
import app.user.UserSession;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;

/**
 * A call's signals, sent as IM custom messages ({"command", "orderId", "uuid": the sender's}) to
 * the doctor of the call (setTargetUuid) or to an invited family member: call, cancel, reject,
 * commands, the camera state, and the invite with its cancel and reject.
 */
public class Signalling {
    public final Context context;
    /**
     * These hold 0 and null until set, and those values are sent as they are.
     */
    public long targetUuid;
    public String orderId;

    public Signalling(Context context) {
        this.context = context;
    }

    public void setTargetUuid(long uuid) {
        targetUuid = uuid;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Asks the doctor to join the call's room.
     */
    public void sendCall(Response.Listener<HHEmptyModel> listener, Response.ErrorListener errorListener, String roomId) {
        // Only the call command carries the room id, added on top of the common fields.
        JsonObject body = body("call", orderId);
        body.addProperty("roomId", roomId);
        // IM results are adapted to the Volley-style listeners. Success yields an empty model, and
        // on failure the code and text become the error message: code 42 with text "busy" gives
        // "42:busy".
        send(targetUuid, body, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (listener != null) listener.onResponse(new HHEmptyModel());
            }

            @Override
            public void onError(int code, String desc) {
                if (errorListener != null) errorListener.onErrorResponse(new VolleyError(code + ":" + desc));
            }
        });
    }

    public void sendCommand(String command) {
        // These pass no callback, so the outcome is not reported.
        send(targetUuid, body(command, orderId), null);
    }

    public void sendReject() {
        send(targetUuid, body("reject", orderId), null);
    }

    public void sendCancel() {
        send(targetUuid, body("cancel", orderId), null);
    }

    /**
     * The camera is off (the call went audio-only).
     */
    public void sendCameraState() {
        send(targetUuid, body("close_camera", orderId), null);
    }

    /**
     * The invite methods put the call id in the orderId field and send to the given invitee rather
     * than to targetUuid.
     */
    public void sendInvite(long inviteeId, String callId, V2TIMValueCallback<V2TIMMessage> callback) {
        send(inviteeId, body("call_invite", callId), callback);
    }

    public void sendReject(long inviteeId, String callId, V2TIMValueCallback<V2TIMMessage> callback) {
        send(inviteeId, body("reject_invite", callId), callback);
    }

    public void sendCancel(long inviteeId, String callId, V2TIMValueCallback<V2TIMMessage> callback) {
        send(inviteeId, body("cancel_invite", callId), callback);
    }

    public void sendCustomCommand(long inviteeId, String callId, String command, V2TIMValueCallback<V2TIMMessage> callback) {
        send(inviteeId, body(command, callId), callback);
    }

    public final JsonObject body(String command, String orderId) {
        JsonObject body = new JsonObject();
        body.addProperty("command", command);
        body.addProperty("orderId", orderId);
        try {
            // The uuid goes in as a number. When the session holds no uuid or a non-numeric one,
            // the field is left out and the message is still sent.
            body.addProperty("uuid", Long.parseLong(UserSession.getUuid(context)));
        } catch (Exception e) {
            Logger.d("signalling without uuid:" + e.getMessage());
        }
        return body;
    }

    public final void send(long to, JsonObject body, V2TIMValueCallback<V2TIMMessage> callback) {
        Logger.d("signalling send " + body + " to " + to);
        // The JSON text is sent as UTF-8 bytes to the receiver's id written as a decimal string; a
        // null callback is passed through.
        V2TIMManager.getInstance().sendC2CCustomMessage(body.toString().getBytes(StandardCharsets.UTF_8),
                String.valueOf(to), callback);
    }
}
