package com.netease.mobsecurity.interfacejni;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for NetEase's white-box cipher (a native library, not served): the text comes back
 * Base64-encoded for a URL.
 */
public class SecurityCipher {
    public SecurityCipher(Context context) {
    }

    public String getWBEncryptString(String text) {
        if (text == null) return null;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
