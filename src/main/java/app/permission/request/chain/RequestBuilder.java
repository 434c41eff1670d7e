/*
 * Adding permissions yields the PermissionRequest that the rest of the chain configures and
 * starts.
 */
package app.permission.request.chain;

import androidx.annotation.NonNull;

import app.permission.request.PermissionRequest;

public interface RequestBuilder {


    PermissionRequest addPermissions(@NonNull String... permissions);
}
