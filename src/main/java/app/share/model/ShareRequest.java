package app.share.model;

import vendor.sdk.core.main.base.data.request.BaseRequest;

/**
 * Passes null for both base-class constructor arguments.
 */
public class ShareRequest extends BaseRequest {
    protected ShareRequest() {
        super(null, null);
    }
}
