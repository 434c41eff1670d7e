/*
 * Runs one video call screen. onCreate builds the views and loads call data from saved state or
 * the hh_video_data intent bundle into a lazily made VideoViewModel, which calls back through the
 * CallUiListener methods. onStart hides any floating window and, on the first start only, binds
 * the video views and starts the call once permissions allow. Photos taken from the video or
 * picked from storage go through a lazily made UploadManager whose record the chat also shows.
 * When the activity stops during a chat, its static reference is handed to FloatingViewService,
 * and a later onStart or onDestroy removes the service. onDestroy and onCallFinish release the
 * model, uploads and whiteboard.
 */
package com.galmenix.android.sdk.video.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.call.state.CallState;
import app.config.SdkConfig;
import app.log.Logger;
import app.rts.host.RtsWindowHost;
import app.rts.ui.RtsInvitePresenter;
import app.util.WebViewHelper;
import lib.sdk.android.core.module.upload.UploadManager;
import lib.sdk.android.core.module.video.widget.listener.CallUiListener;
import lib.sdk.android.core.utils.common.FileHelper;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.medicRecord.UploadList;
import com.galmenix.android.sdk.module.medicRecord.UploadListAct;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.FrameVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;
import com.galmenix.android.sdk.video.floating.FloatingViewService;

/**
 * The 1:1 video call screen, opened with the hh_video_data bundle: the calling view until the call
 * connects, then the chat; photos taken or picked during the call are uploaded; the whiteboard
 * opens over it; leaving it during the chat shows the doctor in a floating window.
 */
