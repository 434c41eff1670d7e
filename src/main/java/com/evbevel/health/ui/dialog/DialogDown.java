/*
 * Shows an app-update dialog that moves through three stages, each marked by the action button's
 * label: an update prompt, a download in progress and an install prompt. Views are bound in
 * onCreate, so configure only works once the dialog has been created, for example by show().
 * Tapping the action button in the update stage starts FileDownloader. Its progress, completion
 * and failure callbacks move the views between stages and forward results to the DownloadCallback.
 * The downloaded path is kept in localPath and handed back through onInstall when the
 * install-stage label is tapped.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evbevel.health.R;

import app.ui.helper.FileDownloader;

public class DialogDown extends Dialog {

    public Context context;
    public TextView titleView;
    public TextView actionButton;
    public View cancelView;

    public View detailView;

    public ProgressBar progressBar;
    public String downloadUrl;
    /**
     * Must be set before any tap or download result, because every path that reports a result
     * calls it without a null check.
     */
    public DownloadCallback callback;
    /**
     * Set only when a download completes; while it is null or empty, the install branch of
     * onActionClick does nothing.
     */
    public String localPath;

    /**
     * Events the dialog reports: the download result, a tap on the close view (sent here with an
     * empty message) and an install request.
     */
    public interface DownloadCallback {
        void onSuccess(String localPath);
        void onFailed(String reason);
        void onCancel(String warnMsg);
        void onInstall(String localPath);
    }

    public final void bindViews() {
        titleView     = findViewById(R.id.tv_title);
        progressBar   = findViewById(R.id.pb_down);

        actionButton  = findViewById(R.id.btn_install);
        actionButton.setOnClickListener(this::onActionClick);

        cancelView    = findViewById(R.id.img_close);
        cancelView.setOnClickListener(this::onCancelClick);

        detailView    = findViewById(R.id.cl_tip);

    }

    private void onActionClick(View v) {
        // the button label tells which stage the update is in
        String tag = actionButton.getText().toString();
        // Labels are compared as exact strings with the ones set by resetUpdate and
        // applyInstallReady. During a download, onProgress replaces the label with a percentage
        // such as "42%", so taps then match neither branch and do nothing.
        if (tag.equals("立即更新")) {
            // Hiding the close view, together with setCancelable(false), leaves no way to close
            // the dialog from the screen while the download runs.
            hideDetail();
            startDownload();
        } else if (tag.equals("安装")) {
            if (localPath != null && localPath.length() > 0) {
                callback.onInstall(localPath);
            }
        }
    }

    private void onCancelClick(View v) {
        dismiss();
        // The dialog is already dismissed when onCancel runs.
        callback.onCancel("");
    }

    public final void hideDetail() {
        cancelView.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);
    }

    public final void showDetail() {
        cancelView.setVisibility(View.VISIBLE);
        detailView.setVisibility(View.VISIBLE);
    }

    public final void resetUpdate(String tip) {
        titleView.setText(tip);
        // Returns to the update stage; the bar is hidden and zeroed so that a retry after a
        // failure starts from empty.
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setProgress(0);
        actionButton.setText("立即更新");
    }

    public final void showDownloading() {
        titleView.setText("正在升级，请稍后...");
        progressBar.setVisibility(View.VISIBLE);
        // A max of 100 matches the percentage values that onProgress passes to setProgress.
        progressBar.setMax(100);
        actionButton.setText("正在下载");
    }

    public final void applyInstallReady() {
        titleView.setText("下载完成");
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(100);
        actionButton.setText("安装");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_update);

        bindViews();

        // The back key and outside touches cannot close the dialog; only the close view, when
        // visible, or code calling dismiss can.
        setCancelable(false);
    }

    public DialogDown(Context context) {
        super(context, R.style.dialog_fullscreen_custom);

        this.context = context;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public void configure(String url, String source, String tips) {
        downloadUrl = url;

        // Source "0" shows the close view and detail area; any other value hides both. A null
        // source throws here.
        if (source.equals("0")) {
            showDetail();
        }
        else {
            hideDetail();
        }

        resetUpdate(tips);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so that it overrides the style's layout: centered, full width
        // and content height, with zero decor padding so the width reaches the screen edges.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.post_menu_anim_style;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }

    public final void startDownload() {

        showDownloading();

        // Downloads go to a fixed subfolder of the app's private files directory; the full file
        // path comes back in onDownloadComplete.
        String downLoadPath = context.getFilesDir().getAbsolutePath() + "/jianKang/attach";
        Log.d("downLoadPath",downLoadPath);
        FileDownloader.getInstance().download(downloadUrl, downLoadPath, new FileDownloader.DownloadListener() {
            @Override
            public void onDownloadComplete(String localPath) {
                // The install stage is applied and localPath is stored before onSuccess, so the
                // callback sees the finished state.
                DialogDown.this.applyInstallReady();
                DialogDown.this.localPath = localPath;
                Log.d("appLocalPath",localPath);
                callback.onSuccess(DialogDown.this.localPath);
            }

            @Override
            public void onProgress(int progress) {
                // Progress is shown twice: as the button label (a value of 42 gives "42%") and on
                // the bar.
                actionButton.setText(progress+"%");
                progressBar.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(String reason) {
                // A failure restores the update label, so the next tap retries with the same URL;
                // localPath keeps any earlier value.
                DialogDown.this.resetUpdate("下载失败");
                callback.onFailed(reason);
            }
        });
    }
}
