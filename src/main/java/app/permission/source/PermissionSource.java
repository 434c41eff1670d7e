/*
 * Abstracts where a permission request runs: a context, the rationale check, and starting
 * activities with or without a request code.
 */
package app.permission.source;

import android.content.Context;
import android.content.Intent;

public abstract class PermissionSource {

    public abstract Context getContext();

    public abstract boolean shouldShowRationale(String permisson);

    public abstract void startActivity(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);

}
