package app.permission.request;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Each setter returns a PermissionRequest so calls can be chained, with start() running the
 * request once permissions and listeners are set.
 */
public interface PermissionRequest {

    /**
     * Add target permissions.
     *
     * @param permissions target permissions.
     * @return {@link PermissionRequest}.
     */
    PermissionRequest addPermissions(@NonNull String... permissions);

    /**
     * Set the granted listener.
     *
     * @param action {@link Action}.
     * @return {@link PermissionRequest}.
     */
    PermissionRequest onGranted(@NonNull final Action<List<String>> action);

    /**
     * Set the denied listener.
     *
     * @param action {@link Action}.
     * @return {@link PermissionRequest}.
     */
    PermissionRequest onDenied(@NonNull final Action<List<String>> action);

    /**
     * To run.
     */
    void start();
}
