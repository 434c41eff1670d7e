package com.galmenix.android.sdk.module.protocol.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

/**
 * A centred dialog whose layout is bound by the subclass as soon as it is set.
 */
public abstract class HHBaseDialog extends Dialog {

    /**
     * The answer to an agreement: true agreed, false declined.
     */
    public interface AgreeCallback {
        void onAgree(boolean isAgree);
    }

    public HHBaseDialog(@NonNull Context context) {
        super(context, R.style.HHUI_TipDialog);
        setCancelable(false);
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(view);
        bindView(view);
    }

    public abstract void bindView(View view);
}
