/*
 * Coordinates one video call from ringing to the end. It reads the order, role and doctor from a
 * Bundle and gets a CallController, either a bound TRTC or one from ComponentLocator. It registers
 * itself as that controller's CallView, so engine events come back as onRoomEntered, onCallStart,
 * onCallHangup, onCallError and the like. Before the answer the calling screen reaches it through
 * CallViewModel.CallListener; from onCallStart on it drives the chat screen as
 * ChatViewModel.ChatListener. Shared flags record progress. A CallFlow timer on the handler limits
 * the caller's wait for an answer.
 */
package com.galmenix.android.sdk.module.video.viewModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;

import app.call.engine.ComponentLocator;
import app.call.engine.VideoNotification;
import app.call.state.CallListenerHolder;
import app.call.state2.CallParams;
import app.common.HandlerHolder;
import app.config.SdkConfig;
import app.log.Logger;
import app.video.CallDataFactory;
import app.video.call.CallController;
import app.video.call.CallView;
import app.video.call.VideoLayout;
import core.sdk.lib.base.data.net.request.UserInfoRequest;
import lib.sdk.android.core.module.video.widget.listener.CallUiListener;
import vendor.sdk.core.main.ui.toast.Toaster;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.module.video.comment.RatingDialog;
import com.galmenix.android.sdk.module.video.data.ChangeDoctorConfig;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.data.RoomMembersUpdate;
import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;
import com.galmenix.android.sdk.module.video.viewModel.chat.MobileChatVM;
import com.galmenix.android.sdk.module.video.viewModel.chat.TVChatVM;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.ring.Ring;
import com.galmenix.android.sdk.video.chat.TRTC;
import com.galmenix.android.sdk.video.data.GetDoctorInfoDc;

/**
 * One video call, from calling to the end: it reads the call's data, drives the call engine
 * (CallController, TRTC) and hears it back as its CallView, runs the calling screen (CallViewModel)
 * and then the chat screen (ChatViewModel), and tells the host screen (CallUiListener) what to
 * show. The role says who calls: 0 the user, 1 the doctor, 2 waiting for an expert, 3 a health
 * manager's appointment, 4 back into the video of a running order.
 */
public class VideoViewModel implements CallView, CallViewModel.CallListener, ChatViewModel.ChatListener {
    /**
     * callType is compared against these constants. Any other role, such as 3, takes the plain
     * path in startCall: it enters the room with no ring and no timeout.
     */
    public static final int ROLE_CALLER = 0;
    public static final int ROLE_CALLED = 1;
    public static final int ROLE_WAIT_EXPERT = 2;
    public static final int ROLE_BACK_TO_VIDEO = 4;
    /**
     * A doctor has this long to answer.
     */
    public static final long ANSWER_TIMEOUT = 60 * 1000;

    public final Context context;
    public final Toaster toaster = new Toaster();
    /**
     * Shared with CallFlow, which posts its answer timeout on this handler.
     */
    public final Handler handler;
    /**
     * Null until bindRtc or ensureController sets it. Almost every engine call below returns early
     * or is skipped while it is null.
     */
    public CallController controller;
    public CallUiListener uiListener;
    /**
     * Created only for ROLE_CALLER in startCall, so it stays null for every other role.
     */
    public CallFlow callFlow;
    public CallParams callParams;
    public CallViewModel callViewModel;
    public ChatViewModel chatViewModel;
    public HHDoctorInfo doctor;
    public String orderId;
    public int callType;
    /**
     * Set in onCallStart. CallFlow.run checks it, and saveState keeps it.
     */
    public boolean accepted;
    public boolean callStarted;
    /**
     * Becomes true in switchToChat and stays true. It decides whether a hangup ends a chat (with
     * the rating) or cancels the call.
     */
    public boolean chatting;
    /**
     * Set once by onCallCanceled, onCallHangup or onCallError. onCallHangup, onCallError, hangUp
     * and loadDoctor's answer do nothing once it is set.
     */
    public boolean ended;
    public boolean audioMode;
    public boolean cameraClosed;
    public boolean speakerOn = true;
    public boolean inForeground;
    public boolean pickingPhoto;
    /**
     * 0 means the chat has not begun. Only the first switchToChat sets it, and it is saved and
     * restored, so the measured duration survives a recreated screen.
     */
    public long chatStartTime;

