/*
 * RequestFactory that wraps the given permission source in a new LRequest on every call, keeping
 * no state.
 */
package app.permission.request;

import app.permission.request.RequestRuntime.RequestFactory;
import app.permission.source.PermissionSource;

public class LRequestFactory implements RequestFactory {


    @Override
    public PermissionRequest createRequest(PermissionSource source) {
        return new LRequest(source);
    }
}
