package app.base.net;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Turns URL parameters into one opaque key: their JSON, Base64-encoded for a URL.
 */
public class Encryptor {

    public static String encrypt(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
