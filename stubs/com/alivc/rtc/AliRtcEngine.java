// Stand-in for the Ali RTC SDK (com.alivc.rtc, not served; the real one is native). Engines that
// join the same channel in this process see each other come and go.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * joinChannel checks the auth info (app id, channel, user id, token, nonce, scheduling servers
 * and a timestamp not yet past) and answers onJoinChannelResult: 0, or an error code. The other members of the channel
 * are announced to the newcomer and the newcomer to them; leaveChannel announces a quit, dropOut
 * (stand-in only) a lost connection.
 */
public class AliRtcEngine {
    public static final int ERR_JOIN_BAD_AUTH = 0x01020204;
    public static final int ERR_JOIN_TOKEN_EXPIRED = 0x01020205;

    private static final Map<String, List<AliRtcEngine>> CHANNELS = new HashMap<>();

    public enum AliRtcUserOfflineReason {
        AliRtcUserOfflineQuit, AliRtcUserOfflineDropped, AliRtcUserOfflineBecomeAudience
    }

    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth
    }

    public static class AliRtcVideoCanvas {
        public SurfaceView view;
    }

    public static class AliRtcAuthInfo {
        public String appId;
        public String channelId;
        public String userId;
        public String nonce;
        public String token;
        public long timestamp;
        public String[] gslb;
    }

    public interface AliRtcEngineEventListener {
        void onJoinChannelResult(int result, String channel, int elapsed);

        void onLeaveChannelResult(int result);
    }

    public interface AliRtcEngineNotify {
        void onRemoteUserOnLineNotify(String uid, int elapsed);

        void onRemoteUserOffLineNotify(String uid, AliRtcUserOfflineReason reason);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify notify;
    private String channelId;
    private String userId;
    private long joinedAt;
    private AliRtcVideoCanvas localCanvas;

    private AliRtcEngine() {
    }

    public static AliRtcEngine getInstance(Context context) {
        return new AliRtcEngine();
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.notify = notify;
    }

    public SurfaceView createRenderSurfaceView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Only the canvas is kept and the track is ignored, whereas the SDK uses the track to choose
     * whether the camera or the screen stream is previewed.
     */
    public void setLocalViewConfig(AliRtcVideoCanvas canvas, AliRtcVideoTrack track) {
        this.localCanvas = canvas;
    }

    /**
     * Every argument is ignored, so no remote video is ever drawn; the SDK renders that user's
     * stream into the canvas's view.
     */
    public void setRemoteViewConfig(AliRtcVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
    }

    public int startPreview() {
        return localCanvas != null ? 0 : -1;
    }

    /**
     * This stub always returns 0 and stops nothing.
     */
    public int stopPreview() {
        return 0;
    }

    /**
     * userName is ignored and no media flows. Joining only checks the auth info locally, records
     * this engine in the in-process channel map and posts the callbacks, unlike the SDK, which
     * joins through its servers.
     */
    public int joinChannel(AliRtcAuthInfo info, String userName) {
        int result = check(info);
        if (result == 0) {
            channelId = info.channelId;
            userId = info.userId;
            joinedAt = SystemClock.elapsedRealtime();
            List<AliRtcEngine> others;
            synchronized (CHANNELS) {
                List<AliRtcEngine> members = CHANNELS.computeIfAbsent(channelId, k -> new ArrayList<>());
                others = new ArrayList<>(members);
                members.add(this);
            }
            for (AliRtcEngine other : others) {
                other.post(() -> other.onRemote(userId, true, null));
                post(() -> onRemote(other.userId, true, null));
            }
        }
        String channel = info == null ? null : info.channelId;
        post(() -> {
            if (eventListener != null) {
                eventListener.onJoinChannelResult(result, channel, 0);
            }
        });
        return result;
    }

    public int leaveChannel() {
        return leave(AliRtcUserOfflineReason.AliRtcUserOfflineQuit);
    }

    /** Stand-in only: the connection is lost; the others hear this user dropped. */
    public int dropOut() {
        return leave(AliRtcUserOfflineReason.AliRtcUserOfflineDropped);
    }

    private int leave(AliRtcUserOfflineReason reason) {
        if (channelId == null) {
            return -1;
        }
        List<AliRtcEngine> others;
        synchronized (CHANNELS) {
            List<AliRtcEngine> members = CHANNELS.get(channelId);
            members.remove(this);
            others = new ArrayList<>(members);
            if (members.isEmpty()) {
                CHANNELS.remove(channelId);
            }
        }
        String leaving = userId;
        for (AliRtcEngine other : others) {
            other.post(() -> other.onRemote(leaving, false, reason));
        }
        channelId = null;
        post(() -> {
            if (eventListener != null) {
                eventListener.onLeaveChannelResult(0);
            }
        });
        return 0;
    }

    public void destroy() {
        if (channelId != null) {
            leaveChannel();
        }
        stopPreview();
        handler.removeCallbacksAndMessages(null);
        eventListener = null;
        notify = null;
    }

    private int check(AliRtcAuthInfo info) {
        if (info == null || isEmpty(info.appId) || isEmpty(info.channelId) || isEmpty(info.userId)
                || isEmpty(info.token) || isEmpty(info.nonce) || info.gslb == null || info.gslb.length == 0) {
            return ERR_JOIN_BAD_AUTH;
        }
        if (info.timestamp * 1000L < System.currentTimeMillis()) {
            return ERR_JOIN_TOKEN_EXPIRED;
        }
        return 0;
    }

    private void onRemote(String uid, boolean online, AliRtcUserOfflineReason reason) {
        if (notify == null) {
            return;
        }
        if (online) {
            notify.onRemoteUserOnLineNotify(uid, (int) (SystemClock.elapsedRealtime() - joinedAt));
        } else {
            notify.onRemoteUserOffLineNotify(uid, reason);
        }
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
