/*
 * Shows a small draggable video window over other apps during a call. A caller must set the static
 * hostActivity before starting the service, because onCreate takes the window manager from it and
 * then builds the overlay layout params. Each onStartCommand reads the account extra, sizes the
 * window, adds or updates the overlay, and renders through TRTCCloud either the local camera or
 * that account's remote stream. Dragging moves the window, and a tap brings the host activity back
 * to the front. onDestroy clears the static viewAdded flag, stops the preview and removes the
 * view.
 */
package com.galmenix.android.sdk.video.floating;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.system.ProcessUtils;
import lib.sdk.base.core.util.display.ScreenUtil;
import app.log.Logger;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

public class FloatingViewService extends Service implements View.OnClickListener {
    public String account;
    public TXCloudVideoView videoView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Static, so it outlives a single service instance. onDestroy resets it so that the next
     * instance calls addView instead of updating a view that was removed.
     */
    public static boolean viewAdded;
    /**
     * If this is null when onCreate runs, windowManager stays null and addFloatingView returns at
     * once without showing anything.
     */
    public static Activity hostActivity;
    public FrameLayout videoContainer;
    public boolean draggable = true;

    /**
     * Replaces the raw values set in onCreate with 120 by 159 and an offset of 15, 36, each passed
     * through ScreenUtil.toPx.
     */
    public void updateLayoutParams() {
        layoutParams.width = ScreenUtil.toPx(getBaseContext(), 120);
        layoutParams.height = ScreenUtil.toPx(getBaseContext(), 159);
        layoutParams.x = ScreenUtil.toPx(getBaseContext(), 15);
        layoutParams.y = ScreenUtil.toPx(getBaseContext(), 36);
    }

    public void addFloatingView() {
        if (windowManager == null) return;
        // The views are built once per service instance, with the host activity as their context,
        // and later start commands reuse them.
        if (videoView == null) {
            videoView = new TXCloudVideoView(hostActivity);
            videoContainer = new FrameLayout(hostActivity);
            RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            videoContainer.addView(videoView, 0, videoParams);
        }
        // Adding a view that is already attached makes WindowManager throw, so only the first call
        // adds it and later calls just apply the current layout params.
        if (!viewAdded) {
            windowManager.addView(videoContainer, layoutParams);
            viewAdded = true;
        } else {
            windowManager.updateViewLayout(videoContainer, layoutParams);
        }
        // A fresh listener is set on each call, which also resets its drag state.
        videoView.setOnTouchListener(new DragTouchListener());
        videoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK, and REORDER_TO_FRONT
        // brings the existing host instance forward instead of stacking a new one.
        startActivity(new Intent(this, hostActivity.getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    public class DragTouchListener implements View.OnTouchListener {
        public int lastRawX, lastRawY;
        private int downRawX, downRawY;
        private boolean dragged;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!isDraggable(FloatingViewService.this)) return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downRawX = lastRawX;
                    downRawY = lastRawY;
                    dragged = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The window moves by the change since the previous event, not since the down.
                    // For example, raw x going 100, 104, 110 moves the window x by 4 and then by
                    // 6.
                    int newRawX = (int) event.getRawX();
                    int newRawY = (int) event.getRawY();
                    int dx = newRawX - lastRawX;
                    int dy = newRawY - lastRawY;
                    lastRawX = newRawX;
                    lastRawY = newRawY;
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // dragged turns on once the finger strays past the touch slop from the down
                    // point, and it stays on until the next down, even if the finger comes back.
                    if (Math.abs(newRawX - downRawX) > slop || Math.abs(newRawY - downRawY) > slop) dragged = true;
                    getLayoutParams(FloatingViewService.this).x = getLayoutParams(FloatingViewService.this).x + dx;
                    getLayoutParams(FloatingViewService.this).y = getLayoutParams(FloatingViewService.this).y + dy;
                    getWindowManager(FloatingViewService.this).updateViewLayout(getVideoContainer(FloatingViewService.this), getLayoutParams(FloatingViewService.this));
                    break;

                case MotionEvent.ACTION_UP:
                    if (dragged) event.setAction(MotionEvent.ACTION_CANCEL);
                    break;
            }
            // Always false, so the view's own touch handling still runs; after a drag the release
            // is handed on as a cancel, so the click listener runs only for a tap.
            return false;
        }
    }

    public void startPreview() {
        // Does nothing until addFloatingView has built the view.
        if (videoView == null) return;
        // If account is the signed-in user, the local camera preview is shown. Otherwise the
        // big stream of the user named by account is rendered.
        if (ProcessUtils.isCurrentUser(this, account)) {
            TRTCCloud.sharedInstance(this).setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            TRTCCloud.sharedInstance(this).startLocalPreview(true, videoView);
        } else {
            TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
            params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            TRTCCloud.sharedInstance(this).setRemoteRenderParams(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params);
            TRTCCloud.sharedInstance(this).startRemoteView(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
        }
    }

    public void stopPreview() {
        // Chooses local or remote by the same test as startPreview, so it must run while account
        // still holds the account whose stream is playing.
        if (ProcessUtils.isCurrentUser(this, account)) {
            TRTCCloud.sharedInstance(this).stopLocalPreview();
        } else {
            TRTCCloud.sharedInstance(this).stopRemoteView(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.e("floatingView - activity" + hostActivity);
        if (hostActivity != null) {
            windowManager = (WindowManager) hostActivity.getSystemService(Context.WINDOW_SERVICE);
        }

        int version = Build.VERSION.SDK_INT;
        int type;
        // Picks the overlay type by API level: TYPE_APPLICATION_OVERLAY from O, TYPE_PHONE for the
        // one level between N and O, and TYPE_TOAST at N and below.
        if (version >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (version > Build.VERSION_CODES.N) {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        layoutParams = new WindowManager.LayoutParams(type);
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The window takes no focus and is not touch-modal, so key input and touches outside it go
        // to whatever lies beneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = 120;
        layoutParams.height = 159;
        layoutParams.x = 36;
        layoutParams.y = 15;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewAdded = false;
        stopPreview();
        // Removes the container only if it was built; a service destroyed before any start command
        // never built one.
        if (windowManager != null && videoContainer != null) windowManager.removeView(videoContainer);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent keeps the current account.
        String accountExtra = intent != null ? intent.getStringExtra("hh.medic.float.account") : account;
        // The old stream is stopped before account is replaced, because stopPreview acts on the
        // account field.
        if (videoView != null && !TextUtils.equals(account, accountExtra)) stopPreview();
        account = accountExtra;
        updateLayoutParams();
        addFloatingView();
        startPreview();
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Static accessors that DragTouchListener uses to reach the service's fields.
     */
    public static boolean isDraggable(FloatingViewService obj) {
        return obj.draggable;
    }

    public static WindowManager.LayoutParams getLayoutParams(FloatingViewService obj) {
        return obj.layoutParams;
    }

    public static FrameLayout getVideoContainer(FloatingViewService obj) {
        return obj.videoContainer;
    }

    public static WindowManager getWindowManager(FloatingViewService obj) {
        return obj.windowManager;
    }
}
