/*
 * Implements the picker's ImageEngine with empty thumbnail loaders, so neither load method draws
 * anything into the ImageView, while still reporting animated GIF support.
 */
package app.webutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.galmenix.matisse.engine.ImageEngine;

public class ImageEngineImpl implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
    }


    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
