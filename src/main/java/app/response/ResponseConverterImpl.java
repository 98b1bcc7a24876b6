/*
 * Concrete ResponseConverter that only passes its ApiClient to the superclass.
 */
package app.response;

import app.call.ResponseConverter;

import app.coroutine.ApiClient;

public final class ResponseConverterImpl extends ResponseConverter {
    public ResponseConverterImpl(ApiClient apiClient) {
        super(apiClient);
    }
}
