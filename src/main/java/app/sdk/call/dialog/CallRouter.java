/*
 * Turns a click on the member list into one action on the listener. Position 0 is the main user
 * and position n is memberList entry n-1; positions past the end mean the add slot, which calls
 * onAddMember or shows a limit toast. For the chosen member the code picks, in order: multi-call
 * selection when addAfterSelect is set, an expert order when the main user lacks a phone number,
 * an edit or expert order when needAddInfo is true, otherwise a call; on an Activity these wait
 * for PermissionHelper to grant. Any exception is logged and marks CallState stopped.
 */
package app.sdk.call.dialog;

import android.app.Activity;
import android.content.Context;

import app.call.state.CallState;
import app.config.SdkConfig;
import app.presenter.PermissionHelper;
import app.sdk.call.order.ExpertOrderChecker;
import vendor.sdk.core.main.ui.toast.Toaster;

import app.log.Logger;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.member.data.Members;

public class CallRouter {

    public static void routeCallAction(Context context, int clickPosition, Members members, boolean addAfterSelect, CallActionListener listener) {
        HHUserPro mainUser = null;
        HHUserPro targetUser = null;
        try {
            if (members != null) {
                mainUser = members.user;
            }
            // Position 0 is the main user; during a multi-call add, picking oneself is refused
            // with a toast.
            if (clickPosition == 0) {
                if (addAfterSelect) {
                    new Toaster().show(context, context.getString(R.string.hh_sdk_multi_call_self_tips));
                    return;
                }
                if (members != null) {
                    targetUser = members.user;
                }
            } else {
                if (members == null || !members.haveList()) {
                    if (members.canAddMember()) {
                        listener.onAddMember();
                    } else {
                        new Toaster().show(context, context.getString(R.string.hh_add_member_max_tips));
                    }
                } else {
                    // Example: with three members, position 2 maps to memberList index 1, and
                    // position 4 gives index 3, which is past the end and so means the add slot.
                    int addPosition = clickPosition - 1;
                    if (addPosition >= members.memberList.size()) {
                        if (members.canAddMember()) {
                            listener.onAddMember();
                        } else {
                            new Toaster().show(context, context.getString(R.string.hh_add_member_max_tips));
                        }
                    } else {
                        targetUser = members.memberList.get(addPosition);
                    }
                }
            }

            // Nothing more happens when the add slot was handled or no user was found.
            if (targetUser == null) {
                return;
            }
            
            if (addAfterSelect) {
                // Members whose isAccount is false are refused with a toast.
                if (!targetUser.isAccount) {
                    new Toaster().show(context, context.getString(R.string.hp_multi_error_tips));
                    return;
                }
                if (listener != null) {
                    // On an Activity the selection waits for PermissionHelper to report a grant,
                    // and final copies are needed for the anonymous callback; any other context
                    // gets the callback at once without a permission request.
                    if (context instanceof Activity) {
                        final HHUserPro finalUser = targetUser;
                        final CallActionListener finalListener = listener;
                        PermissionHelper.getInstance().requestPermission((Activity) context, new PermissionHelper.PermissionCallback() {
                            public void onGranted() {
                                finalListener.onSelectMember(finalUser);
                            }
                        });
                    } else {
                        listener.onSelectMember(targetUser);
                    }
                }
            } else if (ExpertOrderChecker.needsPhoneNumber(mainUser)) {
                if (listener != null) {
                    listener.onOrderExpert(mainUser);
                }
            } else if (targetUser.needAddInfo()) {
                // With enableCallToastFlag off, the member goes to onOrderExpert; with it on, the
                // member goes to onEditMember after the same permission step.
                if (!SdkConfig.enableCallToastFlag) {
                    if (listener != null) {
                        listener.onOrderExpert(targetUser);
                    }
                } else if (listener != null) {
                    if (context instanceof Activity) {
                        final HHUserPro finalUser = targetUser;
                        final CallActionListener finalListener = listener;
                        PermissionHelper.getInstance().requestPermission((Activity) context, new PermissionHelper.PermissionCallback() {
                            public void onGranted() {
                                finalListener.onEditMember(finalUser.uuid);
                            }
                        });
                    } else {
                        listener.onEditMember(targetUser.uuid);
                    }
                }
            } else if (listener != null) {
                if (context instanceof Activity) {
                    final HHUserPro finalUser = targetUser;
                    final CallActionListener finalListener = listener;
                    PermissionHelper.getInstance().requestPermission((Activity) context, new PermissionHelper.PermissionCallback() {
                        public void onGranted() {
                            finalListener.onCallMember(finalUser.uuid);
                        }
                    });
                } else {
                    listener.onCallMember(targetUser.uuid);
                }
            }
        } catch (Exception e) {
            Logger.d(new StringBuilder().append("DialogCallback error:").append(e.getMessage()).toString());
            // Clears the started flag after any failure in routing.
            CallState.getInstance().markStopped();
        }
    }
}
