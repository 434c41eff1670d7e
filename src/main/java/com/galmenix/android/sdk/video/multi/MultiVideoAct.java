/*
 * Runs the multi-party video call screen. onCreate sets the orientation, marks the call started in
 * CallState and finds the calling, chat and over-hearer views. It then sets up MultiCallViewModel
 * either from the saved bundle or from the intent's hh_video_data extra. ensurePresenter builds
 * the view model lazily around a MultiRtc, and the view model calls back into this activity
 * through CallUiListener. On the first onStart the video views are attached and, once permissions
 * are held, the call is toggled. Photos and the medical record go through a lazily built
 * UploadManager.
 */
package com.galmenix.android.sdk.video.multi;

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

import app.call.multi.MultiCallViewModel;
import app.call.state.CallState;
import lib.sdk.android.core.module.video.widget.listener.CallUiListener;
import app.config.SdkConfig;
import app.rts.host.RtsWindowHost;
import app.rts.ui.RtsInvitePresenter;
import app.sdk.call.dialog.CallDialogs;
import lib.sdk.android.core.module.upload.UploadManager;
import lib.sdk.android.core.utils.common.FileHelper;
import app.util.WebViewHelper;
import app.log.Logger;

import com.galmenix.android.sdk.config.NetEnvironmental;
import com.galmenix.android.sdk.lego.R;
import com.galmenix.android.sdk.module.medicRecord.UploadList;
import com.galmenix.android.sdk.module.medicRecord.UploadListAct;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.FrameVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;
import com.galmenix.android.sdk.video.multi.viewModel.MultiRtc;
import com.galmenix.android.sdk.video.multi.widget.OverHearerView;

/**
 * 视频界面
 */
