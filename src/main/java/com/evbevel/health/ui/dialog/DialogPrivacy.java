/*
 * Shows a privacy-consent dialog with a fixed agreement text containing two tappable link ranges,
 * plus confirm and close views. A tap on a link calls linkListener with "0" or "1" and leaves the
 * dialog open. A tap on confirm or close dismisses the dialog and passes the tapped view to
 * agreeListener. Both listeners must be set before the user can tap, since neither call is
 * null-checked; the text and spans are built once in onCreate.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evbevel.health.R;

import app.callback2.ResultCallback;

public class DialogPrivacy extends Dialog implements View.OnClickListener{

    public ResultCallback agreeListener;
    public ResultCallback linkListener;

    public DialogPrivacy(Context context) {
        super(context, R.style.dialog_fullscreen_custom);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm and close reach the same listener; the caller tells them apart by the view's id.
        if (id==R.id.btn_confirm || id==R.id.img_close) {
            dismiss();
            agreeListener.onResult(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_privacy);

        setupAgreement();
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

    public final void setupAgreement() {
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);

        //set up click spans
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The leading spaces and line breaks count toward the span offsets below, so any edit to
        // this string shifts the linked ranges.
        builder.append("    亲爱的用户，感谢您信任并使用本应用！\n    我们依据相关法律制定了《用户协议》和《隐私政策》。请您在点击同意之前仔细阅读并充分理解相关条款，尤其是重点条款已为您标注。方便于理解特向您说明如下：\n    1.您需要注册成为本应用用户后方可使用平台的互联网健康相关服务，并知悉您使用服务的相关权利和义务。\n    2.我们会根据您的授权内容收集和使用对应的必要信息（比如相机权限（用来给您提供视频问诊服务）、位置权限（用来给您提供天气信息）、蓝牙权限（用来连接您的智能设备）等）并采取先进的安全措施保护信息安全。\n    您可以查询、更正、删除您的个人信息或注销账号。如您同意以上协议内容，请点击同意并开始使用我们的服务。");
        ClickableSpan clickSpanUser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                linkListener.onResult("0");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the primary color without the default underline.
                ds.setColor(DialogPrivacy.this.getContext().getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        // The end index is exclusive, so characters 38 through 43 (six characters) become the link
        // reported as "0".
        builder.setSpan(clickSpanUser, 38, 44, 0);
        ClickableSpan clickSpanPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                linkListener.onResult("1");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(DialogPrivacy.this.getContext().getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        // Characters 45 through 50 become the link reported as "1"; both offset pairs are fixed
        // and must be moved whenever the text changes.
        builder.setSpan(clickSpanPolicy, 45, 51, 0);

        TextView tv = findViewById(R.id.tv_title);
        // A fully transparent highlight removes the background flash on a tapped link.
        tv.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder, TextView.BufferType.SPANNABLE);
    }

    public void setAgreeListener(ResultCallback listener) {
        agreeListener = listener;
    }

    public void setLinkListener(ResultCallback listener) {
        linkListener = listener;
    }
}
