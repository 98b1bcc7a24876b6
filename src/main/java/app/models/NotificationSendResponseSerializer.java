/*
 * Converts NotificationSendResponse to and from a structure of three required elements:
 * idempotency_key as a string, and queued and duplicate as booleans. The static block creates the
 * shared instance and its descriptor. deserialize reads elements in any order and records a bit
 * per element. serialize writes all three every time. childSerializers lists the element
 * serializers in descriptor index order.
 */
package app.models;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class NotificationSendResponseSerializer implements GeneratedSerializer {
    public static final NotificationSendResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NotificationSendResponseSerializer sendResponseSerializer = new NotificationSendResponseSerializer();
        INSTANCE = sendResponseSerializer;
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.NotificationSendResponse", sendResponseSerializer, 3);
        // false marks each element as required, with no default value.
        classDescriptor.addElement("idempotency_key", false);
        classDescriptor.addElement("queued", false);
        classDescriptor.addElement("duplicate", false);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String idempotencyKey;
        // Bit mask of elements read: 1 for idempotency_key, 2 for queued, 4 for duplicate. Input
        // with all three gives 7.
        int index = 0;
        // The booleans start false and the key starts null until their elements are read, so an
        // absent element keeps that value with its bit clear.
        boolean queued = false, duplicate = false;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder c = decoder.beginStructure(serialDesc);
        c.decodeSequentially();
        var running = true;
        idempotencyKey = null;
        while (running) {
            // Loops until decodeElementIndex returns -1, the signal that no elements remain.
            int elementIndex = c.decodeElementIndex(serialDesc);
            if (elementIndex != -1) {
                if (elementIndex == 0) {

                    idempotencyKey = c.decodeStringElement(serialDesc, 0);
                    index |= 1;
                } else if (elementIndex == 1) {

                    queued = c.decodeBooleanElement(serialDesc, 1);
                    index |= 2;
                } else if (elementIndex == 2) {

                    duplicate = c.decodeBooleanElement(serialDesc, 2);
                    index |= 4;
                } else {
                    // Any index beyond 2 has no matching element, so decoding fails with
                    // UnknownFieldException.
                    throw new UnknownFieldException(elementIndex);
                }
            } else {
                running = false;
            }
        }
        c.endStructure(serialDesc);
        // The mask travels with the values, so the response constructor receives which elements
        // were actually read.
        return new NotificationSendResponse(index, idempotencyKey, queued, duplicate);
    }


    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NotificationSendResponse value = (NotificationSendResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        CompositeEncoder factory = (CompositeEncoder) output;
        // Required elements are always written, in index order, with no default check.
        factory.encodeStringElement(serialDesc, 0, value.idempotencyKey);
        factory.encodeBooleanElement(serialDesc, 1, value.queued);
        factory.encodeBooleanElement(serialDesc, 2, value.duplicate);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // One shared boolean serializer covers both queued and duplicate, in slots 1 and 2.
        return new KSerializer[]{StringSerializer.INSTANCE, booleanSerializer, booleanSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


}
