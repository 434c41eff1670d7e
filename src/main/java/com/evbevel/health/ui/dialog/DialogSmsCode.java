/*
 * Shows an image-captcha dialog that checks the typed code against an expected code held in the
 * dialog. The caller supplies that code and the image through refresh, which also clears earlier
 * input and errors. The refresh button animates and reports itself to the listener, and a matching
 * confirm reports the confirm button. A mismatch shows and shakes the error text, and the close
 * icon only dismisses.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback2.ResultCallback;
import app.ui.helper.AnimationHelper;

import com.bumptech.glide.Glide;
import com.evbevel.health.R;

public class DialogSmsCode extends Dialog implements View.OnClickListener {
    public ImageView captchaImage;
    public EditText  codeInput;
    public TextView  errorView;

    public Context   context;
    public ResultCallback listener;
    /**
     * Set only by refresh; before the first refresh it is null, no input matches and confirm
     * always shows the error.
     */
    public String    expectedCode;

    public DialogSmsCode(Context context) {
        super(context, R.style.dialog_fullscreen_custom);
        this.context = context;
    }

    public final void bindViews() {
        codeInput = findViewById(R.id.et_code);
        captchaImage = findViewById(R.id.img_code);
        errorView = findViewById(R.id.tv_error);

        findViewById(R.id.btn_refresh).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void refresh(String tipCode, String imageUrl) {
        // INVISIBLE keeps the error's space in the layout, so showing it later does not move the
        // other views.
        errorView.setVisibility(View.INVISIBLE);
        codeInput.setText("");

        expectedCode = tipCode;

        Glide.with(context).load(imageUrl).into(captchaImage);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_refresh) {
            v.startAnimation(AnimationHelper.getInstance().createRotateAnimation());
            // The dialog loads no new code itself; it stays open, and a new image appears only
            // when refresh is called.
            listener.onResult(v);
        }
        else if (id == R.id.btn_confirm) {
            // Exact, case-sensitive comparison: an expected "aB3d" rejects "ab3d". A match reports
            // but does not dismiss, so the dialog stays open unless something else closes it.
            if (codeInput.getText().toString().equals(expectedCode)) {
                listener.onResult(v);
            }
            else {
                errorView.setVisibility(View.VISIBLE);
                AnimationHelper.getInstance().shakeView(errorView);
            }
        }
        else if (id == R.id.img_close) {
            // Closing reports nothing to the listener.
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must follow setContentView; refresh relies on the views bound here, so it
        // needs the dialog to have been created.
        setContentView(R.layout.dlg_code);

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
