/*
 * A one-button dialog: clicking its button dismisses it and then hands the clicked view to the
 * callback, if one is set. show() centers the window at content size with an animation style and
 * no decor padding.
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

public class BTSuccessDialog extends Dialog implements View.OnClickListener {

    public BTSuccessDialog(BaseActivity mActivity) {
        super(mActivity, 2131886340);
    }

    public final void initViews() {
        // The listener is attached in onCreate after setContentView, because findViewById needs
        // the layout to be inflated.
        findViewById(2131296976).setOnClickListener(this);
    }

    public ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A click reaches the callback only from this id, and the dialog closes before the
        // callback runs.
        if (i == 2131296976) {
            dismiss();
            if (callback != null) {
                callback.onResult(v);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492948);
        initViews();
    }

    @Override
    public void show() {
        // The attributes are set once the window exists after super.show().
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
