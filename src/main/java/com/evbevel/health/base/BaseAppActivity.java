/*
 * Adds shared state views and an idle-logout countdown to BaseActivity. The countdown runs only on
 * pad devices, and never on the login screen or the two call screens. onResume, the end of a touch
 * and the end of text input start it; onPause, the start of a touch and a text change cancel it.
 * When it finishes, a non-cancelable dialog offers to go to login, and dismissing the dialog
 * starts the countdown again. The four state views are shown one at a time by the show*View
 * methods, and their retry clicks call requestAcData, which subclasses override.
 */
package com.evbevel.health.base;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.callback2.ResultCallback;
import app.constants2.AppConstants;
import app.ui.helper.PadChecker;
import app.ui.helper.PrefsHelper;

import com.evbevel.health.R;
import com.evbevel.health.rtcAli.activity.AliRtcCallActivity;
import com.evbevel.health.rtcTT.TTRtcCallSActivity;
import com.evbevel.health.ui.acActivity.LoginActivity;
import com.evbevel.health.ui.dialog.DialogMsgCountdown;

public class BaseAppActivity extends BaseActivity {
    private CountDownTimer countDownTimer;
    private DialogMsgCountdown diaCountdown;
    public View in_empty;
    public View in_pro;
    public View in_error;
    public View in_data;
    public boolean mIsPad;
    public boolean needCountdown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsPad = PadChecker.isPadDevice();
        // Only pad devices use the idle countdown; the screens checked below turn it off even on a
        // pad.
        needCountdown = mIsPad;
        if (this instanceof LoginActivity ||
                this instanceof AliRtcCallActivity ||
                this instanceof TTRtcCallSActivity) {
            needCountdown = false;
        }
    }

    /**
     * Empty by default. The empty and error retry clicks call this, so subclasses put their load
     * logic here.
     */
    public void requestAcData(){

    }

    /**
     * The layout must contain all five ids, or setting a listener fails on a missing view. The
     * show*View methods need this method, not initViewSimple, because initViewSimple leaves
     * in_data, in_empty and in_error unset.
     */
    public void initView() {
        in_data = findViewById(R.id.include_data);
        in_empty = findViewById(R.id.in_view);
        in_empty.setOnClickListener(v -> onEmptyRetryClick(v));
        in_error = findViewById(R.id.include_error);
        in_error.setOnClickListener(v -> onErrorRetryClick(v));
        in_pro = findViewById(R.id.include_pro);
        // Returning true consumes every touch, so content under the progress overlay cannot be
        // tapped while it is visible.
        in_pro.setOnTouchListener((v, event) -> true);
        findViewById(R.id.activ_back).setOnClickListener(v -> onBackClick(v));
    }

    public void initViewSimple() {
        in_pro = findViewById(R.id.include_pro);
        in_pro.setOnTouchListener((v, event) -> true);
        findViewById(R.id.activ_back).setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        this.finish();
    }

    /**
     * Each of the three show methods makes exactly one of the four views visible and hides the
     * other three.
     */
    public void showEmptyView() {
        in_data.setVisibility(View.GONE);
        in_pro.setVisibility(View.GONE);
        in_empty.setVisibility(View.VISIBLE);
        in_error.setVisibility(View.GONE);
    }

    public void showErrorView() {
        in_data.setVisibility(View.GONE);
        in_pro.setVisibility(View.GONE);
        in_empty.setVisibility(View.GONE);
        in_error.setVisibility(View.VISIBLE);
    }

    public void showDataView() {
        in_data.setVisibility(View.VISIBLE);
        in_pro.setVisibility(View.GONE);
        in_empty.setVisibility(View.GONE);
        in_error.setVisibility(View.GONE);
    }

    private void onBackClick(View v) {
        this.finish();
    }

    private void onErrorRetryClick(View v) {
        requestAcData();
    }

    private void onEmptyRetryClick(View v) {
        requestAcData();
    }

    @SuppressLint("CheckResult")
    public void startCountdown() {
        printLog("startCountdown：" + needCountdown);
        if (!needCountdown) {
            return;
        }
        // The stored timeout is in seconds. A missing or zero value becomes 60. For example, a
        // stored 120 gives a timer of 120000 ms that ticks every 1000 ms.
        long timeSeconds = PrefsHelper.getInstance().getLong(mActivity,
                AppConstants.KEY_CONFIG, AppConstants.ACTION_LOGOUT);
        if (timeSeconds == 0) {
            timeSeconds = 60;
        }
        long totalTimeMs = timeSeconds * 1000;
        // The timer is built only once, so a changed stored timeout takes effect only after
        // destroyCountdown or onDestroy sets the field back to null. Each start() call begins the
        // full period again from now.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(totalTimeMs, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    printLog("倒计时：" + millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    showTipsDia();
                }
            };
        }
        countDownTimer.start();
    }

    private void showTipsDia() {
        // The dialog is built once and reused. Because it is non-cancelable, the user must press a
        // button to close it.
        if (diaCountdown == null) {
            diaCountdown = new DialogMsgCountdown(mActivity);
            diaCountdown.setCancelable(false);
            diaCountdown.setCanceledOnTouchOutside(false);
            diaCountdown.setListener(o -> onLoginClick(o));
            diaCountdown.setOnDismissListener(dialog -> onTipsDismiss(dialog));
        }
        diaCountdown.show();
        // The message is set after show(), on the same dialog instance each time.
        diaCountdown.setMessage("长时间未操作，退出APP");
    }

    private void onLoginClick(Object o) {
        View viewClick = (View) o;
        // Only the confirm button opens login. Any other button just lets the dialog dismiss, and
        // the dismiss listener then restarts the countdown.
        if (viewClick.getId() == R.id.btn_confirm) {
            LoginActivity.openWithPrivacyPolicy(this.mActivity);
        }
    }

    private void onTipsDismiss(DialogInterface dialog) {
        startCountdown();
    }

    public void cancelCountdown() {
        printLog("cancelCountdown：" + needCountdown);
        // On screens without the countdown, this and destroyCountdown do nothing, which keeps
        // touch and text events from touching a timer that was never built.
        if (!needCountdown) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void destroyCountdown() {
        printLog("destroyCountdown：" + needCountdown);
        if (!needCountdown) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setEditListener(EditText editText) {
        setEditListener(editText, null);
    }

    public void setEditListener(EditText editText, ResultCallback callback) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                printLog("软键盘输入：changed");
                // Typing counts as activity, so the countdown stops while text changes and starts
                // again in afterTextChanged.
                cancelCountdown();
            }

            @Override
            public void afterTextChanged(Editable s) {
                printLog("软键盘输入：after");
                startCountdown();
                if (callback != null) {
                    // The callback receives the live Editable after the countdown has been started
                    // again; a null callback is skipped.
                    callback.onResult(s);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        startCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelCountdown();
    }

    @Override
    public void onDestroy() {
        if (diaCountdown != null && diaCountdown.isShowing()) {
            // The dismiss listener is removed first so that closing the dialog here does not call
            // startCountdown on a screen that is being destroyed.
            diaCountdown.setOnDismissListener(null);
            diaCountdown.dismiss();
        }
        // Unlike destroyCountdown, this cleanup ignores needCountdown, so a timer is always
        // cancelled here if one exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down stops the countdown; up, or a cancel that ends the gesture instead, starts it again.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                printLog("触摸：down");
                cancelCountdown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                printLog("触摸：up");
                startCountdown();
                break;
        }
        // The event is always passed on, so the countdown never changes how touches are handled.
        return super.dispatchTouchEvent(ev);
    }
}
