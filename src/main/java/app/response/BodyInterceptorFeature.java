/*
 * Holds a response handler and an interceptor function; the AttributeKey named "BodyInterceptor"
 * is shared by all instances.
 */
package app.response;

import attributes.AttributeKey;

import app.intrinsics.Intrinsics;

import app.functions.ComposeFunction2;
import app.functions.Function1;

public final class BodyInterceptorFeature {
    public static final AttributeKey KEY = new AttributeKey("BodyInterceptor");

    public final Function1 interceptor;
    public final ComposeFunction2 responseHandler;

    public BodyInterceptorFeature(ComposeFunction2 composeFunction2, Function1 function1) {
        // Only the handler is null-checked; the interceptor is stored as given.
        Intrinsics.checkNotNullParameter(composeFunction2, "responseHandler");
        this.responseHandler = composeFunction2;
        this.interceptor = function1;
    }
}
