/*
 * Centred message dialog with cancel/OK buttons, whose layout is chosen by the style string.
 * Either button dismisses it and passes the clicked view to the listener. onCreate runs once, on
 * the first show(), so style must be given to the constructor and setMessage must be called only
 * after show().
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

public class DialogTipsSimple extends Dialog implements View.OnClickListener {

    public ResultCallback listener;
    public TextView messageView;
    /**
     * Only the value "1" has an effect; null or any other value gives the default layout.
     */
    public String style;

    public DialogTipsSimple(Context context) {
        super(context, R.style.dialog);
    }

    public DialogTipsSimple(Context context, String style) {
        super(context, R.style.dialog);
        this.style = style;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public final void initView() {
        int[] ids = {R.id.button_cancel, R.id.button_ok};
        View.OnClickListener clickListener = this;
        for (int id : ids) {
            View view = findViewById(id);
            view.setOnClickListener(clickListener);
        }
        messageView = findViewById(R.id.text_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: new DialogTipsSimple(ctx, "1") inflates dialog_tips_s1, while the one-argument
        // constructor leaves style null and gets dialog_tips_s. Both layouts need text_content and
        // both buttons, because initView looks them up either way.
        if (style != null && style.equals("1"))
            setContentView(R.layout.dialog_tips_s1);
        else
            setContentView(R.layout.dialog_tips_s);
        initView();
    }

    @Override
    public void show() {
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
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed.
            this.dismiss();
            if (this.listener != null) {
                this.listener.onResult(v);
            }
        }
    }


}