    public VideoViewModel(Context context) {
        this.context = context;
        // Takes its handler from HandlerHolder for the given context, rather than creating a new
        // one.
        handler = HandlerHolder.getHandler(context);
    }

    /**
     * The engine of this call; a screen without one gets it from ComponentLocator.
     */
    public void bindRtc(TRTC rtc) {
        // Replaces any earlier controller. Call this before initData, so ensureController keeps
        // this engine instead of creating one.
        controller = rtc;
        rtc.setListener(this);
        rtc.addRemoteListener(this::onRemoteCameraChanged);
    }

    public final CallController ensureController() {
        if (controller == null) {
            // createRenderer may return null. The model then runs with no engine, and the engine
            // calls below are skipped.
            controller = ComponentLocator.createRenderer(context, this::onRemoteCameraChanged);
            if (controller != null) controller.setListener(this);
        }
        return controller;
    }

    public void addListener(CallUiListener listener) {
        uiListener = listener;
    }

    public void setupFromIntent(Bundle data) {
        // A null bundle becomes an empty one: orderId null, callType 0 (ROLE_CALLER), and no
        // doctor.
        initData(data == null ? new Bundle() : data);
    }

    public void initData(Bundle bundle) {
        orderId = bundle.getString(CallDataFactory.ORDER_ID);
        // getInt returns 0 when the key is missing, which makes the call a caller call.
        callType = bundle.getInt(CallDataFactory.CALL_ROLE);
        // The instanceof check skips both a missing value and a value of another type, leaving
        // doctor as it was.
        if (bundle.getSerializable(CallDataFactory.DOCTOR) instanceof HHDoctorInfo) {
            doctor = (HHDoctorInfo) bundle.getSerializable(CallDataFactory.DOCTOR);
        }
        callParams = new CallParams(bundle);
        ensureController();
        if (controller != null) {
            // The order id is handed to the engine first, before the controller is muted.
            controller.sendMessage(orderId);
            // Signals of this call come over IM while it runs.
            controller.setMuted(true);
            // Every role except the caller starts with paused video.
            if (callType != ROLE_CALLER) controller.pauseVideo();
        }
        // Built with the doctor known so far, which may be null. refreshDoctorView rebuilds it
        // once loadDoctor finds the doctor.
        callViewModel = CallViewModel.createCallViewModel(context, doctor, callType, false).setListener(this);
        // Only a call that has an order id and no doctor asks the backend for the doctor.
        if (doctor == null && !TextUtils.isEmpty(orderId)) loadDoctor();
    }

    /**
     * A call opened by its order alone learns its doctor from the backend.
     */
    public final void loadDoctor() {
        GetDoctorInfoDc dc = new GetDoctorInfoDc(context);
        // The second argument is an empty string.
        dc.getDoctorInfoByOrderId(orderId, "", (success, msg) -> {
            // The doctor==null check keeps a doctor set meanwhile, for example by a transfer, and
            // !ended drops an answer that arrives after the call is over.
            if (success && dc.mData != null && doctor == null && !ended) {
                setDoctor(dc.mData);
                refreshDoctorView();
            }
        });
    }

    public void setInForeground(boolean inForeground) {
        // Read by onCallHangup: the rating dialog opens only while this is true.
        this.inForeground = inForeground;
    }

    public void attachVideoViews(FrameLayout selfFrame, FrameLayout remoteParent, VideoContainerView container) {
        if (controller == null) return;
        VideoLayout layout = controller.getVideoView();
        // The remote parent is passed first and the self frame second; the third frame is null.
        layout.setVideoFrames(remoteParent, selfFrame, null);
        layout.setContainer(container);
        // Restarts the local preview into the self frame.
        controller.stopPreview();
    }

