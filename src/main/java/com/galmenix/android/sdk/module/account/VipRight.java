/*
 * Holds one VIP benefit entry and decides whether it belongs in the "more functions" list.
 */
package com.galmenix.android.sdk.module.account;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;

import java.io.Serializable;

final public class VipRight implements Serializable {
    public String title;
    public String rule;
    public String icon2;
    public String serviceType;
    public String productRightStatus;
    public String forwardUrl;

    /**
     * An empty serviceType counts as common, as do "common", "expert" and "drug".
     */
    public final boolean isCommonServiceType() {
        if (TextUtils.isEmpty(serviceType)) return true;
        return TextUtils.equals(serviceType, "common")
                || TextUtils.equals(serviceType, "expert")
                || TextUtils.equals(serviceType, "drug");
    }

    /**
     * Shown only when the type is not common, icon2 is set and the status is "normal". The rule
     * JSON, when present, must also not set isShowUser to false.
     */
    public boolean canShowInMoreFunction() {
        boolean showInUser = true;
        if (!TextUtils.isEmpty(this.rule)) {
            FuncItemInfo.RuleJson json = new Gson().fromJson(this.rule, FuncItemInfo.RuleJson.class);
            if (json != null && json.isShowUser == false) {
                showInUser = false;
            }
        }
        return !isCommonServiceType()
                && !TextUtils.isEmpty(icon2)
                && TextUtils.equals(productRightStatus, "normal")
                && showInUser;
    }
}
