// Stand-in for the face-check module a host app may add to the telemedicine SDK
// (com.hh.android.sdk.face, not served). The SDK looks it up by name (FaceVerify,
// FaceVerifyRouter) and takes its face-check path only when the class is there.
package com.hh.android.sdk.face;

import android.content.Context;

import java.util.HashMap;

/**
 * Takes the check the SDK asks for (its face token, the user's token, name and ID number); no face
 * is captured on this machine.
 */
public class HHFaceVerify {
    public void startFaceRecognize(Context context, HashMap<String, String> request) {
    }
}
