/*
 * Converts VLESSInbound to and from kotlinx.serialization using two string elements, tag and
 * title. serialize writes tag at index 0 and title at index 1. deserialize reads the two in any
 * order, sets bits 1 and 2 in seenFields as each arrives, and passes the mask and values to
 * VLESSInbound's bitmask constructor. The static initializer creates INSTANCE and the shared
 * descriptor once.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class VlessInboundSerializer implements GeneratedSerializer {
    public static final VlessInboundSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        VlessInboundSerializer vlessInboundSerializer = new VlessInboundSerializer();
        INSTANCE = vlessInboundSerializer;
        // The descriptor has two elements, and neither is marked optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.VLESSInbound", vlessInboundSerializer, 2);
        desc.addElement("tag", false);
        desc.addElement("title", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        VLESSInbound value = (VLESSInbound) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder c = encoder.beginStructure(desc);
        CompositeEncoder elementEncoder = (CompositeEncoder) c;
        elementEncoder.encodeStringElement(desc, 0, value.tag);
        elementEncoder.encodeStringElement(desc, 1, value.title);
        c.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        PluginGeneratedSerialDescriptor descriptor3 = descriptor2;
        CompositeDecoder c = decoder.beginStructure(descriptor2);
        c.decodeSequentially();
        int seenFields = 0;
        String tag = null;
        String title = null;
        // Input holding only title, for example, ends the loop with seenFields 2 and tag still
        // null.
        boolean reading = true;

        while (reading) {
            // m is the next element index. -1 ends the loop, and any index other than 0 or 1
            // throws UnknownFieldException.
            int m = c.decodeElementIndex(descriptor3);
            if (m != -1) {
                switch (m) {
                    case 0:
                        tag = c.decodeStringElement(descriptor3, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        title = c.decodeStringElement(descriptor3, 1);
                        seenFields |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(m);
                }
            } else {
                reading = false;
            }
        }

        c.endStructure(descriptor3);
        // VLESSInbound's bitmask constructor receives the mask and decides how a missing element
        // is handled.
        return new VLESSInbound(seenFields, tag, title);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer instance serves both elements, matching the encodeStringElement and
        // decodeStringElement calls.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
