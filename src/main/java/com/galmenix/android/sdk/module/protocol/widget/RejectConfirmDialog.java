package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

/**
 * Asked when the agreement is declined: read it again (the agreement dialog comes back), or
 * decline for good (the callback hears false).
 */
public class RejectConfirmDialog {

    public static void show(Context context, ProtocolResult result, HHBaseDialog.AgreeCallback callback) {
        new AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                .setMessage(R.string.hh_not_agree_tip)
                .setPositiveButton(R.string.hh_protocol_title, (dialog, which) -> {
                    dialog.dismiss();
                    new ProtocolDialog(context, result, callback).show();
                })
                .setNegativeButton(R.string.hh_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) callback.onAgree(false);
                })
                .setCancelable(false)
                .show();
    }
}
