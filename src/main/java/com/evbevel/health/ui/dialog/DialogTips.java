/*
 * Centred two-button dialog showing a title and a message, which is either plain text or a
 * spannable with clickable spans. Its views are looked up in initView, which onCreate runs on the
 * first show(), so both setters need show() to have been called first. Either button dismisses the
 * dialog and then passes the clicked view to the listener, which tells cancel from OK by the
 * view's id.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.callback2.ResultCallback;

import com.evbevel.health.R;

public class DialogTips extends Dialog implements View.OnClickListener {

    public ResultCallback listener;

    public TextView titleView;
    public TextView contentView;

    public DialogTips(Context context) {
        super(context, R.style.dialog);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }


    public void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    public void setRichContent(String title, SpannableStringBuilder builder) {
        titleView.setText(title);
        // A fully transparent highlight means tapping a link span leaves no coloured background.
        contentView.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // LinkMovementMethod is what makes ClickableSpan ranges in the builder respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    public final void initView() {
        int[] ids = {R.id.button_cancel, R.id.button_ok};
        View.OnClickListener clickListener = this;
        for (int id : ids) {
            View view = findViewById(id);
            view.setOnClickListener(clickListener);
        }
        titleView = findViewById(R.id.text_title);
        contentView = findViewById(R.id.text_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        initView();
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show() so they apply to the window that now
        // exists. Zero decor padding lets MATCH_PARENT reach the screen edges.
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
            // The dialog is dismissed before the callback, so a listener that opens another dialog
            // does so after this one has closed.
            this.dismiss();
            if (this.listener != null) {
                this.listener.onResult(v);
            }
        }
    }
}
