/*
 * Collects permissions and two listeners through chained setters. start then hands them to
 * AndPermission and passes on its granted and denied lists. The fields are public so that LRequest
 * can reuse them with its own start.
 */
package app.permission.request;

import androidx.annotation.NonNull;

import app.permission.source.PermissionSource;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A request from Android 6 on: start() asks at run time, through AndPermission, for what is not
 * granted yet.
 */
public class MRequest implements PermissionRequest {
    public final PermissionSource source;
    /**
     * Grows with every addPermissions call and keeps duplicates; nothing here removes entries.
     */
    public final List<String> permissions = new ArrayList<>();
    /**
     * A later onGranted or onDenied call replaces the earlier action. If an action is never set,
     * start drops that outcome.
     */
    public Action<List<String>> granted;
    public Action<List<String>> denied;

    public MRequest(PermissionSource source) {
        this.source = source;
    }

    @Override
    public PermissionRequest addPermissions(@NonNull String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    @Override
    public PermissionRequest onGranted(@NonNull Action<List<String>> action) {
        this.granted = action;
        return this;
    }

    @Override
    public PermissionRequest onDenied(@NonNull Action<List<String>> action) {
        this.denied = action;
        return this;
    }

    @Override
    public void start() {
        // The permissions are copied into an array when start runs, so permissions added after
        // start do not reach this request.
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