    /**
     * What the calling screen shows: the calling view model of this call.
     */
    public CallingView.Delegate getCallInfo() {
        return callViewModel;
    }

    public boolean isCallStarted() {
        return callStarted;
    }

    /**
     * The user calls: the ring-back tone, the room, and the doctor invited on entering it. The one
     * called rings until accept.
     */
    public void startCall() {
        // Set even with no controller, so isCallStarted reports true once startCall has run.
        callStarted = true;
        if (controller == null) return;
        // The called side only rings here. It enters the room when the user accepts, in
        // onCallConnected.
        if (callType == ROLE_CALLED) {
            Ring.getInstance(context).start();
            return;
        }
        // Waiting for an expert shows a status text and enters no room here.
        if (callType == ROLE_WAIT_EXPERT) {
            callViewModel.showStatusText(context.getString(R.string.hh_av_chat_wait_expert_tip));
            return;
        }
        // The caller mutes the camera and starts the answer timeout of ANSWER_TIMEOUT, 60 000 ms,
        // before entering the room.
        if (callType == ROLE_CALLER) {
            controller.setCameraMuted(true);
            callFlow = new CallFlow();
            callFlow.start();
        }
        // Reached by ROLE_CALLER and by every role that is neither ROLE_CALLED nor
        // ROLE_WAIT_EXPERT.
        controller.startRtc(new CallRtcParam());
    }

    /**
     * Cancels the call before it connects, hangs it up after.
     */
    public void stopCall() {
        hangUp();
    }

    public void hangUp() {
        // Does nothing without an engine or once the call has ended.
        if (controller == null || ended) return;
        // While chatting this calls startVideo on the controller. Before the chat it stops the
        // ring and hands an empty room id to setRoomId.
        if (chatting) {
            controller.startVideo();
        } else {
            Ring.getInstance(context).stop();
            controller.setRoomId("");
        }
    }

    public void onPermissionDenied() {
        toaster.showMessage(context, context.getString(R.string.hh_av_no_permission));
        // After the toast, the same text goes to setRoomId, as reason texts also do in
        // onWaitingCancelled and CallFlow.run.
        if (controller != null) controller.setRoomId(context.getString(R.string.hh_av_no_permission));
    }

    public HHDoctorInfo getDoctor() {
        return doctor;
    }

    public void setDoctor(HHDoctorInfo doctor) {
        this.doctor = doctor;
    }

    public HHDoctorInfo getLoginInfo() {
        // Returns the same doctor as getDoctor.
        return doctor;
    }

    public String getOrderId() {
        return orderId;
    }

    public CallViewModel getCallViewModel() {
        return callViewModel;
    }

    public ChatViewModel getChatViewModel() {
        if (chatViewModel == null) {
            // The TV or mobile variant is picked once, at first use. Callers go through this
            // getter, so the model always exists when they need it.
            chatViewModel = SdkConfig.isTvDevice() ? new TVChatVM(context) : new MobileChatVM(context);
            chatViewModel.setListener(this);
            // Copies SdkConfig.enableMedical at creation, so later changes to that setting are not
            // seen by this chat.
            chatViewModel.extraToolsEnabled = SdkConfig.enableMedical;
            chatViewModel.doctorVisible = true;
        }
        return chatViewModel;
    }

    /**
     * A new doctor: the calling screen shows it, or the chat names it.
     */
    public void refreshDoctorView() {
        // During a chat only the chat's controls are refreshed. Before it, the calling screen's
        // model is rebuilt for the new doctor and the host is asked to redraw.
        if (chatting) {
            getChatViewModel().refreshController();
            return;
        }
        callViewModel = CallViewModel.createCallViewModel(context, doctor, callType, false).setListener(this);
        if (uiListener != null) uiListener.onUpdateCallUI();
    }

    public void onDoctorTransfer(HHDoctorInfo doctor, String orderId) {
        setDoctor(doctor);
        // A null or empty order id keeps the current one, which is what setDoctorInfo and
        // showDoctorInfo pass.
        if (!TextUtils.isEmpty(orderId)) this.orderId = orderId;
        refreshDoctorView();
    }

