package app.user;

import android.content.Context;
import android.text.TextUtils;

import app.base.util.storage.LocalStorage;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.base.user.UserExtension;

/**
 * The signed-in SDK user: the token the host logged in with, and the user the backend gave for
 * it. Both are kept in LocalStorage; the user is also held in memory.
 */
public class UserSession {
    public static final String KEY_TOKEN = "hh.sdk.login.token";
    public static final String KEY_USER = "hh.sdk.user";
    public static UserExtension staticUser;

    /**
     * Starts a session for a token; another user's data is dropped.
     */
    public static void login(Context context, String token) {
        LocalStorage.init(context);
        if (!TextUtils.equals(token, LocalStorage.getString(KEY_TOKEN))) {
            staticUser = null;
            LocalStorage.putString(KEY_USER, "");
        }
        LocalStorage.putString(KEY_TOKEN, token);
    }

    public static void saveUser(UserExtension user, Context context) {
        LocalStorage.init(context);
        staticUser = user;
        LocalStorage.putString(KEY_USER, user == null ? "" : new Gson().toJson(user));
    }

    public static boolean hasStaticUser() {
        return staticUser != null;
    }

    public static UserExtension getStaticUser(Context context) {
        return staticUser;
    }

    /**
     * Reloads the user from storage.
     */
    public static void refresh(Context context) {
        LocalStorage.init(context);
        String json = LocalStorage.getString(KEY_USER);
        staticUser = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserExtension.class);
    }

    /**
     * Forgets the user held in memory; the stored token stays.
     */
    public static void reset() {
        staticUser = null;
    }

    public static HHUser getUser(Context context) {
        if (staticUser == null) refresh(context);
        return staticUser;
    }

    public static boolean isLoggedIn(Context context) {
        return getUser(context) != null;
    }

    public static boolean hasUuid(Context context) {
        HHUser user = getUser(context);
        return user != null && user.uuid > 0;
    }

    public static String getUuid(Context context) {
        HHUser user = getUser(context);
        return user == null ? "" : String.valueOf(user.uuid);
    }

    public static String getUserId(Context context) {
        return getUuid(context);
    }

    public static String getUserKey(Context context) {
        return getUuid(context);
    }

    public static String getUserName(Context context) {
        getUser(context);
        return staticUser == null ? "" : staticUser.name;
    }

    public static String getLoginToken(Context context) {
        LocalStorage.init(context);
        return LocalStorage.getString(KEY_TOKEN);
    }

    public static String getToken(Context context) {
        return getLoginToken(context);
    }

    public static String getUserToken(Context context) {
        return getLoginToken(context);
    }
}
