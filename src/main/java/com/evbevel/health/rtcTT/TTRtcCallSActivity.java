/*
 * Runs a video call screen on top of the IM activity, using the TRTC SDK. initView binds the views
 * and buttons and builds a floating view; then initRtc or enterTrtcRoom get the shared TRTCCloud
 * and start the local preview, and enterTrtcRoom also joins a room in the video-call scene with a
 * listener that renders the remote user's big stream into remoteView. Button clicks go through
 * onClick to toggles that change engine state and button labels. trtcCloud and deviceManager are
 * shared state, so the toggles need one of the two setup methods to have run, and those need
 * initView first. onDestroy and stopCall tear the engine down and destroy the shared instance.
 */
package com.evbevel.health.rtcTT;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.evbevel.health.R;

import java.lang.ref.WeakReference;

public class TTRtcCallSActivity extends TTRtcImActivity implements View.OnClickListener {
    public FloatingView floatingView;

    public TXCloudVideoView remoteView;
    public TXCloudVideoView localView;
    public Button cameraButton;
    public Button micButton;
    public Button switchCameraButton;
    public Button audioRouteButton;

    public TRTCCloud trtcCloud;
    public TXDeviceManager deviceManager;

    public String remoteUserId;
    public boolean frontCamera = true;
    public boolean speakerOn = true;

    /**
     * As an inner class, the listener reads and writes the activity's fields directly, and it
     * forwards errors and remote video changes to the overridable hooks onTrtcError and
     * onRemoteVideoChanged.
     */
    public class TrtcListener extends TRTCCloudListener {

        public TrtcListener(TTRtcCallSActivity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            TTRtcCallSActivity.this.onTrtcError(errCode, errMsg, extraInfo);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            Log.d(Tag, "onUserVideoAvailable\uff0cuserId\uff1a" + userId + ",available\uff1a" + available);
            // Only one remote user is tracked: each event overwrites remoteUserId, so a second
            // user's video replaces the first one in the same remoteView.
            remoteUserId = userId;
            if (available) {
                startRemoteVideo();
            } else {
                trtcCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            }
            TTRtcCallSActivity.this.onRemoteVideoChanged(userId, available);
        }

        /**
         * Does nothing while no remote user id is known, whether it is null or empty.
         */
        public final void startRemoteVideo() {
            if (remoteUserId != null && remoteUserId.length() > 0)
                trtcCloud.startRemoteView(remoteUserId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView);
        }
    }

    /**
     * 打开／关闭摄像头
     */
    public final void toggleCamera() {
        // The selection state is the toggle state. Unselected means the camera is on, which is the
        // state after setup starts the preview. The first click stops the preview and marks the
        // button selected, and the next click restarts it with the current frontCamera choice.
        boolean isSelected = cameraButton.isSelected();
        if (!isSelected) {
            trtcCloud.stopLocalPreview();
            cameraButton.setText("\u6253\u5f00\u6444\u50cf\u5934");
        } else {
            trtcCloud.startLocalPreview(frontCamera, localView);
            cameraButton.setText("\u5173\u95ed\u6444\u50cf\u5934");
        }
        cameraButton.setSelected(!isSelected);
    }

    /**
     * 打开／关闭麦克风
     */
    public final void toggleMic() {
        // Follows the same pattern as the camera: unselected means unmuted. Muting goes through
        // muteLocalAudio, so local audio is started and stopped only in enterTrtcRoom and
        // releaseTrtc.
        boolean isSelected = micButton.isSelected();
        if (!isSelected) {
            trtcCloud.muteLocalAudio(true);
            micButton.setText("\u6253\u5f00\u9ea6\u514b\u98ce");
        } else {
            trtcCloud.muteLocalAudio(false);
            micButton.setText("\u5173\u95ed\u9ea6\u514b\u98ce");
        }
        micButton.setSelected(!isSelected);
    }

