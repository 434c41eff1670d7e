/*
 * Keeps app settings in one private SharedPreferences file with a fixed name; every read and write
 * goes through getPreferences, so all keys here share that store.
 */
package app.telemedicine;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static void putString(Context ctx, String key, String value) {
      SharedPreferences.Editor editor = PrefsHelper.edit(ctx);
      editor.putString(key, value);
      // apply writes asynchronously, so this returns before the value reaches disk.
      editor.apply();
    }

    public static SharedPreferences.Editor edit(Context ctx) {
      SharedPreferences sp = PrefsHelper.getPreferences(ctx);
      return sp.edit();
    }

    public static SharedPreferences getPreferences(Context ctx) {
      return ctx.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE);
    }

    public static String getString(Context ctx, String key) {
      // A missing key reads back as an empty string, not null.
      return PrefsHelper.getPreferences(ctx).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
      return PrefsHelper.getPreferences(context).getBoolean(key, defValue);
    }
}
