package com.tencent.imsdk.v2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the Tencent IM stand-in: the in-process IM server. A message goes to the app's
 * V2TIMManager when its user is signed in there, else to the peer registered under that user id
 * (a stand-in doctor, a test). Peers send with send/sendText.
 */
public class ImBus {
    public interface Peer {
        void onMessage(V2TIMMessage message);
    }

    static final Map<String, Peer> peers = new ConcurrentHashMap<>();

    public static void addPeer(String userID, Peer peer) {
        peers.put(userID, peer);
    }

    public static void send(String from, String to, byte[] customData) {
        V2TIMMessage message = new V2TIMMessage();
        message.sender = from;
        message.userID = to;
        message.customElem = new V2TIMCustomElem(customData);
        deliver(message);
    }

    public static void sendText(String from, String to, String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.sender = from;
        message.userID = to;
        message.textElem = new V2TIMTextElem(text);
        deliver(message);
    }

    static void deliver(V2TIMMessage message) {
        V2TIMManager client = V2TIMManager.instance;
        if (message.userID != null && message.userID.equals(client.loginUser)) {
            client.receive(message);
            return;
        }
        Peer peer = message.userID == null ? null : peers.get(message.userID);
        if (peer != null) peer.onMessage(message);
    }
}
