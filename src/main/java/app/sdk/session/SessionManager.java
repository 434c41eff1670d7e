/*
 * Keeps the IM login in step with the cached app user. After an account login through HHAccount,
 * by token or by parameter map, an IM login is built from the cached user's uuid and
 * tencentUserSign whenever the IM SDK reports no logged-in user. At startup, autoLogin does the
 * same and replaces an IM session that belongs to a different uuid. IM failures with code 6208
 * retry through the cached-user path, and 70001 triggers a fresh account login with the stored
 * login token.
 */
package app.sdk.session;

import android.content.Context;
import android.text.TextUtils;

import internal.sdk.core.lib.net.callback.FetchCallback;
import app.user.UserSession;
import app.base.util.ParamMapBuilder;
import app.base.util.storage.LocalStorage;

import app.call.engine.LoginCallback;
import app.call.state.CallListenerHolder;
import app.sdk.config.LandingUrl;
import app.stats.PointSender;

import app.log.Logger;

import com.galmenix.android.sdk.HHSdk;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHAccount;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

public class SessionManager {
    public static SessionManager instance;
    public static SessionManager getInstance() {
        synchronized (SessionManager.class) {
            if (instance == null) {
                instance = new SessionManager();
            }
            return instance;
        }
    }
    /**
     * Does nothing when no user is cached. A matching IM login user re-runs the IM login with the
     * same user. A different one is logged out first, and the login then runs whether the logout
     * succeeds or fails. With no IM login user, the cached-user path is used.
     */
    public void autoLogin(Context context) {
        LocalStorage.init(context);
        final HHUser user = UserSession.getUser(context);
        if (user != null) {
            final Context finalContext = context;
            Logger.d("do auto login");
            if(isImLoggedIn()){
                String uuid = String.valueOf(user.uuid);
                String timLoginUser = V2TIMManager.getInstance().getLoginUser();
                if (TextUtils.equals(timLoginUser, uuid)) {
                    loginImWithUser(context, user);
                }else{
                    V2TIMManager.getInstance().logout(new V2TIMCallback() {
                        @Override
                        public void onError(int i, String s) {
                            SessionManager.runLoginImWithUser(SessionManager.this, finalContext, user);
                        }

                        @Override
                        public void onSuccess() {
                            SessionManager.runLoginImWithUser(SessionManager.this, finalContext, user);
                        }
                    });
                }
            } else {
                Logger.d("find can not auto login,now do login");
                loginImFromCache(context);
            }
        }
    }

    /**
     * Static bridge that lets the anonymous logout callback call the outer instance's login.
     */
    public static void runLoginImWithUser(SessionManager sessionManager, Context context, HHUser user) {
        sessionManager.loginImWithUser(context, user);
    }

    public void loginImFromCache(Context context) {
        loginImFromCache(context, true);
    }

