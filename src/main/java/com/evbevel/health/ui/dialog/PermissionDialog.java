/*
 * Bottom-sheet dialog that explains a permission before the system prompt, with deny and agree
 * buttons. Title and content are set after show(), because the text views are bound in initView
 * when onCreate runs on the first show(). Either button dismisses the dialog and passes the
 * clicked view to the listener, which checks for button_agree before going on with the real
 * request, as BleFragment does.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.callback2.ResultCallback;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseActivity;

public class PermissionDialog extends Dialog implements View.OnClickListener {
    public ResultCallback listener;

    public TextView titleView;
    public TextView contentView;

    public PermissionDialog(BaseActivity context) {
        super(context, R.style.dialog);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Needs show() first; before that, titleView and contentView are null.
     */
    public void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    public final void initView() {
        int[] ids = {R.id.button_deny, R.id.button_agree};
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
        setContentView(R.layout.dialog_allow_ble);
        initView();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchored at the bottom, full width, with the AnimBottom animation, the same placement
        // DialogSymptom uses.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.AnimBottom;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_deny || id == R.id.button_agree) {
            this.dismiss();
            if (this.listener != null) {
                this.listener.onResult(v);
            }
        }
    }
}
