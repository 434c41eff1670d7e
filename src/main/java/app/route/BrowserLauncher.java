/*
 * Unless AuthChecker.isBlocked reports true, calls SDKRoute.backMessage and then opens url in the
 * SDK browser with an empty second argument; any exception is logged with an empty message.
 */
package app.route;

import android.content.Context;

import app.base.util.AuthChecker;

import app.log.Logger;

import com.galmenix.android.sdk.module.SDKRoute;

public class BrowserLauncher {

    public static void openPage(Context context, String url) {
        try {
            if (AuthChecker.isBlocked(context)) return;
            SDKRoute.backMessage(context);
            SDKRoute.browser(context, "", url, true);
        } catch (Exception e) {
            Logger.d("");
        }
    }
}
