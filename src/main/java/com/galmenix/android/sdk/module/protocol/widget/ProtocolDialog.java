/*
 * Shows the updated consent text and turns the user-document and privacy-document names inside it
 * into clickable links. Agreeing saves the accepted version, dismisses the dialog and calls
 * onAgree(true). Declining dismisses it and opens RejectConfirmDialog with the same result and
 * callback, which decides what happens next.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.config.SdkConfig;
import app.protocol.AgreementUrls;
import app.protocol.storage.ProtocolPreferences;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

public class ProtocolDialog extends HHBaseDialog {
    public final ProtocolResult result;
    public final AgreeCallback listener;

    public ProtocolDialog(@NonNull Context context,
                          ProtocolResult result, AgreeCallback callback) {
        super(context);
        this.result = result;
        this.listener = callback;
        setContentView(R.layout.dialog_confirm_protocol);
    }

    @Override
    public void bindView(View view) {
        if (view == null) return;
        try {
            // The content is built inside its own try, so a failure there still leaves both
            // buttons wired.
            applyContent(view.findViewById(R.id.content));
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.findViewById(R.id.not_agree).setOnClickListener(v -> showRejectDialog());
        view.findViewById(R.id.agree).setOnClickListener(v -> agree());
    }

    public final void agree() {
        // The version is saved only when a result exists. The dialog is dismissed before the
        // callback runs, and the callback is invoked whether or not a result exists.
        if (result != null) ProtocolPreferences.saveProtocolVersion(getContext(), result.version);
        dismiss();
        if (listener != null) listener.onAgree(true);
    }

    public final void showRejectDialog() {
        dismiss();
        RejectConfirmDialog.show(getContext(), result, listener);
    }

    public final void openPrivateDoc() {
        String item = AgreementUrls.getPrivateAgreementUrl(SdkConfig.getSdkProductId());
        // The server's privateDoc text goes to the browser along with the product's privacy URL.
        // It is null when there is no result.
        String other = result != null ? result.privateDoc : null;
        SDKRoute.browser(getContext(), other, item);
    }

    // Marks every occurrence of subString in text as a colored clickable link
    public final void addLinkSpan(SpannableStringBuilder builder,
                                  String text, String subString, LinkClickListener listener) {
        // The link color is resolved once and shared by every span created in the loop.
        final int color = ContextCompat.getColor(getContext(), R.color.hp_sdk_blue);
        int fromIndex = 0;
        // subString must not be empty, because with length 0 indexOf keeps returning the same
        // index and the loop never ends. applyContent checks this first. Offsets are taken from
        // text and applied to builder, so both must hold the same characters.
        int subLen = subString.length();
        int begin = 0;
        while ((begin = text.indexOf(subString, fromIndex)) >= 0) {
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) listener.onLinkClick();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                }
            };
            // Searching resumes past the match, so overlapping matches are skipped. For "Read A
            // and A" with "A", the spans are [5,6) and [11,12), and then indexOf returns -1.
            fromIndex = begin + subLen;
            builder.setSpan(span, begin, fromIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public final void applyContent(TextView contentView) {
        if (contentView == null || result == null) return;
        String content = result.updateContent;
        String userDoc = result.userDoc;
        String privateDoc = result.privateDoc;
        // If the text or either document name is empty, the text is shown unlinked. It may itself
        // be empty or null.
        if (TextUtils.isEmpty(content) ||
                TextUtils.isEmpty(userDoc) ||
                TextUtils.isEmpty(privateDoc)) {
            contentView.setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        addLinkSpan(builder, content, userDoc, () -> openUserDoc());
        addLinkSpan(builder, content, privateDoc, () -> openPrivateDoc());
        // Without LinkMovementMethod, taps on the ClickableSpans are not delivered.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(builder);
    }

    public final void openUserDoc() {
        // Only the product's user-agreement URL is passed. The server's userDoc is used only as
        // the link text.
        String url = AgreementUrls.getUserAgreementUrl(SdkConfig.getSdkProductId());
        SDKRoute.browser(getContext(), url);
    }

    public interface LinkClickListener {
        void onLinkClick();
    }
}
