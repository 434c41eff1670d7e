package com.galmenix.android.sdk.module.verify.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.drug.rx.CheckUserConfig;
import com.galmenix.android.sdk.module.drug.rx.CheckUserInfoByTokenConfig;

/**
 * Looks up the patient of a call (by uuid or by user token) before it is placed. The listener
 * hears the patient, or null when the lookup failed, so a failure never holds the call back.
 */
public class HHCheckUserDC extends HHDataController<HHUserPro> {

    public interface CheckListener {
        void onChecked(HHUserPro pro);
    }

    public HHCheckUserDC(Context context) {
        super(context);
    }

    public static HHCheckUserDC create(Context context) {
        return new HHCheckUserDC(context);
    }

    public void checkById(long uuid, CheckListener listener) {
        request(new CheckUserConfig(uuid), (success, message) -> listener.onChecked(success ? mData : null));
    }

    public void checkByValue(String userToken, CheckListener listener) {
        request(new CheckUserInfoByTokenConfig(userToken), (success, message) -> listener.onChecked(success ? mData : null));
    }
}
