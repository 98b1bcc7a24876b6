/*
 * Lets gRPC carry messages as raw byte arrays. parse reads the whole stream into a byte[], and
 * stream wraps a byte[] in an input stream.
 */
package app.xray;

import io.grpc.MethodDescriptor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class BytesMarshaller implements MethodDescriptor.Marshaller {
    public static final BytesMarshaller INSTANCE = new BytesMarshaller();

    @Override
    public final Object parse(InputStream inputStream) {
        return kotlin.io.ByteStreamsKt.readBytes(inputStream);
    }

    @Override
    public final InputStream stream(Object obj) {
        // A message that is not a byte[] fails this cast with ClassCastException.
        byte[] bArr = (byte[]) obj;
        return new ByteArrayInputStream(bArr);
    }
}
