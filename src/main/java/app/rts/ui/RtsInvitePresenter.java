/*
 * Connects incoming real-time invites for one order to a full-screen web popup and reports the
 * popup's lifecycle to a host. onInvite filters each invite, stores it in a static slot and opens
 * the popup through showWindow, which sets the shared CallState ready flag. Hang-up and cancel
 * notify the host and clear that flag. The popup calls back into this presenter as its listener.
 */
package app.rts.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.util.AuthChecker;
import app.call.state.CallState;
import app.rts.host.RtsInviteListener;
import app.rts.host.RtsWindowHost;
import app.rts.web.RtsWebWindow;
import vendor.sdk.core.main.ui.toast.Toaster;
import app.log.Logger;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.rts.RTSWeb;
import com.galmenix.android.sdk.module.rts.entity.HHRTSMessage;

public class RtsInvitePresenter implements RtsInviteListener {

    public final Context context;
    /**
     * Null until the first popup is shown. After the popup's own hang-up it can still point to a
     * dismissed window, which isWindowShowing treats as not showing.
     */
    public RtsWebWindow webWindow;
    public RtsWindowHost host;
    public final Toaster toaster;
    public String orderId;
    /**
     * Static, so the last accepted invite is shared by every presenter instance and outlives
     * destroy; retryInvite reads it back.
     */
    public static HHRTSMessage pendingInvite;

    public RtsInvitePresenter(Context context, @NonNull RtsWindowHost host) {
        this.context = context;
        this.host = host;
        toaster = new Toaster();
    }

    /**
     * The host is null-checked because destroy sets it to null. The popup is closed and the ready
     * flag cleared in either case.
     */
    @Override
    public void onHangUp() {
        if (host != null) {
            host.onClose();
        }
        closeWindow();
        CallState.getInstance().setReady(false);
    }

    /**
     * Runs from the popup's hang-up button, and the popup dismisses itself right after, so only
     * the host is told and the flag cleared here.
     */
    @Override
    public void onCancel() {
        host.onDismiss();
        CallState.getInstance().setReady(false);
    }

    /**
     * Example: with orderId "A", an invite for order "B" is dropped, while two null ids compare
     * equal and pass. Invites are also dropped while a popup is showing or when the host has no
     * content view. Only an accepted invite replaces pendingInvite.
     */
    @Override
    public void onInvite(HHRTSMessage data) {
        if (data == null) {
            return;
        }
        if (!TextUtils.equals(data.orderId, orderId)) {
            Logger.d("rts onInvite, not same orderId,return");
            Logger.d("rts set orderId " + data.orderId + "--->" + orderId);
            return;
        }
        if (isWindowShowing()) {
            Logger.d("now have window is showing,return");
            return;
        }
        View parent = host.getContentView();
        if (parent == null) {
            Logger.d("parent view is null,do return");
            return;
        }
        pendingInvite = data;
        showWindow(parent);
    }

    /**
     * Order matters: onHangUp needs the host still set to deliver onClose. Only after that is the
     * host dropped and false passed to RTSWeb.
     */
    public void destroy() {
        onHangUp();
        host = null;
        registerListener(false);
    }

    /**
     * Does nothing unless a popup is showing. The listener is detached first, so the popup's
     * button can no longer reach onCancel. When AuthChecker.check returns true, the method stops
     * there and the popup stays up. Otherwise the popup is dismissed, the reference cleared and an
     * end toast shown. Exceptions are only logged.
     */
    public final void closeWindow() {
        try {
            if (isWindowShowing()) {
                webWindow.clearListener();
                if (AuthChecker.check(context)) {
                    return;
                }
                webWindow.dismiss();
                webWindow = null;
                toaster.showMessage(context, context.getString(R.string.hh_sdk_rts_end));
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * Replays the stored invite through onInvite, so the same orderId, window and parent checks
     * apply; with nothing stored it stops at the null check.
     */
    public void retryInvite() {
        onInvite(pendingInvite);
    }

    public final boolean isWindowShowing() {
        return webWindow != null && webWindow.isShowing();
    }

    public void registerListener(boolean isAdd) {
        RTSWeb.getInstance().setListener(this, isAdd);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Reads pendingInvite rather than a parameter, so onInvite must store the invite first. It
     * returns early once destroy has dropped the host.
     */
    public final void showWindow(View parent) {
        if (host == null || pendingInvite == null) {
            return;
        }
        webWindow = RtsWebWindow.show(context, parent, pendingInvite, host.getAnchorView(), this);
        toaster.showMessage(context, context.getString(R.string.hh_sdk_rts_loading));
        CallState.getInstance().setReady(true);
    }
}
