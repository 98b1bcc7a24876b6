package app.models;

import descriptors.Descriptor;
import encoders.ViewModelFactory;
import encoding.StructureDecoder;
import encoding.StructureEncoder;
import encoding.ValueDecoder;
import encoding.ValueEncoder;
import intrinsics.Intrinsics;
import serialization.Serializer;
import serialization.UnknownElementException;
import serializers.BooleanSerializer;
import serializers.ClassDescriptor;
import serializers.PluginSerializer;
import serializers.StringSerializer;

/**
 * Three required elements, all added with false, and serialize always writes all three with no
 * default check.
 */
public final class NotificationSendResponseSerializer implements PluginSerializer {
    public static final NotificationSendResponseSerializer INSTANCE;
    public static final ClassDescriptor descriptor;

    static {
        // Assigning INSTANCE before the descriptor is built lets the descriptor refer to this
        // serializer.
        NotificationSendResponseSerializer sendResponseSerializer = new NotificationSendResponseSerializer();
        INSTANCE = sendResponseSerializer;
        ClassDescriptor classDescriptor = new ClassDescriptor("io.vless.client.data.models.NotificationSendResponse", sendResponseSerializer, 3);
        classDescriptor.addElement("idempotency_key", false);
        classDescriptor.addElement("queued", false);
        classDescriptor.addElement("duplicate", false);
        descriptor = classDescriptor;
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        String idempotencyKey;
        // Bits 1, 2 and 4 record which of idempotency_key, queued and duplicate were read. The two
        // booleans stay false and the key stays null when absent, and the mask tells the
        // constructor which ones were seen.
        int index = 0;
        boolean queued = false, duplicate = false;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        ClassDescriptor serialDesc = descriptor;
        StructureDecoder c = decoder.beginStructure(serialDesc);
        c.decodeSequentially();
        var running = true;
        idempotencyKey = null;
        while (running) {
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
                    // Any index other than 0..2 aborts decoding.
                    throw new UnknownElementException(elementIndex);
                }
            } else {
                running = false;
            }
        }
        c.endStructure(serialDesc);
        return new NotificationSendResponse(index, idempotencyKey, queued, duplicate);
    }


    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        NotificationSendResponse value = (NotificationSendResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        ClassDescriptor serialDesc = descriptor;
        StructureEncoder output = encoder.beginStructure(serialDesc);
        // All three values are written unconditionally, so output always carries every key.
        ViewModelFactory factory = (ViewModelFactory) output;
        factory.encodeStringElement(serialDesc, 0, value.idempotencyKey);
        factory.encodeBooleanElement(serialDesc, 1, value.queued);
        factory.encodeBooleanElement(serialDesc, 2, value.duplicate);
        output.endStructure(serialDesc);
    }

    @Override
    public final Serializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // The order must match the element indices: string, then two booleans.
        return new Serializer[]{StringSerializer.INSTANCE, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }


}
