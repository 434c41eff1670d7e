/*
 * Builds and shows a two-button confirmation that uses the hang-up text as both the message and
 * the confirm label, and returns the dialog so the caller can dismiss it.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.galmenix.android.sdk.R;

/**
 * Asks on the TV whether to end the call; ending runs the callback.
 */
public class TVFinishDialog {
    public static AlertDialog show(Context context, Runnable onFinish) {
        return new AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                .setMessage(R.string.hh_av_hangup_btn)
                .setPositiveButton(R.string.hh_av_hangup_btn, (dialog, which) -> {
                    // Dismisses before running the callback, which may be null; the cancel button
                    // only dismisses.
                    dialog.dismiss();
                    if (onFinish != null) onFinish.run();
                })
                .setNegativeButton(R.string.hh_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
