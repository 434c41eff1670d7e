/*
 * Screen for entering an activation code. On resume it reads the clipboard; text that passes
 * ActivateDC.isInvitationCode is filled into the code view and brings up the notice and submit
 * button, otherwise the input is cleared after a delay. A code is sent either by the submit button
 * after a length check, or from onInputStart when no clipboard code is in use. ActivateDC's result
 * leads to a success dialog, which closes the screen and refreshes user info, or to an inline
 * error tip.
 */
package com.galmenix.android.sdk.module.activate;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.util.WebViewHelper;
import vendor.sdk.core.main.ui.toast.Toaster;
import app.ui.gesture.input.GestureInputListener;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.android.sdk.module.activate.data.ActivateDC;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.numberCode.NumberCodeView;

public class ActivateAct extends HHActivity implements GestureInputListener {
    public NumberCodeView codeView;
    /**
     * The same Toaster instance shows tips and shows and hides the loading indicator.
     */
    public Toaster loadingHelper = new Toaster();

    /**
     * True once a clipboard code has been filled in. It blocks auto-activation in onInputStart and
     * makes the notice and submit button visible.
     */
    public boolean hasClipboardCode = false;
    public TextView errorTipView = null;
    public TextView notifyView = null;
    public Button submitButton = null;

    public ActivateDC activateDC = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hh_activate;
    }

    /**
     * Called from afterCreate. It binds the views the other methods use and registers this
     * activity as codeView's input listener.
     */
    public void initView() {
        Toolbar toolbar =   findViewById(R.id.toolbar);
        setToolbar(toolbar);
        setTitle(getString(R.string.hh_activate_title));
        errorTipView = (TextView) findViewById(R.id.error_tips);
        notifyView = (TextView) findViewById(R.id.notify);
        codeView = (NumberCodeView) findViewById(R.id.code);
        codeView.addListener(this);
        submitButton = findViewById(R.id.hh_submit_btn);
        submitButton.setOnClickListener(v -> onSubmitClick(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void onSubmitClick(View v) {
        checkAndActivate();
    }

    public final void checkAndActivate() {
        String password = codeView.getPassWord();
        // Fewer than six characters shows a tip and sends nothing.
        if (password.length() < 6) {
            loadingHelper.showTip(this, R.string.hh_activate_length_tip);
            return;
        }
        activate(password);
    }

    @Override
    public void onPause() {
        super.onPause();
        WebViewHelper.hideSoftInput(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkClipboardCode();
    }

    /**
     * An empty message hides the tip, while a non-empty one shows it and hides the notice line.
     * The keyboard is hidden either way.
     */
    public final void showErrorTip(String errorMessage) {
        if (TextUtils.isEmpty(errorMessage)) {
            errorTipView.setVisibility(View.GONE);
        } else {
            errorTipView.setVisibility(View.VISIBLE);
            errorTipView.setText(errorMessage);
            notifyView.setVisibility(View.GONE);
        }
        WebViewHelper.hideSoftInput(this);
    }

    /**
     * Prefers the server's tips text over the default string when present. The dialog cannot be
     * cancelled, so the screen finishes only through its button. The user-info refresh starts
     * right away and does not wait for the dialog.
     */
    public final void showActivateSuccess() {
        ActivateDC.clearCopy(this);
        String message = getString(R.string.hh_activate_success);
        if (getActivateDC().mData != null && !TextUtils.isEmpty(getActivateDC().mData.tips)) {
            message = getActivateDC().mData.tips;
        }
        new AlertDialog.Builder(this, R.style.hh_sdk_dialog)
                .setMessage(message)
                .setPositiveButton(getString(R.string.hh_alert_i_known),
                        (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                .setCancelable(false)
                .show();
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        InitUserDC initUserDC = new InitUserDC(this);
        // No one hears the result because the callback is null, but a successful reply is still
        // saved to the session inside InitUserDC.
        initUserDC.refreshUserInfo(null);
    }

    @Override
    public void onInputStart(String input) {
        // Activates automatically only for non-empty input when no clipboard code was filled; a
        // clipboard code waits for the submit button.
        if (!TextUtils.isEmpty(input) && !hasClipboardCode) {
            activate(input);
        }
    }

    public final void checkClipboardCode() {
        // 从剪贴板获取激活码，并判断是否展示一键激活
        ClipboardManager cm = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        CharSequence codeStr = cm.getText();
        if (!TextUtils.isEmpty(codeStr)
                && ActivateDC.isInvitationCode(codeStr.toString())) {
            // The flag ends up as fillCode's return value, so the buttons appear only if the code
            // view accepted the text.
            hasClipboardCode = true;
            hasClipboardCode = codeView.fillCode(codeStr.toString());
            updateButtonsVisibility();
        } else {
            // With no usable code, the input is cleared 300 ms later on codeView's queue.
            codeView.postDelayed(() -> clearCodeInput(), 300);
        }
    }

    @Override
    public void onInputEnd(String input) {
        errorTipView.setVisibility(View.GONE);
    }

    private void clearCodeInput() {
        codeView.clear();
    }

    /**
     * With the flag true, the notice and submit button become VISIBLE, the error tip is hidden and
     * the keyboard is hidden after 100 ms. With it false, both are GONE.
     */
    public final void updateButtonsVisibility() {
        final int visibility = hasClipboardCode ? View.VISIBLE : View.GONE;
        notifyView.setVisibility(visibility);
        submitButton.setVisibility(visibility);
        if (hasClipboardCode) {
            errorTipView.setVisibility(View.GONE);
            submitButton.postDelayed(() -> hideLoadingAndKeyboard(), 100);
        }
    }

    private void hideLoadingAndKeyboard() {
        WebViewHelper.hideSoftInput(this);
    }

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        initView();
    }

    /**
     * The loading indicator is shown before the call, and onActivateResult hides it on either
     * outcome.
     */
    public final void activate(String activateCode) {
        loadingHelper.showLoading(this);
        getActivateDC().activateCode(activateCode,
                (success, message) -> onActivateResult(success, message));
    }

    private void onActivateResult(boolean success, String message) {
        loadingHelper.hideLoading(ActivateAct.this);
        if (success) {
            showActivateSuccess();
        } else {
            showErrorTip(message);
        }
    }

    /**
     * Created lazily once per activity, so the mData read in showActivateSuccess comes from the
     * instance that ran the activation.
     */
    public final ActivateDC getActivateDC() {
        if (activateDC == null) activateDC = new ActivateDC(this);
        return activateDC;
    }
}
