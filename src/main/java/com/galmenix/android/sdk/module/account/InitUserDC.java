/*
 * Loads the current user's extended profile and keeps it in the session. getUserInfo first
 * requires a token or uuid, then either reuses the static user from UserSession or sends an
 * InitUserConfig request. request() stores the callback in mNetListener. On success the handler
 * caches the parsed data and then reports success; on failure it reports a message built from the
 * VolleyError.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;

import internal.sdk.core.lib.net.callback.FetchCallback;
import lib.health.android.sdk.base.net.ErrorMessages;
import lib.health.android.sdk.base.net.RequestManager;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.user.UserSession;
import app.log.Logger;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.net.HHGsonRequest;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.user.UserExtension;

public final class InitUserDC extends HHDataController<UserExtension> {

    public InitUserDC(Context context) {
        super(context);
    }

    /**
     * A null response is skipped, so the previous mData and saved user stay in place.
     */
    private void cache(UserExtension data) {
        if (data != null) {
            mData = data;
            UserSession.saveUser(mData, mContext);
        }
    }

    private void success() {
        if (mNetListener != null) mNetListener.onResult(true, null);
    }

    private void onUserInfoLoaded(UserExtension userExtension) {
        cache(userExtension);
        success();
    }

    private void onUserInfoError(VolleyError error) {
        if (mNetListener != null)
            mNetListener.onResult(false, ErrorMessages.fromError(mContext, error));
    }

    public void getUserInfo(final FetchCallback listener) {

        String token = UserSession.getToken(mContext);
        String uuid = UserSession.getUuid(mContext);
        // Fails only when both are empty; either one is enough to go on.
        if (TextUtils.isEmpty(token) && TextUtils.isEmpty(uuid)) {
            if (listener != null) {
                listener.onResult(false, "token or uuid is null");
            }
            return;
        }

        // With a static user no network call is made, and the callback gets success at once.
        if (UserSession.hasStaticUser()) {
            Logger.info("have static_user");
            mData = UserSession.getStaticUser(mContext);
            if (listener != null) {
                listener.onResult(true, null);
            }
        } else {
            //每次拉取用户信息
            request(new InitUserConfig(null), listener);
        }
    }

    public void refreshUserInfo(final FetchCallback l) {
        // Wraps the caller's callback so a successful reply saves mData again before l is told.
        // The listener handed to request is this wrapper, not l.
        request(new InitUserConfig(null), (success, msg) -> notifyResult(l, success, msg));
    }

    private void notifyResult(FetchCallback l, boolean success, String msg) {
        if (success) UserSession.saveUser(mData,mContext);
        if (l != null) l.onResult(success, msg);
    }

    @Override
    public void request(final RequestConfig config, final FetchCallback listener) {
        // Each call overwrites mNetListener, and the handlers read it only when they fire, so a
        // reply goes to whichever listener was set last.
        mNetListener = listener;
        final HHGsonRequest<UserExtension> request = new HHGsonRequest<>(config,
                (UserExtension model) -> onUserInfoLoaded(model),
                error -> onUserInfoError(error));
        RequestManager.getInstance(mContext).add(request);
    }
}
