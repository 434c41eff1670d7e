/*
 * Callbacks and queries the call screen exposes. The engine reports connection, start, end,
 * errors, remote entry, camera and network changes to it. The screen answers about speaker, video
 * state, doctor info and call type, and shows tips, alerts and waiting or loading states.
 */
package app.video.call;

import android.graphics.Bitmap;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

public interface CallView {

	/* 是否打开了摄像头 */
	boolean isVideoOn();

	/* 用户是否打开了扬声器 */
	boolean isSpeakerOn();

	/* 获取用户当前的视频状态 */
	int getVideoState();

	/* 切换摄像头 */
	void switchCamera();

	/* 获取接诊医生信息 */
	HHDoctorInfo getDoctorInfo();

	String getCallId();

	void showNotice(String notice);

	/* 显示提示 */
	void showTip(String tip);

	void showAlert(String msg, boolean ok);

	void showWaiting();

	void showMessage(String code);

	void hideLoading();

	void setAvatar(Bitmap fakeBg);

	/* 连接成功时回调 */
	void onConnect();

	void onCallStarted();

	void onCallEnded();

	/* 切换扬声器开关状态 */
	void setSpeakerOn(boolean on);

	/* 更新显示视频通话时长 */
	void updateDuration(long duration);

	/* 展示医生信息 */
	void showDoctorInfo(HHDoctorInfo doctorInfo);

	void setMicEnabled(boolean enabled);

	/* 通话引擎的回调 */
	void onSwitchToAudio();

	void onSwitchToVideo();

	void onCallCanceled(String reason);

	void onMainMemberEmpty();

	void onRemoteEnter(String account, boolean doctor);

	void setDoctorInfo(HHDoctorInfo doctorInfo);

	void onCallStart();

	void onVideoReady();

	/**
	 * Takes a long code, the same type that CallErrorMessages.getErrorMessage maps to text.
	 */
	void onCallError(long code);

	void onCallHangup(String reason);

	void onCameraClose(boolean close);

	void onSnapshot(Bitmap bitmap);

	boolean isAudioMode();

	void onRoomEntered(String roomId);

	int getCallType();

	boolean isEnded();

	void onNetworkChanged(boolean poor);

}
