/*
 * Shows a message dialog whose confirm button counts down and then closes the dialog by itself.
 * show() starts a CountdownTask on a Handler; the task reposts itself every second and rewrites
 * the button label. When secondsLeft reaches zero, the task dismisses the dialog and reports the
 * confirm button to the listener, just as a tap would. A manual close cancels the pending task, so
 * each close reports to the listener once.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evbevel.health.R;

import app.callback2.ResultCallback;

public class DialogMsgCountdown extends Dialog implements View.OnClickListener{

    public ResultCallback listener;
    public TextView messageView;
    public TextView confirmButton;

    public CountdownTask countdownTask;

    public Handler handler;

    /**
     * Counts down from 8; each run shows the current value and then decrements it.
     */
    public int  secondsLeft;

    public DialogMsgCountdown(Context context) {
        super(context, R.style.dialog_fullscreen_custom);
    }

    public class CountdownTask implements Runnable {

        @Override
        public void run() {
            // Trace: runs at about 0, 1, … 8 seconds show 8 down to 0. The run that sees 0
            // dismisses and reports instead of reposting, so the dialog closes about 8 seconds
            // after show.
            if (secondsLeft==0) {
                dismiss();
                if (listener != null) listener.onResult(confirmButton);
            }
            else {
                // handler is nulled by dismiss, so no run can repost after the dialog closes.
                if (handler!=null) handler.postDelayed(this, 1000);
            }
            // Post-decrement, so the label shows the value from before this run lowers it.
            confirmButton.setText("确定("+(secondsLeft--)+")");
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Handles both manual and automatic closes; removing the task stops a pending tick from
        // reporting to the listener a second time after a tap.
        if (handler == null) return;
        if (countdownTask != null) {
            handler.removeCallbacks(this.countdownTask);
            countdownTask = null;
            handler = null;
        }
    }

    public final void bindViews() {
        findViewById(R.id.img_close).setOnClickListener(this);

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        messageView = findViewById(R.id.tv_title);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.img_close || id==R.id.btn_confirm) {
            dismiss();
            if (listener != null) listener.onResult(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_msg_count);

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

        // A zero delay still queues the task behind the current work on this thread, so
        // secondsLeft is already 8 when the first run reads it.
        handler = new Handler();
        countdownTask = new CountdownTask();
        handler.postDelayed(this.countdownTask, 0);
        secondsLeft = 8;
    }
}
