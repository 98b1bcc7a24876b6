/*
 * Converts SupportCreateTicketResponse to and from encoded form as five string elements: id, key,
 * summary, status and created. serialize writes all five every time, with no default checks.
 * deserialize reads them in whatever order the decoder reports, tracks the seen indices in a
 * bitmask, and passes it to the SupportCreateTicketResponse constructor. The descriptor, built
 * once in the static initializer, fixes each name's index, and every method here relies on those
 * indices.
 */
package app.models;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SupportCreateTicketResponseSerializer implements GeneratedSerializer {

    public static final SupportCreateTicketResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor $$serialDesc;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SupportCreateTicketResponse supportCreateTicketResponse = (SupportCreateTicketResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(supportCreateTicketResponse, "value");
        PluginGeneratedSerialDescriptor desc = $$serialDesc;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        CompositeEncoder elementEncoder = (CompositeEncoder) compositeEncoder;
        // No shouldEncodeElementDefault check is made, so every element is written, including
        // empty strings.
        elementEncoder.encodeStringElement(desc, 0, supportCreateTicketResponse.id);
        elementEncoder.encodeStringElement(desc, 1, supportCreateTicketResponse.key);
        elementEncoder.encodeStringElement(desc, 2, supportCreateTicketResponse.summary);
        elementEncoder.encodeStringElement(desc, 3, supportCreateTicketResponse.status);
        elementEncoder.encodeStringElement(desc, 4, supportCreateTicketResponse.created);
        compositeEncoder.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = $$serialDesc;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        // Its result is ignored, so decoding always runs the index loop below.
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        // Locals start null; an element that is never read reaches the constructor as null, with
        // its bit clear in seen.
        String id = null;
        String key = null;
        String created = null;
        String status = null;
        String summary = null;
        int seen = 0;
        while (decoding) {
            // -1 ends the loop, 0 to 4 follow descriptor order, and any other index throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    key = compositeDecoder.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // Index 2 is summary even though its local is declared after created; the
                    // cases follow descriptor order, not declaration order.
                    summary = compositeDecoder.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    status = compositeDecoder.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    created = compositeDecoder.decodeStringElement(desc, 4);
                    seen |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(desc);
        // Arguments are passed in descriptor order; with all five elements read, seen = 31.
        return new SupportCreateTicketResponse(seen, id, key, summary, status, created);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Five non-nullable string serializers, one per element, in index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return $$serialDesc;
    }

    static {
        SupportCreateTicketResponseSerializer supportCreateTicketResponseSerializer = new SupportCreateTicketResponseSerializer();
        INSTANCE = supportCreateTicketResponseSerializer;
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.SupportCreateTicketResponse", supportCreateTicketResponseSerializer, 5);
        // false marks each element as not optional, so the descriptor reports all five as
        // required.
        descriptor.addElement("id", false);
        descriptor.addElement("key", false);
        descriptor.addElement("summary", false);
        descriptor.addElement("status", false);
        descriptor.addElement("created", false);
        $$serialDesc = descriptor;
    }
}
