/*
 * Runs login and C2C messaging inside the process through ImBus, unlike Tencent IM, which connects
 * to its servers.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Tencent IM's V2TIMManager (not served). One client per process on the in-process
 * ImBus: once initSDK has run it logs a user in (any non-empty id and signature), sends C2C text
 * and custom messages through the bus and hands received ones to the simple and advanced
 * listeners. Callbacks run on the main thread, as in the real SDK.
 */
public class V2TIMManager {
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    static final V2TIMManager instance = new V2TIMManager();
    static final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    final Handler main = new Handler(Looper.getMainLooper());
    final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    volatile String loginUser;
    volatile boolean initialized;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    /**
     * The app ID, context and config are ignored, and the connection always succeeds at once,
     * unlike Tencent IM, which connects over the network and can report onConnectFailed.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        if (listener != null) {
            main.post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        return initSDK(context, sdkAppID, config, null);
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    /**
     * Needs initSDK first, as the real SDK does.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            post(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            post(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        // Any non-empty signature is accepted, unlike Tencent IM, whose server verifies the
        // UserSig.
        loginUser = userID;
        post(callback, 0, null);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        post(callback, 0, null);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleListeners.contains(listener)) simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = new V2TIMMessage();
        message.textElem = new V2TIMTextElem(text);
        return send(message, userID, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = new V2TIMMessage();
        message.customElem = new V2TIMCustomElem(customData);
        return send(message, userID, callback);
    }

    String send(V2TIMMessage message, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String from = loginUser;
        if (TextUtils.isEmpty(from)) {
            if (callback != null) main.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        message.sender = from;
        message.userID = userID;
        ImBus.deliver(message);
        if (callback != null) main.post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    /**
     * A message from the bus for the signed-in user.
     */
    void receive(V2TIMMessage message) {
        main.post(() -> {
            if (!TextUtils.equals(message.userID, loginUser)) return;
            V2TIMUserInfo sender = new V2TIMUserInfo(message.sender);
            for (V2TIMSimpleMsgListener listener : simpleListeners) {
                if (message.customElem != null) {
                    listener.onRecvC2CCustomMessage(message.msgID, sender, message.customElem.data);
                } else {
                    listener.onRecvC2CTextMessage(message.msgID, sender, message.textElem.text);
                }
            }
            for (V2TIMAdvancedMsgListener listener : messageManager.listeners) {
                listener.onRecvNewMessage(message);
            }
        });
    }

    void post(V2TIMCallback callback, int code, String desc) {
        if (callback == null) return;
        main.post(() -> {
            if (code == 0) callback.onSuccess();
            else callback.onError(code, desc);
        });
    }
}
