/*
 * Runs a doctor video or audio call on top of the TRTC SDK. It owns the shared TRTCCloud instance,
 * registers itself as that instance's listener, and turns SDK callbacks into updates of the
 * CallView listener, the TRender view manager and the RoomMembers list. Call setup goes through
 * Signalling server messages (invite, cancel, reject, camera state, switch commands), while peers
 * in the room exchange TRTC custom commands on cmdID 1 (ACCEPT, SWITCH_TO_AUDIO, SWITCH_TO_VIDEO).
 * The caller enters the room and then sends the invite; the callee enters through
 * enterRoomToAccept and answers with ACCEPT. One Handler carries the delayed work: the
 * camera-state loop, the five-second forced hangup after exitRoom, and the one-second member-leave
 * handling, which release() removes.
 */
package com.galmenix.android.sdk.video.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import internal.sdk.core.lib.net.callback.FetchCallback;
import lib.health.android.sdk.base.net.ErrorMessages;
import app.user.UserSession;
import app.base.util.ParamMapBuilder;
import app.common.HandlerHolder;
import vendor.sdk.core.main.ui.toast.Toaster;
import app.log.Logger;
import app.config.SdkConfig;
import app.call.launcher.CallLauncher;
import app.call.listener.CallCancelListener;
import app.call.listener.MicStateListener;
import app.message.dispatch.MessageDispatcher;
import app.sdk.session.Charsets;
import app.sdk.session.MessageRouter;
import app.system.AudioFocusHelper;
import app.video.call.CallController;
import app.video.call.CallView;
import app.video.call.VideoLayout;

import com.galmenix.android.sdk.VideoSetting;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.lego.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.data.entity.HHLoginModel;
import com.galmenix.android.sdk.module.rts.RTSWeb;
import com.galmenix.android.sdk.module.video.data.DoctorDetailDC;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;
import com.galmenix.android.sdk.ring.CallingSound;
import com.galmenix.android.sdk.ring.Ring;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.tim.Signalling;
import com.galmenix.android.sdk.video.HangupType;
import com.galmenix.android.sdk.video.multi.viewModel.RoomMembers;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.HashMap;

public class TRTC extends TRTCCloudListener implements CallController, CallCancelListener {

    /**
     * Turns each local TRTC quality sample into the boolean that onNetworkQuality passes to
     * onNetworkChanged.
     */
    public final NetQualityReport networkQuality;

    /**
     * The call screen. It is null before setListener and again after release(), and several paths
     * guard against that.
     */
    public CallView listener = null;

    /**
     * Set by hangupWithType, so the next onExitRoom only clears inRoom and skips both the hangup
     * notice and the cancel of the forced hangup.
     */
    public boolean hangingUp = false;
    public TRTCCloud trtcCloud;
    public final Context context;
    public final Toaster tipHelper = new Toaster();
    /**
     * True from a successful onEnterRoom until onExitRoom. cancelCall uses it to choose between a
     * waited exit and an immediate local finish.
     */
    public boolean inRoom;
    public CallingSound callingSound;
    public Signalling signalling;
    public String chatId;

    /**
     * Guards onCallConnected, so local audio starts and the view hears onCallStart once per room
     * entry. It is reset by enterRoomForCall, by enterRoomToAccept and when no main member
     * remains.
     */
    public boolean started = false;
    public TRender render;
    public RoomMembers roomMembers = new RoomMembers();
    /**
     * When true, isCallActive reports false whatever the view says, and a reject_invite also
     * cancels the call.
     */
    public boolean blocked = false;
    public MicStateListener remoteListener;
    /**
     * Set by pauseVideo; once it is true, onEnterRoom no longer sends the call invite.
     */
    public boolean inviteSent = false;

    /**
     * The value the next toggleCamera asks the torch to take. It flips only when the device
     * accepts, so the first successful call turns the torch on.
     */
    public boolean torchEnabled = true;
    //前置摄像头，true 是前置，false是后置
    public boolean frontCamera = true;

    /**
     * Text handed to onCallCanceled and onCallHangup. It is set by setRoomId (non-empty values
     * only), resumeVideo and processUserLeave.
     */
    public String hangupReason;
    /**
     * True when the room is entered to answer a call, so onEnterRoom sends ACCEPT instead of the
     * invite.
     */
    public boolean waitingAccept;
    /**
     * Keeps the camera-state loop re-arming while true; stopCameraLoop clears it.
     */
    public boolean audioOnly;
    /**
     * Why the room is being left. onError checks for FAIL so that an ongoing failure does not
     * start another one.
     */
    public HangupType hangupType;

    public final Handler handler;
    /**
     * Fallback that runs five seconds after exitRoomWithType unless onExitRoom or onError removes
     * it first.
     */
    public final Runnable forceHangupTask = () -> TRTC.this.forceHangup();
    /**
     * Token for delayed leave tasks on API 28 and up, so release() can remove all of them at once
     * with removeCallbacksAndMessages.
     */
    public final Object leaveToken = "LEAVE_TOKEN";
    /**
     * The latest delayed leave task. Below API 28 this is the only one release() can remove.
     */
    public Runnable pendingLeaveTask = null;

    /**
     * The render gets this controller first, and initTrtcCloud runs last to register this object
     * as the SDK listener, so every collaborator already exists when callbacks start.
     */
    public TRTC(Context context) {
        this.context = context;
        render = new TRender(context);
        render.setController(this);
        networkQuality = new NetQualityReport(context);
        handler = HandlerHolder.get(context);
        signalling = new Signalling(context);
        callingSound = new CallingSound(context);

        initTrtcCloud();
    }

