/*
 * Maps call-engine error codes to Chinese user-facing messages. Seven negative codes are known,
 * and every other code yields null.
 */
package app.video.call;

import android.content.Context;

public class CallErrorMessages {
	private static final long HH_VIDEO_ERR_START_CAMERA_FAILD = -1301;// 开启摄像头失败
	private static final long HH_VIDEO_ERR_OPEN_CAMERA_FAILED = -1316;// 摄像头被占用
	private static final long HH_VIDEO_ERR_OPEN_RECORD_FAILED = -1302;// 麦克风开启失败
	private static final long HH_VIDEO_ERR_REQUEST_FAILED = -3308;// 请求失败，请检查网络
	private static final long HH_VIDEO_ERR_NO_PERMISSION = -1314;// 没有权限，请检查
	private static final long HH_VIDEO_ERR_VIDEO_FAILED = -3301;// 视频失败，请检查网络
	private static final long HH_VIDEO_ERR_SIGN_FAILED = -3320;// 签名不正确

	/**
	 * 获取错误的提示字符串
	 *
	 * @param context context
	 * @param code    错误代码
	 * @return 错误提示字符串
	 */
	public static String getErrorMessage(Context context, long code) {
		// Codes are compared by value against the constants, so -1314 returns the camera
		// permission message.
		if (code == HH_VIDEO_ERR_START_CAMERA_FAILD) {
			return "摄像头打开失败，请检查摄像头或者重启重试";
		} else if (code == HH_VIDEO_ERR_NO_PERMISSION) {
			return "没有权限启用摄像头，请检查权限";
		} else if (code == HH_VIDEO_ERR_OPEN_CAMERA_FAILED) {
			return "摄像头被占用，打开失败";
		} else if (code == HH_VIDEO_ERR_OPEN_RECORD_FAILED) {
			return "麦克风打开失败";
		} else if (code == HH_VIDEO_ERR_REQUEST_FAILED) {
			return "请求失败，请检查网络";
		} else if (code == HH_VIDEO_ERR_VIDEO_FAILED) {
			return "视频失败，请检查网络";
		} else if (code == HH_VIDEO_ERR_SIGN_FAILED) {
			return "签名不正确";
		}
		// Unknown codes such as 0 return null, so callers must supply their own fallback text.
		return null;
	}
}