    public void switchToChat() {
        // The calling screen is told the call started before chatting is set and the host switches
        // views.
        if (callViewModel != null) callViewModel.onStartCall();
        chatting = true;
        // Keeps the first start time when the chat is shown again, for example by resumeFromCache.
        if (chatStartTime == 0) chatStartTime = System.currentTimeMillis();
        if (uiListener != null) uiListener.onShowChatView();
        showChat();
    }

    public void onSwitchedToChat() {
        refreshDoctorView();
    }

    public void showChat() {
        // prepare runs before show on the same lazily created chat model.
        getChatViewModel().prepare();
        getChatViewModel().show();
    }

    public void startChat() {
        getChatViewModel().onChatStarted();
    }

    /**
     * Audio only or back to video: the chat shows it and the video views hide or show.
     */
    public void onModeChanged(boolean audio) {
        audioMode = audio;
        getChatViewModel().updateAudioState(audio);
        // The audio flag is passed straight on. true means onHideChanged hides the video views.
        onHideChanged(audio);
    }

    public void onHideChanged(boolean visible) {
        // The argument is inverted: true calls setVideoVisible(false).
        if (controller != null) controller.getVideoView().setVideoVisible(!visible);
    }

    public void resetPreview() {
        if (controller != null) controller.stopPreview();
    }

    /**
     * The whiteboard closed: the room's members get their views back.
     */
    public void onAlertClosed() {
        if (controller != null) controller.hangUp();
    }

    public void onPhotoSaved() {
        Log.addEvent(context, orderId, "take_photo", null);
    }

    public void sendRecordInfo(MRecordInfo record) {
        getChatViewModel().setRecord(record);
        // The event's extra is the photo count, or 0 when the record is null.
        Log.addEvent(context, orderId, "upload_record", record == null ? 0 : record.getPhotos().size());
    }

    /**
     * While a photo is picked the screen is left on purpose.
     */
    public void setRecordingEnabled(boolean disable) {
        // Stores the argument in pickingPhoto, so true while a photo is being picked.
        pickingPhoto = disable;
    }

    public void resumeFromCache() {
        // Only a call that was already in the chat is shown again and restarted. Otherwise nothing
        // happens.
        if (chatting) {
            switchToChat();
            startChat();
        }
    }

    public void restoreSession() {
        resumeFromCache();
    }

    public void restoreState(Bundle bundle) {
        // The controller is ensured first, so the engine's saved state has a controller to go
        // into.
        ensureController();
        if (controller != null) controller.restoreState(bundle);
        // These keys must match the ones saveState writes.
        chatting = bundle.getBoolean("hh.video.chatting");
        chatStartTime = bundle.getLong("hh.video.chat.start");
        accepted = bundle.getBoolean("hh.video.accepted");
    }

    public void saveState(Bundle bundle) {
        if (controller != null) controller.saveState(bundle);
        // The order, role and doctor use the same CallDataFactory keys that initData reads, so the
        // saved bundle can set the call up again.
        bundle.putString(CallDataFactory.ORDER_ID, orderId);
        bundle.putInt(CallDataFactory.CALL_ROLE, callType);
        if (doctor != null) bundle.putSerializable(CallDataFactory.DOCTOR, doctor);
        if (callParams != null) callParams.saveToBundle(bundle);
        bundle.putBoolean("hh.video.chatting", chatting);
        bundle.putLong("hh.video.chat.start", chatStartTime);
        bundle.putBoolean("hh.video.accepted", accepted);
    }

    /**
     * The screen goes away: a call still running is hung up.
     */
    public void stopRtc() {
        if (controller == null) return;
        // Unmutes the camera, restarts video only if a chat is running and the call has not ended,
        // then unmutes the controller.
        controller.setCameraMuted(false);
        if (!ended && chatting) controller.startVideo();
        controller.setMuted(false);
    }

