/*
 * ApiResponse that swaps in its own response converter and content stream for an existing call.
 * Attributes, request and response data, execution context and config are all read from the
 * wrapped call on each request. Only the coroutine context is copied, once, at construction.
 */
package app.response;

import app.date.GmtDate;
import app.http.body.ApiResponse;
import app.url.Attributes;
import app.url.ClientConfig;
import app.url.ExecutionContext;

import app.call.ResponseConverter;

import app.intrinsics.Intrinsics;

import app.context.CoroutineContext;

import io.ktor.utils.io.u_2;

public final class ContentCall extends ApiResponse {
    public final ResponseConverter response;
    public final u_2 content;
    public final ApiResponse call;
    public final CoroutineContext context;

    public ContentCall(ResponseConverterImpl response, u_2 content, ApiResponse call) {
        // Only content is null-checked; a null call fails on the next line with a
        // NullPointerException.
        Intrinsics.checkNotNullParameter(content, "content");
        this.response = response;
        this.content = content;
        this.call = call;
        // The context is copied once, so getCoroutineContext keeps returning the context the call
        // had at construction.
        this.context = call.getCoroutineContext();
    }

    @Override
    public final Attributes getAttributes() {
        return call.getAttributes();
    }

    @Override
    public final ResponseConverter getResponse() {
        return response;
    }

    @Override
    public final u_2 getContent() {
        return content;
    }

    @Override
    public final GmtDate getRequestData() {
        return call.getRequestData();
    }

    @Override
    public final GmtDate getResponseData() {
        return call.getResponseData();
    }

    @Override
    public final ExecutionContext getExecutionContext() {
        return call.getExecutionContext();
    }

    @Override
    public final ClientConfig getConfig() {
        return call.getConfig();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }
}
