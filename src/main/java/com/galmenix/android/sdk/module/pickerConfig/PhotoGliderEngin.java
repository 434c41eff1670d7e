/*
 * Adapts the picker's ImageEngine interface to Glide. It covers thumbnails, full images and
 * animated GIFs, and each load uses one of three RequestOptions builders. Every load is tied to
 * the context given to the constructor, not the one passed per call. Thumbnail load failures are
 * reported to VideoNetLog.
 */
package com.galmenix.android.sdk.module.pickerConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.log.VideoNetLog;
import com.galmenix.matisse.engine.ImageEngine;

import java.util.HashMap;

public class PhotoGliderEngin implements ImageEngine {
    public Context context;

    public PhotoGliderEngin(Context context) {
        this.context = context;
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(this.context).asBitmap()
                .load(uri)
                .apply(thumbnailOptions(resize, placeholder))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        try {
                            HashMap<String, Object> customVal = new HashMap<>();
                            customVal.put("matisse_glide_error", e.getMessage());
                            VideoNetLog.log(context, customVal);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the bitmap on the ImageView itself.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a still frame, so GIF thumbnails never animate in the grid.
        Glide.with(this.context).asBitmap()
                .load(uri)
                .apply(thumbnailOptions(resize, placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(this.context)
                .load(uri)
                .apply(imageOptions(resizeX, resizeY))
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(this.context)
                .asGif()
                .apply(gifOptions(resizeX, resizeY))
                .load(uri)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Tells the picker that animated GIFs are supported, so loadGifImage may be used for them.
        return true;
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4. A 200×200 thumbnail therefore takes 80,000
     * bytes rather than 160,000. override forces a square decode, and centerCrop fills it.
     */
    public final RequestOptions thumbnailOptions(int resize, Drawable placeholder) {
        return new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .override(resize, resize)
                .placeholder(placeholder);
    }

    /**
     * Sets no decode format, so GIF frames keep Glide's default. Priority is NORMAL, below full
     * images.
     */
    public final RequestOptions gifOptions(int resizeX, int resizeY) {
        return new RequestOptions().override(resizeX, resizeY)
                .priority(Priority.NORMAL);
    }

    /**
     * Priority is HIGH, so a full image requested alongside thumbnails is loaded ahead of them.
     */
    public final RequestOptions imageOptions(int resizeX, int resizeY) {
        return new RequestOptions().override(resizeX, resizeY)
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.HIGH);
    }
}