    public void release() {
        // The timer is cancelled before the engine is released, so the timeout cannot reach a
        // released controller.
        if (callFlow != null) callFlow.cancel();
        if (chatViewModel != null) chatViewModel.release();
        if (controller != null) controller.release();
    }

    /**
     * After the end: no ringing and no video views left.
     */
    public void releaseResources() {
        if (callFlow != null) callFlow.cancel();
        Ring.getInstance(context).stop();
        if (controller != null) {
            controller.setCameraMuted(false);
            // Clears the video layout, so no video views remain after the end.
            controller.getVideoView().resetLayout();
        }
        if (chatViewModel != null) chatViewModel.release();
    }

    public final void onRemoteCameraChanged(boolean enable) {
        if (uiListener != null) uiListener.onRemoteDefaultLoadVisible(enable);
    }

    public final void finishScreen() {
        if (uiListener != null) uiListener.onCallFinish();
    }

    public final void reportHangup() {
        // Reports a network quality of 0 when there is no engine.
        new RoomMembersUpdate(context).updateHangup(SdkConfig.getSdkProductId(), orderId,
                controller == null ? 0 : controller.getNetworkQuality(), null);
    }

    //------------------------------------------ CallView ------------------------------------------

    @Override
    public HHDoctorInfo getDoctorInfo() {
        return doctor;
    }

    @Override
    public String getCallId() {
        return orderId;
    }

    @Override
    public void onRoomEntered(String roomId) {
        // Entering the room sends the invite notification and logs the room id against the order.
        VideoNotification.notifyInvite();
        Log.addEvent(context, orderId, "enter_room", roomId);
    }

    /**
     * The doctor answered (or the user did, called): the chat begins.
     */
    @Override
    public void onCallStart() {
        // The timeout and the ring stop before the chat begins, so neither fires during it.
        if (callFlow != null) callFlow.cancel();
        Ring.getInstance(context).stop();
        accepted = true;
        switchToChat();
        startChat();
        VideoNotification.notifyAnswered();
        VideoNotification.notifyAccepted();
        // The call info is built from the current doctor, which may still be null.
        VideoNotification.notifyCallInfo(CallViewModel.buildCallInfo(doctor));
    }

    @Override
    public void onConnect() {
        // Reports the call as calling, with the product id, the order and the current network
        // quality.
        new RoomMembersUpdate(context).updateCalling(SdkConfig.getSdkProductId(), orderId,
                controller == null ? 0 : controller.getNetworkQuality(), null);
    }

    @Override
    public void onVideoReady() {
        if (uiListener != null) uiListener.onRemoteDefaultLoadVisible(true);
    }

    @Override
    public void onCallCanceled(String reason) {
        // Sets ended without checking it first, then reports the hangup and closes the screen.
        ended = true;
        if (callFlow != null) callFlow.cancel();
        if (!TextUtils.isEmpty(reason)) toaster.showMessage(context, reason);
        VideoNotification.notifyCancel();
        reportHangup();
        finishScreen();
    }

    /**
     * The room is left: before the answer that is a cancel; after it the call is over and the
     * rating is offered when enabled.
     */
    @Override
    public void onCallHangup(String reason) {
        // A second end event is ignored. For example, an error arriving after a hangup does
        // nothing.
        if (ended) return;
        ended = true;
        if (callFlow != null) callFlow.cancel();
        if (!TextUtils.isEmpty(reason)) toaster.showMessage(context, reason);
        reportHangup();
        // Leaving before the chat began counts as a cancel: no finish notification and no rating.
        if (!chatting) {
            VideoNotification.notifyCancel();
            finishScreen();
            return;
        }
        VideoNotification.notifyFinish(orderId, 0);
        // The rating opens only when evaluation is enabled and the screen is in the foreground.
        // Its dismiss runs finishScreen, so the screen closes after the rating.
        if (SdkConfig.isEvaluationEnabled() && inForeground) {
            RatingDialog.show(context, orderId, this::finishScreen);
        } else {
            finishScreen();
        }
    }

