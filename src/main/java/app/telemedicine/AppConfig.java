/*
 * Reads each feature switch from PrefsHelper under its own key and falls back to a fixed default
 * when the key is unset. Only the token is written here. The keys must match the names the values
 * were stored under, or every read returns its default.
 */
package app.telemedicine;

import android.content.Context;
import android.text.TextUtils;

/**
 * The host's telemedicine settings, kept by PrefsHelper. Unset ones keep the SDK's defaults.
 */
public class AppConfig {
    /**
     * Renaming a key leaves any value already stored under the old name unread.
     */
    public static final String KEY_TOKEN = "hh_user_token";
    public static final String KEY_ADD_MEMBER = "hh_enable_add_member";
    public static final String KEY_MULTI_CALL = "hh_enable_multi_call";
    public static final String KEY_MESSAGE_TITLE = "hh_message_title";
    public static final String KEY_MEDICAL = "hh_enable_medical";
    public static final String KEY_ACTIVATE = "hh_enable_activate";
    public static final String KEY_VIP_INFO = "hh_enable_vip_info";
    public static final String KEY_ADD_MEMBER_IN_DOC = "hh_enable_add_member_in_doc";
    public static final String KEY_CLOSE_CAMERA = "hh_enable_close_camera";
    public static final String KEY_CLOSE_CAMERA_CALL = "hh_close_camera_call";
    public static final String KEY_CLOSE_MORE_FUNC = "hh_close_more_func";
    public static final String KEY_PLAY_SOUND = "hh_play_sound";
    public static final String KEY_SOUND_RAW_ID = "hh_sound_raw_id";
    public static final String KEY_USE_SOUND_URL = "hh_use_sound_url";
    public static final String KEY_VIBRATE = "hh_vibrate";

    public static void saveToken(Context context, String token) {
        PrefsHelper.putString(context, KEY_TOKEN, token);
    }

    public static boolean isAddMemberEnabled(Context context) {
        // Defaults to true. The medical, activate, VIP-info, add-member-in-doc and vibrate
        // switches also default to true.
        return PrefsHelper.getBoolean(context, KEY_ADD_MEMBER, true);
    }

    public static boolean isMultiCallEnabled(Context context) {
        // Defaults to false, as do the close-camera, close-camera-call, close-more-func,
        // play-sound and use-sound-URL switches.
        return PrefsHelper.getBoolean(context, KEY_MULTI_CALL, false);
    }

    public static String getMessageTitle(Context context) {
        return PrefsHelper.getString(context, KEY_MESSAGE_TITLE);
    }

    public static boolean isMedicalEnabled(Context context) {
        return PrefsHelper.getBoolean(context, KEY_MEDICAL, true);
    }

    public static boolean isActivateEnabled(Context context) {
        return PrefsHelper.getBoolean(context, KEY_ACTIVATE, true);
    }

    public static boolean isVipInfoEnabled(Context context) {
        return PrefsHelper.getBoolean(context, KEY_VIP_INFO, true);
    }

    public static boolean isAddMemberInDocEnabled(Context context) {
        return PrefsHelper.getBoolean(context, KEY_ADD_MEMBER_IN_DOC, true);
    }

    public static boolean isCloseCameraEnabled(Context context) {
        return PrefsHelper.getBoolean(context, KEY_CLOSE_CAMERA, false);
    }

    public static boolean isCloseCameraCall(Context context) {
        return PrefsHelper.getBoolean(context, KEY_CLOSE_CAMERA_CALL, false);
    }

    public static boolean isCloseMoreFunc(Context context) {
        return PrefsHelper.getBoolean(context, KEY_CLOSE_MORE_FUNC, false);
    }

    public static boolean isPlaySound(Context context) {
        return PrefsHelper.getBoolean(context, KEY_PLAY_SOUND, false);
    }

    public static int getSoundRawId(Context context) {
        String id = PrefsHelper.getString(context, KEY_SOUND_RAW_ID);
        // isDigitsOnly is true for the empty string, so the isEmpty test is what turns an unset
        // value into 0. For example, "2131" gives 2131, while "-5" or "abc" give 0.
        return TextUtils.isDigitsOnly(id) && !id.isEmpty() ? Integer.parseInt(id) : 0;
    }

    public static Boolean isUseSoundUrl(Context context) {
        return PrefsHelper.getBoolean(context, KEY_USE_SOUND_URL, false);
    }

    public static boolean isVibrate(Context context) {
        // Vibration stays on unless false has been stored.
        return PrefsHelper.getBoolean(context, KEY_VIBRATE, true);
    }
}
