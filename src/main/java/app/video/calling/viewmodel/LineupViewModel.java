/*
 * Shows the queue screen while a call waits, and reports a cancel tap as a cancelled wait with an
 * empty reason. createView builds the view, wires its cancel button and makes two setup calls on
 * it. The lifecycle methods and status text reach the view only once it exists.
 */
package app.video.calling.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.WebViewHelper;

import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.LineupView;

public final class LineupViewModel extends CallViewModel {

    public LineupView lineupView;

    public LineupViewModel(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        lineupView = new LineupView(context);
        lineupView.addOnCancelClick(this::onCancelClick);
        lineupView.b();
        lineupView.c();
        return lineupView;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onStartCall() {
        // The listener is detached before the view check, so it is dropped even if createView
        // never ran.
        detachListener();
        if(lineupView != null){
            lineupView.d();
        }
    }

    @Override
    public void onStopCall() {
        if(lineupView != null){
            lineupView.d();
        }
    }

    @Override
    public ImageView getIconView() {
        return null;
    }


    @Override
    public void showStatusText(String status) {
        if(lineupView != null){
            lineupView.e(status);
        }
    }

    private void onCancelClick(View v) {
        cancelCall();
    }

    public final void cancelCall() {
        // A fast second tap returns early, so onWaitingCancelled is sent at most once per burst of
        // taps.
        if (WebViewHelper.isFastClick()) return;
        if (listener != null) {
            listener.onWaitingCancelled("");
        }
    }
}