    @Override
    public void onCallError(long code) {
        if (ended) return;
        ended = true;
        if (callFlow != null) callFlow.cancel();
        // A generic error text is shown; the engine's code goes only to notifyFail.
        toaster.showMessage(context, context.getString(R.string.hh_av_chat_error_tips));
        VideoNotification.notifyFail(code);
        reportHangup();
        finishScreen();
    }

    @Override
    public void onMainMemberEmpty() {
        if (uiListener != null) uiListener.onRemoteDefaultLoadVisible(false);
    }

    @Override
    public void onRemoteEnter(String account, boolean doctor) {
        Log.addEvent(context, orderId, "remote_enter", account);
    }

    @Override
    public void setDoctorInfo(HHDoctorInfo doctorInfo) {
        // A doctor sent by the engine is handled like a transfer that keeps the current order id.
        onDoctorTransfer(doctorInfo, null);
    }

    @Override
    public void onSwitchToAudio() {
        onModeChanged(true);
    }

    @Override
    public void onSwitchToVideo() {
        onModeChanged(false);
    }

    @Override
    public void onCameraClose(boolean close) {
        cameraClosed = close;
        getChatViewModel().updateVideoState(close);
    }

    @Override
    public void onSnapshot(Bitmap bitmap) {
        // A null snapshot means there was no picture, and the camera-closed message is shown
        // instead.
        if (bitmap == null) {
            toaster.showMessage(context, context.getString(R.string.hh_video_chat_camera_closed));
        } else if (uiListener != null) {
            uiListener.onTakePhotoResult(bitmap);
        }
    }

    @Override
    public boolean isAudioMode() {
        return audioMode;
    }

