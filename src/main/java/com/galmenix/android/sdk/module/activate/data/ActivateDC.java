/*
 * Checks whether a string is a six-character invitation code, clears the clipboard, and submits an
 * activation code to the server through the inherited request machinery. activateCode wraps the
 * code in a parameter map and builds an ActivateCodeConfig, which supplies the API path and the
 * Gson response type. It then passes the config and the caller's callback to request.
 */
package com.galmenix.android.sdk.module.activate.data;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import internal.sdk.core.lib.net.callback.FetchCallback;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.log.Logger;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.regex.Pattern;

public class ActivateDC extends HHDataController<ActiveResult> {
    public ActivateDC(Context context) {
        super(context);
    }

    /**
     * Overwrites the clipboard with an empty string. Any failure, such as a missing clipboard
     * service, is only logged.
     */
    public static void clearCopy(Context context) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText("");
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    /**
     * Returns true only for exactly six letters or digits: "ab12CD" passes, "ab12C" fails on
     * length, and "ab-12C" fails the pattern.
     */
    public static boolean isInvitationCode(String string) {//判断激活码是否是6位数字和字母组合
        if (TextUtils.isEmpty(string)) {
            return false;
        } else {
            if (string.length() != 6) {
                return false;
            } else {
                boolean result = false;
                try {
                    Pattern mPattern = Pattern.compile("^[a-zA-Z0-9]+$");
                    result = mPattern.matcher(string).matches();//判断是否数字或字母
                } catch (Exception e) {
                    Logger.d(e.toString());
                }
                return result;
            }
        }
    }

    public void activateCode(String str, FetchCallback callback) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        // The code is sent under the parameter key "code", the only entry in the map.
        param.put("code", str);
        ActivateCodeConfig config = new ActivateCodeConfig(param);
        request(config, callback);
    }
    /**
     * 激活码激活
     */
    public class ActivateCodeConfig extends RequestConfig {

        public ActivateCodeConfig(HashMap<String, Object> param) {
            super(param, null);
        }

        @Override
        public String getApiPath() {
            return "/product/activeCode1";
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the generic type, so the response is parsed
            // as HHModel wrapping ActiveResult.
            return new TypeToken<HHModel<ActiveResult>>() {}.getType();
        }

        /**
         * 是否缓存
         */
        @Override
        public boolean shouldCache() {
            return true;
        }
    }
}
