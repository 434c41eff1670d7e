/*
 * Shows a full-width dialog holding one image, loaded from a URL with Glide, which closes only
 * through its close icon. loadImage writes into the view bound in onCreate, so the dialog must
 * have been created, for example by show(), before it is called.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evbevel.health.R;

public class DialogImageView extends Dialog implements View.OnClickListener{

    /**
     * Passed to Glide.with, which ties the image request to this context's lifecycle.
     */
    public Context     context;
    public ImageView   imageView;

    public DialogImageView(Context context) {
        super(context, R.style.dialog_fullscreen_custom);
        this.context = context;
    }

    public final void bindViews() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        imageView       = findViewById(R.id.img_full);
    }

    public void loadImage(String url) {
        // Glide loads asynchronously and sets the image on imageView when it is ready.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_image_view);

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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from any other view are ignored.
        if (id == R.id.iv_close) {
            dismiss();
        }
    }
}
