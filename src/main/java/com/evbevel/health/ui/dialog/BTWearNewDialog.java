/*
 * A one-button dialog: its button dismisses it and then passes the clicked view to the callback,
 * if set. show() centers the window at content size with an animation style and no decor padding.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.callback2.ResultCallback;

import com.evbevel.health.base.BaseActivity;

public class BTWearNewDialog extends Dialog implements View.OnClickListener {

    public BTWearNewDialog(BaseActivity mActivity) {
        super(mActivity, 2131886340);
    }

    public final void initViews() {
        // The listener is attached after setContentView in onCreate; before then the button does
        // not exist.
        findViewById(2131297201).setOnClickListener(this);
    }

    public ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only this id dismisses the dialog and reports; the callback may be null.
        if (i == 2131297201) {
            dismiss();
            if (callback != null) {
                callback.onResult(v);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492966);
        initViews();
    }

    @Override
    public void show() {
        // Window attributes are set after super.show() has created the window.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = 2131886315; // 设置动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }
}
