/*
 * Turns a Members object into list rows: the main user first, then each member in order, each
 * named through formatName, plus an extra row of type 1001 when z is false, enableAddMember is on
 * and enableMultiCall is off. The int passed to buildItemsWithLimit becomes every person row's
 * item type; buildItems passes 1000.
 */
package app.sdk.call.member;

import android.content.Context;
import android.text.TextUtils;

import app.config.SdkConfig;
import app.patient.PatientUtils;
import lib.hh.android.sdk.uikit.list.ListItem;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.member.data.Members;

import java.util.ArrayList;
import java.util.List;

public class MemberItem implements ListItem {

    public int itemType;
    public String label;

    public MemberItem(int i, String str) {
        itemType = i;
        label = str;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLabel() {
        return label;
    }

    public MemberItem setAuth(boolean z) {
        return this;
    }

    public static List<MemberItem> buildItems(Context context, Members members, boolean z) {
        return buildItemsWithLimit(context, members, z, 1000);
    }

    public static List<MemberItem> buildItemsWithLimit(Context context, Members members, boolean z, int i) {
        String str;
        ArrayList arrayList = new ArrayList();
        // A null Members or a null user skips the main-user row; members are still listed if
        // present.
        if (!(members == null || members.user == null)) {
            String strFormatName = members.user.name;
            // Null names are replaced with an empty string before formatting.
            if (TextUtils.isEmpty(strFormatName)) {
                strFormatName = "";
            }
            str = formatName(context, members.user, strFormatName);
            arrayList.add(new MemberItem(i, str).setAuth(members.user.auth));
        }
        if (members != null && members.haveList()) {
            for (HHUserPro hHUserPro : members.memberList) {
                String strFormatName2 = hHUserPro.name;
                if (TextUtils.isEmpty(strFormatName2)) {
                    strFormatName2 = "";
                }
                str = formatName(context, hHUserPro, strFormatName2);
                arrayList.add(new MemberItem(i, str).setAuth(hHUserPro.auth));
            }
        }
        if (!(z || !SdkConfig.enableAddMember || SdkConfig.enableMultiCall)) {
            arrayList.add(new MemberItem(1001, ""));
        }
        return arrayList;
    }

    public static String formatName(Context context, HHUserPro hHUserPro, String str) {
        // Combines the user's name with a relation label from PatientUtils, which receives the
        // relation and pid.
        return String.format("", hHUserPro.name, PatientUtils.getRelationOrDefault(context, hHUserPro.relation, hHUserPro.pid));
    }
}
