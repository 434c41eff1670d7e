/*
 * Base for full-screen dialogs that cannot be cancelled and that show a remote image with loading
 * and failure states. Subclasses must assign loadingView, statusText, contentLayout and imageView
 * before calling loadImage. loadImage shows the loading state and fetches the bitmap with Glide.
 * On success it hides the overlay; on failure it shows the failure text and makes contentLayout a
 * retry button. lastImageUrl remembers the last requested address so that a retry repeats it.
 */
package com.galmenix.android.sdk.module.rts.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.log.Logger;
import app.rts.session.RtsSessionInfo;
import app.common.HandlerHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;

public abstract class RTSWindow extends Dialog {

    public Context context;
    public HHLoadingView loadingView;
    public TextView statusText;
    public RelativeLayout contentLayout;
    public CanvasImageView imageView;
    public RtsSessionInfo info;
    private String lastImageUrl;

    public RTSWindow(Context context) {
        super(context, R.style.HHUI_TipDialog);
        this.context = context;
        HandlerHolder.init(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the decor padding and setting both dimensions to MATCH_PARENT makes the dialog
        // window fill the screen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // Both touch-outside and back are blocked, so the dialog closes only when code dismisses
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void loadImage(String imageUrl) {
        // showLoading also needs loadingView, statusText and contentLayout to be set.
        if (imageView == null) return;
        lastImageUrl = imageUrl;
        showLoading();
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                )
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        handleLoadFailed(RTSWindow.this);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        handleImageLoaded(RTSWindow.this);
                        if (getImageView(RTSWindow.this) != null) {
                            getImageView(RTSWindow.this).onImageReady(resource);
                        }
                        // Returning false lets Glide continue its normal handling, so the bitmap
                        // is still set into imageView after these callbacks.
                        return false;
                    }
                })
                .into(imageView);
    }


    public final void showLoading() {
        loadingView.start();
        loadingView.setVisibility(View.VISIBLE);
        // contentLayout is shown again here because showImageLoaded hides it after each success.
        contentLayout.setVisibility(View.VISIBLE);
        statusText.setText(R.string.hh_rts_loading_text);
    }

    public final void showImageLoaded() {
        Logger.d("load image success");
        loadingView.stop();
        contentLayout.setVisibility(View.GONE);
    }

    public final void bindRetryListener() {
        // setOnClickListener replaces any earlier listener, so repeated failures leave a single
        // retry action.
        contentLayout.setOnClickListener(view -> onRetryClick(view));
    }

    private void onRetryClick(View view) {
        if (null != lastImageUrl) {
            // Retries with the image URL from the last load. Nothing happens while it is null.
            loadImage(lastImageUrl);
        }
    }

    public final void showLoadFailed() {
        statusText.setText(R.string.hh_rts_loading_failed);
        loadingView.stop();
        loadingView.setVisibility(View.GONE);
        // 加载失败后点击重新加载
        bindRetryListener();
    }

    /**
     * Static forwarders that the Glide listener calls with RTSWindow.this.
     */
    public static void handleLoadFailed(RTSWindow window) {
        window.showLoadFailed();
    }

    public static void handleImageLoaded(RTSWindow window) {
        window.showImageLoaded();
    }

    public static CanvasImageView getImageView(RTSWindow window) {
        return window.imageView;
    }

}
