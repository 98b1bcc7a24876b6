package app.models;

import d8.KSerializer;
import d8.UnknownFieldException;
import e6.Intrinsics;
import e8.SerialDescriptor;
import f8.CompositeDecoder;
import f8.CompositeEncoder;
import f8.Decoder;
import f8.Encoder;
import g8.GeneratedSerializer;
import g8.PluginGeneratedSerialDescriptor;
import g8.StringSerializer;

/**
 * Serializer for SupportAddCommentRequest, which has a single required field, "comment", at index
 * 0.
 */
public final class SupportAddCommentRequestSerializer implements GeneratedSerializer {

    public static final SupportAddCommentRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SupportAddCommentRequestSerializer supportAddCommentRequestSerializer = new SupportAddCommentRequestSerializer();
        INSTANCE = supportAddCommentRequestSerializer;
        // The element count of 1 must match the single j call below. Index 0 in serialize and
        // deserialize refers to "comment".
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.SupportAddCommentRequest", supportAddCommentRequestSerializer, 1);
        pluginGeneratedSerialDescriptor.j("comment", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SupportAddCommentRequest value = (SupportAddCommentRequest) obj;
        Intrinsics.X(encoder, "encoder");
        Intrinsics.X(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.c(desc);
        ((f3.b_2) composite).D(desc, 0, value.comment);
        composite.b(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void typeParametersSerializers() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.X(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.c(desc);
        composite.y();
        boolean running = true;
        String comment = null;
        int seen = 0;
        while (running) {
            // Index -1 ends the object. Any index other than 0 raises UnknownFieldException.
            int index = composite.m(desc);
            if (index == -1) {
                running = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                comment = composite.d(desc, 0);
                seen |= 1;
            }
        }
        composite.b(desc);
        // seen is 1 when comment arrived and 0 when it did not. The constructor refuses a mask of
        // 0.
        return new SupportAddCommentRequest(seen, comment);
    }
}
