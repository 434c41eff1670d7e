/*
 * Extends the TRTC call with a multi-party room that has one invitee at a time, described by
 * InviteState. Invite, reject, cancel and custom-command signalling go to inviteState.inviteeId
 * under listener.getCallId(), and each result except a custom command's is passed to sendOrderLog
 * through the static report helpers. Room callbacks are forwarded to roomListener and set
 * remoteJoined, and remoteJoined together with inviteState.accepted decides whether hanging up or
 * a member leaving sends a cancel. setInviteState must come before any signalling, because every
 * send method does nothing while inviteState is null.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.content.Context;
import android.text.TextUtils;

import app.call.multi.MultiCallView;

import app.base.util.ParamMapBuilder;
import app.log.Logger;

import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.video.chat.TRTC;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiRtc extends TRTC {

    /**
     * Invite bookkeeping for one call: the invitee's id, whether the invite was accepted, a list
     * of waiting ids and a pending counter.
     */
    public static class InviteState {
        public int pendingCount = 0;
        public List<Long> waitingIds;
        public long inviteeId;
        public boolean accepted;

        public InviteState(boolean accept, List<Long> ids) {
            waitingIds = ids;
            accepted = accept;
        }

        /**
         * The counter drops on every call, even when the id is absent from the list or the list is
         * null.
         */
        public void removeInvitee(long id) {
            pendingCount--;
            if (waitingIds != null) {
                // A long argument boxes to Long and matches List.remove(Object), so this removes
                // by value and not by index.
                waitingIds.remove(id);
            }
        }
    }

    public MultiCallView roomListener;
    public InviteState inviteState;
    /**
     * Set only by a non-doctor entering the room; while false, hanging up or a non-doctor leaving
     * sends a cancel to an accepted invitee.
     */
    public boolean remoteJoined = false;

    public MultiRtc(Context context) {
        super(context);
        blocked = true;
        if (trtcCloud != null) {
            // With a 1000 ms interval, TRTC reports volumes about once a second through
            // onUserVoiceVolume.
            trtcCloud.enableAudioVolumeEvaluation(1000);//启用音量大小提示
        }
    }

    @Override
    public void sendCallMessage() {
        super.sendCallMessage();
        Logger.d("MultiRtc sendCallMessage");
        // The invite is sent only after the base call message, and only when signalling, listener
        // and inviteState all exist.
        if (signalling != null && listener != null && inviteState != null) {
            signalling.sendInvite(inviteState.inviteeId, listener.getCallId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    Logger.d("Signalling busy send success");
                    reportInviteSuccess(MultiRtc.this, ParamMapBuilder.of("action", "send invite message success"));
                }

                @Override
                public void onError(int code, String s) {
                    Logger.d("Signalling invite send error");
                    reportInviteError(MultiRtc.this, ParamMapBuilder.of("action", "send invite message error:" + code));
                }
            });
        }
    }

    @Override
    public void cancelCall(boolean d) {
        super.cancelCall(d);
        sendCancelInvite();
    }

    @Override
    public void sendCancelMessage(boolean d) {
        // An accepted invite takes the base cancel path. An unaccepted one sends a reject only
        // when d is true. With d false, or with no inviteState, nothing is sent.
        if (inviteState != null) {
            if (inviteState.accepted) {
                super.sendCancelMessage(d);
                return;
            }

            if (signalling != null && listener != null && d) {
                signalling.sendReject(inviteState.inviteeId, listener.getCallId(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        Logger.d("Signalling busy send success");
                        reportRejectSuccess(MultiRtc.this, ParamMapBuilder.of("action", "send reject invite message success"));
                    }

                    @Override
                    public void onError(int code, String s) {
                        Logger.d("Signalling invite send error");
                        reportRejectError(MultiRtc.this, ParamMapBuilder.of("action", "send reject invite message error:" + code));
                    }
                });
            }
        }
    }

    @Override
    public void acceptCall() {
        getCallingSound().stop();
        if (roomListener != null) {
            roomListener.onReady();
        }
        openLocalAudio();
    }

    public void setRoomListener(MultiCallView listener) {
        this.roomListener = listener;
    }

    public void setInviteState(InviteState state) {
        this.inviteState = state;
    }

    public void exitRoom() {
        leaveRoom("");
    }

    /**
     * Switches later cancels from the reject path to the base cancel plus sendCancelInvite.
     */
    public void markDoctorAccepted() {
        if (inviteState != null) {
            inviteState.accepted = true;
        }
    }

    public final void sendCancelInvite() {
        // A cancel is sent only for an accepted invite, so cancelCall and hangUp send nothing
        // while the invite is still pending.
        if (signalling != null && listener != null && inviteState != null && inviteState.accepted) {
            signalling.sendCancel(inviteState.inviteeId, listener.getCallId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    Logger.d("Signalling busy send success");
                    reportCancelSuccess(MultiRtc.this, ParamMapBuilder.of("action", "send cancel invite message success"));
                }

                @Override
                public void onError(int code, String s) {
                    Logger.d("Signalling invite send error");
                    reportCancelError(MultiRtc.this, ParamMapBuilder.of("action", "send cancel invite message error:" + code));
                }
            });
        }
    }

    public final void sendCommand(String command) {
        if (signalling != null && listener != null && inviteState != null) {
            //自定义信令
            signalling.sendCustomCommand(inviteState.inviteeId, listener.getCallId(), command, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                }

                @Override
                public void onError(int code, String s) {
                }
            });
        }
    }

    /**
     * The listener's call id serves as the current user's id. It is null when there is no
     * listener, and then no body's orderId can match it except a null one.
     */
    public final String getCurrentUserId() {
        return listener != null ? listener.getCallId() : null;
    }


    @Override
    public boolean isConferenceMessage(Body body) {
        try {
            // A body with an empty command counts as a conference message and is consumed at once.
            // A null body reaches the field access below, whose exception is caught, so it yields
            // false.
            if (body != null && TextUtils.isEmpty(body.command)) {
                return true;
            }

            // Only bodies whose orderId equals the current call id are handled here. For example,
            // command "exit_camera" from uuid 42 calls onHearerState("42", true) and returns true.
            // Any other command goes to the base class.
            if (TextUtils.equals(body.orderId, getCurrentUserId())) {
                switch (body.command) {
                    case "enter_camera":
                        if (roomListener != null) {
                            roomListener.onHearerState(String.valueOf(body.uuid), false);
                        }
                        return true;

                    case "exit_camera":
                        if (roomListener != null) {
                            roomListener.onHearerState(String.valueOf(body.uuid), true);
                        }
                        return true;
                }
                return super.isConferenceMessage(body);
            }
        } catch (Exception e) {
            Logger.d("isFilterMessage error:" + e.getMessage());
        }

        return false;
    }

    /**
     * After the camera closes, the invitee is told with the same "exit_camera" command that
     * isConferenceMessage handles.
     */
    @Override
    public void closeCamera() {
        super.closeCamera();
        sendCommand("exit_camera");
    }

    public final void openLocalAudio() {
        try {
            if (trtcCloud != null) {
                trtcCloud.startLocalAudio(2);
            }
        } catch (Exception e) {
            Logger.d("openLocalAudio error:" + e.getMessage());
        }
    }

    public void clearDoctorState(long doctorId) {
        Logger.d("clear current doctor state");
        if (inviteState != null) {
            inviteState.removeInvitee(doctorId);
        }
    }

    public void setRemoteRenderUser(String oldUser) {
        if (render != null) {
            render.setRemoteUser(oldUser, -1);
        }
    }

    @Override
    public void hangUp() {
        super.hangUp();
        // Runs after the base hang-up. It cancels an accepted invite only if no non-doctor ever
        // entered the room.
        if (!remoteJoined && inviteState != null && inviteState.accepted) {
            sendCancelInvite();
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        super.onRemoteUserEnterRoom(userId);
        // Only a non-doctor entering ends the ringing and counts as the remote side joining. The
        // room view hears about every entry.
        if (!isDoctorMember(userId)) {
            getCallingSound().stop();
            remoteJoined = true;
            openLocalAudio();
        }

        if (roomListener != null) {
            roomListener.onHearerJoin(userId);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String s, int i) {
        Logger.d("TRTC: onUserExit  userId--->" + s);
        if (roomListener != null) roomListener.onError(s);
        // A non-doctor leaving leaves the room's members too, and his view goes after the delay.
        if (!isDoctorMember(s)) {
            roomMembers.leave(s);
            scheduleUserLeave(s);
        }

        // A non-doctor leaving before any non-doctor has joined also cancels the invite, which
        // sendCancelInvite sends only if it was accepted.
        if (!isDoctorMember(s) && !remoteJoined) {
            sendCancelInvite();
        }
    }


    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        Logger.d("onUserAudioAvailable ----->" + userId + " available ---->" + available);
        // Does not call the base handler. Only audio that becomes available from a doctor other
        // than this user marks the call connected. The log entry is skipped for an empty id, but
        // onCallConnected still runs.
        if (available && !isSelfUser(userId) && isDoctorMember(userId)) {
            if (!TextUtils.isEmpty(userId)) {
                HashMap param = ParamMapBuilder.ofTwo("action", "onUserAudioAvailable", "userId", userId);
                sendOrderLog(param);
            }
            onCallConnected();
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        super.onUserVideoAvailable(userId, available);
        if (roomListener != null) roomListener.onHearerVideo(available);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        super.onUserVoiceVolume(userVolumes, totalVolume);
        Logger.d("onUserVoiceVolume ----->");
        if (roomListener != null) roomListener.onVolumeInfo(userVolumes);
    }

    /**
     * These static helpers only forward the map to rtc.sendOrderLog. The callbacks above use them
     * with MultiRtc.this.
     */
    public static void reportRejectError(MultiRtc rtc, HashMap map) {
        rtc.sendOrderLog(map);
    }

    public static void reportRejectSuccess(MultiRtc rtc, HashMap map) {
        rtc.sendOrderLog(map);
    }

    public static void reportInviteError(MultiRtc rtc, HashMap map) {
        rtc.sendOrderLog(map);
    }

    public static void reportInviteSuccess(MultiRtc rtc, HashMap map) {
        rtc.sendOrderLog(map);
    }

    public static void reportCancelSuccess(MultiRtc rtc, HashMap map) {
        rtc.sendOrderLog(map);
    }

    public static void reportCancelError(MultiRtc rtc, HashMap map) {
        rtc.sendOrderLog(map);
    }
}
