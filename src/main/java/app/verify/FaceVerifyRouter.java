/*
 * Starts a video call after first making sure remote config is loaded and then checking the user.
 * When face verification is possible, the browser face check opens instead of the call. Two entry
 * points mirror each other: one is addressed by member id, and the other by a scene key and a
 * value. The flow goes on to the user check whether the config fetch succeeds or fails.
 */
package app.verify;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.verify.FaceVerify;
import com.galmenix.android.sdk.module.verify.data.HHCheckUserDC;

public class FaceVerifyRouter {

	/**
	 * 是否需要进行身份验证
	 */
	public static boolean shouldFaceVerify(HHUserPro pro) {
		return canFaceVerify(pro);
	}

	/**
	 * 开始面诊
	 *
	 * @param activityContext context
	 * @param memberId        memberId
	 */
	public static void startVideoCall(final Context activityContext, final long memberId) {
		if (RemoteData.getConfig() != null) {
			verifyThenCallById(activityContext, memberId);
		} else {
			RemoteData.fetchRemoteConfig(activityContext, new Response.Listener<RemoteConfig>() {
				@Override
				public void onResponse(RemoteConfig response) {
					RemoteData.updateConfig(response);
					verifyThenCallById(activityContext, memberId);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// A failed fetch still goes on to the user check rather than dropping the call
					// request.
					verifyThenCallById(activityContext, memberId);
				}
			});
		}
	}

	public static void startVideoCallByKey(final Context activityContext, final String key, final String value) {
		if (RemoteData.getConfig() != null) {
			verifyThenCallByKey(activityContext, key, value);
		} else {
			RemoteData.fetchRemoteConfig(activityContext, new Response.Listener<RemoteConfig>() {
				@Override
				public void onResponse(RemoteConfig response) {
					RemoteData.updateConfig(response);
					verifyThenCallByKey(activityContext, key, value);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					verifyThenCallByKey(activityContext, key, value);
				}
			});
		}
	}

	public static void verifyThenCallById(final Context activityContext, final long memberId) {
		// The call or face check happens inside the check callback, so nothing starts until the
		// user lookup returns.
		HHCheckUserDC.create(activityContext).checkById(memberId, new HHCheckUserDC.CheckListener() {
			@Override
			public void onChecked(HHUserPro pro) {
				if (shouldFaceVerify(pro)) {
					FaceVerify.startBrowserFaceVerify(activityContext, pro);
				} else {
					HHCall.create(activityContext).call(memberId);
				}
			}
		});
	}

	public static void verifyThenCallByKey(final Context activityContext, final String key, final String value) {
		HHCheckUserDC.create(activityContext).checkByValue(value, new HHCheckUserDC.CheckListener() {
			@Override
			public void onChecked(HHUserPro pro) {
				if (shouldFaceVerify(pro)) {
					FaceVerify.startBrowserFaceVerifyWithService(activityContext, key, pro);
				} else {
					// The key becomes the call scene and the value is what gets called, matching
					// the value used for the check.
					HHCall.create(activityContext).setCallScene(key).call(value);
				}
			}
		});
	}

	/**
	 * True only when face OAuth is on, the user is non-null with a China card id, and the face SDK
	 * class can be loaded; a missing class is caught and just makes this false.
	 */
	public static boolean canFaceVerify(HHUserPro pro) {
		boolean hasSDK = false;
		try {
			Class unionPro = Class.forName("com.hh.android.sdk.face.HHFaceVerify");
			if (unionPro != null) {
				hasSDK = true;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return (FaceVerify.isFaceOAuth()
				&& pro != null && pro.isChinaCardId()
				&& hasSDK);
	}
}