public class MultiVideoAct extends AppCompatActivity implements CallUiListener, MultiCallViewModel.OverHearerProvider {
    public CallingView callingView;
    public ChatVideoView chatView;
    public VideoContainerView videoContainer;
    public FrameVideoView videoFrameView;
    public UploadManager uploadManager;
    public RtsInvitePresenter alertWindow;
    public MultiCallViewModel presenter;
    public MultiRtc multiRtc;
    public OverHearerView overHearerView;
    /**
     * Set after the first onStart, so returning from the background does not attach views or
     * toggle the call again.
     */
    public boolean started;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenOrientation();
        setContentView(R.layout.activity_hh_multi_avchat_layout);
        // Paired with markStopped in both onDestroy and onCallFinish.
        CallState.getInstance().markStarted();
        initView();
        initData(savedInstanceState);
    }

    public void initView() {
        setWindowFlags();
        HHStatusBarHelper.translucent(this);
        callingView = findViewById(R.id.call);
        chatView = findViewById(R.id.chat);
        overHearerView = findViewById(R.id.hh_over_hearer);
        videoFrameView = new FrameVideoView(this);
        videoContainer = findViewById(com.galmenix.android.sdk.R.id.hh_layout_video_container);
        // Index 0 puts the frame view beneath the container's other children, and bringToFront
        // then lifts the whole container above its siblings.
        videoContainer.addView(videoFrameView, 0, WebViewHelper.createParams(getBaseContext(), true));
        videoContainer.bringToFront();
        if (NetEnvironmental.isTest()) {
            findViewById(R.id.dev_tips_incoming).setVisibility(View.VISIBLE);
        }
    }

    public void initData(@Nullable Bundle savedInstanceState) {
        // After a recreate, state comes from the bundle written in onSaveInstanceState and the
        // session is resumed. Otherwise setup uses the intent extra, which may be absent.
        if (savedInstanceState != null) {
            ensurePresenter().restoreState(savedInstanceState);
            ensurePresenter().restoreSession();
        } else {
            Intent intent = getIntent();
            Bundle data = intent.getBundleExtra("hh_video_data");
            ensurePresenter().setupFromIntent(data);
        }
        ensurePresenter().setInForeground(true);
        if (overHearerView != null) {
            overHearerView.setHearerPhoto(ensurePresenter().getHearerPhotoUrl());
        }
        // Runs after setup because the alert window takes the order id that setup established.
        initAlertWindow();
    }

    public void initAlertWindow() {
        // Hook for the invite window: close and dismiss go to the view model, and any exception in
        // these callbacks is only logged.
        alertWindow = new RtsInvitePresenter(this, new RtsWindowHost() {
            @Override
            public void onClose() {
                try {
                    getPresenter(MultiVideoAct.this).onAlertClosed();
                } catch (Exception e) {
                    Logger.d(e.getMessage());
                }
            }

            @Override
            public View getAnchorView() {
                try {
                    // Anchors the window to the signed-in user's video tile, looked up by uuid. It
                    // returns null when there is no login info or the lookup throws.
                    if (ensurePresenter().getLoginInfo() != null) {
                        return getUserView(String.valueOf(ensurePresenter().getLoginInfo().login.uuid));
                    }
                } catch (Exception e) {
                    Logger.d(e.getMessage());
                }
                return null;
            }

            @Override
            public View getContentView() {
                Logger.e("rts onAlertWindow getChatView");
                return getChatView(MultiVideoAct.this);
            }

            @Override
            public void onDismiss() {
                try {
                    MultiVideoAct.this.ensurePresenter().resetPreview();
                } catch (Exception e) {
                    Logger.d(e.getMessage());
                }
            }
        });
        alertWindow.registerListener(true);
        alertWindow.setOrderId(ensurePresenter().getOrderId());
    }

    public void setWindowFlags() {
        // Keeps the screen on and lets the call wake the device and show over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    public void restartPreview() {
        ensurePresenter().resetPreview();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        ensurePresenter().saveState(outState);
    }

    public View getUserView(String id) {
        // multiRtc is set only by ensureMultiRtc, so the presenter must already have been built.
        return multiRtc.getViewManager().findUserView(id);
    }

    public void checkPermissionAndStart() {
        // With permission the call toggles at once. Otherwise a dialog that cannot be cancelled
        // asks again, and the answer arrives in onRequestPermissionsResult.
        if (PermissionUtils.havePermission(this)) {
            toggleCallState();
        } else {
            showPermissionDialog();
        }
    }

    public void toggleCallState() {
        if (ensurePresenter().isCallStarted()) {
            ensurePresenter().stopCall();
        } else {
            ensurePresenter().startCall();
        }
    }

    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(com.galmenix.android.sdk.R.string.hh_permission_tips);
        builder.setPositiveButton(getString(com.galmenix.android.sdk.R.string.hh_permission_alert_setting), (dialog, which) -> retryPermissionRequest(dialog, which));
        builder.setCancelable(false);
        builder.show();
    }

    private void retryPermissionRequest(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtils.askForPermissions(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onTakePhotoResult posts code 10006 itself after saving a photo. Every result, that one
        // included, is also handed to the upload manager.
        if (requestCode == 10006) {
            ensurePresenter().onPhotoSaved();
        }
        ensureUploadManager().handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!started) {
            startVideoRender();
            checkPermissionAndStart();
        }
        started = true;
    }

    public void startVideoRender() {
        callingView.bind(ensurePresenter().getCallInfo());
        // Binds the call info and gives the view model the local frame, the remote parent and the
        // container to render into.
        ensurePresenter().attachVideoViews(videoFrameView.getVideoFrame(), chatView.getRemoteParent(), videoContainer);
    }

    @Override
    public void onBackPressed() {
        //doNothing
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops RTC and releases the view model, then clears the foreground flag and the global
        // call state. The upload manager, alert window and over-hearer view are released only if
        // they were created.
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
        if (overHearerView != null) {
            overHearerView.release();
        }
    }

    /*-----------------------------view interface-----------------------------*/

    @Override
    public void onPickPhoto() {
        // Picking goes ahead only with read-storage permission; otherwise the permission is only
        // requested, and picking does not follow on its own.
        if (PermissionUtils.haveReadSdcard(this)) {
            ensureUploadManager().pickImage();
        } else {
            PermissionUtils.askReadForPermissions(this);
        }
    }

    @Override
    public void onShowUploadList() {
        Intent intent = new Intent(this, UploadListAct.class);
        // Reads the uploadManager field directly, so ensureUploadManager must already have run.
        intent.putExtra("images", new UploadList(uploadManager.getRecord().getPhotos()));
        startActivity(intent);
    }

    @Override
    public void onRemoteDefaultLoadVisible(boolean enable) {
        if (null != chatView) {
            chatView.setRemoteDefaultLoadVisible(enable);
        }
    }

    @Override
    public void onRestartPreview() {
        restartPreview();
    }

    @Override
    public void onCallFinish() {
        // Releases the same pieces as onDestroy and finishes the activity. onDestroy later runs
        // its own release on the objects that are still set.
        CallState.getInstance().markStopped();
        ensurePresenter().releaseResources();
        if (uploadManager != null) {
            uploadManager.release();
        }
        if (alertWindow != null) {
            alertWindow.destroy();
        }
        finish();
        if (overHearerView != null) {
            overHearerView.release();
        }
    }

    @Override
    public void onCallConnected() {

    }

    @Override
    public void showRealNameTips(boolean enable) {
        try {
            if (null != chatView) {
                chatView.setControllerEnabled(enable);
            }
        } catch (Exception e) {
            Logger.d("showRealNameTips ---->error:" + e.getMessage());
        }
    }

    @Override
    public void onCallWaiting() {

    }

    @Override
    public void onCallBusy() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 10001, the first denied result shows a dialog that offers the settings screen,
        // and the method stops there. Any other code is taken as the call permission request: the
        // call toggles if permission is now held, and otherwise the view model is told of the
        // denial.
        if (requestCode == 10001) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    CallDialogs.showConfirmDialog(this, com.galmenix.android.sdk.lego.R.string.hh_permission_sdcard_no_grand,
                            com.galmenix.android.sdk.lego.R.string.hh_permission_go_setting, com.galmenix.android.sdk.lego.R.string.hh_permission_cancel, new CallDialogs.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    PermissionUtils.goPermissionSetting(MultiVideoAct.this);
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                    return;
                }
            }
        } else {
            if (PermissionUtils.havePermission(this)) {
                toggleCallState();
            } else {
                ensurePresenter().onPermissionDenied();
            }
        }
    }

    @Override
    public void onUpdateCallUI() {
        Logger.d("onUpdateCallUI");
        // Switches back to the calling view and rebinds it with the current call info. Only
        // callingView is null-checked.
        if (callingView != null) {
            callingView.setVisibility(View.VISIBLE);
            chatView.setVisibility(View.GONE);
            callingView.bind(ensurePresenter().getCallInfo());
        }
    }

    @Override
    public void onTakePhotoResult(Bitmap bitmap) {
        Logger.e("takePhoto result - " + bitmap);
        // The bitmap is saved on a background thread, under the current time in milliseconds plus
        // .jpg. The follow-up is posted to the main looper so onActivityResult and the view model
        // run on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getUploadManager(MultiVideoAct.this).addPhoto(FileHelper.saveBitmap(getApplicationContext(), bitmap, System.currentTimeMillis() + ".jpg"));
                new Handler(MultiVideoAct.this.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onActivityResult(10006, RESULT_OK, null);
                    }
                });
            }
        }).start();
    }

    /**
     * Set as the upload manager's onUploaded hook; it sends the finished record to the view model.
     */
    private void onRecordUploaded() {
        Logger.d("RecordUploadCallback onSuccess");
        if (uploadManager != null) {
            ensurePresenter().sendRecordInfo(uploadManager.getRecord());
        }
    }

    @Override
    public void onCallTransfer() {

    }

    @Override
    public OverHearerView getOverHearerView() {
        return overHearerView;
    }

    @Override
    public void onShowChatView() {
        if (callingView != null && chatView != null) {
            callingView.setVisibility(View.GONE);
            chatView.setVisibility(View.VISIBLE);
            // Binds the chat view model and gives it the upload manager's record, building that
            // manager if needed.
            chatView.bindViewModel(ensurePresenter().getChatViewModel());
            ensurePresenter().getChatViewModel().setRecord(ensureUploadManager().getRecord());
        }
    }

    public UploadManager ensureUploadManager() {
        // Built once. The order id is set again on every call, so the manager always carries the
        // presenter's current order.
        if (uploadManager == null) {
            uploadManager = new UploadManager(this);
            uploadManager.setOnUploaded(() -> onRecordUploaded());
            uploadManager.setToggleListener(new UploadManager.ToggleListener() {
                @Override
                public void onToggle(boolean disable) {
                    // The toggle value is passed on to setRecordingEnabled unchanged.
                    ensurePresenter().setRecordingEnabled(disable);
                }
            });
        }
        uploadManager.setOrderId(ensurePresenter().getOrderId());
        return uploadManager;
    }

    public MultiCallViewModel ensurePresenter() {
        // Building the view model also builds MultiRtc, which getUserView depends on. Both
        // listeners are added only once, when the view model is created.
        if (presenter == null) {
            presenter = new MultiCallViewModel(this, ensureMultiRtc());
            presenter.addListener(this);
            presenter.addMultiVideoListener(this);
        }
        return presenter;
    }

    public MultiRtc ensureMultiRtc() {
        if (multiRtc == null) {
            multiRtc = new MultiRtc(this);
        }
        return multiRtc;
    }

    public void setScreenOrientation() {
        try {
            int mode = SdkConfig.orientation;
            // SCREEN_ORIENTATION_BEHIND is treated as no preference and leaves the orientation as
            // it is.
            if (mode != ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
                setRequestedOrientation(mode);
            }
        } catch (Exception e) {
            Logger.d("setScreenOrientation error:" + e.getMessage());
        }
    }

    /**
     * Static accessors for inner classes. getUploadManager builds the manager if needed, while
     * getChatView and getPresenter return the fields as they are, which may be null.
     */
    public static UploadManager getUploadManager(MultiVideoAct act) {
        return act.ensureUploadManager();
    }

    public static ChatVideoView getChatView(MultiVideoAct act) {
        return act.chatView;
    }

    public static MultiCallViewModel getPresenter(MultiVideoAct act) {
        return act.presenter;
    }
}
