/*
 * Encodes and decodes SupportAddCommentRequest through a one-element descriptor holding the
 * required comment string. serialize always writes comment. deserialize loops over element
 * indices, sets bit 1 in a mask when comment arrives, and passes the mask to the
 * SupportAddCommentRequest constructor, which throws if the bit is missing. INSTANCE and
 * descriptor are created once in the static block and shared.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SupportAddCommentRequestSerializer implements GeneratedSerializer {

    public static final SupportAddCommentRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SupportAddCommentRequestSerializer supportAddCommentRequestSerializer = new SupportAddCommentRequestSerializer();
        INSTANCE = supportAddCommentRequestSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.SupportAddCommentRequest", supportAddCommentRequestSerializer, 1);
        // false marks comment as required. The mask check in SupportAddCommentRequest tests bit 1,
        // which relies on this element being index 0.
        pluginGeneratedSerialDescriptor.addElement("comment", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SupportAddCommentRequest value = (SupportAddCommentRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        ((CompositeEncoder) composite).encodeStringElement(desc, 0, value.comment);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        boolean running = true;
        String comment = null;
        // seen stays 0 for input without comment, which makes the constructor raise a
        // missing-field exception. A repeated comment keeps the last value, and seen stays 1.
        int seen = 0;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else {
                // Only index 0 exists, so anything else raises UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                comment = composite.decodeStringElement(desc, 0);
                seen |= 1;
            }
        }
        composite.endStructure(desc);
        return new SupportAddCommentRequest(seen, comment);
    }
}
