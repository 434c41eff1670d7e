/*
 * Rooms are kept in a static in-process map, shared by every user in the JVM and guarded by
 * locking on the class, unlike the TRTC SDK, where users on separate devices meet in rooms through
 * Tencent's cloud service. Each room event is handed straight to the other remote users' listeners
 * and to the app's TRTCCloud when that app is in the same room.
 */
package com.tencent.trtc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the TRTC stand-in: the in-process rooms. The app's TRTCCloud and remote users (a
 * stand-in doctor, a test's family member) enter a room by its id; each hears the others enter,
 * publish audio or video, send custom commands and leave.
 */
public class TrtcBus {
    /**
     * What a remote user hears of the others in its room.
     */
    public interface Listener {
        default void onUserEnter(RemoteUser self, String userId) {
        }

        default void onUserLeave(RemoteUser self, String userId) {
        }

        default void onCustomCmd(RemoteUser self, String userId, int cmdId, String text) {
        }

        default void onUserVideo(RemoteUser self, String userId, boolean available) {
        }
    }

    static final Map<String, List<RemoteUser>> rooms = new LinkedHashMap<>();

    /**
     * A user on another device in a room.
     */
    public static class RemoteUser {
        public final String userId;
        public String roomId;
        public boolean audio;
        public boolean video;
        public Listener listener;
        /**
         * Custom commands received, as text, in order.
         */
        public final List<String> commands = new ArrayList<>();

        public RemoteUser(String userId) {
            this.userId = userId;
        }

        public void enterRoom(String roomId) {
            synchronized (TrtcBus.class) {
                if (this.roomId != null) exitRoom();
                this.roomId = roomId;
                List<RemoteUser> others = remotes(roomId);
                rooms.computeIfAbsent(roomId, k -> new ArrayList<>()).add(this);
                for (RemoteUser other : others) other.heardEnter(userId);
                TRTCCloud app = appIn(roomId);
                if (app != null) app.remoteEntered(this);
            }
        }

        public void exitRoom() {
            synchronized (TrtcBus.class) {
                if (roomId == null) return;
                String room = roomId;
                List<RemoteUser> members = rooms.get(room);
                if (members != null) members.remove(this);
                roomId = null;
                audio = false;
                video = false;
                for (RemoteUser other : remotes(room)) other.heardLeave(userId);
                TRTCCloud app = appIn(room);
                if (app != null) app.remoteLeft(this);
            }
        }

        public void publishAudio(boolean available) {
            synchronized (TrtcBus.class) {
                audio = available;
                TRTCCloud app = appIn(roomId);
                if (app != null) app.remoteAudio(this);
            }
        }

        public void publishVideo(boolean available) {
            synchronized (TrtcBus.class) {
                video = available;
                for (RemoteUser other : remotes(roomId)) {
                    if (other != this && other.listener != null) other.listener.onUserVideo(other, userId, available);
                }
                TRTCCloud app = appIn(roomId);
                if (app != null) app.remoteVideo(this);
            }
        }

        /**
         * Returns false outside a room, as the real send does.
         */
        public boolean sendCustomCmd(int cmdId, String text) {
            synchronized (TrtcBus.class) {
                if (roomId == null) return false;
                for (RemoteUser other : remotes(roomId)) {
                    if (other != this) other.heardCommand(userId, cmdId, text);
                }
                TRTCCloud app = appIn(roomId);
                if (app != null) app.remoteCommand(this, cmdId, text);
                return true;
            }
        }

        void heardEnter(String other) {
            if (listener != null) listener.onUserEnter(this, other);
        }

        void heardLeave(String other) {
            if (listener != null) listener.onUserLeave(this, other);
        }

        void heardCommand(String from, int cmdId, String text) {
            commands.add(text);
            if (listener != null) listener.onCustomCmd(this, from, cmdId, text);
        }
    }

    static List<RemoteUser> remotes(String roomId) {
        List<RemoteUser> list = roomId == null ? null : rooms.get(roomId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    static TRTCCloud appIn(String roomId) {
        TRTCCloud app = TRTCCloud.instance;
        return app != null && roomId != null && roomId.equals(app.roomId) ? app : null;
    }

    /**
     * Empties every room (between tests).
     */
    public static synchronized void reset() {
        rooms.clear();
        TRTCCloud.instance = null;
    }
}
