/*
 * Runs a video call over the Ali RTC engine. initView creates the engine, hooks up its listeners
 * and places the local preview. A subclass fills the auth fields and then calls startCall. Remote
 * users coming online or going offline add or remove a single full-screen surface, and then reach
 * the subclass hooks. hangUp leaves the channel, and onDestroy destroys the engine. Because both
 * check rtcEngine for null, calling hangUp after destroy does nothing.
 */
package com.evbevel.health.rtcAli.activity;

import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alivc.rtc.AliRtcEngine;
import com.evbevel.health.base.BaseAppActivity;

import java.util.List;

/**
 * Call screen over Ali RTC: the subclass fills the auth fields from the order, then startCall
 * shows the local camera and joins the channel; the engine's answers come back through the
 * on* hooks below, which the subclass overrides. The video surfaces lie under the screen's own
 * layout: the remote user fills the screen, the local preview sits in the top corner.
 */
public class AliRtcCallActivity extends BaseAppActivity {
    public String appId;
    public String nonce;
    public String token;
    public String channelId;
    public String userId;
    public String turnUsername;
    public List<String> gslb;
    public long timestamp;

    public AliRtcEngine rtcEngine;
    public SurfaceView localSurface;
    public SurfaceView remoteSurface;
    public String remoteUid;

    @Override
    public void initView() {
        rtcEngine = AliRtcEngine.getInstance(this);
        // Join results go to the overridable onJoinChannelResult. Leave results are only logged,
        // so a subclass cannot hear them.
        rtcEngine.setRtcEngineEventListener(new AliRtcEngine.AliRtcEngineEventListener() {
            @Override
            public void onJoinChannelResult(int result, String channel, int elapsed) {
                AliRtcCallActivity.this.onJoinChannelResult(result, channel, elapsed);
            }

            @Override
            public void onLeaveChannelResult(int result) {
                printLog("离开频道：" + result);
            }
        });
        rtcEngine.setRtcEngineNotify(new AliRtcEngine.AliRtcEngineNotify() {
            @Override
            public void onRemoteUserOnLineNotify(String uid, int elapsed) {
                showRemoteVideo(uid);
                onUserOnline(uid, elapsed);
            }

            @Override
            public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
                removeRemoteVideo(uid);
                onUserOffline(uid, reason);
            }
        });
        ViewGroup content = findViewById(android.R.id.content);
        localSurface = rtcEngine.createRenderSurfaceView(this);
        // The preview and the remote surface are both SurfaceViews. This flag keeps the small
        // preview drawn above the full-screen remote video instead of hidden behind it.
        localSurface.setZOrderMediaOverlay(true);
        // The preview is a quarter of the screen width, with a 3:4 shape. For example, a screen
        // 1080 px wide gives 270 × 360 px.
        int width = getResources().getDisplayMetrics().widthPixels / 4;
        // Index 0 puts the preview under the activity's own layout, so buttons in that layout stay
        // on top of the video.
        content.addView(localSurface, 0, new FrameLayout.LayoutParams(width, width * 4 / 3));
        AliRtcEngine.AliRtcVideoCanvas canvas = new AliRtcEngine.AliRtcVideoCanvas();
        canvas.view = localSurface;
        rtcEngine.setLocalViewConfig(canvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
    }

    /** Shows the local camera and joins the channel with the auth fields. */
    public void startCall() {
        rtcEngine.startPreview();
        AliRtcEngine.AliRtcAuthInfo authInfo = new AliRtcEngine.AliRtcAuthInfo();
        authInfo.appId = appId;
        authInfo.nonce = nonce;
        authInfo.token = token;
        authInfo.channelId = channelId;
        authInfo.userId = userId;
        authInfo.timestamp = timestamp;
        // gslb is read here with no null check, so the subclass must set it, along with the other
        // auth fields, before calling startCall.
        authInfo.gslb = gslb.toArray(new String[0]);
        rtcEngine.joinChannel(authInfo, turnUsername);
    }

    /** Leaves the channel and stops the camera; the subclass then reports and leaves the screen. */
    public void hangUp() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            rtcEngine.stopPreview();
        }
    }

    private void showRemoteVideo(String uid) {
        remoteUid = uid;
        // Only one remote surface ever exists. If a second user comes online, the same surface is
        // pointed at that user, and remoteUid then follows the newest user.
        if (remoteSurface == null) {
            remoteSurface = rtcEngine.createRenderSurfaceView(this);
            ViewGroup content = findViewById(android.R.id.content);
            // This is added at index 0 after the preview, which pushes the preview to index 1. The
            // remote video therefore lies beneath both the preview and the screen's layout.
            content.addView(remoteSurface, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        AliRtcEngine.AliRtcVideoCanvas canvas = new AliRtcEngine.AliRtcVideoCanvas();
        canvas.view = remoteSurface;
        rtcEngine.setRemoteViewConfig(canvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
    }

    private void removeRemoteVideo(String uid) {
        // The surface is removed only when the user leaving is the one it shows. The offline
        // notice of an earlier, replaced user leaves it in place.
        if (uid.equals(remoteUid) && remoteSurface != null) {
            ((ViewGroup) remoteSurface.getParent()).removeView(remoteSurface);
            remoteSurface = null;
            remoteUid = null;
        }
    }

    public void onJoinChannelResult(int result, String channel, int elapsed) {
    }

    public void onUserOnline(String uid, int elapsed) {
    }

    public void onUserOffline(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
    }

    public void onCallError(int err) {
    }

    @Override
    public void onDestroy() {
        // Clearing rtcEngine after destroy is what turns a later hangUp into a no-op.
        if (rtcEngine != null) {
            rtcEngine.destroy();
            rtcEngine = null;
        }
        super.onDestroy();
    }
}
