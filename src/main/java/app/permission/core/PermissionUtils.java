/*
 * Checks permissions directly, or wraps an activity or fragment in Options. The builder from
 * Options creates a fresh request from RequestRuntime's factory each time it is given permissions.
 * The caller then sets listeners on that request and calls start.
 */
package app.permission.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.permission.api.RequestProvider;
import app.permission.request.RequestRuntime;
import app.permission.request.chain.RequestBuilder;
import app.permission.source.ActivitySource;
import app.permission.source.FragmentSource;
import app.permission.source.PermissionSource;



/**
 * Entry to runtime permissions: a request for an activity or a fragment, built step by step
 * (runtime, addPermissions, onGranted / onDenied, start) and run by the request RequestRuntime picks.
 */
public class PermissionUtils {

    public static boolean hasPermissions(Fragment fragment, String... permissions) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return hasPermissions(fragment.requireContext(), permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // A single missing permission makes the result false; an empty list gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Options fromFragment(Fragment fragment) {
        return new Options(new FragmentSource(fragment));
    }

    public static Options fromActivity(Activity activity) {
        return new Options(new ActivitySource(activity));
    }

    public static class Options implements RequestProvider {
        public final PermissionSource source;

        public Options(PermissionSource source) {
            this.source = source;
        }

        @Override
        public RequestBuilder createRequestBuilder() {
            // Each call of the returned builder creates a new request, so two builds never share
            // permissions or listeners.
            return permissions -> RequestRuntime.factory().createRequest(source).addPermissions(permissions);
        }

        public RequestBuilder runtime() {
            return createRequestBuilder();
        }
    }
}
