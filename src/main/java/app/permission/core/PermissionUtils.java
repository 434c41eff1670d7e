package app.permission.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.permission.api.RequestProvider;
import app.permission.request.PermissionRequest2;
import app.permission.request.chain.RequestBuilder;
import app.permission.source.ActivitySource;
import app.permission.source.FragmentSource;
import app.permission.source.PermissionSource;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entry to runtime permissions: a request for an activity or a fragment, built step by step
 * (runtime, addPermissions, onGranted / onDenied, start) and run by AndPermission.
 */
public class PermissionUtils {

    public static boolean hasPermissions(Fragment fragment, String... permissions) {
        return hasPermissions(fragment.requireContext(), permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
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
            return permissions -> new Request(source).addPermissions(permissions);
        }

        public RequestBuilder runtime() {
            return createRequestBuilder();
        }
    }

    /** One request; start() asks only for what is not granted yet. */
    public static class Request implements PermissionRequest2 {
        public final PermissionSource source;
        public final List<String> permissions = new ArrayList<>();
        public Action<List<String>> granted;
        public Action<List<String>> denied;

        public Request(PermissionSource source) {
            this.source = source;
        }

        @Override
        public PermissionRequest2 addPermissions(@NonNull String... permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        @Override
        public PermissionRequest2 onGranted(@NonNull Action<List<String>> action) {
            this.granted = action;
            return this;
        }

        @Override
        public PermissionRequest2 onDenied(@NonNull Action<List<String>> action) {
            this.denied = action;
            return this;
        }

        @Override
        public void start() {
            AndPermission.with(source.getContext())
                    .runtime()
                    .permission(permissions.toArray(new String[0]))
                    .onGranted(list -> {
                        if (granted != null) {
                            granted.onAction(list);
                        }
                    })
                    .onDenied(list -> {
                        if (denied != null) {
                            denied.onAction(list);
                        }
                    })
                    .start();
        }
    }
}
