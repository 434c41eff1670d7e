package app.permission.request;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Each setter returns a PermissionRequest2 so calls can be chained, with start() running the
 * request once permissions and listeners are set.
 */
public interface PermissionRequest2 {

    /**
     * Add target permissions.
     *
     * @param permissions target permissions.
     * @return {@link PermissionRequest2}.
     */
    PermissionRequest2 addPermissions(@NonNull String... permissions);

    /**
     * Set the granted listener.
     *
     * @param action {@link Action}.
     * @return {@link PermissionRequest2}.
     */
    PermissionRequest2 onGranted(@NonNull final Action<List<String>> action);

    /**
     * Set the denied listener.
     *
     * @param action {@link Action}.
     * @return {@link PermissionRequest2}.
     */
    PermissionRequest2 onDenied(@NonNull final Action<List<String>> action);

    /**
     * To run.
     */
    void start();
}
