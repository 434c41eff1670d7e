/*
 * Shows short toasts, and manages at most one non-cancelable loading dialog, which is kept in the
 * loading field. Every message method passes through show(Context, String), which ignores a null
 * context or null text and builds the toast from the application context. The spinner methods
 * build a dialog holding a centred ProgressBar. The dismiss methods close that dialog and clear
 * the field, so the next spinner call builds a new one.
 */
package vendor.sdk.core.main.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Short messages as toasts, and one loading spinner at a time.
 */
public class Toaster {
    public Dialog loading;

    public void show(Context context, String msg) {
        if (context == null || msg == null) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(Context context, String msg) {
        show(context, msg);
    }

    public void showError(Context context, String msg) {
        show(context, msg);
    }

    public void showSuccess(Context context, String msg) {
        show(context, msg);
    }

    public void showInfo(Context context, String msg) {
        show(context, msg);
    }

    public void showText(Context context, String msg) {
        show(context, msg);
    }

    public void showRes(Context context, int resId) {
        // The resource lookup runs only after the null check, because getString needs a live
        // context; an unknown id throws from getString.
        if (context != null) show(context, context.getString(resId));
    }

    public void showTip(Context context, int resId) {
        showRes(context, resId);
    }

    /**
     * Shows the spinner over the given screen; a second call keeps the first spinner.
     */
    public void show(Context context) {
        // A dialog that exists but no longer shows is replaced, while one that still shows is left
        // as it is.
        if (context == null || (loading != null && loading.isShowing())) return;
        try {
            loading = new Dialog(context);
            FrameLayout frame = new FrameLayout(context);
            frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loading.setContentView(frame);
            loading.setCancelable(false);
            loading.show();
        } catch (Exception e) {
            // If building or showing the dialog throws, the field is cleared so later isShowing
            // checks never act on a half-built dialog.
            loading = null;
        }
    }

    public void showLoading(Context context) {
        show(context);
    }

    public void showProgress(Context context) {
        show(context);
    }

    public void dismiss(Context context) {
        try {
            if (loading != null && loading.isShowing()) loading.dismiss();
        } catch (Exception ignored) {
        }
        // The field is cleared even when dismiss throws, so every hide method leaves no spinner
        // reference behind.
        loading = null;
    }

    public void hideLoading(Context context) {
        dismiss(context);
    }

    public void dismissLoading(Context context) {
        dismiss(context);
    }

    public void hideProgress(Context context) {
        dismiss(context);
    }
}
