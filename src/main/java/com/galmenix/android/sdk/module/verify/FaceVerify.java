/*
 * Starts face verification of a user's identity, either through a native module or an in-app
 * browser. startFaceVerify shows a loading indicator, stores the user and service type, and
 * requests an access token. When the token arrives, startNativeVerify loads a verification class
 * by reflection and passes it a map with both tokens and the name and ID of the user or their
 * guardian. The static browser methods instead open HHBrowserAct with the user in extras.
 * isFaceOAuth reads a flag from the remote config.
 */
package com.galmenix.android.sdk.module.verify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import lib.health.android.sdk.base.net.ErrorMessages;
import core.sdk.lib.base.data.net.request.UserInfoRequest;
import vendor.sdk.core.main.ui.toast.Toaster;

import com.galmenix.android.sdk.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.verify.data.AccessToken;
import com.galmenix.android.sdk.module.verify.data.BDTokenConfig;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class FaceVerify {

    /**
     * Set by startFaceVerify and read later by startNativeVerify. A second call made before the
     * first token arrives replaces the user that the first response will use.
     */
    private HHUserPro user;
    private String serviceType;
    private Context context;
    private final Toaster toaster = new Toaster();

    public FaceVerify(Context context) {
        this.context = context;
    }

    public void startFaceVerify(final HHUserPro user, String serviceType, final boolean isGuardianVerify) {
        toaster.showLoading(context);
        this.user = user;
        this.serviceType = serviceType;
        Response.Listener<AccessToken> responseListener = new Response.Listener<AccessToken>() {
            @Override
            public void onResponse(AccessToken response) {
                // Loading is hidden on both the success and error paths. A null token response
                // ends silently, with no message shown.
                toaster.hideLoading(context);
                if (response != null) {
                    startNativeVerify(response.access_token, isGuardianVerify);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                toaster.hideLoading(context);
                toaster.showMessage(context, ErrorMessages.fromError(context, error));
            }
        };

        BDTokenConfig config = new BDTokenConfig();
        UserInfoRequest.send(context, config, responseListener, errorListener);
    }

    private void startNativeVerify(String token, boolean isGuardianVerify) {
        try {
            // The module is found by name at runtime, so it need not exist at compile time. If it
            // is absent, the ClassNotFoundException reaches the catch block and its text is shown
            // in the message.
            Class<?> cls = Class.forName("com.hh.android.sdk.face.HHFaceVerify");
            if (null != cls) {
                Object obj = cls.newInstance();
                Method method = cls.getMethod("startFaceRecognize", Context.class, HashMap.class);
                if (null != method) {
                    HashMap<String, String> map = new HashMap<>();
                    // Guardian verification uses the guardian name and card info from userExtra.
                    // Otherwise the user's own real name and card info are used.
                    String name = isGuardianVerify ? user.userExtra.guardianName : user.realName;
                    String cardId = (isGuardianVerify ? user.userExtra.guardianCardInfo : user.cardInfo);
                    map.put("bdToken", token);
                    map.put("hhToken", user.userToken);
                    map.put("serviceType", serviceType);
                    map.put("name", name);
                    map.put("id", cardId);
                    map.put("guardianName", user.getGuardianName());
                    if (isGuardianVerify) {
                        // This key is present only for guardian verification.
                        map.put("isGuardianSelf", "self");
                    }
                    // If either the name or the card ID is empty, the module is not invoked and a
                    // message is shown instead.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardId)) {
                        toaster.showMessage(context, "缺少实名信息，无法验证");
                    } else {
                        method.invoke(obj, context, map);
                    }
                }
            } else {
                toaster.showMessage(context, "实名认证异常：无法加载认证模块");
            }
        } catch (Exception e) {
            e.printStackTrace();
            toaster.showMessage(context, "实名认证异常：" + e.getMessage());
        }
    }

    public static void startBrowserFaceVerify(Context context, HHUserPro user) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("hh.call.face.verify", true);
        intent.putExtra("next.call.user", user);
        intent.putExtra("HH.TITLE", context.getString(R.string.hh_face_web_title));
        context.startActivity(intent);
    }

    public static void startBrowserFaceVerifyWithService(Context context, String serviceType, HHUserPro user) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("hh.call.face.verify", true);
        intent.putExtra("next.call.user", user);
        // The service type extra is added only when it is non-empty, so the browser finds it
        // absent rather than blank.
        if (!TextUtils.isEmpty(serviceType)) {
            intent.putExtra("next.call.service.type", serviceType);
        }
        intent.putExtra("HH.TITLE", context.getString(R.string.hh_face_web_title));
        context.startActivity(intent);
    }

    public static boolean isFaceOAuth() {
        RemoteConfig config = RemoteData.getConfig();
        // Returns false when no remote config has been loaded.
        return config != null ? config.isFaceOAuth : false;
    }
}
