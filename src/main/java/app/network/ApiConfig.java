/*
 * Holds the client identity values and builds the signed envelope that goes with each request.
 * buildParams draws one nonce and one millisecond timestamp and passes them, with the caller's
 * parameters, to signParams. It then returns only the envelope fields and the sign, so the caller
 * must merge in its own parameters. getBaseUrl picks the host from useTestHost.
 */
package app.network;

import android.os.Build;

import app.ui.helper.LayoutHelper;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * API配置管理类.
 */
public class ApiConfig {

    public static String HEALTH_BASE_URL = "http://staging.example";
    public static String API_BASE_URL = "https://production.example";
    public static ApiConfig instance;
    /**
     * When false, getBaseUrl returns API_BASE_URL and baseUrl is ignored. RetrofitClient reads the
     * URL once when it is built, so changing this later does not move an existing client.
     */
    public boolean useTestHost = false;
    public String baseUrl = HEALTH_BASE_URL;

    public String appVersion = "1.2.2";
    public String platform = "android";
    public String appSecret = "YOUR_APP_SECRET";

    public String timeout = "120";
    public String apiVersion = "1.0";

    public static ApiConfig getInstance() {
        if (instance == null) {
            synchronized (ApiConfig.class) {
                if (instance == null) {
                    instance = new ApiConfig();
                }
            }
        }
        return instance;
    }


    public TreeMap<String, String> buildParams(TreeMap<String, String> params, String token, String method) {
        // The nonce and timestamp are created once and handed to signParams, so the values that
        // are signed match the values that are sent.
        String noncestr = generateNonce();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = signParams(params, token, method, noncestr, timestamp);

        TreeMap<String, String> paramsExtend = new TreeMap<>();
        paramsExtend.put("app_key", platform);
        paramsExtend.put("app_version", appVersion);
        paramsExtend.put("v", apiVersion);
        paramsExtend.put("timeout", timeout);
        // signParams computes this again; both calls read the same Build fields and so give the
        // same string.
        paramsExtend.put("device", getDeviceInfo());
        paramsExtend.put("token", token);
        paramsExtend.put("method", method);
        paramsExtend.put("noncestr", noncestr);
        paramsExtend.put("timestamp", timestamp);
        paramsExtend.put("sign", sign);

        return paramsExtend;
    }


    public String getDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("OsVersion:" + Build.VERSION.RELEASE + ";");
        sb.append("Vendor:" + Build.MANUFACTURER + ";");
        sb.append("Model:" + Build.MODEL + ";");
        sb.append("CpuAbi:" + Build.CPU_ABI);
        return sb.toString();
    }

    /**
     * Draws 32 characters from a 36-character lowercase alphanumeric alphabet.
     */
    public String generateNonce() {
        String str = "abcdefghijklmnopqrstuvwxyz1234567890";
        Random rand = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            int num = rand.nextInt(str.length());
            sb.append(str.charAt(num));
        }
        return sb.toString();
    }


    /**
     * Copies params into a TreeMap and overlays the envelope fields, which replace any caller
     * entry with the same key. It then concatenates the secret, each key followed by its value in
     * ascending key order, and the secret again. For params {a=1} the text after the secret starts
     * "a1app_keyandroidapp_version1.2.2", then continues with device, method, noncestr, timeout,
     * timestamp, token and v.
     */
    public final String signParams(TreeMap<String, String> params, String token, String method,
                              String nonce, String timestamp) {
        StringBuilder sb = new StringBuilder();
        sb.append(appSecret);

        TreeMap<String, String> requestParams = new TreeMap<>();
        requestParams.putAll(params);
        requestParams.put("app_key", platform);
        requestParams.put("app_version", appVersion);
        requestParams.put("v", apiVersion);
        requestParams.put("timeout", timeout);
        requestParams.put("device", getDeviceInfo());
        requestParams.put("token", token);
        requestParams.put("method", method);
        requestParams.put("noncestr", nonce);
        requestParams.put("timestamp", timestamp);

        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            value = LayoutHelper.getInstance().replaceLineBreaks(value);
            sb.append(key + value);
        }

        sb.append(appSecret);

        //sign以 MD5 计算值32位并转换为大写
        Md5Hasher md5Hasher = new Md5Hasher();
        // md5 returns lowercase hex, or an empty string if MD5 is unavailable, in which case the
        // sign is empty too.
        String result = md5Hasher.md5(sb.toString());
        String sign = result.toUpperCase();

        return sign;
    }

    public String getBaseUrl() {
        return useTestHost ? baseUrl : API_BASE_URL;
    }

    public boolean isUseTestHost() {
        return useTestHost;
    }
}
