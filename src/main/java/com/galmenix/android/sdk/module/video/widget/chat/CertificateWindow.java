/*
 * Shows a full-screen popup holding one zoomable image that Glide loads from a URL, with a loading
 * overlay on top that reports progress and failure. The constructor stores the context and
 * listener, then inflates the layout, finds the views, wires the close control for TV or other
 * devices and scales the margins. loadImage then moves the overlay through showLoading and, from
 * Glide's callbacks, into the success or failed state; in the failed state, tapping the overlay
 * retries the stored URL. showAtAnchor displays the window, and the close buttons and a single tap
 * on the image all end in dismiss, which notifies the CloseListener.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.SdkConfig;
import lib.sdk.base.core.util.display.ScreenUtil;
import app.log.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;

public class CertificateWindow extends PopupWindow {
    /**
     * Holds the last non-empty URL passed to loadImage; the failed-state overlay reloads it when
     * tapped.
     */
    public String imageUrl;
    /**
     * Used for Glide requests and for the dp and screen-size calculations in bindViews and
     * adjustLayoutMargins.
     */
    public Context context;
    public GestureImageView certificateImage;
    public TextView stateText;
    public TextView closeText;
    public HHLoadingView loadingView;
    public RelativeLayout loadingStateLayout;
    /**
     * May be null; dismiss checks it before calling onClose.
     */
    public CloseListener closeListener;

    /**
     * This retry handler is bound to the overlay only after a failure, and it restarts the whole
     * load, spinner included.
     */
    private void onImageClick(View v) {
        if (imageUrl != null) {
            loadImage(imageUrl);
        }
    }

    private void onCloseClick(View v) {
        dismissSafely();
    }

    private void onFallbackCloseClick(View v) {
        dismissSafely();
    }

    public final void bindImageClick() {
        loadingStateLayout.setOnClickListener(this::onImageClick);
    }

    public void loadImage(String url) {
        // A null or empty URL is ignored without touching the overlay or the stored URL.
        if (!TextUtils.isEmpty(url)) {
            imageUrl = url;
            showLoading();
            // Both listener methods return false, so Glide still updates certificateImage itself;
            // the listener only switches the overlay state.
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    showLoadFailed(CertificateWindow.this);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    showLoadSuccess(CertificateWindow.this);
                    return false;
                }
            }).into(certificateImage);
        }
    }

    public CertificateWindow(Context context, CloseListener closeListener) {
        super(context);
        // The field is assigned before initView because bindViews and adjustLayoutMargins read the
        // field, not the constructor parameter.
        this.context = context;
        this.closeListener = closeListener;
        initView(context);
    }

    public interface CloseListener {
        void onClose();
    }

    @Override
    public void dismiss() {
        // The window is closed first and the listener is told afterwards, so onClose sees the
        // popup already dismissed; the OnDismissListener set in initView runs inside
        // super.dismiss.
        super.dismiss();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * Both close buttons use this, so an exception while dismissing is logged instead of thrown.
     */
    public final void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * Runs from the OnDismissListener; any error while stopping the spinner is logged rather than
     * thrown.
     */
    public final void hideLoading() {
        try {
            if (null != loadingView)
                loadingView.stopLoading();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public final void initView(Context context) {
        // The layout is inflated with no parent, so the popup's size comes from the MATCH_PARENT
        // width and height set below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.hh_certificate_layout, null);
        bindViews(contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With clipping disabled, the window may extend beyond the screen edges.
        setClippingEnabled(false);
        setOnDismissListener(() -> hideLoading());
    }

    public static void showLoadFailed(CertificateWindow certificateWindow) {
        certificateWindow.showLoadFailedState();
    }

    public static void showLoadSuccess(CertificateWindow certificateWindow) {
        certificateWindow.showLoadSuccessState();
    }

    /**
     * The overlay stays visible with the failure text but no spinner, and only now becomes
     * clickable to retry through onImageClick.
     */
    public final void showLoadFailedState() {
        stateText.setText(R.string.hh_rts_loading_failed);
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
        bindImageClick();
    }

    /**
     * Hides the whole overlay, text included, and leaves the image visible; no retry listener is
     * bound.
     */
    public final void showLoadSuccessState() {
        Logger.d("load image success");
        loadingView.stopLoading();
        loadingStateLayout.setVisibility(View.GONE);
    }

    public final void bindViews(View view) {
        certificateImage = view.findViewById(R.id.hh_doctor_certificate);
        // Of these gesture callbacks, only a confirmed single tap does anything: it closes the
        // window through dismiss.
        certificateImage.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onDown(@NonNull MotionEvent event) {

            }

            @Override
            public void onUpOrCancel(@NonNull MotionEvent event) {

            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                CertificateWindow.this.dismiss();
                return false;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                return false;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent event) {
                return false;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent event) {

            }
        });
        loadingView = view.findViewById(R.id.hh_loading);
        // The spinner is sized to 16dp converted to pixels for this screen.
        loadingView.setSize(ScreenUtil.dpToPx(context, 16));
        stateText = view.findViewById(R.id.hh_state_text);
        loadingStateLayout = view.findViewById(R.id.hh_loading_state_layout);

        // TV devices get the text close button and other devices the icon; only the TV branch sets
        // closeText, which adjustLayoutMargins checks.
        if (SdkConfig.isTvDevice()) {
            closeText = view.findViewById(R.id.hh_close_certificate);
            closeText.setVisibility(View.VISIBLE);
            closeText.setOnClickListener(this::onCloseClick);
        } else {
            ImageView closeView = view.findViewById(R.id.hh_certificate_close);
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(this::onFallbackCloseClick);
        }
        // Runs last because it reads closeText's visibility and layout params, which are set up
        // above.
        adjustLayoutMargins();
    }

    // Margins and padding scale with the screen size on the horizontal TV layout
    public final void adjustLayoutMargins() {
        int screenHeight = ScreenUtil.getScreenHeight(context);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // Each size is a fraction of the screen, multiplied before dividing so integer division
        // does not truncate it to zero. On a 1920x1080 screen: top margin 1080*32/300 = 115,
        // default bottom margin 1080*65/300 = 234, close bottom margin 1080*27/300 = 97,
        // horizontal padding 1920*20/512 = 75, vertical padding 1080*8/300 = 28.
        int verticalMargin = screenHeight * 32 / 300;
        int bottomMargin = screenHeight * 65 / 300;
        // This applies only when SdkConfig.orientation is 0 on a TV device; otherwise the margins
        // from the XML layout stay. When the close text is shown, the image's bottom margin is
        // reduced to match its top margin.
        if (SdkConfig.orientation == 0 && SdkConfig.isTvDevice()) {
            if (closeText != null) {
                if (closeText.getVisibility() == View.VISIBLE) {
                    bottomMargin = verticalMargin;
                }
                RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeText.getLayoutParams();
                closeParams.bottomMargin = screenHeight * 27 / 300;
                int horizontalPadding = screenWidth * 20 / 512;
                int verticalPadding = screenHeight * 8 / 300;
                closeText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            }
            // The params are changed in place with no new layout request; from the constructor the
            // view has not been laid out yet.
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) certificateImage.getLayoutParams();
            imageParams.topMargin = verticalMargin;
            imageParams.bottomMargin = bottomMargin;
        }
    }

    /**
     * Places the popup at the top-left with no gravity, using the anchor only for its window; any
     * exception from showing is logged.
     */
    public void showAtAnchor(View anchorView) {
        try {
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * Returns the overlay to its in-progress look, undoing both the failure text and the hidden
     * overlay left by an earlier attempt.
     */
    public final void showLoading() {
        loadingView.startLoading();
        loadingView.setVisibility(View.VISIBLE);
        loadingStateLayout.setVisibility(View.VISIBLE);
        stateText.setText(R.string.hh_rts_loading_text);
    }
}
