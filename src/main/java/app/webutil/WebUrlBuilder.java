/*
 * Builds record detail and record list page URLs. The update id, plus an optional all-members
 * marker for lists, is put into a map, encrypted by Encryptor, passed through SecurityCipher, and
 * appended as the key parameter to a base URL chosen by dev mode.
 */
package app.webutil;

import android.content.Context;
import android.text.TextUtils;

import app.config.SdkConfig;

import app.base.net.Encryptor;
import app.base.util.ParamMapBuilder;

import com.netease.mobsecurity.interfacejni.SecurityCipher;

import java.util.HashMap;

public final class WebUrlBuilder {
    public static String getRecordDetailUrl(Context context, String updateUuid, String followTime) {
        // Empty input returns an error message string instead of a URL, so callers need to check
        // the result before loading it.
        if (TextUtils.isEmpty(updateUuid)) {
            return "error: token is null";
        }

        if (TextUtils.isEmpty(followTime)) {
            return "error:medicId is null";
        }

        HashMap<String, Object> headers = ParamMapBuilder.ofPair("updateUuid", updateUuid);
        String toEncrypt = Encryptor.encrypt(headers);

        SecurityCipher securityCipher = new SecurityCipher(context);
        String secret = securityCipher.getWBEncryptString(toEncrypt);
        String baseUrl = getBaseUrl();

        // followTime is appended as given, outside the encrypted key.
        return baseUrl + "record_detail?" + "key=" + secret + "&followTime=" + followTime;
    }

    public static String getRecordListUrl(Context context, String updateUuid, Boolean includeOther) {
        if (TextUtils.isEmpty(updateUuid)) {
            return "error: token is null";
        }

        HashMap<String, Object> params;
        // True adds memberType=all to the encrypted map; false encrypts only updateUuid.
        if (includeOther) {
            params = ParamMapBuilder.ofTwoPairs("updateUuid", updateUuid, "memberType", "all");
        } else {
            params = ParamMapBuilder.ofPair("updateUuid", updateUuid);
        }
        String toEncrypt = Encryptor.encrypt(params);

        SecurityCipher securityCipher = new SecurityCipher(context);
        String secret = securityCipher.getWBEncryptString(toEncrypt);
        String baseUrl = getBaseUrl();

        return baseUrl + "record_list?" + "key=" + secret;
    }

    public static String getBaseUrl() {
        // Dev mode selects the test host; otherwise the production host is used.
        if (SdkConfig.isDevMode()) {
            return "https://test.patient-portal.example/patient_web/#/";
        } else {
            return "https://sec.patient-portal.example/patient_web/#/";
        }
    }

}
