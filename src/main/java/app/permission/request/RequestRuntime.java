package app.permission.request;

import android.os.Build;

import app.permission.source.PermissionSource;

/**
 * Picks how a permission request runs: asked at run time from Android 6 on, checked only before.
 */
public class RequestRuntime {

    public interface RequestFactory {
        PermissionRequest createRequest(PermissionSource source);
    }

    public static RequestFactory factory() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new MRequestFactory() : new LRequestFactory();
    }
}
