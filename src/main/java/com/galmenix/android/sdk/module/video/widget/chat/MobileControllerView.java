/*
 * Phone variant of the call controls. It adds the close-camera, audio-mode and record buttons,
 * wired straight to the view model, and exposes setters that attach the caller's handlers to the
 * other buttons. The extra tools row stays hidden until showExtraTools. Each time the tools
 * appear, the optional callback runs, which lets the owner schedule hiding them again. The audio
 * and video hooks inherited from ChatControllerView are filled in here to keep the camera buttons
 * in step with the call's mode.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;

/**
 * The phone's controls: switch camera, camera off, audio only, flash, and the extra tools (photo,
 * upload, change doctor, real name, invite); the photos sent so far open the uploads list.
 */
public class MobileControllerView extends ChatControllerView {
    public Runnable showToolsCallback;
    public TextView closeCameraView;
    public TextView audioView;
    public TextView recordView;

    public MobileControllerView(@NonNull Context context, ChatViewModel viewModel) {
        super(context, viewModel);
        closeCameraView = findViewById(R.id.hh_chat_close_camera);
        audioView = findViewById(R.id.hh_chat_audio_mode);
        recordView = findViewById(R.id.hh_chat_record);
        // These three act on the view model directly rather than through a listener the caller
        // supplies.
        closeCameraView.setOnClickListener(v -> viewModel.closeCamera());
        audioView.setOnClickListener(v -> viewModel.switchAudio());
        recordView.setOnClickListener(v -> viewModel.showUploadList());
        findViewById(R.id.hh_chat_extra_tools).setVisibility(GONE);
    }

    /**
     * Each of these setters looks the button up by id on every call and replaces any earlier
     * listener on it.
     */
    public void setCameraSwitchClickListener(OnClickListener listener) {
        findViewById(R.id.hh_chat_switch_camera).setOnClickListener(listener);
    }

    public void setTakePhotoClickListener(OnClickListener listener) {
        findViewById(R.id.hh_chat_photo).setOnClickListener(listener);
    }

    public void setFlashSwitchClickListener(OnClickListener listener) {
        flashView.setFlashSwitchClickListener(listener);
    }

    public void setUploadClickListener(OnClickListener listener) {
        findViewById(R.id.hh_chat_upload).setOnClickListener(listener);
    }

    public void setChangeDoctorClickListener(OnClickListener listener) {
        findViewById(R.id.hh_chat_change_doctor).setOnClickListener(listener);
    }

    public void setRealNameClickListener(OnClickListener listener) {
        findViewById(R.id.hh_chat_real_name).setOnClickListener(listener);
    }

    public void setInviteClickListener(OnClickListener listener) {
        findViewById(R.id.hh_chat_invite).setOnClickListener(listener);
    }

    /**
     * Runs whenever the tools appear, so they can be hidden again later.
     */
    public void setShowToolsCallback(Runnable callback) {
        showToolsCallback = callback;
    }

    @Override
    public void showTools() {
        super.showTools();
        // Runs on every showTools, including those from showController and onChatStarted; the
        // callback is optional.
        if (showToolsCallback != null) showToolsCallback.run();
    }

    public void showExtraTools() {
        findViewById(R.id.hh_chat_extra_tools).setVisibility(VISIBLE);
    }

    public void showDoctorInfo(HHDoctorInfo doctor) {
        // A null doctor or an empty name leaves the doctor view as it was, either hidden or
        // showing an earlier name.
        if (doctor == null || TextUtils.isEmpty(doctor.name)) return;
        doctorView.setText(doctor.name);
        doctorView.setVisibility(VISIBLE);
    }

    /**
     * The photos uploaded in this call so far.
     */
    public void showMedicRecord(MRecordInfo record) {
        // A null record counts as zero photos.
        int count = record == null ? 0 : record.getPhotos().size();
        recordView.setVisibility(count > 0 ? VISIBLE : GONE);
        // The text is set even when a zero count hides the view; three photos give the upload-tip
        // string, a space and "3".
        recordView.setText(getContext().getString(R.string.hh_sdk_upload_success_tips) + " " + count);
    }

    @Override
    public void updateAudioState(boolean audio) {
        audioView.setSelected(audio);
        // In audio-only mode both close-camera and switch-camera are hidden; false shows them
        // again.
        closeCameraView.setVisibility(audio ? GONE : VISIBLE);
        findViewById(R.id.hh_chat_switch_camera).setVisibility(audio ? GONE : VISIBLE);
    }

    @Override
    public void updateVideoState(boolean cameraClosed) {
        closeCameraView.setSelected(cameraClosed);
        // The label offers the opposite action, so with the camera closed it reads as open-camera.
        closeCameraView.setText(cameraClosed ? R.string.hh_video_chat_open_camera : R.string.hh_video_chat_close_camera);
    }
}