    /**
     * 处理收到的信令消息：取消、忙线、拒绝及会诊消息
     */
    private boolean handleNetCallMessage(Body body, String account) {
        // Copy of the routed message's command and order id; it is used only when the message goes
        // to the general dispatcher.
        com.galmenix.android.sdk.module.message.Body message = new com.galmenix.android.sdk.module.message.Body();
        message.command = body.command;
        message.orderId = body.orderId;
        // isCancelCallback compares its first argument, here body.command, with the cancel words
        // and its second, body.orderId, with the current call id. A match cancels through
        // setRoomId, and the empty reason leaves hangupReason as it was.
        if (isCancelCallback(body.command, body.orderId)) {
            setRoomId("");
            return true;
        }

        // A busy reply for this call also cancels it, and then the busy tip is shown.
        if (isBusyCallback(body.command, body.orderId)) {
            setRoomId("");
            tipHelper.showRes(context, R.string.hh_av_calling_busy);
            return true;
        }

        // Busy replies have already returned above, so this branch runs for a reject_invite of the
        // current call. It cancels only when blocked is set, but it shows the busy tip either way.
        if (isBusyCallback(body.command, body.orderId) || isRejectCallback(body.command, body.orderId)) {
            if (blocked) {
                setRoomId("");
            }
            tipHelper.showRes(context, R.string.hh_av_calling_busy);
            return true;
        }

        // Any other message goes either to the conference handling or to MessageDispatcher. The
        // router is told that the message was handled on every path.
        if (isConferenceMessage(body)) {
            doRtsMessage(body, account);
        } else {
            MessageDispatcher.getInstance().dispatch(message, account);
        }
        return true;
    }

    private void onCallMessageFailed(VolleyError error) {
        // Logs the readable error, then ends the call with -100002, which differs from the -100001
        // used when signalling or the view is missing.
        sendOrderLog(ParamMapBuilder.ofTwo("action", "send call message fail", "message", ErrorMessages.getMessage(context, error)));
        failCall(-100002);
    }

    private void onCallMessageSent(HHEmptyModel message) {
        sendOrderLog(ParamMapBuilder.ofOne("action", "send call message success"));
    }

    public final void onSwitchToAudioCommand() {
        listener.onSwitchToAudio();
    }

    public final void onSwitchToVideoCommand() {
        listener.onSwitchToVideo();
    }

    public final void showLeaveTips(String account) {
        // The main doctor's name comes from the view and an invited doctor's name from
        // mInviteDoctors, with no tip if the entry is missing. Other users who leave get a generic
        // tip, and self gets none.
        if (isMainDoctor(account)) {
            tipHelper.showText(context, context.getString(R.string.hh_doctor_leave_chat_tips, listener.getDoctorInfo().name));
        } else if (isDoctor(account)) {
            HHDoctorInfo info = roomMembers.mInviteDoctors.get(account);
            if (info != null)
                tipHelper.showText(context, context.getString(R.string.hh_doctor_leave_chat_tips, info.name));
        } else if (!isSelfUser(account)) {
            tipHelper.showText(context, context.getString(R.string.hh_video_other_out));
        }
    }

    public final void notifyRemoteCamera(boolean enable) {
        // Forwards camera availability to the remote MicStateListener, if one was added.
        if (null != remoteListener) remoteListener.onMicStateChanged(enable);
    }

