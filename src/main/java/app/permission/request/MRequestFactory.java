/*
 * RequestFactory that wraps the given permission source in a new MRequest on every call, keeping
 * no state.
 */
package app.permission.request;

import app.permission.request.RequestRuntime.RequestFactory;
import app.permission.source.PermissionSource;

public class MRequestFactory implements RequestFactory{

    @Override
    public PermissionRequest createRequest(PermissionSource source) {
        return new MRequest(source);
    }
}
