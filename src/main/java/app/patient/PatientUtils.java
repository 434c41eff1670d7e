package app.patient;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;

/**
 * How a patient stands to the account: the relation the user gave, else "self" for the account
 * owner (no pid) and "other" for a member.
 */
public class PatientUtils {

    public static String getRelationOrDefault(Context context, String relation, String pid) {
        if (!TextUtils.isEmpty(relation)) return relation;
        return context.getString(TextUtils.isEmpty(pid) ? R.string.hh_relation_default_self
                : R.string.hh_relation_default_other);
    }
}
