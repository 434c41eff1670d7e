package com.evbevel.health;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.evbevel.stub.AppApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README "Start"): the app's and the telemedicine SDK's backend stand-ins on
 * this machine, then the app from its launcher as on a first start; prints what the first screen
 * shows and writes target/start-screenshot.png. Not part of the test suite (its name does not end
 * in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppApiServer server = AppHarness.startServer();
        try {
            System.out.println("Stand-ins: the app's backend at " + server.url() + ", the SDK's at " + AppHarness.sdkServer.url());
            Activity first = AppHarness.launch();
            AppHarness.idle();
            System.out.println("First screen: " + first.getClass().getSimpleName());
            System.out.println("It shows: " + AppHarness.visibleTexts(first.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Over it, a dialog: " + AppHarness.visibleTexts(dialog));
            }
            File file = new File("target/start-screenshot.png");
            try (OutputStream out = new FileOutputStream(file)) {
                screenshot(first, dialog).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        } finally {
            server.stop();
            AppHarness.sdkServer.stop();
        }
    }

    /** The screen, and a showing dialog centred over it on a dimmed background. */
    private static Bitmap screenshot(Activity activity, Dialog dialog) {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            canvas.save();
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
