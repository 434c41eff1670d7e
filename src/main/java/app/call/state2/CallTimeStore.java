/*
 * Records, per signed-in user, when the change was last made, and reports whether that time is
 * still inside a cooldown window. The record lives in private preferences under a fixed prefix
 * plus the user key.
 */
package app.call.state2;

import android.content.Context;
import android.content.SharedPreferences;

import app.user.UserSession;

import com.galmenix.android.sdk.config.NetEnvironmental;

public class CallTimeStore {
	public static String getChangeTimeKey(Context context) {
		return "com.hh.change.time" + UserSession.getUserKey(context);
	}

	public static boolean isRecentlyChanged(Context context) {
		if (context == null) {
			return false;
		}
		SharedPreferences sp = context.getSharedPreferences("com.hh.change.doctor", Context.MODE_PRIVATE);
		if (sp == null) {
			return false;
		}
		long time = sp.getLong(getChangeTimeKey(context), 0);
		// A stored 0 is the default when nothing was recorded for this user, and it counts as not
		// recent.
		if (time <= 0) {
			return false;
		}
		// Test environments use a 60-second window instead of 24 hours: a change 30 s ago is
		// recent in test, but a change 2 minutes ago is not.
		if (NetEnvironmental.isTest()) {
			return System.currentTimeMillis() - time < 60 * 1000;
		}
		return System.currentTimeMillis() - time < 24 * 60 * 60 * 1000;
	}

	public static void recordChangeTime(Context context) {
        if (context == null)
            return;

		SharedPreferences sp = context.getSharedPreferences("com.hh.change.doctor", Context.MODE_PRIVATE);
		if (sp != null) {
			sp.edit().putLong(getChangeTimeKey(context), System.currentTimeMillis()).apply();
		}
	}
}
