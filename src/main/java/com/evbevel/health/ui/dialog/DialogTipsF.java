/*
 * Centred dialog with one message text and cancel/OK buttons. Either button dismisses it and
 * passes the clicked view to the listener, which can tell the buttons apart by id. Views are bound
 * in initView during onCreate, which runs on the first show(), so setMessage needs show() first.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.callback2.ResultCallback;

import com.evbevel.health.R;

public class DialogTipsF extends Dialog implements View.OnClickListener {

    public ResultCallback listener;
    public TextView contentView;

    public DialogTipsF(Context context) {
        super(context, R.style.dialog);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * The message goes into the view with id text_title, as bound in initView. A call made before
     * the first show() finds contentView still null.
     */
    public void setMessage(String message) {
        contentView.setText(message);
    }

    public final void initView() {
        int[] ids = {R.id.button_cancel, R.id.button_ok};
        View.OnClickListener clickListener = this;
        for (int id : ids) {
            View view = findViewById(id);
            view.setOnClickListener(clickListener);
        }
        contentView = findViewById(R.id.text_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_f);
        initView();
    }

    @Override
    public void show() {
        // Attributes are set after super.show(): centred, full width, content height, the
        // AnimCenter window animation, and no decor padding.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.AnimCenter;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_cancel || id == R.id.button_ok) {
            this.dismiss();
            if (this.listener != null) {
                this.listener.onResult(v);
            }
        }
    }
}
