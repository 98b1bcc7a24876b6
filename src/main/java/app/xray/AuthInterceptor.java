/*
 * Shared gRPC client interceptor that wraps every call created through the channel in an
 * AuthClientCall, which uses the header key defined here.
 */
package app.xray;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class AuthInterceptor implements ClientInterceptor {
    public static final Metadata.Key AUTHORIZATION_KEY;
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    static {
        // Lowercase name with the ASCII marshaller, as gRPC requires for text (non-"-bin")
        // metadata keys.
        AUTHORIZATION_KEY = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);
    }

    @Override
    public final ClientCall interceptCall(MethodDescriptor methodDescriptor, CallOptions callOptions, Channel channel) {
        return new AuthClientCall(channel.newCall(methodDescriptor, callOptions));
    }
}
