/*
 * Shows a message dialog with two buttons whose texts the caller sets. Either button dismisses the
 * dialog and passes the tapped view to the optional listener, which tells cancel from ok by the
 * view's id. The setters write into views bound in onCreate, so the dialog must be created first.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evbevel.health.R;

import app.callback2.ResultCallback;

public class DialogMsgRed extends Dialog implements View.OnClickListener{

    public TextView    messageView;
    public TextView    leftButton;
    public TextView    rightButton;

    public ResultCallback listener;

    public DialogMsgRed(Context context) {
        super(context, R.style.dialog_fullscreen_custom);
    }

    public final void bindViews() {
        leftButton  = findViewById(R.id.btn_cancel);
        leftButton.setOnClickListener(this);

        rightButton = findViewById(R.id.btn_ok);
        rightButton.setOnClickListener(this);

        messageView = findViewById(R.id.tv_title);
    }

    /**
     * Only the labels change; the left button always reports btn_cancel and the right button
     * btn_ok.
     */
    public void setButtonTexts(String leftText, String rightText) {
        leftButton.setText(leftText);
        rightButton.setText(rightText);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismissal happens before the listener runs, whichever button was tapped.
        if (id==R.id.btn_cancel || id==R.id.btn_ok) {
            dismiss();
            if (listener != null) listener.onResult(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_hh_tip);

        bindViews();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.post_menu_anim_style;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }
}
