/*
 * Request config subclass whose protected constructor passes null for both RequestConfig
 * arguments.
 */
package app.share.model;

import internal.sdk.core.impl.base.net.config.RequestConfig;

public class ShareRequest extends RequestConfig {
    protected ShareRequest() {
        super(null, null);
    }
}
