/*
 * Drives the doctor's side of a multi-party video room on top of the base video view model. It
 * registers itself as MultiRtc's room listener and tracks room members through RoomMembers. It
 * shows the listening party's arrival, volume, video and departure on an OverHearerView supplied
 * by an OverHearerProvider. initData reads the hearer from the launch bundle and seeds the invite
 * state. saveState and restoreState carry the members, the hearer and the left flag across
 * recreation, and resumeFromCache redraws the room from that restored state.
 */
package app.call.multi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.user.UserSession;
import app.video.calling.viewmodel.DoctorCallViewModel;

import app.log.Logger;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;
import com.galmenix.android.sdk.video.chat.TRTC;
import com.galmenix.android.sdk.video.multi.viewModel.MultiRtc;
import com.galmenix.android.sdk.video.multi.viewModel.RoomMembers;
import com.galmenix.android.sdk.video.multi.widget.AudioView;
import com.galmenix.android.sdk.video.multi.widget.OverHearerView;
import com.tencent.trtc.TRTCCloudDef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiCallViewModel extends VideoViewModel implements MultiCallView {

    /**
     * Stays 0 when the launch bundle holds no hearer, and is still passed on as the invitee id.
     */
    public long hearerUuid;
    public RoomMembers members = new RoomMembers();
    public OverHearerProvider videoListener;
    public HHOverHearer hearer;
    /**
     * Set when a non-doctor user errors out of the room. It is saved and restored with state, and
     * resumeFromCache uses it to show the leave tips again.
     */
    public boolean hearerLeft = false;
    public final MultiRtc rtc;

    public MultiCallViewModel(Context context, MultiRtc rtc) {
        super(context);
        this.rtc = rtc;
        this.rtc.setRoomListener(this);
        bindRtc(rtc);
    }

    /**
     * A true flag makes the overhearer overlay invisible and a false flag makes it visible; the
     * base class handling runs afterwards.
     */
    @Override
    public void onHideChanged(boolean visible) {
        if (videoListener != null && videoListener.getOverHearerView() != null)
            videoListener.getOverHearerView().setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        super.onHideChanged(visible);
    }

    @Override
    public void hangUp() {
        // The reset runs only while the hearer has neither joined nor left the room.
        if (!isHearerInRoom()) {
            resetCall();
        }
        super.hangUp();
    }

    @Override
    public void showChat() {
        getChatViewModel().show();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The key matches the one CallStarter.startMultiVideo writes, and any other object stored
        // under it is ignored.
        Serializable multiCall = bundle.getSerializable("hh.video.multi.hearer");
        List<Long> users = new ArrayList<>();
        if (multiCall instanceof HHOverHearer) {
            hearer = (HHOverHearer) multiCall;
            hearerUuid = hearer.uuid;
            users.add(hearerUuid);
        }
        // The invite list holds the hearer first, then the doctor's login uuid when a doctor is
        // set.
        if (getDoctor() != null)
            users.add(getDoctor().login.uuid);
        MultiRtc.InviteState inviteState = new MultiRtc.InviteState(accepted, users);
        inviteState.inviteeId = hearerUuid;
        rtc.setInviteState(inviteState);
    }

    public final void pauseRtc() {
        if (rtc != null)
            rtc.exitRoom();
    }

    public final void resetCall() {
        boolean accepted = this.accepted;
    }

    public final boolean isDoctorInRoom() {
        return getDoctor() != null && getDoctor().login != null && members.find(String.valueOf(getDoctor().login.uuid));
    }

    @Override
    public void onVolumeInfo(ArrayList<TRTCCloudDef.TRTCVolumeInfo> list) {
        if (list != null) {
            try {
                // A null provider or view throws inside the try and is only logged, so volume
                // updates that arrive after release do nothing.
                OverHearerView view = videoListener.getOverHearerView();
                if (view != null && view.isActive())
                    view.setLevel(toAudioLevel(list));
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }
        }
    }

    public final void onBrokenNetwork() {
        toaster.showMessage(context, context.getString(R.string.hh_av_broke));
        hangUp();
    }

    public final String getHearerName() {
        String name = "";
        if (hearer != null && !TextUtils.isEmpty(hearer.name)) {
            name = hearer.name;
        }
        return name;
    }

    public String getHearerPhotoUrl() {
        String photoUrl = "";
        if (hearer != null && !TextUtils.isEmpty(hearer.photourl)) {
            photoUrl = hearer.photourl;
        }
        return photoUrl;
    }

    /**
     * Finds the hearer's entry by comparing userId with the hearer uuid as a string, then maps its
     * volume through VolumeUtils; for example, 55 gives MIDDLE. No hearer, no matching entry or a
     * null volume all give MIN.
     */
    public final AudioView.Level toAudioLevel(ArrayList<TRTCCloudDef.TRTCVolumeInfo> list) {
        if (hearer != null && list != null) {
            for (TRTCCloudDef.TRTCVolumeInfo info : list) {
                if (TextUtils.equals(info.userId, String.valueOf(hearer.uuid))) {
                    Integer volume = info.volume;
                    if (volume != null) {
                        return VolumeUtils.toAudioLevel(volume);
                    } else {
                        break;
                    }
                }
            }
        }
        return AudioView.Level.MIN;
    }

    private void onCancelClick(View view) {
        pauseRtc();
    }

    /**
     * A hearer who has already left still counts as in the room, so hangUp skips the reset once
     * the hearer has joined or left.
     */
    public final boolean isHearerInRoom() {
        return isHearerJoined() || isHearerLeaved();
    }

    /**
     * Compares against the doctor's login uuid, whereas isSelf compares against the uuid stored in
     * UserSession.
     */
    public final boolean isLoginUser(String userId) {
        return getDoctor() != null && getDoctor().login != null && TextUtils.equals(userId, String.valueOf(getDoctor().login.uuid));
    }

    public final boolean isSelf(String userId) {
        return TextUtils.equals(userId, UserSession.getUuid(context));
    }

    @Override
    public void onReady() {
        // Only a DoctorCallViewModel is released and given a cancel handler that exits the RTC
        // room; any other call view model is left untouched.
        CallViewModel viewModel = getCallViewModel();
        if (viewModel instanceof DoctorCallViewModel) {
            DoctorCallViewModel temp = (DoctorCallViewModel) viewModel;
            temp.release();
            temp.addMultiCancelClick((view) -> onCancelClick(view));
        }
    }

    public final boolean isHearerJoined() {
        return hearer != null && members.find(String.valueOf(hearer.uuid));
    }

    public final boolean isHearerLeaved() {
        return hearer != null && members.isLeaved(String.valueOf(hearer.uuid));
    }

    /**
     * Marks the call accepted both here and on MultiRtc, then shows the waiting status text.
     * Calling it again only re-marks the call and re-shows the text.
     */
    public final void startWaitingAccept() {
        if (!accepted) {
            accepted = true;
        }
        if (rtc != null) rtc.markDoctorAccepted();
        getCallViewModel().showStatusText(context.getString(R.string.hh_av_waiting_accept));
    }

    public void addMultiVideoListener(OverHearerProvider listener) {
        this.videoListener = listener;
    }

    @Override
    public void onModeChanged(boolean z) {
        super.onModeChanged(z);
    }

    @Override
    public void switchToChat() {
        super.switchToChat();
        onSwitchedToChat();
    }

    @Override
    public void onError(String userId) {
        // The user is removed from members first so that isDoctorInRoom below sees the departure.
        // An error for the doctor's login uuid is treated as a broken network and hangs up. Any
        // other user is taken as the hearer leaving: leave tips are shown while the doctor stays,
        // or the call hangs up if the doctor is gone and the call was accepted.
        members.leave(userId);
        if (isLoginUser(userId)) {
            onBrokenNetwork();
        } else {
            hearerLeft = true;
            if (isDoctorInRoom()) {
                toaster.showMessage(context, context.getString(R.string.hh_multi_hearer_state_title_leave_tips, getHearerName()));
                if (videoListener != null && videoListener.getOverHearerView() != null) {
                    videoListener.getOverHearerView().showLeaveTips(context.getString(R.string.hh_multi_hearer_state_title_leave, getHearerName()));
                }
            } else {
                if (accepted) {
                    hangUp();
                }
            }
        }
    }

    @Override
    public void onHearerState(String userId, boolean isAccept) {
        try {
            OverHearerView view = videoListener.getOverHearerView();
            // An active overlay switches to SHOW only for users other than the local session user.
            if (!isSelf(userId) && view.isActive()) {
                view.setState(OverHearerView.State.SHOW);
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    @Override
    public void onHearerVideo(boolean available) {
        try {
            // Only video becoming available updates the overlay; losing it changes nothing here.
            if (available)
                videoListener.getOverHearerView().showConnected();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

    }

    @Override
    public void release() {
        super.release();
        // The provider is dropped after the base release, so later overlay callbacks fail inside
        // their try blocks and are only logged.
        videoListener = null;
    }

    @Override
    public void onHearerLeave(String userId) {
        try {
            videoListener.getOverHearerView().showLeft();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    @Override
    public void onConnect() {
        Log.addEvent(context, getOrderId(), "channel_connect", null);
    }

    @Override
    public void restoreState(Bundle bundle) {
        // initData runs again on the saved bundle to rebuild the hearer and the invite state. The
        // members and the left flag are restored after it, so they replace the values it set.
        super.restoreState(bundle);
        initData(bundle);
        hearerLeft = bundle.getBoolean("hh.multi.room.hearer.leave");
        members = (RoomMembers) bundle.getSerializable("hh.multi.room.members");
    }

    @Override
    public void resumeFromCache() {
        try {
            // The video layout is reset first. The doctor's video and chat are restored only if
            // the doctor is still a member, and the hearer's stream is rendered again only when a
            // provider is attached.
            TRTC rtc = this.rtc;
            if (rtc != null && rtc.getVideoLayout() != null) {
                this.rtc.getVideoLayout().reset();
            }
            if (isDoctorInRoom()) {
                switchToChat();
                this.rtc.getVideoLayout().showUser(String.valueOf(getDoctor().login.uuid));
                startChat();
            }
            if (isHearerJoined() && videoListener != null) {
                this.rtc.setRemoteRenderUser(String.valueOf(hearer.uuid));
                videoListener.getOverHearerView().showConnected();
            }
            if (hearerLeft) {
                if (videoListener != null) {
                    videoListener.getOverHearerView().showLeaveTips(context.getString(R.string.hh_multi_hearer_state_title_leave, getHearerName()));
                }
            }
        } catch (Exception e) {
            Logger.d("doResumeFromCache error:" + e.getMessage());
        }
    }

    @Override
    public void saveState(Bundle bundle) {
        // These keys are the ones restoreState and initData read back, and the hearer is written
        // only when present.
        super.saveState(bundle);
        bundle.putSerializable("hh.multi.room.members", members);
        if (hearer != null)
            bundle.putSerializable("hh.video.multi.hearer", hearer);
        bundle.putBoolean("hh.multi.room.hearer.leave", hearerLeft);
    }


    @Override
    public void onHearerJoin(String userId) {
        members.join(userId);
    }

    @Override
    public void onDoctorTransfer(HHDoctorInfo doctor, String orderId) {
        try {
            // The old doctor's RTC state is cleared before setDoctor replaces the doctor, because
            // the uuid is read from the current doctor.
            if (rtc != null) rtc.clearDoctorState(getDoctor().login.uuid);
            doctor.serviceTypeStatus = "quanke";
            setDoctor(doctor);
            refreshDoctorView();
            // Any running call flow is stopped and cancelled before the waiting state is
            // restarted.
            if (callFlow != null) {
                callFlow.setRunning(false);
                callFlow.cancel();
            }
            // An accepted call goes straight back to waiting. Otherwise, waiting starts only if
            // the hearer has left, and onReady reinstalls the cancel handler.
            if (accepted) {
                startWaitingAccept();
            } else {
                if (isHearerLeaved()) {
                    Logger.d(" now transfer by invited user");
                    startWaitingAccept();
                }
                this.onReady();
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    @Override
    public ChatViewModel getChatViewModel() {
        ChatViewModel chatViewModel = super.getChatViewModel();
        // prepare runs on every access, not only the first.
        chatViewModel.prepare();
        return chatViewModel;
    }

    public interface OverHearerProvider {
        OverHearerView getOverHearerView();
    }
}
