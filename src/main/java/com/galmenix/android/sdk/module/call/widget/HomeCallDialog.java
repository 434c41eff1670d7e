/*
 * Shows the member list as a drop-down popup anchored under a view, from which a call is started.
 * The constructor builds the popup through initView, bindMembers fills the list, and showBelow
 * displays it. A row tap requires the protocol box ticked, then passes the position, the
 * multi-call tick state and the dismiss listener to CallRouter and closes. Closing runs
 * onDismissed, which notifies the listener and unticks the multi-call box.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;
import app.config.SdkConfig;
import app.sdk.call.dialog.CallActionListener;
import app.sdk.call.dialog.CallDialogs;
import app.sdk.call.dialog.CallRouter;
import app.sdk.call.member.MemberItem;
import lib.sdk.base.core.util.display.ScreenUtil;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;

public class HomeCallDialog extends PopupWindow {
    public Context context;
    public ImageView checkIcon;
    /**
     * Receives onDismiss when the popup closes, and is also handed to CallRouter when a call
     * starts.
     */
    public CallActionListener dismissListener;
    public RecyclerView memberRecycler;
    public Members members;
    public ImageView protocolCheck;

    private void onMemberClicked(BaseAdapter baseAdapter, View view, int i) {
        onMemberSelected(i);
    }

    private void onDismissed() {
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
        resetCheck();
    }

    private void onProtocolCheckClicked(View view) {
        ImageView imageView = this.protocolCheck;
        imageView.setSelected(!imageView.isSelected());
    }

    private void onCheckIconClicked(View view) {
        if (this.checkIcon != null) {
            ImageView imageView = this.checkIcon;
            imageView.setSelected(!imageView.isSelected());
        }
    }

    public HomeCallDialog setDismissListener(CallActionListener callActionListener) {
        this.dismissListener = callActionListener;
        return this;
    }

    /**
     * If initView throws, the error is logged, and the popup keeps only the views set up before
     * the failure.
     */
    public HomeCallDialog(Context context) {
        this.context = context;
        try {
            initView();
        } catch (Exception e) {
            Logger.d("doInit error:" + e.getMessage());
        }
    }

    public HomeCallDialog bindMembers(Members members) {
        try {
            this.members = members;
            MemberAdapter memberAdapter = new MemberAdapter(MemberItem.buildItems(this.context, members, false));
            // The list is capped at 220 dp only when there are four or more items and multi-call
            // is enabled; otherwise it keeps its layout height.
            if (memberAdapter.getData().size() >= 4 && SdkConfig.enableMultiCall) {
                ViewGroup.LayoutParams layoutParams = this.memberRecycler.getLayoutParams();
                layoutParams.height = ScreenUtil.dpToPx(this.memberRecycler.getContext(), 220);
                this.memberRecycler.setLayoutParams(layoutParams);
            }
            memberAdapter.addOnItemClickListener((baseAdapter, view, i) -> onMemberClicked(baseAdapter, view, i));
            this.memberRecycler.setAdapter(memberAdapter);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return this;
    }

    public void clearDismissListener() {
        this.dismissListener = null;
    }

    /**
     * The home page is closing: nobody is told of the dismissal any more.
     */
    public void release() {
        clearDismissListener();
        dismiss();
    }

    public final void initView() {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.hh_call_home_dialog_layout, null);
        if (inflate == null) {
            return;
        }
        setContentView(inflate);
        // Full width (-1) and wrap-content height (-2). Outside touch and focus let a tap outside
        // the popup or the back key close it.
        setWidth(-1);
        setHeight(-2);
        setOutsideTouchable(true);
        setFocusable(true);
        // Transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.HH_PopupAnimation);
        setOnDismissListener(() -> onDismissed());
        this.memberRecycler = (RecyclerView) inflate.findViewById(R.id.recycler);
        this.memberRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        CallDialogs.setProtocolLink((TextView) inflate.findViewById(R.id.protocol_tips));
        this.protocolCheck = (ImageView) inflate.findViewById(R.id.check_protocol);
        this.memberRecycler.setOverScrollMode(2);
        this.protocolCheck.setOnClickListener(view -> onProtocolCheckClicked(view));
        View findViewById = inflate.findViewById(R.id.multi_layout);
        this.checkIcon = (ImageView) inflate.findViewById(R.id.check_icon);
        View findViewById2 = inflate.findViewById(R.id.hh_bottom_margin);
        // Tapping anywhere on the multi-call row toggles the tick icon.
        findViewById.setOnClickListener(view -> onCheckIconClicked(view));
        // The multi-call row becomes visible (0 is VISIBLE) only when multi-call is enabled, and
        // the bottom margin view is then hidden (8 is GONE).
        if (SdkConfig.enableMultiCall) {
            findViewById.setVisibility(0);
            if (findViewById2 != null) {
                findViewById2.setVisibility(8);
            }
        }
    }

    public final void onMemberSelected(int i) {
        try {
            // Without the protocol box ticked, only a toast appears and the popup stays open.
            if (!this.protocolCheck.isSelected()) {
                showProtocolAlert();
            } else {
                // The tick icon's state selects a multi-call. The dismiss that follows also fires
                // onDismissed, so the dismiss listener is notified and the tick is reset.
                CallRouter.routeCallAction(this.context, i, this.members, this.checkIcon.isSelected(), this.dismissListener);
                dismiss();
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public final void showToast(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Toast makeText = Toast.makeText(this.context, str, 0);
        // Gravity 48 is TOP, and the toast sits 180 pixels down from the top edge.
        makeText.setGravity(48, 0, 180);
        makeText.show();
    }

    /**
     * Unticks the multi-call box so the next opening starts unticked; a null icon after a failed
     * initView is only logged.
     */
    public final void resetCheck() {
        try {
            this.checkIcon.setSelected(false);
        } catch (Exception e) {
            Logger.d("releaseUI error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Errors from showing against the anchor are logged rather than thrown.
     */
    public void showBelow(View view) {
        try {
            showAsDropDown(view);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public final void showProtocolAlert() {
        try {
            showToast(this.context.getString(R.string.hh_call_protocol_alert));
        } catch (Exception e) {
            Log.e("HH", e.getLocalizedMessage());
        }
    }
}
