/*
 * Callbacks through which CallRouter hands a member selection, call, edit, add request or expert
 * order back to its caller.
 */
package app.sdk.call.dialog;

import com.galmenix.android.sdk.module.account.HHUserPro;

public interface CallActionListener {
    void onCallMember(long id);

    void onOrderExpert(HHUserPro hhUserPro);

    void onAddMember();

    void onSelectMember(HHUserPro hhUserPro);

    void onEditMember(long id);

    void onDismiss();
}
