/*
 * Shows a centered tip dialog with three tappable views. Each one dismisses the dialog and passes
 * the tapped view to an optional ResultCallback, and the caller tells the three apart by the
 * view's id.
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

public class DialogHHTip extends Dialog implements View.OnClickListener {

    /**
     * Optional; clicks still dismiss the dialog when it is null.
     */
    public ResultCallback listener;
    public TextView confirmView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_hh_tip);

        bindViews();
    }

    @Override
    public void show() {
        super.show();
        // Centers the window at full width and content height once it is shown; zero decor padding
        // removes the inset around the content.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.post_menu_anim_style;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }

    public DialogHHTip(Context context) {
        super(context, R.style.dialog_fullscreen_custom);
    }

    /**
     * Called from onCreate after setContentView, because findViewById only finds views once the
     * layout is set.
     */
    public final void bindViews() {
        findViewById(R.id.img_vip).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);

        confirmView = findViewById(R.id.btn_confirm);
        confirmView.setOnClickListener(this);

        TextView titleView = findViewById(R.id.tv_title);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All three ids are handled the same way: dismiss first, then report the view.
        if (id==R.id.img_vip || id==R.id.img_close || id==R.id.btn_confirm) {
            dismiss();
            if (listener!=null) listener.onResult(v);
        }
    }
}