    /**
     * Precondition: a user is cached, since its uuid and sign are read directly; the user is read
     * again from LocalStorage on every call, including the repeat.
     */
    private void loginImFromCache(Context context, boolean retry) {
        LocalStorage.init(context);
        HHUser user = UserSession.getUser(context);
        V2TIMManager.getInstance().login(String.valueOf(user.uuid), user.tencentUserSign, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Logger.d("do TIM login fail  error --->" + desc + "  code --->" + code);
                PointSender.sendStatistics(context, ParamMapBuilder.mapOfTwo("action", "IM_LOGIN_FAIL", "message", "登录失败 code=" + code));
                // 6208 repeats this same login once; 70001 goes through the expired-signature relogin;
                // other codes are only logged and reported.
                if (code == 6208 && retry) {
                    loginImFromCache(context, false);
                } else if (code == 70001) {
                    autoLoginWhenSigExpired(context);
                }
            }

            @Override
            public void onSuccess() {
                Logger.d("do TIM login success --->");
                PointSender.sendStatistics(context, ParamMapBuilder.mapOf("action", "IM_LOGIN_SUCCESS"));
            }
        });
    }

    /**
     * Re-reads the session and, if a login token is stored, clears the in-memory session and logs
     * in again with that token, passing no callback. With no token nothing happens, and any
     * exception is only logged.
     */
    public static void autoLoginWhenSigExpired(Context context) {
        try {
            UserSession.refresh(context);
            String mobile = UserSession.getLoginToken(context);
            if (!TextUtils.isEmpty(mobile)) {
                UserSession.reset();
                HHAccount.login(context, mobile, null);
            }
        } catch (Exception e) {
            Logger.d("doAutoLoginWhenSigExpired exception");
        }
    }

    /**
     * Logs out of IM first if a different token was cached, then logs in the account. On success
     * the IM login runs only when no IM user is logged in. The callback may be null and receives
     * success or the error message.
     */
    public void loginWithToken(Context context, String token, LoginCallback callback) {
        logoutIfUserChanged(context, token);
        HHAccount.login(context, token, (success, message) -> {
            if (success) {
                if (!SessionManager.getInstance().isImLoggedIn()) {
                    SessionManager.getInstance().loginImFromCache(context);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    /**
     * An empty cached token never triggers logout; any mismatch starts an asynchronous IM logout
     * that this method does not wait for.
     */
    public static void logoutIfUserChanged(Context context, String uuid) {
        try {
            String cachedMobile = UserSession.getLoginToken(context);
            if (!TextUtils.isEmpty(cachedMobile)
                    && !TextUtils.equals(uuid, cachedMobile)) {
                SessionManager.getInstance().logoutIm();
            }
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    /**
     * Follows the same flow as loginWithToken, but uses a parameter map and has no prior logout
     * check. The call listener is installed and the landing page opened only on success, and only
     * when a callback is given.
     */
    public void loginWithParams(Context context, HashMap<String, Object> params, LoginCallback loginCallback) {
        HHAccount.loginWithParams(context, params, new FetchCallback() {
            @Override
            public void onResult(boolean success, String message) {
                if (success) {
                    if (!SessionManager.getInstance().isImLoggedIn()) {
                        SessionManager.getInstance().loginImFromCache(context);
                    }
                    if (loginCallback != null) {
                        loginCallback.onSuccess();
                        CallListenerHolder.setListener(HHSdk.getCallListener(context));
                        SDKRoute.browser(context, LandingUrl.getLandingUrl());
                    }
                } else {
                    if (loginCallback != null) {
                        loginCallback.onError(message);
                    }
                }
            }
        });
    }

    /**
     * Uses the user passed in rather than the cache. A 6208 failure falls back to loginImFromCache
     * with its own single retry, and 70001 goes to the expired-signature relogin.
     */
    public final void loginImWithUser(Context context, HHUser user) {

        V2TIMManager.getInstance().login(String.valueOf(user.uuid), user.tencentUserSign, new V2TIMCallback() {
            @Override
            public void onError(int code, String message) {
                Logger.d("auto login fail  error --->" + message + "  code --->" + code);
                PointSender.sendStatistics(context, ParamMapBuilder.mapOfTwo("action", "AUTO_IM_LOGIN_FAIL", "message", "登录失败 code=" + code));
                if (code == 6208) {
                    loginImFromCache(context);
                } else if (code == 70001) {
                    autoLoginWhenSigExpired(context);
                }
            }

            @Override
            public void onSuccess() {
                Logger.d("auto login success");
                PointSender.sendStatistics(context, ParamMapBuilder.mapOf("action", "AUTO_IM_LOGIN_SUCCESS"));
            }
        });
    }

    /**
     * Logged in means the IM SDK reports a non-empty login user id.
     */
    public boolean isImLoggedIn() {
        return !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser());
    }
    /**
     * Only logs the result; callers do not wait for the logout to finish.
     */
    public void logoutIm() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                Logger.d("Time account login out error --->" + s);
            }
            @Override
            public void onSuccess() {
                Logger.d("Tim account login out success");
            }
        });
    }

}
