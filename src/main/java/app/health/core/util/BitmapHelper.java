package app.health.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/**
 * Turns pictures and copies views into pictures.
 */
public class BitmapHelper {
    public static BitmapHelper instance;

    public static BitmapHelper getInstance() {
        if (instance == null) {
            synchronized (BitmapHelper.class) {
                if (instance == null) {
                    instance = new BitmapHelper();
                }
            }
        }
        return instance;
    }

    /** The bitmap turned clockwise by degrees; 0 gives it back as it is. */
    public Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        if (degrees % 360 == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** What the view shows now, drawn into a bitmap of its size. */
    public Bitmap viewToBitmap(View view) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