    public final void scheduleUserLeave(String account) {
        // View and member changes for a leaving user run one second later through
        // handleMemberLeave on the shared handler.
        pendingLeaveTask = new Runnable() {
            public void run() {
                handleMemberLeave(account);
            }
        };
        // The token form of postDelayed exists only from API 28. It lets release() remove every
        // queued leave task, while the older form is tracked only through pendingLeaveTask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler.postDelayed(pendingLeaveTask, leaveToken, 1000);
        } else {
            handler.postDelayed(pendingLeaveTask, 1000);
        }
        sendOrderLog(ParamMapBuilder.ofTwo("action", "onRemoteUserLeaveRoom", "userId", account));
    }

    public final void registerNetCallObserver(boolean register) {
        Logger.d("TRTC registerNetCallObserver register is" + register);
        // Registering installs a router callback that feeds handleNetCallMessage. Unregistering
        // clears the whole router rather than just this callback.
        if (register) {
            MessageRouter.getInstance(context).register((message, account) -> handleNetCallMessage(message, account));
        } else {
            Logger.d("TRTC clear NewMessage listener");
            MessageRouter.getInstance(context).clear();
        }
    }

    public final void updateRenderForMember(String userId) {
        // Removes the user's view from the main slot when they are the main member and from the
        // sub views otherwise; roomMembers is not changed here.
        if (TextUtils.equals(userId, roomMembers.getMainMember())) {
            render.removeMainView(userId);
        } else {
            render.removeSubView(userId);
        }
    }

    public final void handleRtsConferenceEnd(Body body, HHDoctorInfo info) {
        if (body != null && body.command != null) {
            // On conference_end the render is told the conference ended for the main doctor's
            // uuid. Both the doctor info and its login must be present.
            if (body.command.equals("conference_end") && info != null) {
                HHLoginModel login = info.login;
                if (login != null)
                    render.onConferenceEnd(String.valueOf(login.uuid));
            }
        }
    }

    public final void scheduleForceHangup() {
        // Paired with cancelForceHangup in onExitRoom and onError. If neither arrives within five
        // seconds, forceHangup notifies the view anyway.
        handler.postDelayed(forceHangupTask, 5000);
    }

    public void sendCallMessage() {
        // Without signalling or a view the call cannot be set up, so it fails at once with
        // -100001.
        if (null == signalling || listener == null) {
            sendOrderLog(ParamMapBuilder.ofOne("action", "send call message fail mSignalling=null or mListener is null"));
            failCall(-100001);
            return;
        }
        // The invite for room getRoomId() goes to the main doctor's uuid when that is known.
        // Success is only logged; failure ends the call through onCallMessageFailed.
        if (listener.getDoctorInfo() != null) {
            signalling.setTargetUuid(listener.getDoctorInfo().login.uuid);
        }
        signalling.setOrderId(listener.getCallId());
        signalling.sendCall(message -> TRTC.this.onCallMessageSent(message), error -> TRTC.this.onCallMessageFailed(error), getRoomId());
    }

    public final void doDoctorVideo(String userId,boolean audio){
        Logger.e(" video -  doDoctorVideo - "+userId+ " - " + audio);
        // Acts only when the flag is true. The current main member is left alone, a user that
        // shouldShowAsMain accepts replaces the main view, the main doctor never becomes a sub
        // view, and others get a sub view tagged 1 for doctors or -1 otherwise.
        if(audio){
            Logger.e("trtc - addUserWindow - "+shouldShowAsMain(userId));
            Logger.e("trtc - addUserWindow  isMain - "+isMainMember(userId));
            if(isMainMember(userId)) return;
            if (shouldShowAsMain(userId)) {
                changeToMainVideo(userId);
            } else{
                if(isMainDoctor(userId)){
                    return;
                }
                render.addSubView(userId, isDoctorMember(userId) ? 1 : -1);
            }
        }
    }


    public final void startCameraLoop() {
        try {
            // Schedules the next camera-state message five seconds out; runnable re-arms itself
            // through here while audioOnly stays true.
            handler.postDelayed(runnable, 5000);
        } catch (Exception e) {
            Logger.d("startCameraLoop error:" + e.getMessage());
        }
    }

    public final void switchMediaMode(boolean audioOnly) {
        this.audioOnly = audioOnly;
        // Example: switching to audio tells peers SWITCH_TO_AUDIO by custom command, sends camera
        // state after 200 ms, then every five seconds until stopCameraLoop. Switching to video
        // sends SWITCH_TO_VIDEO and stops the loop.
        if (audioOnly) {
            sendCustomCommand("SWITCH_TO_AUDIO");
            startCameraLoopFast();
        } else {
            sendCustomCommand("SWITCH_TO_VIDEO");
            stopCameraLoop();
        }
    }

    public final void sendSelfSwitch(boolean isAudio) {
        // Targets only the main doctor, and does nothing before its info is known.
        if(listener.getDoctorInfo()!=null){
            sendUserSwitchMessage(isAudio,listener.getDoctorInfo().login.uuid);
        }
    }

    /**
     * switchCamera() flips the field set here, so this always ends with frontCamera true and
     * switchCameraTo(true).
     */
    public final void resetCameraFront() {
        frontCamera = false;
        switchCamera();
    }

    public final void sendUserSwitchMessage(boolean value, long uuid) {
        // Even with an explicit uuid this still needs signalling, a view and a known main doctor.
        // true sends the audio form of the command and false the video form.
        if (null == signalling || listener == null) {
            return;
        }
        if (listener.getDoctorInfo() == null) {
            return;
        }
        String message = value ? "SWITCH_TO_AUDIO_USER_wmp" : "SWITCH_TO_VIDEO_USER_wmp";
        signalling.setTargetUuid(uuid);
        signalling.setOrderId(listener.getCallId());
        signalling.sendCommand(message);
    }

    public void cancelCall(boolean flag) {
        // flag true sends a reject and false a cancel. In a room, exitRoomWithType lets onExitRoom
        // or the five-second fallback notify the view. Outside a room, hangupWithType sets
        // hangingUp so onExitRoom stays quiet, and finishCallLocally reports onCallCanceled right
        // away.
        getCallingSound().stop();
        tipHelper.showLoading(context);
        Logger.d("do cancel---->chatId=" + this.chatId);
        sendCancelMessage(flag);
        if (this.inRoom) {
            exitRoomWithType(HangupType.CANCEL);
        } else {
            hangupWithType(HangupType.CANCEL);
            finishCallLocally();
        }
    }

    public void sendCancelMessage(boolean flag) {
        try {
            // Does nothing without signalling, a view or a main doctor. Any exception while
            // sending is logged and swallowed.
            if (null == signalling || listener == null) {
                return;
            }
            if (listener.getDoctorInfo() == null) {
                return;
            }
            if (listener.getDoctorInfo() != null) {
                signalling.setTargetUuid(listener.getDoctorInfo().login.uuid);
            }
            if (flag) {
                signalling.setOrderId(listener.getCallId());
                signalling.sendReject();
            } else {
                signalling.setOrderId(listener.getCallId());
                signalling.sendCancel();
            }
        } catch (Exception e) {
            Logger.d("sendCancelMessage error:" + e.getLocalizedMessage());
        }
    }

    public final void finishCallLocally() {
        // Stops the ring, removes the loading tip that cancelCall showed, and reports hangupReason
        // as a cancel.
        Ring.getInstance(context).stop();
        tipHelper.dismissLoading(context);
        if (listener != null) {
            listener.onCallCanceled(hangupReason);
        }
    }

    public void sendCustomCommand(String command) {
        try {
            // Sent as UTF-8 on cmdID 1, the only id onRecvCustomCmdMsg acts on, as reliable but
            // not ordered. Failures are only logged.
            trtcCloud.sendCustomCmdMsg(1, command.getBytes(Charsets.UTF8), true, false);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * Synchronized with handleMemberLeave, since both rewrite the main member.
     */
    public final synchronized void changeToMainVideo(String account) {
        Logger.info("changeToMainVideo account - " + account);
        Logger.info("self userId - " + UserSession.getUserId(context));
        // Example: main A, promote B. A's main view is removed, A gets a visible sub view and is
        // joined back into the members, B becomes main, then B's sub view is removed and its main
        // view is shown.
        if (roomMembers != null && roomMembers.getMainMember() != null && !TextUtils.equals(account, roomMembers.getMainMember())) {
            render.removeMainView(roomMembers.getMainMember());
            render.addSubView(roomMembers.getMainMember(), -1);
            setUserRenderVisible(roomMembers.getMainMember(), true);
            roomMembers.join(roomMembers.getMainMember());
        }
        if (roomMembers != null) roomMembers.setMainMember(account);
        // A null account leaves no main member, so started is reset and the view is told the main
        // slot is empty.
        if (account == null) {
            started = false;
            listener.onMainMemberEmpty();
        } else {
            render.removeSubView(account);
            render.showMainView(account);
        }
    }


    public final void sendSwitchToDoctors(boolean value) {
        // One switch message per invited doctor, each to that doctor's uuid.
        for (String key : roomMembers.mInviteDoctors.keySet()) {
            sendUserSwitchMessage(value, roomMembers.mInviteDoctors.get(key).login.uuid);
        }
    }

    public final void fetchDoctorInfo(final String account) {
        final DoctorDetailDC detailDc = new DoctorDetailDC(context);
        // Looks up the new remote user by uuid. The callback reads the result from detailDc.mData,
        // which may be null.
        detailDc.getDoctorInfoByUUID(account, new FetchCallback() {
            @Override
            public void onResult(boolean success, String string) {
                HHDoctorInfo info = (HHDoctorInfo) detailDc.mData;
                // While no doctor is known at all, the view learns of this entrant. It is flagged
                // as a doctor when info was found and hasAid is false.
                if (roomMembers.mInviteDoctors.size() <= 0 && listener != null && listener.getDoctorInfo() == null) {
                    listener.onRemoteEnter(account, info != null && !info.hasAid);
                }
                if (success) {
                    // The first such doctor becomes the main doctor. A later one with a different
                    // doctorid is kept as an invited doctor.
                    if (info != null && !info.hasAid) {
                        if (listener != null && listener.getDoctorInfo() == null) {
                            listener.setDoctorInfo((HHDoctorInfo) detailDc.mData);
                        } else if (listener == null || (listener != null && !TextUtils.equals(listener.getDoctorInfo().doctorid, ((HHDoctorInfo) detailDc.mData).doctorid))) {
                            roomMembers.mInviteDoctors.put(account, info);
                        }
                        Logger.e("enter getDoctorInfo - " + account + " - " + info);
                    }
                    if (info != null) {
                        // In audio mode the newcomer is told at once to switch to audio.
                        if(isCallActive()) {
                            sendUserSwitchMessage(true, info.login.uuid);
                        }
                        tipHelper.showText(context, context.getString(R.string.hh_doctor_add_chat_tips, info.name));
                    } else {
                        tipHelper.showText(context, context.getString(R.string.hh_video_other_in));
                    }
                } else {
                    Logger.e("enter getDoctorInfo fail- " + account + " - " + string);
                }
                // View placement runs whether or not the lookup succeeded. The return only ends
                // this callback when the user is already main; otherwise the user is promoted or
                // added as a doctor-tagged view.
                if (render != null) {
                    Logger.e("trtc - addUserWindow - userEnterRoom" + shouldShowAsMain(account));
                    if(isMainMember(account)) return;
                    if (shouldShowAsMain(account)) {
                        changeToMainVideo(account);
                    } else {
                        render.addUserView(account, 1);
                    }
                }
            }
        });
    }

    public void sendOrderLog(HashMap<String, Object> map) {
        try {
            // Logs against the current call id. Nothing is logged without a view, and logging
            // errors never reach the caller.
            if (listener != null) {
                Log.d(context, listener.getCallId(), map);
            }
        } catch (Exception e) {
            Logger.d("sendOrderLog:error=" + e.getMessage());
        }
    }


    public final void cancelForceHangup() {
        if (handler != null) handler.removeCallbacks(forceHangupTask);
    }

    public void enterRoomForCall(CallRtcParam param) {
        Logger.d("start call ,do enter room");
        // Caller side: waitingAccept is false so that onEnterRoom sends the invite. The member
        // list is cleared so nothing from an earlier call remains.
        started = false;
        waitingAccept = false;
        enterRoom(getRoomId());
        roomMembers.clear();

    }

    public final void hangupAsFailure() {
        try {
            // Exceptions while leaving, for example before trtcCloud exists, are logged instead of
            // thrown.
            hangupWithType(HangupType.FAIL);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

    }

    public final void startCameraLoopFast() {
        try {
            // Same as startCameraLoop but with a 200 ms first delay, used when audio mode begins.
            handler.postDelayed(runnable, 200);
        } catch (Exception e) {
            Logger.d("startCameraLoop error:" + e.getMessage());
        }
    }

    public void onCallConnected() {
        // Reached from acceptCall, from an ACCEPT command and when remote audio becomes available.
        // The audio switch is sent every time, but the rest runs once per entry because of
        // started.
        getCallingSound().stop();
        if(isCallActive()){
            sendSelfSwitch(true);
        }
        if (started) return;
        started = true;
        if (trtcCloud != null) {
            // The optional experimental setting and the audio quality come from SdkConfig; a
            // quality of 0 or less falls back to the SDK default.
            if (!TextUtils.isEmpty(SdkConfig.audioSampleEx)) {
                trtcCloud.callExperimentalAPI(SdkConfig.audioSampleEx);
            }
            if (SdkConfig.audioQuality > 0) {
                trtcCloud.startLocalAudio(SdkConfig.audioQuality);
            } else {
                trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
            }
        }
        if (listener != null) {
            listener.onCallStart();
            listener.onConnect();
            listener.onVideoReady();
        }
    }

    public final void stopCameraLoop() {
        try {
            // Clears audioOnly as well, so a runnable that is already running does not re-arm the
            // loop.
            audioOnly = false;
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            Logger.d("stopCameraLoop error:" + e.getMessage());
        }
    }

    /**
     * Each run sends one camera-state message and, while audioOnly holds, schedules the next one
     * five seconds later.
     */
    public final Runnable runnable = new Runnable() {
        public void run() {
            sendCameraMessage();
            if (audioOnly) {
                startCameraLoop();
            }
        }
    };

    public void acceptCall() {
        // Callee side: tells the caller by custom command, then starts local audio and notifies
        // the view.
        sendCustomCommand("ACCEPT");
        onCallConnected();
    }

    public final void muteLocalVideo(boolean mute) {
        TRTCCloud.sharedInstance(context).muteLocalVideo(0, mute);
    }

    public final void failCall(int error) {
        // Stops the ring and reports the code, then leaves as FAIL, which makes later onError
        // calls return early.
        getCallingSound().stop();
        if (listener != null)
            listener.onCallError(error);
        hangupAsFailure();
    }

    public final void switchCameraTo(final boolean isFrontCamera) {
        trtcCloud.getDeviceManager().switchCamera(isFrontCamera);
        Logger.e("switchCamera - frontCamera" + isFrontCamera);
    }

    public void doRtsMessage(final Body body, final String jsonBase64) {
        // The second argument is the sender account from handleNetCallMessage. It is logged and
        // forwarded to RTSWeb.onMessage, then a conference_end updates the render.
        Logger.e("rts doRTsMessage - " + jsonBase64);
        if (render == null || listener == null) return;
        Logger.e("rts doRTsMessage - listener no mull");
        HHDoctorInfo info = listener.getDoctorInfo();
        RTSWeb.onMessage(jsonBase64);
        handleRtsConferenceEnd(body, info);
    }

    public final void onUserVideoChanged(String userId, boolean available) {
        // Only the main doctor's or the main member's video drives the remote camera notice; the
        // view visibility of every user follows the flag.
        if (isMainDoctor(userId) || isMainMember(userId)) {
            notifyRemoteCamera(available);
        }
        setUserRenderVisible(userId, available);
    }

    public final void onHangupNotify() {
        // Shared end of a hangup, reached from onExitRoom or the forced-hangup fallback: stop the
        // ring, drop the loading tip, report the camera off and hand hangupReason to onCallHangup.
        Ring.getInstance(context).stop();
        tipHelper.dismissLoading(context);
        if(listener!=null){
            Logger.d("doHangupNotify and callback listener");
            notifyRemoteCamera(false);
            listener.onCallHangup(hangupReason);
        }
    }

    public final void setUserRenderVisible(String userId, boolean available) {
        if (render != null)
            render.setVideoAvailable(userId, available);
    }

    public final void sendCameraMessage() {
        try {
            // Also runs from the handler loop, so errors are logged and swallowed. The target is
            // set to the main doctor only when that info is known.
            if (null == signalling || listener == null) {
                return;
            }
            if (listener.getDoctorInfo() != null) {
                signalling.setTargetUuid(listener.getDoctorInfo().login.uuid);
            }
            signalling.setOrderId(listener.getCallId());
            signalling.sendCameraState();
        } catch (Exception e) {
            Logger.d("doSendCameraMessage error:" + e.getMessage());
        }

    }

    /**
     * Runs one second after a leave. The leaver's view is removed first; if they were main, or no
     * main remains, the next main is chosen and promoted.
     */
    public final synchronized void handleMemberLeave(String account) {
        try {
            Logger.e("leave mainMember - " + roomMembers.getMainMember());
            Logger.e("leave leaveMember - " + account);
            updateRenderForMember(account);
            if (roomMembers == null) return;
            boolean mainLeave = roomMembers.isMainLeave(account);
            if (mainLeave || roomMembers.getMainMember() == null) {
                Logger.e("leave firstMember - " + roomMembers.getNextMain());
                // The next doctor is read before changeToMainVideo rewrites the main member. It
                // replaces the view's doctor info only when the leaver was that doctor.
                HHDoctorInfo doctorInfo = roomMembers.nextDoctor();
                changeToMainVideo(roomMembers.getNextMain());
                if (listener != null&&listener.getDoctorInfo()!=null&&TextUtils.equals(String.valueOf(listener.getDoctorInfo().login.uuid),account)) {
                    listener.setDoctorInfo(doctorInfo);
                }
            }
        } catch (Exception e) {
            Logger.d("doSwitchToMainRender error:" + e.getMessage());
        }
    }

    public final void enterRoom(String roomId) {
        TRTCCloudDef.TRTCParams params = CallLauncher.buildTrtcParams(context);
        try {
            // Example: "12345" gives roomId 12345 and strRoomId "12345". "room-a" fails to parse,
            // so roomId keeps the value from buildTrtcParams and only strRoomId is set.
            params.roomId = Integer.parseInt(roomId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.strRoomId = roomId;
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        // QoS prefers smoothness, and both rotations come from configuration, before the room is
        // entered in the video-call scene.
        qosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH;
        trtcCloud.setNetworkQosParam(qosParam);
        trtcCloud.setLocalViewRotation(SdkConfig.localRenderRotation);
        trtcCloud.setVideoEncoderRotation(VideoSetting.encoderRotation);
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    @Override
    public void onCancel() {
        // A cancel from CallCancelListener closes the camera on the view, if one is attached.
        if (listener != null)
            listener.onCameraClose(true);
    }

    public final void forceHangup() {
        // Target of forceHangupTask. Errors are logged, so a failure inside does not propagate out
        // of the handler callback.
        try {
            Logger.d("RTC forceHangup");
            onHangupNotify();
        } catch (Exception e) {
            Logger.d("RTC error ---->" + e.getLocalizedMessage());
        }
    }


    public void addRemoteListener(MicStateListener listener) {
        this.remoteListener = listener;
    }

    @Override
    public void initCall() {
        if (trtcCloud != null) {
            // The snapshot bitmap goes to the view only if one is still attached when it
            // completes.
            trtcCloud.snapshotVideo(null, 0, new TRTCCloudListener.TRTCSnapshotListener() {
                @Override
                public void onSnapshotComplete(Bitmap bmp) {
                    if (listener != null)
                        listener.onSnapshot(bmp);
                }
            });
        }
    }

    public CallingSound getCallingSound() {
        // Recreates the sound player if it was cleared, so callers never receive null.
        if (callingSound == null) callingSound = new CallingSound(context);
        return callingSound;
    }

    @Override
    public String getRoomId() {
        // The room id is chatId, which sendMessage sets.
        return chatId;
    }

    public void exitRoomWithType(HangupType type) {
        // The fallback is armed before leaving: either onExitRoom cancels it and notifies, or
        // forceHangup notifies after five seconds.
        hangupType = type;
        scheduleForceHangup();
        trtcCloud.exitRoom();
    }

    @Override
    public void setCameraMuted(boolean isMuted) {
        // true starts the calling sound and false stops it.
        if (isMuted) {
            getCallingSound().start();
        } else {
            getCallingSound().stop();
        }
    }

    public void hangupWithType(HangupType type) {
        // Sets hangingUp so onExitRoom only clears inRoom. The caller must notify the view itself,
        // as cancelCall does through finishCallLocally and failCall does through onCallError.
        hangingUp = true;
        hangupType = type;
        trtcCloud.stopLocalPreview();
        trtcCloud.exitRoom();
    }

    @Override
    public void stopPreview() {
        stopRenderLoop();
    }

    public final void initTrtcCloud() {
        // Sets up the shared instance: G-sensor off when disabled, encoder params when provided,
        // this object as listener, volume reports every 1000 ms for onUserVoiceVolume, and
        // uncompressed logs.
        trtcCloud = TRTCCloud.sharedInstance(context);
        if (!VideoSetting.gSensorEnabled) {
            trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        }
        TRTCCloudDef.TRTCVideoEncParam param = VideoSetting.getEncoderParam();
        if (param != null) {
            trtcCloud.setVideoEncoderParam(param);
        }
        trtcCloud.setListener(this);
        trtcCloud.enableAudioVolumeEvaluation(1000);
        TRTCCloud.setLogCompressEnabled(false);

        // Audio focus is requested only from API 26, the same condition under which release()
        // gives it up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusHelper.getInstance(context).requestFocus();
        }
    }

    @Override
    public void restoreState(Bundle state) {
        try {
            // Restores the member list saved under hh.multi.room; a missing entry or a failed read
            // keeps the current list.
            if (state != null && state.getSerializable("hh.multi.room") != null) {
                roomMembers = (RoomMembers) state.getSerializable("hh.multi.room");
            }
        } catch (Exception e) {
            Logger.d("resumeBundle error:" + e.getMessage());
        }
    }

    public void stopRenderLoop() {
        stopLocalRender();
    }

    @Override
    public void startRtc(CallRtcParam param) {
        stopLocalRender();
        enterRoomForCall(param);
    }

    public void stopLocalRender() {
        // Starts the local preview unless audio mode is on; stopPreview, stopRenderLoop and
        // startRtc all end up here.
        if (render != null && !isCallActive()) render.startLocalPreview();
    }

    @Override
    public void saveState(Bundle state) {
        // Saves under the same key that restoreState reads.
        if (roomMembers != null) state.putSerializable("hh.multi.room", roomMembers);
    }

    public final boolean isBusyCallback(String orderId, String command) {
        try {
            // The first argument must equal busy and the second the current call id. Without a
            // view the call-id lookup throws, and false is returned.
            return TextUtils.equals(command, listener.getCallId()) && TextUtils.equals("busy", orderId);
        } catch (Exception e) {
            Logger.d("isCancelCallback error:" + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * When switching to audio only, the camera may be reset twice: once now if the device
     * reports the front camera, and again after 50 ms when the cameraClosed argument is true.
     */
    @Override
    public void setMediaEnabled(boolean audioOnly, boolean cameraClosed) {
        if(audioOnly && trtcCloud!=null && this.isFrontCamera()){
            resetCameraFront();
        }
        if (render != null) {
            render.setAudioMode(audioOnly);
        }
        // Local video is muted in audio mode and unmuted otherwise, and invited doctors are told
        // of the switch.
        muteLocalVideo(audioOnly);
        sendSwitchToDoctors(audioOnly);
        // Returning to video with the camera closed runs toggleMicrophone(true), which stops the
        // local preview and sends the audio form of the switch messages.
        if (!audioOnly&&cameraClosed) {
            toggleMicrophone(true);
        }
        Logger.e("startSnapShot - start - "+audioOnly+" cameraClose "+cameraClosed+"isFrontCamera - "+this.isFrontCamera() +this.frontCamera);
        if (audioOnly && trtcCloud != null && cameraClosed) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetCameraFront();
                }
            }, 50);
        }
        // The custom command and the camera-state loop come last, after the render and local video
        // are updated.
        switchMediaMode(audioOnly);
    }


    public final boolean isCallActive() {
        // True only when not blocked and the view reports audio mode; false without a view.
        return blocked ? false :
                listener != null && listener.isAudioMode();
    }

    @Override
    public boolean isFrontCamera() {
        // Without a device manager the front camera is assumed.
        if (trtcCloud == null || trtcCloud.getDeviceManager() == null) return true;
        return trtcCloud.getDeviceManager().isFrontCamera();
    }

    @Override
    public void enterRoomToAccept() {
        // Callee side: the preview starts unless in audio mode, where the main doctor gets the
        // audio switch instead. waitingAccept makes onEnterRoom answer with ACCEPT.
        if (!isCallActive()) {
            render.startLocalPreview();
        }else {
            sendSelfSwitch(true);
        }
        tipHelper.showLoading(context);
        waitingAccept = true;
        started = false;
        enterRoom(chatId);
    }

    public final boolean isCancelCallback(String orderId, String command) {
        try {
            // cancel and cancel_invite both count when the second argument equals the call id. The
            // else branch also requires that same match, so for any other id the result is false.
            if (TextUtils.equals(command, listener.getCallId())) {
                return TextUtils.equals("cancel", orderId) || TextUtils.equals("cancel_invite", orderId);
            } else {
                return TextUtils.equals(command, listener.getCallId()) && TextUtils.equals("cancel", orderId);
            }
        } catch (Exception e) {
            Logger.d("isCancelCallback error:" + e.getLocalizedMessage());
            return false;
        }
    }

    @Override
    public int getNetworkQuality() {
        // Counts in-room users, adds one and subtracts invited doctors. Example: 3 in the room
        // with 1 invited doctor gives 3.
        int size = roomMembers.getInRoomList().size();
        return size + 1 - roomMembers.mInviteDoctors.size();
    }

    public final boolean shouldShowAsMain(String account) {
        // With no member list, no main member or only self present, any account qualifies.
        if (roomMembers == null || roomMembers.getMainMember() == null || roomMembers.isOnlySelf(context)) {
            return true;
        }
        // Example: the main member U is not a doctor and account D is an invited doctor, so D
        // takes the main view.
        if (roomMembers != null && !isDoctorMember(roomMembers.getMainMember()) && isDoctorMember(account)) {
            return true;
        }
        return false;
    }

    @Override
    public void setRoomId(String roomId) {
        // A non-empty argument becomes hangupReason, then the call is cancelled with a cancel
        // message; an empty string cancels with the previous reason.
        if (!TextUtils.isEmpty(roomId)) {
            hangupReason = roomId;
        }
        cancelCall(false);
    }

    public boolean isDoctorMember(String account) {
        if (account == null) {
            return false;
        }
        // A member is a doctor when it is the main doctor or listed as a doctor in roomMembers;
        // null never is.
        return isMainDoctor(account) || isDoctor(account);
    }

    @Override
    public void hangUp() {
        // If the main doctor's account has left and a next main exists, that member is promoted.
        // Then every in-room user is added as a sub view, tagged 1 for doctors.
        if(listener!=null&&roomMembers!=null&&render!=null){
            HHDoctorInfo doctorInfo = listener.getDoctorInfo();
            if (doctorInfo != null) {
                HHLoginModel model = doctorInfo.login;
                if (model != null) {
                    String account = String.valueOf(model.uuid);
                    String nextMainMember = roomMembers.getNextMain();
                    boolean canChange = !TextUtils.isEmpty(nextMainMember) && roomMembers.isLeaved(account);
                    if (canChange) changeToMainVideo(nextMainMember);
                    for (String userId : roomMembers.getInRoomList()) {
                        render.addSubView(userId, roomMembers.isDoctor(userId) ? 1 : -1);
                    }
                }
            }
        }
    }

    public boolean isConferenceMessage(Body body) {
        if (body != null) {
            // A null or empty command counts as a conference message, and the empty check also
            // keeps null out of the switch.
            if (TextUtils.isEmpty(body.command)) return true;
            switch (body.command) {
                case "conference_begin":
                case "conference_end":
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setMuted(boolean self) {
        // true registers the signalling observer and false clears the router.
        registerNetCallObserver(self);
    }

    public final boolean isRejectCallback(String orderId, String command) {
        try {
            // Same argument order as isBusyCallback, matching reject_invite.
            return TextUtils.equals(command, listener.getCallId()) && TextUtils.equals("reject_invite", orderId);
        } catch (Exception e) {
            Logger.d("isCancelCallback error:" + e.getLocalizedMessage());
            return false;
        }
    }

    @Override
    public void startVideo() {
        // Leaves with HANGUP type, so the view hears onCallHangup from onExitRoom or from the
        // fallback.
        tipHelper.showLoading(context);
        this.exitRoomWithType(HangupType.HANGUP);
    }

    public boolean isDoctor(String account) {
        return roomMembers != null && roomMembers.isDoctor(account);
    }

    //------------------------------------------trtc callback------------------------------------------------

    @Override
    public void onConnectionLost() {
        Logger.d("TRTC: onConnectionLost");
        sendOrderLog(ParamMapBuilder.ofOne("action", "connectionLost"));
    }

    @Override
    public void onEnterRoom(long param) {
        Logger.d("onEnterRoom    param=" + param);
        tipHelper.dismissLoading(context);
        if (listener != null) {
            // A positive value means entry succeeded; anything else goes to onCallError as the
            // error.
            if (param > 0) {
                // 进房成功
                inRoom = true;
                // A room re-entered through enterRoomToAccept() sets waitingAccept, so it answers with
                // ACCEPT instead of sending a new invite.
                if (waitingAccept) {
                    acceptCall();
                } else {
                    listener.onRoomEntered(chatId + "");
                    // The invite is skipped when pauseVideo set inviteSent or the call type is 4.
                    if (!inviteSent && listener.getCallType()!= 4) {
                        sendCallMessage();
                    }
                }
            } else {
                // 进房失败，直接走失败逻辑
                listener.onCallError(param);
            }
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        Logger.d("onError    errCode=" + errCode);
        // A failure already in progress is ignored; otherwise the call fails and the forced hangup
        // is cancelled.
        if (hangupType == HangupType.FAIL) return;
        failCall(errCode);
        cancelForceHangup();
    }

    @Override
    public void onExitRoom(int reason) {
        Logger.d("onExitRoom    reason=" + reason);
        inRoom = false;
        // After hangupWithType the view is notified elsewhere, so only inRoom changes; otherwise
        // the hangup is reported here and the fallback cancelled.
        if (hangingUp) return;
        onHangupNotify();
        cancelForceHangup();
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        // Only remote first frames count. Their size is stored in VideoSetting before the render
        // is told.
        if (!isSelfUser(userId)) {
            if (render != null) {
                VideoSetting.videoWidth = width;
                VideoSetting.videoHeight = height;
                render.onFirstFrame();
            }
            if (listener != null)
                listener.onVideoReady();
            Logger.d("onFirstVideoFrame  --->userId=" + userId);
        }
    }

    @Override
    public void onMicDidReady() {
        sendOrderLog(ParamMapBuilder.ofOne("action", "micDidReady"));
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        if (listener != null) {
            // Local quality is reported against the call id, and the view hears of it only while
            // the call has not ended.
            boolean is = networkQuality.report(listener.getCallId(), localQuality);
            if (!listener.isEnded())
                listener.onNetworkChanged(is);
        }
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
        try {
            String text = new String(message, Charsets.UTF8);
            Logger.e("cmdMsg - "+cmdID+ " command - " + text);
            // Only cmdID 1 is acted on, matching sendCustomCommand. Unknown texts are ignored and
            // decoding errors are logged.
            if (cmdID == 1) {
                if (TextUtils.equals(text, "ACCEPT")) {
                    sendOrderLog(ParamMapBuilder.ofTwo("action", "accept_cmd", "userId", userId));
                    onCallConnected();
                }
                if (TextUtils.equals(text, "SWITCH_TO_AUDIO")) {
                    onSwitchToAudioCommand();
                }
                if (TextUtils.equals(text, "SWITCH_TO_VIDEO")) {
                    onSwitchToVideoCommand();
                }
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        Logger.d("TRTC: onUserEnter  ---->" + userId);
        sendOrderLog(ParamMapBuilder.ofTwo("action", "remote_user_join_rom", "userId", userId));
        // The user joins before the lookup, so later membership checks see them; known doctors
        // skip the lookup.
        roomMembers.join(userId);
        if (!isDoctorMember(userId)) {
            fetchDoctorInfo(userId);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        Logger.d("TRTC: onUserExit  userId--->" + userId + "- doctorCounr"+roomMembers.mInviteDoctors.size());
        if (listener != null) {
            // The remote camera is reported off when the list is empty or the main member leaves.
            if (roomMembers == null || roomMembers.isEmpty() || isMainMember(userId)) {
                notifyRemoteCamera(false);
            }
            // The remote view is stopped first, then processUserLeave handles membership and a
            // possible hangup.
            trtcCloud.stopRemoteView(userId, 0);
            processUserLeave(userId);
        } else {
            // 主Activity退出，关闭通道
            trtcCloud.exitRoom();
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        Logger.d("onUserAudioAvailable ----->" + userId + " available ---->"+available);
        // Remote audio becoming available places the view and counts as a connection. Self and
        // unavailable events are ignored.
        if (available&&!isSelfUser(userId)) {
            if (!TextUtils.isEmpty(userId))
                sendOrderLog(ParamMapBuilder.ofTwo("action", "onUserAudioAvailable", "userId", userId));
            doDoctorVideo(userId,available);
            onCallConnected();
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        Logger.d("TRTC: userVideoAvailable  userId--->" + userId);
        // Nothing happens once trtcCloud is null. doDoctorVideo acts only when video appears,
        // while visibility follows the flag both ways.
        if (trtcCloud == null) return;
        try {
            if (!isSelfUser(userId)) {
                doDoctorVideo(userId, available);
                onUserVideoChanged(userId, available);
            }
        } catch (Exception e) {
            Logger.d("onUserVideoAvailable error:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        super.onUserVoiceVolume(userVolumes, totalVolume);
        String maxLevelUser = null;
        int maxVolume = 0;

        // Picks the loudest user with volume above zero. Ties keep the first one seen, and
        // all-zero volumes pass null. Example: A 10, B 30, C 30 highlights B.
        for (TRTCCloudDef.TRTCVolumeInfo volumeInfo : userVolumes) {
            if (volumeInfo.volume > maxVolume) {
                maxVolume = volumeInfo.volume;
                maxLevelUser = volumeInfo.userId;
            }
        }
        if (render != null) {
            render.highlightSpeaker(maxLevelUser);
        }
    }

    @Override
    public boolean toggleMicrophone(boolean enable) {
        try {
            // true stops the local preview and false starts it. Both then send the switch command,
            // with true as the audio form, to the main doctor and the invited doctors. The result
            // is true even after a caught error.
            if (enable) {
                trtcCloud.stopLocalPreview();
            } else {
                render.startLocalPreview();
            }
            sendSelfSwitch(enable);
            sendSwitchToDoctors(enable);
            sendOrderLog(ParamMapBuilder.ofOne("action", "User doCloseCamera:" + enable));
        } catch (Exception e) {
            Logger.d("doCloseCamera error:" + e.getMessage());
        }
        return true;
    }

    public boolean isMainDoctor(String account) {
        if (listener == null) {
            return false;
        }
        HHDoctorInfo doctorInfo = listener.getDoctorInfo();
        // Compares with the main doctor's uuid as a string; false without a view, doctor info or
        // login.
        return doctorInfo != null && doctorInfo.login != null && TextUtils.equals(account, String.valueOf(doctorInfo.login.uuid));
    }

    //-------------------------Control

    @Override
    public boolean toggleCamera(boolean enable) {
        if (trtcCloud != null && trtcCloud.getDeviceManager() != null) {
            // Asks the torch for torchEnabled, flips that field only on success, and shows an
            // error tip when the device refuses.
            if (trtcCloud.getDeviceManager().enableCameraTorch(torchEnabled)) {
                torchEnabled = !torchEnabled;
                return true;
            } else {
                tipHelper.showRes(context, R.string.hh_sdk_flash_error);
            }
        }
        return false;
    }

    public final boolean isMainMember(String account) {
        return TextUtils.equals(roomMembers.getMainMember(), account);
    }

    @Override
    public boolean switchCamera() {
        // 切换摄像头
        if (trtcCloud != null && trtcCloud.getDeviceManager() != null) {
            // Flips frontCamera and applies it. The result is true even when there is no device
            // manager and nothing changes.
            frontCamera = !frontCamera;
            switchCameraTo(frontCamera);
        }
        return true;
    }

    public final boolean isSelfUser(String account) {
        // Self is the user id from UserSession.
        return TextUtils.equals(account, UserSession.getUserId(context));
    }

    @Override
    public void release() {
        // Tears down in order: audio focus (API 26 and up), ring, local preview, SDK listener,
        // view listeners, queued handler tasks and the member list. The room itself is not exited
        // here.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            AudioFocusHelper.getInstance(context).release();
        }
        getCallingSound().stop();
        trtcCloud.stopLocalPreview();
        trtcCloud.setListener(null);
        listener = null;
        remoteListener = null;
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacks(forceHangupTask);
            if (sdkInt >= Build.VERSION_CODES.P) {
                handler.removeCallbacksAndMessages(leaveToken);
            } else {
                handler.removeCallbacks(pendingLeaveTask);
            }
        }
        roomMembers.clear();
    }

    @Override
    public VideoLayout getVideoView() {
        // All three getters return the same render.
        return render;
    }

    public TRender getViewManager() {
        return render;
    }

    public TRender getVideoLayout() {
        return render;
    }

    /**
     * Closes the camera, as toggleMicrophone(true) does.
     */
    @Override
    public void closeCamera() {
        toggleMicrophone(true);
    }

    /**
     * Cancels the call with this reason, as setRoomId does.
     */
    public void leaveRoom(String reason) {
        setRoomId(reason);
    }

    @Override
    public void setListener(CallView listener) {
        this.listener = listener;
    }

    @Override
    public void pauseVideo() {
        // Only marks the invite as sent, so a later onEnterRoom skips sendCallMessage.
        inviteSent = true;
    }

    @Override
    public void sendMessage(String chatId) {
        // Stores the room id used by getRoomId and enterRoomToAccept; empty values are ignored.
        if (!TextUtils.isEmpty(chatId))
            this.chatId = chatId;
    }

    @Override
    public void resumeVideo() {
        // Declines the call: sets a fixed reason text and cancels with a reject message.
        this.hangupReason = "拒绝接听";
        cancelCall(true);
    }

    @Override
    public void reconnect() {
        // Outside audio mode the preview restarts and peers are told SWITCH_TO_VIDEO by custom
        // command. In audio mode the main doctor gets the audio switch. The camera-state loop
        // stops either way.
        if (render != null && !isCallActive()) {
            render.startLocalPreview();
        }
        if (!isCallActive()) {
            sendCustomCommand("SWITCH_TO_VIDEO");
        }else {
            sendSelfSwitch(true);
        }
        stopCameraLoop();
    }

    public final void processUserLeave(String account) {
        // Only the main doctor leaving with no invited doctors ends the call, as OTHER_HANGUP with
        // a fixed reason text. Any other leave shows a tip and defers view changes by one second.
        roomMembers.leave(account);
        if (isMainDoctor(account) && roomMembers.mInviteDoctors.isEmpty()) {
            Logger.d("callHangupObserver get message and callback");
            hangupReason = "对方挂断";
            exitRoomWithType(HangupType.OTHER_HANGUP);
        } else {
            showLeaveTips(account);
            scheduleUserLeave(account);
        }
    }
}
