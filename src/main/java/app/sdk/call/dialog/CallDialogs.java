/*
 * Shows modal alert dialogs for editing a member, acknowledging a message and confirming a choice,
 * and sets up the protocol link text. Every dialog is non-cancelable, so the user must press a
 * button, and callbacks run before the dialog is dismissed. If building or showing a dialog
 * throws, the error is logged; the two edit dialogs then go straight to their edit route, while
 * the others do nothing more.
 */
package app.sdk.call.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import app.log.Logger;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;

public final class CallDialogs {

    /**
     * Receives the positive or negative choice of showConfirmDialog; only one of the two runs per
     * dialog.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void cancel();
    }

    /**
     * Receives the single acknowledge press of the message dialogs.
     */
    public interface AcknowledgeCallback {
        void onAcknowledged();
    }

    public static void showEditMemberDialog(final Context context, final HHUserPro targetMember) {
        try {
            // Uses the SDK dialog style; only the positive button opens the member editor, while
            // the negative one just closes.
            new AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                    .setMessage(R.string.hh_alert_edit_member)
                    .setNegativeButton(R.string.hh_cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.hh_alert_edit_confirm, (dialog, which) -> {
                        dialog.dismiss();
                        SDKRoute.editMember(context, targetMember);
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            // If the dialog fails, the editor is opened directly, so the edit still happens
            // without confirmation.
            Logger.d("alert EditMember Error:" + e.getMessage());
            SDKRoute.editMember(context, targetMember);
        }
    }

    public static void showEditMemberForServiceDialog(final Context context, final HHUserPro targetMember) {
        try {
            new AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                    .setMessage(R.string.hh_alert_edit_member_for_service)
                    .setNegativeButton(R.string.hh_cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.hh_alert_edit_confirm, (dialog, which) -> {
                        dialog.dismiss();
                        // Uses the editMemberAndNotCall route, whereas showEditMemberDialog uses
                        // editMember; the failure path below falls back the same way.
                        SDKRoute.editMemberAndNotCall(context, targetMember);
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.d("alert EditMember Error:" + e.getMessage());
            SDKRoute.editMemberAndNotCall(context, targetMember);
        }
    }

    public static void showResMessageDialog(final Context context, int messageResId, final AcknowledgeCallback onAcknowledge) {
        try {
            // Builds with the platform default theme, not the SDK style used by the edit dialogs.
            new AlertDialog.Builder(context)
                    .setMessage(messageResId)
                    .setPositiveButton(R.string.hh_alert_i_known, (dialog, which) -> {
                        // A null callback is allowed; the button then only dismisses.
                        if (onAcknowledge != null) {
                            onAcknowledge.onAcknowledged();
                        }
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.d("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    public static void showTextMessageDialog(final Context context, String messageText, final AcknowledgeCallback callback) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage(messageText)
                    .setPositiveButton(R.string.hh_alert_i_known, (dialog, which) -> {
                        if (callback != null) {
                            callback.onAcknowledged();
                        }
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.d("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    public static void showConfirmDialog(Context context, int messageResId, int positiveButtonResId, int negativeButtonResId, final ConfirmCallback confirmCallback) {
        try {
            // Uses the AndroidX AppCompat builder, unlike the platform builders elsewhere here,
            // together with the SDK dialog style.
            new androidx.appcompat.app.AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                    .setMessage(messageResId)
                    .setPositiveButton(positiveButtonResId, (dialog, which) -> {
                        if (confirmCallback != null) {
                            confirmCallback.onConfirm();
                        }
                        dialog.dismiss();
                    })
                    .setNegativeButton(negativeButtonResId, (dialog, which) -> {
                        if (confirmCallback != null) {
                            confirmCallback.cancel();
                        }
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            // Errors are only logged, so neither callback runs if the dialog fails to show.
            Logger.d("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    public static void setProtocolLink(TextView tv) {
        // A null TextView is ignored; otherwise the text and a click handler that opens the
        // agreement page in the SDK browser are set.
        if (tv != null) {
            tv.setText(R.string.hh_call_protocol_str);
            tv.setOnClickListener(view -> SDKRoute.browser(view.getContext(), "https://agreement.example/patient_web/agreement/index.html"));
        }
    }
}
