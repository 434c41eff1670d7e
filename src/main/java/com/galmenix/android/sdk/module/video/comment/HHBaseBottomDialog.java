package com.galmenix.android.sdk.module.video.comment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

/**
 * A sheet at the bottom of the screen. Setting the layout runs initUI() at once, so a subclass
 * can fill its views before show(); isFullHeight() makes the sheet fill the screen's height.
 */
public abstract class HHBaseBottomDialog extends Dialog {

    public HHBaseBottomDialog(@NonNull Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    isFullHeight() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initUI();
    }

    public boolean isFullHeight() {
        return false;
    }

    public abstract void initUI();
}
