package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The screen shown until the call connects: it holds the view its delegate (the calling view model
 * of the call's kind) creates.
 */
public class CallingView extends FrameLayout {
    public Delegate delegate;

    public CallingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a new view of the delegate in place of the one before.
     */
    public void bind(Delegate delegate) {
        this.delegate = delegate;
        removeAllViews();
        if (delegate == null) return;
        View view = delegate.createView();
        if (view != null) addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface Delegate {
        View createView();

        void onStartCall();

        void onStopCall();

        void showStatusText(String statusText);

        void restoreState(Bundle savedInstanceState);

        ImageView getIconView();
    }
}
