package com.hh.android.sdk.face;

import android.content.Context;

import java.util.HashMap;

/**
 * The face SDK a host app may add (the SDK finds it by name): present in the tests, so the SDK
 * takes its face-check path.
 */
public class HHFaceVerify {
    public static HashMap<String, String> lastRequest;

    public void startFaceRecognize(Context context, HashMap<String, String> request) {
        lastRequest = request;
    }
}
