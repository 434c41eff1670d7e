/*
 * Shows the member list as a bottom-sheet dialog that slides in and out, used either to pick a
 * person or to start a call. Both static show methods call setContentView, which inflates the
 * layout and wires views through initViews, then bind members and attach a listener before
 * showing. A row tap goes through onMemberSelected. In select mode it hands back a user; otherwise
 * it requires the protocol box ticked and passes the position to CallRouter. Each dismiss call
 * runs the exit animation first and removes the window only when that animation ends.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;
import app.sdk.call.dialog.CallActionListener;
import app.sdk.call.dialog.CallDialogs;
import app.sdk.call.dialog.CallRouter;
import app.sdk.call.member.MemberItem;
import lib.sdk.base.core.util.display.ScreenUtil;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;

import java.util.List;

public class CallDialog extends Dialog {
    /**
     * True from the first frame of the exit animation until it ends; dismiss checks it so that
     * repeated calls start no second animation.
     */
    public boolean animating = false;
    public View bottomView;
    public CallActionListener callListener;
    public View dialogView;
    public Members members;
    public RecyclerView memberRecycler;
    public View protocolLayout;
    public ImageView protocolCheck;
    /**
     * Set only by hideProtocol. It makes row taps return a user instead of calling, and it is
     * passed to MemberItem.buildItems, so it must be set before bindMembers.
     */
    public boolean selectMode = false;
    public UserSelectListener userSelectListener;

    public interface UserSelectListener {
        void onUserSelected(HHUserPro hHUserPro);
    }

    /**
     * Any exception from the selection, such as an out-of-range get(i - 1), is logged rather than
     * thrown out of the click handler.
     */
    private void onMemberClicked(BaseAdapter baseAdapter, View view, int i) {
        try {
            onMemberSelected(i);
        } catch (Exception e) {
            Logger.d("CallDialog ItemClick Error:" + e.getMessage());
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onProtocolCheckClicked(View view) {
        ImageView imageView = this.protocolCheck;
        imageView.setSelected(!imageView.isSelected());
    }

    public CallDialog(Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    /**
     * hideProtocol must run before bindMembers so the item list is built in select mode;
     * protocolLayout already exists here because setContentView has run.
     */
    public static void showForUserSelect(Context context, Members members, UserSelectListener userSelectListener) {
        CallDialog callDialog = new CallDialog(context);
        callDialog.setContentView(R.layout.hh_call_dialog_layout);
        callDialog.hideProtocol();
        callDialog.bindMembers(members);
        callDialog.userSelectListener = userSelectListener;
        callDialog.show();
    }

    public static void showForCall(Context context, Members members, CallActionListener callActionListener) {
        CallDialog callDialog = new CallDialog(context);
        callDialog.setContentView(R.layout.hh_call_dialog_layout);
        callDialog.bindMembers(members);
        callDialog.callListener = callActionListener;
        callDialog.show();
    }

    /**
     * With no members bound, a tap does nothing. In select mode, position 2 returns
     * members.memberList.get(1), and the dialog closes even when no user listener is set.
     */
    public final void onMemberSelected(int i) {
        if (this.members == null) {
            return;
        }
        if (this.selectMode) {
            if (this.userSelectListener != null) {
                // Position 0 is the account owner, the rest follow the member list
                this.userSelectListener.onUserSelected(i == 0 ? this.members.user : this.members.memberList.get(i - 1));
            }
            dismiss();
            return;
        }
        // Outside select mode a call needs the protocol box ticked; otherwise only a toast appears
        // and the dialog stays open.
        if (!this.protocolCheck.isSelected()) {
            showProtocolAlert();
        } else {
            // The router receives the listener before dismiss clears the field, and the multi-call
            // flag is always false in this dialog.
            CallRouter.routeCallAction(getContext(), i, this.members, false, this.callListener);
            dismiss();
        }
    }

    /**
     * Null or empty text shows nothing; otherwise a toast of short duration (0 is LENGTH_SHORT) is
     * shown.
     */
    public final void showToast(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Toast.makeText(getContext(), str, 0).show();
    }

    /**
     * Needs dialogView already inflated. Each child view is looked up once and kept in fields that
     * bindMembers, hideProtocol and onMemberSelected use later.
     */
    public final void initViews() {
        this.bottomView = this.dialogView.findViewById(R.id.bottom);
        this.dialogView.findViewById(R.id.dialog_close).setOnClickListener(view -> onCloseClicked(view));
        CallDialogs.setProtocolLink((TextView) this.dialogView.findViewById(R.id.protocol_tips));
        this.memberRecycler = (RecyclerView) this.dialogView.findViewById(R.id.members);
        this.memberRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // 2 is OVER_SCROLL_NEVER.
        this.memberRecycler.setOverScrollMode(2);
        this.protocolCheck = (ImageView) this.dialogView.findViewById(R.id.check_protocol);
        this.protocolCheck.setOnClickListener(view -> onProtocolCheckClicked(view));
        this.protocolLayout = this.dialogView.findViewById(R.id.hh_protocol_layout);
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Zero decor padding, width MATCH_PARENT (-1), height WRAP_CONTENT (-2) and gravity 81
        // (BOTTOM | CENTER_HORIZONTAL) place the sheet edge to edge at the bottom of the screen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = -2;
        attributes.gravity = 81;
        attributes.width = -1;
        getWindow().setAttributes(attributes);
    }

    /**
     * If called before setContentView, protocolLayout is still null and only select mode is
     * switched on; 8 is GONE.
     */
    public CallDialog hideProtocol() {
        this.selectMode = true;
        if (this.protocolLayout != null) {
            this.protocolLayout.setVisibility(8);
        }
        return this;
    }

    /**
     * A failure while loading the string resource is logged instead of thrown.
     */
    public final void showProtocolAlert() {
        try {
            showToast(getContext().getString(R.string.hh_call_protocol_alert));
        } catch (Exception e) {
            Log.e("HH", e.getLocalizedMessage());
        }
    }

    public final void animateIn() {
        if (this.dialogView == null) {
            return;
        }
        // Type 1 is RELATIVE_TO_SELF, so Y moves from one full view height below its place up to
        // its place. Together with the fade-in and deceleration, this takes 200 ms.
        Animation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200L);
        // Keeps the final frame applied after the animation ends.
        animationSet.setFillAfter(true);
        this.dialogView.startAnimation(animationSet);
    }

    public final void animateOut() {
        if (this.dialogView == null) {
            return;
        }
        // Mirror of animateIn: the view slides down by its own height while fading out.
        Animation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200L);
        animationSet.setFillAfter(true);
        // The window is removed only after the slide-out ends, so the view is not cut off partway
        // through the animation.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            private void dismissAfterAnimation() {
                try {
                    // Calls Dialog.dismiss directly, because this class's dismiss would start
                    // another exit animation instead of closing.
                    CallDialog.super.dismiss();
                } catch (Exception e) {
                    Logger.d(e.toString());
                }
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
                CallDialog.this.animating = true;
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                CallDialog.this.animating = false;
                // Posted so that the window is removed on a later pass of the message loop rather
                // than inside the animation callback.
                CallDialog.this.dialogView.post(() -> dismissAfterAnimation());
            }
        });
        this.dialogView.startAnimation(animationSet);
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // Ignored while the exit animation is running; the real dismiss happens when it ends
        if (!this.animating) {
            animateOut();
            // Cleared as soon as closing starts, so this dialog no longer holds the call listener
            // once it begins to close.
            this.callListener = null;
        }
    }

    @Override // android.app.Dialog
    public void setContentView(int i) {
        // Inflated without a parent and kept in dialogView, which the animations and initViews
        // rely on; only this int overload sets dialogView.
        this.dialogView = LayoutInflater.from(getContext()).inflate(i, null);
        super.setContentView(this.dialogView);
        initViews();
    }

    @Override // android.app.Dialog
    public void show() {
        super.show();
        // Runs after super.show so that the view is attached when the animation starts.
        animateIn();
    }

    public final void bindMembers(Members members) {
        this.members = members;
        List<MemberItem> buildItems = MemberItem.buildItems(getContext(), members, this.selectMode);
        // With four or more items the list is capped at 187 dp and scrolls. With fewer, such as
        // three, it keeps its layout height and the bottom view is hidden.
        if (buildItems.size() >= 4) {
            ViewGroup.LayoutParams layoutParams = this.memberRecycler.getLayoutParams();
            layoutParams.height = ScreenUtil.dpToPx(getContext(), 187);
            this.memberRecycler.setLayoutParams(layoutParams);
        } else {
            this.bottomView.setVisibility(8);
        }
        MemberAdapter memberAdapter = new MemberAdapter(buildItems);
        memberAdapter.addOnItemClickListener((baseAdapter, view, i) -> onMemberClicked(baseAdapter, view, i));
        this.memberRecycler.setAdapter(memberAdapter);
    }
}
