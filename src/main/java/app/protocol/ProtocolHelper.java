package app.protocol;

import android.app.Activity;
import android.text.TextUtils;

import app.protocol.storage.ProtocolPreferences;

import com.galmenix.android.sdk.module.protocol.data.ProtocolDC;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;
import com.galmenix.android.sdk.module.protocol.widget.HHBaseDialog;
import com.galmenix.android.sdk.module.protocol.widget.ProtocolDialog;

/**
 * Asks the server for the agreement newer than the one agreed to, and shows it to be agreed to.
 */
public class ProtocolHelper {

    public static void showProtocolIfNeeded(Activity activity, HHBaseDialog.AgreeCallback callback) {
        String agreed = ProtocolPreferences.getProtocolVersion(activity);
        ProtocolDC dc = new ProtocolDC(activity);
        dc.fetchProtocol(agreed, (success, message) -> {
            ProtocolResult result = dc.mData;
            // Nothing newer (or no answer): the user goes on under the agreement they have.
            if (!success || result == null || TextUtils.isEmpty(result.version)
                    || TextUtils.equals(result.version, agreed) || activity.isFinishing()) {
                return;
            }
            new ProtocolDialog(activity, result, callback).show();
        });
    }
}