    @Override
    public int getCallType() {
        return callType;
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    @Override
    public void onNetworkChanged(boolean poor) {
        getChatViewModel().updateNetworkState(poor);
    }

    @Override
    public boolean isVideoOn() {
        // Video counts as on only when the camera is open and the call is not in audio mode.
        // getVideoState turns this into 1 or 0.
        return !cameraClosed && !audioMode;
    }

    @Override
    public boolean isSpeakerOn() {
        return speakerOn;
    }

    @Override
    public int getVideoState() {
        return isVideoOn() ? 1 : 0;
    }

    @Override
    public void switchCamera() {
        if (controller != null) controller.switchCamera();
    }

    @Override
    public void showNotice(String notice) {
        toaster.showMessage(context, notice);
    }

    @Override
    public void showTip(String tip) {
        getChatViewModel().showMessage(tip);
    }

    @Override
    public void showAlert(String msg, boolean ok) {
        toaster.showMessage(context, msg);
    }

    @Override
    public void showWaiting() {
        // The waiting text shows only once the calling model exists.
        if (callViewModel != null) callViewModel.showStatusText(context.getString(R.string.hh_av_waiting_accept));
    }

    @Override
    public void showMessage(String code) {
        getChatViewModel().showMessage(code);
    }

    @Override
    public void hideLoading() {
        toaster.dismissLoading(context);
    }

    @Override
    public void setAvatar(Bitmap fakeBg) {
    }

    @Override
    public void onCallStarted() {
        onCallStart();
    }

    @Override
    public void setSpeakerOn(boolean on) {
        speakerOn = on;
    }

    @Override
    public void updateDuration(long duration) {
        // Forwards the engine's duration to the call listeners, keyed by order id.
        CallListenerHolder.notifyCallTime(orderId, duration);
    }

    @Override
    public void showDoctorInfo(HHDoctorInfo doctorInfo) {
        onDoctorTransfer(doctorInfo, null);
    }

    @Override
    public void setMicEnabled(boolean enabled) {
    }

    //------------------------------------ calling screen --------------------------------------

    /**
     * Accept: the one called enters the room and answers.
     */
    @Override
    public void onCallConnected() {
        Ring.getInstance(context).stop();
        // Accepting enters the room through the engine. The answer then arrives as onCallStart.
        if (controller != null) controller.enterRoomToAccept();
    }

    /**
     * Refuse, or the call ended from the calling screen.
     */
    @Override
    public void onCallEnded() {
        Ring.getInstance(context).stop();
        // Stops the ring, then calls resumeVideo on the controller.
        if (controller != null) controller.resumeVideo();
    }

    @Override
    public void onWaitingCancelled(String reason) {
        Ring.getInstance(context).stop();
        // The cancel reason is passed to setRoomId.
        if (controller != null) controller.setRoomId(reason);
    }

    @Override
    public void onChangeDoctorConfirmed() {
        changeDoctor();
    }

    //-------------------------------------- chat screen ---------------------------------------

    @Override
    public boolean switchFlash(boolean open) {
        // Returns false when there is no engine; otherwise returns the engine's answer.
        return controller != null && controller.toggleCamera(open);
    }

    @Override
    public void takePhoto() {
        // A photo request goes to the engine's initCall.
        if (controller != null) controller.initCall();
    }

    @Override
    public void upload() {
        if (uiListener != null) uiListener.onPickPhoto();
    }

    @Override
    public void showRealName(boolean enable) {
        if (uiListener != null) uiListener.showRealNameTips(enable);
    }

    @Override
    public boolean isChatting() {
        // A chat that has ended no longer counts as chatting.
        return chatting && !ended;
    }

    @Override
    public long getChatDuration() {
        // Milliseconds since the first switchToChat. For example, a chat started 90 000 ms ago
        // gives 90000, and 0 is returned before the chat.
        return chatStartTime == 0 ? 0 : System.currentTimeMillis() - chatStartTime;
    }

    @Override
    public void finishChat() {
        hangUp();
    }

    /**
     * Asks the backend for another doctor; the call in progress is hung up for it.
     */
    @Override
    public void changeDoctor() {
        // The host hears of the transfer first. Only a successful request hangs up. On failure a
        // toast shows and the current call goes on.
        if (uiListener != null) uiListener.onCallTransfer();
        UserInfoRequest.send(context, new ChangeDoctorConfig(orderId), response -> hangUp(),
                error -> toaster.showMessage(context, context.getString(R.string.hh_sdk_change_doctor_fail)));
    }

    @Override
    public void closeCamera() {
        if (controller == null) return;
        // The flag flips first. true then calls closeCamera; false calls toggleMicrophone(false).
        // In both cases the chat is told the new flag.
        cameraClosed = !cameraClosed;
        if (cameraClosed) {
            controller.closeCamera();
        } else {
            controller.toggleMicrophone(false);
        }
        getChatViewModel().updateVideoState(cameraClosed);
    }

    @Override
    public void switchAudio() {
        if (controller == null) return;
        // setMediaEnabled gets the negated current audioMode and the camera flag before
        // onModeChanged flips audioMode.
        controller.setMediaEnabled(!audioMode, cameraClosed);
        onModeChanged(!audioMode);
    }

    @Override
    public void showUploadList() {
        if (uiListener != null) uiListener.onShowUploadList();
    }

    /**
     * The doctor's answer is awaited this long; then the call is cancelled.
     */
    public class CallFlow implements Runnable {
        /**
         * Checked by run, so a timeout already taken off the queue still does nothing after
         * cancel.
         */
        public boolean running;

        public void start() {
            running = true;
            // Fires once, ANSWER_TIMEOUT (60 000 ms) after start.
            handler.postDelayed(this, ANSWER_TIMEOUT);
        }

        /**
         * Changes only the flag. It neither posts nor removes the timeout.
         */
        public void setRunning(boolean running) {
            this.running = running;
        }

        public void cancel() {
            running = false;
            // Removes a timeout still pending, so it never runs.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // Does nothing once the call was answered, ended or cancelled.
            if (!running || accepted || ended) return;
            Logger.d("doctor did not answer");
            // On a timeout, the timeout text is handed to setRoomId.
            if (controller != null) controller.setRoomId(context.getString(R.string.hh_error_tip_chat_connect_over_time));
        }
    }
}
