/*
 * A pairing progress dialog. While shown, it alternates the colors of five labels every 500 ms and
 * counts down from 30 seconds in a text label, with both loops driven by messages posted to one
 * Handler. show() resets state to 0, rebuilds the handler if dismiss cleared it, and posts the
 * first message of each loop. showPairingState moves state to 1. When the countdown ends, the
 * callback receives the current state, so the receiver learns which phase ran out. dismiss removes
 * both pending message types and drops the handler.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.callback2.ResultCallback;

import com.evbevel.health.base.BaseActivity;

public class BTPairDialog extends Dialog {
    public TextView label1, label2, label3, label4, label5;
    public TextView countdownText, statusText;
    public BaseActivity activity;

    public BTPairDialog(BaseActivity mActivity) {
        super(mActivity, 2131886340);
        this.activity = mActivity;
    }

    /**
     * Picks which of the two color patterns the next toggle applies; it is flipped after each
     * toggle.
     */
    public boolean flashing;
    /**
     * Message codes that keep the two loops apart on the one shared handler.
     */
    public int flashWhat = 23, countdownWhat = 24;
    public Handler handler;
    /**
     * Seconds left, set to 30 by show and lowered once per countdown message.
     */
    public int countdown;

    @Override
    public void dismiss() {
        // Each loop re-posts itself, so removing the pending messages is what stops them. Nulling
        // the handler makes the next show() build a new one.
        if (handler != null) {
            handler.removeMessages(flashWhat);
            handler.removeMessages(countdownWhat);
        }
        handler = null;
        super.dismiss();
    }

    public final void toggleColors() {
        // Labels 1, 3 and 5 take one color and labels 2 and 4 the other, swapped on each call,
        // which gives the alternating flash.
        if (flashing) {
            label1.setTextColor(activity.getResources().getColor(2131099749));
            label2.setTextColor(activity.getResources().getColor(2131099755));
            label3.setTextColor(activity.getResources().getColor(2131099749));
            label4.setTextColor(activity.getResources().getColor(2131099755));
            label5.setTextColor(activity.getResources().getColor(2131099749));
        } else {
            label1.setTextColor(activity.getResources().getColor(2131099755));
            label2.setTextColor(activity.getResources().getColor(2131099749));
            label3.setTextColor(activity.getResources().getColor(2131099755));
            label4.setTextColor(activity.getResources().getColor(2131099749));
            label5.setTextColor(activity.getResources().getColor(2131099755));
        }
        flashing = !flashing;
    }

    public final void initHandler() {
        // The no-argument Handler binds to the looper of the thread that calls onCreate or show.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == flashWhat) { // 闪烁
                    toggleColors();
                    // The flash loop has no stop condition of its own; only removing its messages
                    // ends it.
                    handler.sendEmptyMessageDelayed(flashWhat, 500);
                } else if (msg.what == countdownWhat) { // 倒数
                    // Trace: show sets 30 and displays "(30s)"; one second later this makes 29,
                    // and so on. The message that brings 1 to 0 skips the text update and posts
                    // nothing further, so the countdown ends there.
                    countdown--;
                    if (countdown > 0) { // 继续
                        countdownText.setText("(" + countdown + "s)");
                        handler.sendEmptyMessageDelayed(countdownWhat, 1000);
                    } else if (callback != null) { // 超时
                        // The int state is passed as the result: 0 if still connecting, or 1 if
                        // showPairingState ran.
                        callback.onResult(state);
                    }
                }
            }
        };
    }

    public final void findViews() {
        label1 = findViewById(2131297214);
        label2 = findViewById(2131297242);
        label3 = findViewById(2131297238);
        label4 = findViewById(2131297183);
        label5 = findViewById(2131297182);
        countdownText = findViewById(2131297164);
        statusText = findViewById(2131297243);
    }

    /**
     * 0 while connecting and 1 while pairing, as set by show and showPairingState.
     */
    public int state;

    public ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 配对状态
     */
    public void showPairingState() {
        state = 1; // 正在配对设备
        statusText.setText("正在配对设备...");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492946);
        // Views are found before the handler exists, so no message can arrive while the labels are
        // still null.
        findViews();
        initHandler();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = 2131886315; // 设置动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);

        // 重置状态
        state = 0; // 正在连接蓝牙
        statusText.setText("正在连接蓝牙...");
        // onCreate runs once per dialog, but dismiss nulls the handler, so a dialog shown again
        // needs a new one here.
        if (handler == null) { // 创建handler
            initHandler();
        }
        // Both loops start delayed: the first flash comes after 500 ms and the first decrement
        // after 1000 ms.
        handler.sendEmptyMessageDelayed(flashWhat, 500); // 闪烁
        countdown = 30; // 30s
        countdownText.setText("(" + countdown + "s)");
        handler.sendEmptyMessageDelayed(countdownWhat, 1000); // 倒数
    }
}
