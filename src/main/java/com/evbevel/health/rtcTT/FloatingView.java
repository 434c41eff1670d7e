package com.evbevel.health.rtcTT;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.evbevel.health.R;

/**
 * A small icon floating over other apps while a call is minimised; tapping it opens a popup whose
 * items (popup_float_img_cancel returns to the call) go to the popup listener.
 */
public class FloatingView {
    public Context context;
    public WindowManager windowManager;
    public View floatView;
    public PopupWindow popupWindow;
    public View popupView;
    public boolean shown;

    public FloatingView(Context context, @LayoutRes int layoutRes) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.floatView = LayoutInflater.from(context).inflate(layoutRes, null);
        this.floatView.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.showAsDropDown(floatView);
            }
        });
    }

    public void setPopupWindow(@LayoutRes int layoutRes) {
        popupView = LayoutInflater.from(context).inflate(layoutRes, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setOnPopupItemClickListener(View.OnClickListener listener) {
        View cancel = popupView.findViewById(R.id.popup_float_img_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                popupWindow.dismiss();
                listener.onClick(v);
            });
        }
    }

    /**
     * Puts the icon over other apps at the top right, where the overlay is allowed; the activity
     * shows it when the call screen is left and dismisses it when it comes back.
     */
    public void show() {
        boolean allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        if (shown || !allowed) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        windowManager.addView(floatView, params);
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (shown) {
            windowManager.removeView(floatView);
            shown = false;
        }
    }
}