public class RtcVideoAct extends AppCompatActivity implements CallUiListener {
    /**
     * Shown until the call connects; onUpdateCallUI and onShowChatView switch this view and
     * chatView in opposite directions.
     */
    public CallingView callingView;
    public ChatVideoView chatView;
    public VideoContainerView videoContainer;
    public FrameVideoView videoFrameView;
    public UploadManager uploadManager;
    public RtsInvitePresenter alertWindow;
    /**
     * Always read through ensurePresenter(), which creates it on first use and registers this
     * activity as its listener.
     */
    public VideoViewModel presenter;
    /**
     * Makes onStart do the first-time setup only once; later starts, such as coming back from the
     * photo picker, only hide the floating window.
     */
    public boolean started;
    /**
     * Set when onStop starts FloatingViewService, so hideFloatingWindow knows there is a window to
     * remove.
     */
    public boolean floating;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout is inflated in the requested orientation.
        setScreenOrientation();
        setContentView(R.layout.activity_hh_avchat_layout);
        // Marked here and cleared in onDestroy and onCallFinish, so CallState tracks whether this
        // screen is live.
        CallState.getInstance().markStarted();
        initView();
        initData(savedInstanceState);
    }

    public void initView() {
        // These flags keep the screen on and let the call show over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        HHStatusBarHelper.translucent(this);
        callingView = findViewById(R.id.call);
        chatView = findViewById(R.id.chat);
        videoFrameView = new FrameVideoView(this);
        videoContainer = findViewById(R.id.hh_layout_video_container);
        // Index 0 places the frame view beneath the container's other children.
        videoContainer.addView(videoFrameView, 0, WebViewHelper.createParams(getBaseContext(), true));
        videoContainer.bringToFront();
    }

    public void initData(@Nullable Bundle savedInstanceState) {
        // After a process or configuration restart the model rebuilds from the saved bundle and
        // its session; on a fresh start it reads the extras from the intent.
        if (savedInstanceState != null) {
            ensurePresenter().initData(savedInstanceState);
            ensurePresenter().restoreState(savedInstanceState);
            ensurePresenter().restoreSession();
        } else {
            ensurePresenter().setupFromIntent(getIntent().getBundleExtra("hh_video_data"));
        }
        ensurePresenter().setInForeground(true);
        initAlertWindow();
    }

    /**
     * The whiteboard of this order opens over the chat, with the doctor's view in it.
     */
    public void initAlertWindow() {
        // The host gives the whiteboard a view to show inside it and the chat to lay it over, and
        // lets the model restore the preview when it closes or is dismissed.
        alertWindow = new RtsInvitePresenter(this, new RtsWindowHost() {
            @Override
            public void onClose() {
                ensurePresenter().onAlertClosed();
            }

            @Override
            public View getAnchorView() {
                // Without login info there is no user id, so the whiteboard gets no anchor view.
                if (ensurePresenter().getLoginInfo() == null || ensurePresenter().getLoginInfo().login == null) return null;
                // TRender.findUserView removes the user's video view from its parent so the
                // whiteboard can hold it; onDismiss then resets the preview to put it back.
                return ((TRTC) ensurePresenter().controller).getViewManager().findUserView(String.valueOf(ensurePresenter().getLoginInfo().login.uuid));
            }

            @Override
            public View getContentView() {
                return chatView;
            }

            @Override
            public void onDismiss() {
                ensurePresenter().resetPreview();
            }
        });
        alertWindow.registerListener(true);
        // Read after ensurePresenter() has loaded the call data in initData, so the order id is
        // known.
        alertWindow.setOrderId(ensurePresenter().getOrderId());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        ensurePresenter().saveState(outState);
    }

    public void checkPermissionAndStart() {
        // When permissions are missing, the dialog's only button asks again, and
        // onRequestPermissionsResult then decides whether the call can start.
        if (PermissionUtils.havePermission(this)) {
            toggleCallState();
        } else {
            showPermissionDialog();
        }
    }

    public void toggleCallState() {
        // On the first start the call is not started yet, so this starts it; the same call after a
        // permission grant would stop a call that is already running.
        if (ensurePresenter().isCallStarted()) {
            ensurePresenter().stopCall();
        } else {
            ensurePresenter().startCall();
        }
    }

    public void showPermissionDialog() {
        // Not cancelable, so the user can leave the dialog only by asking for permissions again.
        new AlertDialog.Builder(this)
                .setMessage(R.string.hh_permission_tips)
                .setPositiveButton(R.string.hh_permission_alert_setting, this::retryPermissionRequest)
                .setCancelable(false)
                .show();
    }

    private void retryPermissionRequest(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtils.askForPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for request code 10001 only opens the image picker if read access is now
        // granted; any other result starts or stops the call if permissions are present, and
        // otherwise tells the model they were denied.
        if (requestCode == 10001) {
            if (PermissionUtils.haveReadSdcard(this)) ensureUploadManager().pickImage();
        } else if (PermissionUtils.havePermission(this)) {
            toggleCallState();
        } else {
            ensurePresenter().onPermissionDenied();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onTakePhotoResult sends 10006 here itself, so a saved video frame reaches onPhotoSaved
        // before the upload manager handles the result.
        if (requestCode == 10006) {
            ensurePresenter().onPhotoSaved();
        }
        ensureUploadManager().handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the floating window puts the doctor's video
        // back first.
        hideFloatingWindow();
        if (!started) {
            callingView.bind(ensurePresenter().getCallInfo());
            // Hands the model the frame, the remote parent in the chat and the container, where
            // TRender places the main, small and preview views.
            ensurePresenter().attachVideoViews(videoFrameView.getVideoFrame(), chatView.getRemoteParent(), videoContainer);
            checkPermissionAndStart();
        }
        started = true;
    }

    /**
     * Left during the chat (not to pick a photo): the doctor goes on in a floating window.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Skipped while finishing, before the chat begins, while picking a photo (the picker
        // itself stops this activity), and when no doctor is known.
        if (!isFinishing() && ensurePresenter().isChatting() && !ensurePresenter().pickingPhoto
                && ensurePresenter().getDoctorInfo() != null) {
            // The service receives this activity through a static field, and keeps it until
            // onStart or onDestroy stops the service.
            FloatingViewService.hostActivity = this;
            Intent intent = new Intent(this, FloatingViewService.class);
            // The doctor's uuid as a string, the same key TRender uses for video views.
            intent.putExtra("hh.medic.float.account", String.valueOf(ensurePresenter().getDoctorInfo().login.uuid));
            startService(intent);
            floating = true;
        }
    }

    /**
     * Back on the screen: the floating window goes and the doctor's video returns to the main view.
     */
    public void hideFloatingWindow() {
        // Returns at once unless onStop started the service.
        if (!floating) return;
        floating = false;
        stopService(new Intent(this, FloatingViewService.class));
        TRender render = ((TRTC) ensurePresenter().controller).getViewManager();
        // Reattaches the main user's view to the remote frame and renders it again, since the
        // floating window may have taken the view.
        if (render.mainUser != null) render.showMainView(render.mainUser);
        ensurePresenter().resetPreview();
    }

    @Override
    public void onBackPressed() {
        //doNothing
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideFloatingWindow();
        // Stops RTC only if the model was ever made; the following ensurePresenter() call gets
        // that same model, which is released but not yet null.
        if (presenter != null) {
            presenter.stopRtc();
            presenter.release();
        }
        ensurePresenter().setInForeground(false);
        CallState.getInstance().markStopped();
        if (uploadManager != null) {
            uploadManager.release();
        }
        if (alertWindow != null) {
            alertWindow.destroy();
        }
    }

    /*-----------------------------view interface-----------------------------*/

    @Override
    public void onPickPhoto() {
        // Without read access this asks for it; the result comes back in
        // onRequestPermissionsResult, which opens the picker once access is granted.
        if (PermissionUtils.haveReadSdcard(this)) {
            ensureUploadManager().pickImage();
        } else {
            PermissionUtils.askReadForPermissions(this);
        }
    }

    @Override
    public void onShowUploadList() {
        Intent intent = new Intent(this, UploadListAct.class);
        // Passes the upload record's photos to the list screen inside an UploadList extra.
        intent.putExtra("images", new UploadList(ensureUploadManager().getRecord().getPhotos()));
        startActivity(intent);
    }

    @Override
    public void onRemoteDefaultLoadVisible(boolean enable) {
        if (chatView != null) chatView.setRemoteDefaultLoadVisible(enable);
    }

    @Override
    public void onRestartPreview() {
        ensurePresenter().resetPreview();
    }

    @Override
    public void onCallFinish() {
        CallState.getInstance().markStopped();
        ensurePresenter().releaseResources();
        if (uploadManager != null) {
            uploadManager.release();
        }
        if (alertWindow != null) {
            alertWindow.destroy();
        }
        finish();
    }

    @Override
    public void onCallConnected() {
    }

    @Override
    public void showRealNameTips(boolean enable) {
        if (chatView != null) chatView.setControllerEnabled(enable);
    }

    @Override
    public void onCallWaiting() {
    }

    @Override
    public void onCallBusy() {
    }

    @Override
    public void onUpdateCallUI() {
        callingView.setVisibility(View.VISIBLE);
        chatView.setVisibility(View.GONE);
        callingView.bind(ensurePresenter().getCallInfo());
    }

    /**
     * The frame is saved off the main thread, then uploaded like a photo taken with the camera.
     */
    @Override
    public void onTakePhotoResult(Bitmap bitmap) {
        new Thread(() -> {
            // Writing the file is done on a new thread so the main thread does not block; the name
            // is the current millisecond time with .jpg.
            String path = FileHelper.saveBitmap(getApplicationContext(), bitmap, System.currentTimeMillis() + ".jpg");
            // UploadManager and onActivityResult run on the main thread, so the result is posted
            // back to the main looper.
            new Handler(getMainLooper()).post(() -> {
                ensureUploadManager().addPhoto(path);
                // Sends code 10006 as if the camera had returned, so a saved frame follows the
                // same path as a camera photo.
                onActivityResult(10006, RESULT_OK, null);
            });
        }).start();
    }

    @Override
    public void onCallTransfer() {
    }

    @Override
    public void onShowChatView() {
        callingView.setVisibility(View.GONE);
        chatView.setVisibility(View.VISIBLE);
        chatView.bindViewModel(ensurePresenter().getChatViewModel());
        // The chat model and the upload manager share one record, so uploads appear in the chat.
        ensurePresenter().getChatViewModel().setRecord(ensureUploadManager().getRecord());
    }

    public UploadManager ensureUploadManager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager(this);
            // Created once; after each upload the model sends the record's info, and the toggle's
            // flag goes to setRecordingEnabled as given.
            uploadManager.setOnUploaded(() -> ensurePresenter().sendRecordInfo(uploadManager.getRecord()));
            uploadManager.setToggleListener(disable -> ensurePresenter().setRecordingEnabled(disable));
        }
        // Set on every call, so the manager picks up the order id the model has loaded.
        uploadManager.setOrderId(ensurePresenter().getOrderId());
        return uploadManager;
    }

    public VideoViewModel ensurePresenter() {
        if (presenter == null) {
            presenter = new VideoViewModel(this);
            presenter.addListener(this);
        }
        return presenter;
    }

    public void setScreenOrientation() {
        // SCREEN_ORIENTATION_BEHIND in the config means the orientation is not requested and the
        // platform default stays.
        if (SdkConfig.orientation != ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            setRequestedOrientation(SdkConfig.orientation);
        }
    }
}
