package com.galmenix.android.sdk.module.member.data;

import com.galmenix.android.sdk.module.account.HHUserPro;

import java.io.Serializable;
import java.util.List;

/**
 * The account owner and the family members of /user/getMembers.
 */
public class Members implements Serializable {
    /** How many members an account may have. */
    public static final int MAX_MEMBERS = 10;

    public HHUserPro user;
    public List<HHUserPro> memberList;

    public boolean haveList() {
        return memberList != null && !memberList.isEmpty();
    }

    public boolean canAddMember() {
        return memberList == null || memberList.size() < MAX_MEMBERS;
    }
}
