/*
 * Rooms exist only inside the process through TrtcBus, and no audio or video is captured, encoded
 * or sent, unlike TRTC, which streams media through its servers.
 */
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TRTC's engine (served, but it needs native libraries): one per process, in a room
 * of the in-process TrtcBus. It enters and leaves rooms, hears remote users enter, publish and
 * leave, sends custom commands to them, and "renders" by noting in each TXCloudVideoView whose
 * stream it shows; a snapshot is a plain bitmap. Events reach the listener on the main thread.
 */
public class TRTCCloud {
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    static TRTCCloud instance;

    final Handler main = new Handler(Looper.getMainLooper());
    final TXDeviceManager deviceManager = new TXDeviceManager();
    final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    TRTCCloudListener listener;
    String userId;
    volatile String roomId;
    TXCloudVideoView localView;
    boolean localVideoMuted;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) instance.exitRoom();
        instance = null;
    }

    public static void setLogCompressEnabled(boolean enabled) {
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /**
     * The room is strRoomId, else roomId; a missing room, user id or signature fails with
     * ERR_ENTER_ROOM_PARAM_NULL. Entering the room already entered enters it again.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        String room = !TextUtils.isEmpty(params.strRoomId) ? params.strRoomId
                : params.roomId > 0 ? String.valueOf(params.roomId) : null;
        // Only emptiness is checked, unlike TRTC, whose servers also verify the UserSig.
        if (room == null || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.userSig)) {
            post(l -> l.onError(ERR_ENTER_ROOM_PARAM_NULL, "enter room param null", null));
            post(l -> l.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL));
            return;
        }
        synchronized (TrtcBus.class) {
            boolean again = room.equals(roomId);
            if (!again && roomId != null) leave();
            userId = params.userId;
            roomId = room;
            // A fixed 120 (1 on re-entry) stands in for TRTC's measured time to enter, in
            // milliseconds; a positive value still means success.
            post(l -> l.onEnterRoom(again ? 1 : 120));
            if (again) return;
            for (TrtcBus.RemoteUser remote : TrtcBus.remotes(room)) {
                remote.heardEnter(userId);
                remoteEntered(remote);
            }
        }
    }

    public void exitRoom() {
        synchronized (TrtcBus.class) {
            if (roomId == null) return;
            leave();
        }
        post(l -> l.onExitRoom(0));
    }

    void leave() {
        String room = roomId;
        roomId = null;
        for (TrtcBus.RemoteUser remote : TrtcBus.remotes(room)) remote.heardLeave(userId);
        for (TXCloudVideoView view : remoteViews.values()) view.stream = null;
        remoteViews.clear();
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * The remote user ids whose video is shown now.
     */
    public Map<String, TXCloudVideoView> getRemoteViews() {
        return new HashMap<>(remoteViews);
    }

    public TXCloudVideoView getLocalView() {
        return localView;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    /**
     * No camera is opened; the view only records "local" in its stream field.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        deviceManager.switchCamera(frontCamera);
        if (localView != null && localView != view) localView.stream = null;
        localView = view;
        if (view != null) view.stream = "local";
    }

    public void stopLocalPreview() {
        if (localView != null) localView.stream = null;
        localView = null;
    }

    /**
     * These settings and the ones below are ignored, since nothing is rendered or encoded here for
     * them to shape.
     */
    public void setLocalViewFillMode(int mode) {
    }

    public void setLocalViewRotation(int rotation) {
    }

    public void setVideoEncoderRotation(int rotation) {
    }

    public void setGSensorMode(int mode) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void callExperimentalAPI(String json) {
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        synchronized (TrtcBus.class) {
            localVideoMuted = mute;
            for (TrtcBus.RemoteUser remote : TrtcBus.remotes(roomId)) {
                if (remote.listener != null) remote.listener.onUserVideo(remote, userId, !mute);
            }
        }
    }

    public void startLocalAudio(int quality) {
        // No microphone is opened; onMicDidReady is posted at once.
        post(TRTCCloudListener::onMicDidReady);
    }

    public void stopLocalAudio() {
    }

    /**
     * Remote users are not told of the mute, unlike TRTC, which raises onUserAudioAvailable(false)
     * for them.
     */
    public void muteLocalAudio(boolean mute) {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        if (view == null) return;
        TXCloudVideoView old = remoteViews.put(userId, view);
        if (old != null && old != view) old.stream = null;
        view.stream = userId;
    }

    public void stopRemoteView(String userId, int streamType) {
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null) view.stream = null;
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    /**
     * Reliable or not, a command reaches every remote user in the room; false outside a room.
     */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        // No size or rate limit applies, unlike TRTC, which limits custom commands in both.
        synchronized (TrtcBus.class) {
            if (roomId == null) return false;
            String text = new String(data, StandardCharsets.UTF_8);
            for (TrtcBus.RemoteUser remote : TrtcBus.remotes(roomId)) remote.heardCommand(userId, cmdID, text);
            return true;
        }
    }

    /**
     * A null user id is the local camera: a frame needs the preview on, or a remote user's video.
     * The frame is a plain bitmap; without a picture the listener gets null.
     */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener) {
        boolean hasPicture;
        synchronized (TrtcBus.class) {
            if (TextUtils.isEmpty(userId) || userId.equals(this.userId)) {
                hasPicture = localView != null && !localVideoMuted;
            } else {
                hasPicture = false;
                for (TrtcBus.RemoteUser remote : TrtcBus.remotes(roomId)) {
                    if (remote.userId.equals(userId)) hasPicture = remote.video;
                }
            }
        }
        Bitmap bitmap = null;
        if (hasPicture) {
            bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.DKGRAY);
        }
        Bitmap frame = bitmap;
        main.post(() -> listener.onSnapshotComplete(frame));
    }

    // ---- events from the bus (called under the bus lock) ----

    void remoteEntered(TrtcBus.RemoteUser remote) {
        String id = remote.userId;
        post(l -> l.onRemoteUserEnterRoom(id));
        if (remote.audio) post(l -> l.onUserAudioAvailable(id, true));
        if (remote.video) remoteVideo(remote);
    }

    void remoteLeft(TrtcBus.RemoteUser remote) {
        String id = remote.userId;
        post(l -> l.onRemoteUserLeaveRoom(id, 0));
    }

    void remoteAudio(TrtcBus.RemoteUser remote) {
        String id = remote.userId;
        boolean available = remote.audio;
        post(l -> l.onUserAudioAvailable(id, available));
    }

    void remoteVideo(TrtcBus.RemoteUser remote) {
        String id = remote.userId;
        boolean available = remote.video;
        post(l -> l.onUserVideoAvailable(id, available));
        // The 360 by 640 size is fixed rather than taken from a decoded frame.
        if (available) post(l -> l.onFirstVideoFrame(id, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, 360, 640));
    }

    void remoteCommand(TrtcBus.RemoteUser remote, int cmdId, String text) {
        String id = remote.userId;
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        // The sequence number is always 0 here, unlike TRTC, which numbers each custom message.
        post(l -> l.onRecvCustomCmdMsg(id, cmdId, 0, data));
    }

    interface Event {
        void on(TRTCCloudListener listener);
    }

    void post(Event event) {
        main.post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) event.on(l);
        });
    }
}
