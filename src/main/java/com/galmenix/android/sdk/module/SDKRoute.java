package com.galmenix.android.sdk.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.call.state.CallListenerHolder;
import app.log.Logger;
import app.net.urls.WebUrls;
import lib.hh.android.sdk.base.util.UrlParams;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.drug.rx.RealName;

import java.io.File;
import java.util.HashMap;

/**
 * Opens the SDK's screens.
 */
public class SDKRoute {
    public static final String HOME = "com.galmenix.android.sdk.module.home.HomeActWeb";
    public static final String BROWSER = "com.galmenix.android.sdk.module.browser.HHBrowserAct";
    public static final String SETTING = "com.galmenix.android.sdk.module.setting.SettingAct";
    public static final String ACTIVATE = "com.galmenix.android.sdk.module.activate.ActivateAct";
    /** The app's FileProvider (res/xml/provider_paths) that hands camera photos their file. */
    public static final String FILE_PROVIDER = "com.evbevel.health.provider";
    public static final int REQUEST_PICK_IMAGES = 10005;
    public static final int REQUEST_TAKE_PHOTO = 10006;
    public static final int REQUEST_PICK_VIDEO = 10007;

    /**
     * The message centre; the listener hears the calls placed from it.
     */
    public static void home(Context context, HHCall.CallListener listener) {
        CallListenerHolder.setListener(listener);
        start(context, new Intent().setClassName(context, HOME));
    }

    public static void browser(Context context, String url) {
        browser(context, null, url, false);
    }

    public static void browser(Context context, String title, String url) {
        browser(context, title, url, false);
    }

    /**
     * ignoreParam: load the URL as it is, without the common params.
     */
    public static void browser(Context context, String url, boolean ignoreParam) {
        browser(context, null, url, ignoreParam);
    }

    public static void browser(Context context, String title, String url, boolean ignoreParam) {
        Intent intent = new Intent().setClassName(context, BROWSER);
        intent.putExtra("URL", url);
        if (!TextUtils.isEmpty(title)) intent.putExtra("HH.TITLE", title);
        intent.putExtra("HH.PARAM.IGNORE", ignoreParam);
        start(context, intent);
    }

    public static void setting(Context context) {
        start(context, new Intent().setClassName(context, SETTING));
    }

    public static void activate(Context context) {
        start(context, new Intent().setClassName(context, ACTIVATE));
    }

    /**
     * The member pages: adding a family member, and completing a member's details before a call
     * (the page calls on when done) or before a service (it does not).
     */
    public static void addMember(Activity activity) {
        browser(activity, WebUrls.buildUrl("/hhsdk/member/add.html"));
    }

    public static void editMember(Context context, HHUserPro member) {
        browser(context, memberUrl(member, true));
    }

    public static void editMemberAndNotCall(Context context, HHUserPro member) {
        browser(context, memberUrl(member, false));
    }

    public static String memberUrl(HHUserPro member, boolean callAfter) {
        HashMap<String, Object> params = new HashMap<>();
        if (member != null) {
            params.put("uuid", member.uuid);
            params.put("memberUserToken", member.userToken);
        }
        params.put("callAfter", callAfter);
        return WebUrls.buildUrl("/hhsdk/member/edit.html") + "?" + UrlParams.toQuery(params, true);
    }

    /**
     * The real-name page for the user of this token, entered from scene; backUrl (if any) is
     * where the page returns.
     */
    public static void goRealName(Context context, String userToken, RealName.SCENE scene, String backUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberUserToken", userToken);
        params.put("scene", scene == null ? RealName.SCENE.DEFAULT.value : scene.value);
        params.put("backUrl", backUrl);
        browser(context, WebUrls.buildUrl("/hhsdk/realname.html") + "?" + UrlParams.toQuery(params, true));
    }

    /**
     * Up to count images from the gallery; the result comes back as REQUEST_PICK_IMAGES, read with
     * Matisse.obtainResult.
     */
    public static void pickers(Activity activity, int count) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGES);
    }

    public static void pickerVideos(Activity activity, int count) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        activity.startActivityForResult(intent, REQUEST_PICK_VIDEO);
    }

    /**
     * Opens the camera on a new file of the app's pictures folder and returns that file's path
     * (null if the camera can't be opened); the result comes back as REQUEST_TAKE_PHOTO.
     */
    public static String onTakePhoto(Activity activity) {
        try {
            File file = new File(activity.getExternalFilesDir(null), "hh_photo_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.d("onTakePhoto error:" + e.getMessage());
            return null;
        }
    }

    /**
     * Back to the message centre: the screen the user is on closes.
     */
    public static void backMessage(Context context) {
        if (context instanceof Activity && !HOME.equals(context.getClass().getName())) {
            ((Activity) context).finish();
        }
    }

    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
