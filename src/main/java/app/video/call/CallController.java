/*
 * Operations a call screen drives on its call engine: RTC start, audio and video toggles, camera
 * switching, room id, state save and restore, hang-up and release. Engine events go back to the
 * CallView given to setListener.
 */
package app.video.call;

import android.os.Bundle;

import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;

public interface CallController {

	/* 发送文本消息内容 */
	void sendMessage(String msg);

	void startRtc(CallRtcParam rtcInfo);

	void pauseVideo();

	void resumeVideo();

	/* 重连 */
	void reconnect();

	boolean switchCamera();

	void startVideo();

	VideoLayout getVideoView();

	/* 切换摄像头 */
	boolean toggleCamera(boolean backCamera);

	boolean toggleMicrophone(boolean mute);

	void setListener(CallView listener);

	void setRoomId(String roomId);

	void restoreState(Bundle saveInstanceState);

	void hangUp();

	void setCameraMuted(boolean muteCamera);

	void stopPreview();

	void saveState(Bundle outState);

	void release();

	String getRoomId();

	void initCall();

	/* 网络状态等级 */
	int getNetworkQuality();

	void enterRoomToAccept();

	boolean isFrontCamera();

	void setMuted(boolean muteOthers);

	void setMediaEnabled(boolean audioOnly, boolean cameraClosed);

	/* 关闭摄像头 */
	void closeCamera();

}
