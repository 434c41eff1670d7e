/*
 * Holds a user's profile fields, extending HHUser, and derives status flags and masked display
 * strings from them. The flag methods compare numeric codes or test fields for emptiness. The two
 * masking helpers turn a name or ID number into a string where most characters are replaced by
 * '*'.
 */
package com.galmenix.android.sdk.module.account;

import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.HHUser;

import java.io.Serializable;

final public class HHUserPro extends HHUser implements Serializable {
    public String pid;
    public String cardInfo;
    public String realName;
    public String name;
    /**
     * A birthday of 0 means none has been given, and needAddInfo treats 0 as missing.
     */
    public long birthday = 0;
    public String sex;
    public String userToken;
    public String photourl;
    public boolean isAccount = false;
    public HHUserExtra userExtra;
    public boolean auth;
    public int cardType;
    public VipProduct product;
    public int cleanVersion;
    public String age;
    public String relation;

    public boolean isAnTai() {
        return cleanVersion == 1;
    }

    public boolean isChinaCardId() {
        return cardType == 1;
    }

    /**
     * One missing field is enough: true when birthday is still 0 or sex is null or empty.
     */
    public boolean needAddInfo() {
        return birthday == 0 || TextUtils.isEmpty(sex);
    }

    public boolean isRealName() {
        return auth;
    }

    /**
     * Returns "" when there is no extra data, otherwise the guardian name masked the same way as
     * realName.
     */
    public String getGuardianName() {
        return userExtra != null ? maskName(userExtra.guardianName) : "";
    }

    public String getGuardianCardInfo() {
        return userExtra != null ? maskIdCard(userExtra.guardianCardInfo) : "";
    }

    public String getVerifyName() {
        return maskName(realName);
    }

    public String getVerifyIdCard() {
        return maskIdCard(cardInfo);
    }

    /**
     * Stars every character but the last, so "Alice" (5 chars) gives "****e". A one-character name
     * comes back unchanged, and null or empty gives "".
     */
    public final String maskName(String vName) {
        if (!TextUtils.isEmpty(vName)) {
            StringBuilder builder = new StringBuilder();
            int length = vName.length();
            for (int i = 0; i < length - 1; i++) {
                builder.append("*");
            }
            return builder.toString() + vName.substring(length - 1);
        }
        return "";
    }

    /**
     * Keeps the first two and last two characters and stars the rest. An 18-character number gives
     * 2 visible, 14 stars and 2 visible. Anything shorter than 15 characters, including null,
     * gives "".
     */
    public final String maskIdCard(String vIdCard) {
        if (!TextUtils.isEmpty(vIdCard) && vIdCard.length() >= 15) {
            StringBuilder builder = new StringBuilder();
            int length = vIdCard.length() - 4;
            for (int i = 0; i < length; i++) {
                builder.append("*");
            }
            return vIdCard.substring(0, 2) + builder.toString() + vIdCard.substring(vIdCard.length() - 2);
        }
        return "";
    }
}
