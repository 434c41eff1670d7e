/*
 * Supplies the RequestBuilder that starts a permission request chain.
 */
package app.permission.api;

import app.permission.request.chain.RequestBuilder;

public interface RequestProvider {

    RequestBuilder createRequestBuilder();
}
