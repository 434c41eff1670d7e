/*
 * Shows an invite as a full-screen, transparent popup holding a WebView and a container for an
 * embedded host view. The static show method builds the window, binds its layout, embeds the given
 * view, loads a URL built from the invite and the signed-in user, and places the popup at the
 * parent's origin. The popup's hang-up button notifies the listener through onCancel and then
 * dismisses. Calling clearListener beforehand makes the button only dismiss.
 */
package app.rts.web;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.base.common.ActionSource;
import app.user.UserSession;
import app.config.SdkConfig;
import app.rts.host.RtsInviteListener;
import app.util.WebViewHelper;
import app.log.Logger;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.rts.entity.HHRTSMessage;

public class RtsWebWindow extends PopupWindow {

    public WebView webView;
    public FrameLayout container;
    public final Context context;
    public RtsInviteListener listener;

    public RtsWebWindow(Context context, RtsInviteListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView(context);
    }

    /**
     * The view is embedded and the page load started before showAtLocation. With NO_GRAVITY and
     * zero offsets, the full-size popup sits at the window's top-left.
     */
    public static RtsWebWindow show(Context context, View parent, HHRTSMessage data, View triggerView, RtsInviteListener listener) {
        RtsWebWindow alert = new RtsWebWindow(context, listener);
        alert.addContent(triggerView);
        alert.loadMessage(data);
        alert.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        return alert;
    }

    /**
     * Host for the shared-image page; SdkConfig.isDevMode switches between two fixed hosts.
     */
    public final String getBaseUrl() {
        return SdkConfig.isDevMode() ? "https://console-staging.clinic.example" : "https://console.clinic.example";
    }

    /**
     * Skips when the layout had no container or no view was given. The view fills the container
     * and, by Android's rules, must not already have a parent.
     */
    public void addContent(View view) {
        if (container == null || view == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(view, params);
    }

    /**
     * The listener is cleared before dismissing, so repeated clicks reach onCancel at most once.
     */
    public final void closeWindow() {
        if (listener != null) {
            listener.onCancel();
        }
        listener = null;
        dismiss();
    }

    /**
     * Host for the whiteboard page, switched by the same dev-mode flag.
     */
    public final String getWebBaseUrl() {
        return SdkConfig.isDevMode() ? "https://staging.clinic.example" : "https://portal.clinic.example";
    }

    /**
     * Not focusable, so key events stay with the window underneath. Clipping is disabled so the
     * popup may extend past the screen bounds.
     */
    public final void initView(Context context) {
        View view = View.inflate(context, R.layout.hh_rts_web_window_layout, null);
        bindViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setClippingEnabled(false);
    }

    /**
     * buildUrl runs before the WebView null check, so data must be non-null even when no WebView
     * was bound.
     */
    public void loadMessage(HHRTSMessage data) {
        String url = buildUrl(data);
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Binds the WebView, the host-view container and the hang-up button, which routes to
     * closeWindow.
     */
    public final void bindViews(View view) {
        if (view == null) {
            return;
        }
        webView = view.findViewById(R.id.webView);
        WebViewHelper.configure(webView);
        container = view.findViewById(R.id.hh_doctor_render);

        view.findViewById(R.id.hh_hang_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RtsWebWindow.this.closeWindow();
            }
        });
    }

    /**
     * Afterwards the hang-up button only dismisses the popup. The presenter calls this before
     * deciding whether to dismiss.
     */
    public void clearListener() {
        try {
            listener = null;
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }


    /**
     * conferenceType 2 selects the shared-image page, with room, image, user id and signature. Any
     * other type gets the whiteboard page, with product id, user token, group and order ids.
     * Example: a type-1 invite with groupId "g1" yields a whiteboard URL with classId=g1 and
     * videoStartTime set to the current epoch millis.
     */
    public final String buildUrl(HHRTSMessage data) {
        if (data.conferenceType == 2)
            return String.format("%s/sharedimage.html?sdkAppId=YOUR_SDK_APP_ID&roomId=%s&imgUrl=%s&userId=%s&userSig=%s&source=%s",
                    getBaseUrl(), data.groupId, data.fileUrl, UserSession.getUserId(context), UserSession.getUser(context).tencentUserSign, ActionSource.get());
        return String.format("%1$s/wmp/trtc/whiteboard?sdkProductId=%2$s&userToken=%3$s&classId=%4$s&famOrderId=%5$s&videoStartTime=%6$s",
                getWebBaseUrl(), SdkConfig.getSdkProductId(), UserSession.getUserToken(context), data.groupId, data.orderId, System.currentTimeMillis());
    }
}