    public final void toggleAudioRoute() {
        // speakerOn starts true, so the first click moves audio to the earpiece and the second
        // moves it back to the speakerphone, updating the label each time.
        if (speakerOn) {
            speakerOn = false;
            deviceManager.setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece);
            audioRouteButton.setText("\u4f7f\u7528\u626c\u58f0\u5668");
        } else {
            speakerOn = true;
            deviceManager.setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone);
            audioRouteButton.setText("\u4f7f\u7528\u542c\u7b52");
        }
    }

    // 切换前置／后置摄像头
    public final void toggleCameraFacing() {
        // The flag is flipped before switchCamera so the device and the field agree, and
        // toggleCamera reopens the preview with this same flag.
        frontCamera = !frontCamera;
        deviceManager.switchCamera(frontCamera);
        if (frontCamera) {
            switchCameraButton.setText("\u4f7f\u7528\u540e\u7f6e\u6444\u50cf\u5934");
        } else {
            switchCameraButton.setText("\u4f7f\u7528\u524d\u7f6e\u6444\u50cf\u5934");
        }
    }

    @Override
    public void initView() {
        // Must run before initRtc or enterTrtcRoom, since both pass localView to
        // startLocalPreview.
        remoteView = findViewById(R.id.remote_view_0);
        localView = findViewById(R.id.local_view);
        cameraButton = findViewById(R.id.camera_button);
        switchCameraButton = findViewById(R.id.switch_camera_button);
        cameraButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);

        micButton = findViewById(R.id.mic_button);
        audioRouteButton = findViewById(R.id.audio_route_button);
        micButton.setOnClickListener(this);
        audioRouteButton.setOnClickListener(this);

        // This activity is registered as the popup's click listener, so the popup's cancel item
        // arrives in onClick.
        floatingView = new FloatingView(getApplicationContext(), R.layout.float_logo);
        floatingView.setPopupWindow(R.layout.popup_window_float_logo);
        floatingView.setOnPopupItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.camera_button) {
            toggleCamera();
        } else if (id == R.id.mic_button) {
            toggleMic();
        } else if (id == R.id.switch_camera_button) {
            toggleCameraFacing();
        } else if (id == R.id.audio_route_button) {
            toggleAudioRoute();
        } else if (id == R.id.popup_float_img_cancel) {
            relaunchActivity();
        }
    }

    /**
     * 重新打开当前通话界面
     */
    public final void relaunchActivity() {
        // CLEAR_TOP together with SINGLE_TOP brings an existing instance of this activity forward
        // instead of stacking a new one. Any failure from startActivity is only printed.
        Intent intent = new Intent(this, getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook that subclasses override to react to engine errors forwarded by TrtcListener.
     */
    public void onTrtcError(int errCode, String errMsg, Bundle extraInfo) {
    }

    /**
     * Empty hook, called after the remote view has already been started or stopped.
     */
    public void onRemoteVideoChanged(String videoUid, boolean avilable) {
    }

    /**
     * Opens the TRTC engine and shows the local camera at once, so the patient sees the preview
     * while IM logs in; enterTrtcRoom then joins the room on the same engine. Needs initView.
     */
    public void initRtc() {
        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        deviceManager = trtcCloud.getDeviceManager();
        trtcCloud.startLocalPreview(frontCamera, localView);
    }

    public void enterTrtcRoom(int sdkAppId, String userId, String strRoomId, String userSign) {
        // Gets the shared instance again, so this works whether or not initRtc ran first. The
        // listener is set before enterRoom, so the room's callbacks reach it.
        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        TrtcListener trtcListener = new TrtcListener(this);
        trtcCloud.setListener(trtcListener);
        deviceManager = trtcCloud.getDeviceManager();
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = sdkAppId;
        trtcParams.userId = userId;
        trtcParams.strRoomId = strRoomId;
        trtcParams.userSig = userSign;
        trtcCloud.startLocalPreview(frontCamera, localView);
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);// 打开本地音频并开始上行
        // userSig authenticates userId for sdkAppId when entering the room.
        trtcCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs IM release first, so the IM SDK is torn down before the floating
        // view and the engine.
        super.onDestroy();
        if (null != floatingView && floatingView.isShown()) {
            floatingView.dismiss();
        }
        releaseTrtc();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != floatingView && floatingView.isShown()) {
            floatingView.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Shows the floating view whenever the call screen leaves the foreground; onResume hides
        // it again.
        floatingView.show();
    }

    /**
     * Ends the call without finishing the activity, using the same engine teardown as onDestroy.
     */
    public void stopCall() {
        releaseTrtc();
    }

    public final void releaseTrtc() {
        // Audio and preview are stopped and the room is left before the listener is cleared, so
        // the activity stops getting engine callbacks only after exitRoom.
        if (null != trtcCloud) {
            trtcCloud.stopLocalAudio();
            trtcCloud.stopLocalPreview();
            trtcCloud.exitRoom();
            trtcCloud.setListener(null);
        }
        trtcCloud = null;
        // Runs even when trtcCloud is already null, so calling stopCall and later onDestroy still
        // reaches destroySharedInstance both times.
        TRTCCloud.destroySharedInstance();
    }
}
