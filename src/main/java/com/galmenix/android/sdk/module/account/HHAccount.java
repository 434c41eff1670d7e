package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;

import app.user.UserSession;
import core.sdk.lib.base.data.net.request.UserInfoRequest;
import internal.sdk.core.lib.net.callback.FetchCallback;
import lib.health.android.sdk.base.net.ErrorMessages;

import java.util.HashMap;

/**
 * SDK sign-in: the host's user token becomes the session, with the user the backend gives for it.
 */
public class HHAccount {

    public static void login(Context context, String token, FetchCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) callback.onResult(false, "token is null");
            return;
        }
        UserSession.login(context, token);
        new InitUserDC(context).refreshUserInfo(callback);
    }

    /**
     * Signs in with the host's own user data: the backend gives the user token for it.
     */
    public static void loginWithParams(Context context, HashMap<String, Object> params, FetchCallback callback) {
        UserInfoRequest.send(context, new ThirdAccountConfig(params), (ThirdAccountConfig.ThirdCallback result) -> {
            if (result != null && !TextUtils.isEmpty(result.userToken)) {
                login(context, result.userToken, callback);
            } else if (callback != null) {
                callback.onResult(false, "userToken is null");
            }
        }, error -> {
            if (callback != null) callback.onResult(false, ErrorMessages.fromError(context, error));
        });
    }
}
