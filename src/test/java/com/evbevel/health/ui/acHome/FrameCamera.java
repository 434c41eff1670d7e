/*
 * Replaces Camera.takePicture for tests configured with it. A 160 by 120 frame filled with one
 * colour is compressed to JPEG at quality 90. The shutter callback runs first, then the JPEG
 * callback gets the bytes as the taken picture. The raw callback is not called.
 */
package com.evbevel.health.ui.acHome;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/** The test device's camera: a picture taken is a JPEG frame of the scene (Robolectric's gives no bytes). */
@Implements(Camera.class)
public class FrameCamera extends ShadowCamera {
    /**
     * The real Camera this shadow stands for, handed back to the JPEG callback as its camera
     * argument.
     */
    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Bitmap scene = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.rgb(200, 160, 140));
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        scene.compress(Bitmap.CompressFormat.JPEG, 90, frame);
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(frame.toByteArray(), camera);
        }
    }
}
