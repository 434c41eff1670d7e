/*
 * Shows a dialog with a title, a message and one confirm button; tapping it dismisses the dialog
 * and passes the button to the optional listener. setContent and setConfirmText fill views bound
 * in onCreate, so the dialog must be created, for example by show(), first.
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

public class DialogMsgSimple extends Dialog implements View.OnClickListener{

    public TextView confirmButton;
    public TextView titleView;
    public TextView messageView;
    public ResultCallback listener;

    public DialogMsgSimple(Context context) {
        super(context, R.style.dialog_fullscreen_custom);
    }

    public final void bindViews() {
        // This id differs from the btn_confirm used by the other dialogs; onClick checks this same
        // id.
        confirmButton = findViewById(R.id.btn_confirm_2);
        confirmButton.setOnClickListener(this);

        titleView   = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setContent(String title, String message) {
        titleView.setText(title);
        messageView.setText(message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This is the only view with a click handler; a back-key cancel closes the dialog without
        // calling the listener.
        if (id==R.id.btn_confirm_2) {
            dismiss();
            if (listener != null) listener.onResult(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_msg_2);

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
