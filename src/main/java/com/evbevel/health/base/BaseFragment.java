/*
 * Base fragment that gets its host activity, cast to BaseActivity, in onCreate. Logging and toasts
 * go through that activity. initStateViews finds the progress, empty and error views in rootView,
 * and clicks on the empty or error view go to onRetry, which subclasses override.
 */
package com.evbevel.health.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evbevel.health.R;

public class BaseFragment extends Fragment {
    public String simpleName = this.getClass().getSimpleName();
    public View rootView;
    public BaseActivity baseActivity;
    public View emptyView;
    public View progressView;
    public View errorView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity, or this cast throws. logMessage and showToastMessage
        // both depend on this field.
        baseActivity = (BaseActivity) getActivity();
    }

    /**
     * rootView must be set before this is called, and it must contain all three ids.
     */
    public void initStateViews() {
        progressView = rootView.findViewById(R.id.include_pro);
        // Consuming every touch keeps taps from reaching the content under the progress view.
        progressView.setOnTouchListener((v, event) -> true);
        emptyView = rootView.findViewById(R.id.in_view);
        emptyView.setOnClickListener(v -> onEmptyClick(v));
        errorView = rootView.findViewById(R.id.include_error);
        errorView.setOnClickListener(v -> onErrorClick(v));
    }

    private void onErrorClick(View v) {
        onRetry();
    }

    private void onEmptyClick(View v) {
        onRetry();
    }

    public void onRetry() {

    }

    public void logMessage(String message) {
        baseActivity.printLog(message);
    }

    public void showToastMessage(String message) {
        baseActivity.showToast(message);
    }

}
