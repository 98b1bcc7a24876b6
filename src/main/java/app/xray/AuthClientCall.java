/*
 * Forwards a gRPC call unchanged, except that when the call starts it adds an authorization header
 * built from KeyHolder.secret.
 */
package app.xray;

import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;

import app.config.json.KeyHolder;

public final class AuthClientCall extends ForwardingClientCall.SimpleForwardingClientCall {
    public AuthClientCall(ClientCall clientCall) {
        super(clientCall);
    }

    @Override
    public final void start(ClientCall.Listener responseListener, Metadata headers) {
        String str = KeyHolder.secret;
        // Attach the bearer token only when one is set
        if (str.length() > 0) {
            // The header goes in before delegating, so the wrapped call starts with it, for
            // example "Bearer abc" for secret "abc".
            headers.put(AuthInterceptor.AUTHORIZATION_KEY, "Bearer " + str);
        }
        super.start(responseListener, headers);
    }
}
