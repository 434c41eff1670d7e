/*
 * Reports true only when the user's product allows expert orders and the phone number is null or
 * empty; a null user or product gives false.
 */
package app.sdk.call.order;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.account.HHUserPro;

public class ExpertOrderChecker {

    public static boolean needsPhoneNumber(HHUserPro mainUser) {
        if (mainUser == null || mainUser.product == null || !mainUser.product.canOrderExpert) {
            return false;
        }
        return TextUtils.isEmpty(mainUser.phoneNum);
    }
}
