/*
 * A Dialog base tied to a BaseAppActivity that forwards touch gestures to it. While a finger is
 * down on the dialog, the activity's countdown is cancelled, and it is restarted on release or
 * cancel. bindEditText passes fields to the activity's setEditListener. Every touch is still
 * dispatched normally.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.evbevel.health.base.BaseAppActivity;

public class BaseDialog extends Dialog {
    /**
     * activity引用
     */
    public BaseAppActivity activity;

    public BaseDialog(BaseAppActivity activity) {
        super(activity, 2131886340);
        this.activity = activity;
    }

    public void bindEditText(EditText editText) {
        activity.setEditListener(editText);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        int action = ev.getAction();
        // Only down, up and cancel touch the countdown; moves and other actions leave it
        // unchanged.
        if (action == MotionEvent.ACTION_DOWN) {
            activity.printLog("触摸：down");
            activity.cancelCountdown();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activity.printLog("触摸：up");
            activity.startCountdown();
        }
        // The event is always passed on, so views inside the dialog still get it, and the normal
        // dispatch result is returned.
        return super.dispatchTouchEvent(ev);
    }

}
