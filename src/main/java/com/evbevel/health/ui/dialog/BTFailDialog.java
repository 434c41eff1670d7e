/*
 * A centered dialog with a title, a message and two buttons. Clicking either button dismisses the
 * dialog and then hands the clicked view to the callback, which tells the buttons apart by id. The
 * text views are looked up in onCreate, so setTexts and setTitleAndContent need the dialog to have
 * been created first, for example by a first show().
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

public class BTFailDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;

    public BTFailDialog(BaseActivity mActivity) {
        super(mActivity, 2131886340);
    }

    public final void initViews() {
        findViewById(2131296976).setOnClickListener(this);
        findViewById(2131297148).setOnClickListener(this);
        // Both text views are found only here, after setContentView in onCreate; before that they
        // are null.
        titleView = findViewById(2131297241);
        messageView = findViewById(2131297243);
    }

    public ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置标题和消息内容
     */
    public void setTexts(String title, String message) {
        titleView.setText(title);
        messageView.setText(message);
    }

    /**
     * Same effect as setTexts.
     */
    public void setTitleAndContent(String title, String message) {
        setTexts(title, message);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == 2131296976 || i == 2131297148) {
            // The dialog is dismissed before the callback runs, so the receiver sees it already
            // closing.
            dismiss();
            if (callback != null) {
                callback.onResult(v);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492945);
        initViews();
    }

    @Override
    public void show() {
        // Window attributes are set after super.show() has created the window. They center it,
        // size it to its content, apply the animation style and remove decor padding so the layout
        // alone sets the size.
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
