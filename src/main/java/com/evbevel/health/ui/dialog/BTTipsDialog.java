/*
 * A message dialog with one button. setMessage fills the text, and clicking the button dismisses
 * the dialog and then passes the view to the callback. The message view is found in onCreate, so
 * setMessage needs the dialog to have been created first.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.callback2.ResultCallback;

import com.evbevel.health.base.BaseActivity;

public class BTTipsDialog extends Dialog implements View.OnClickListener {

    public TextView messageView;

    public BTTipsDialog(BaseActivity mActivity) {
        super(mActivity, 2131886340);
    }

    public final void initViews() {
        findViewById(2131297231).setOnClickListener(this);
        // The view is found only here, after setContentView; until onCreate runs it is null.
        messageView = findViewById(2131297243);
    }

    public ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置提示内容
     */
    public void setMessage(String message) {
        // Takes effect immediately on the shown text, so it can be called before or after show()
        // once the dialog is created.
        messageView.setText(message);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only this button's id closes the dialog and reports to the callback; the callback is
        // optional.
        if (i == 2131297231) {
            dismiss();
            if (callback != null) {
                callback.onResult(v);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492949);
        initViews();
    }

    @Override
    public void show() {
        // The attributes are applied after super.show() creates the window, so the layout alone
        // sets the dialog's size.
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
