/*
 * Converts NotificationPreferencesUpdate to and from a kotlinx.serialization format through a
 * single shared instance. Encoding writes the five fields in descriptor order and skips a null
 * field unless the format asks for defaults. Decoding reads elements in whatever order the format
 * yields them and records each one in a bit mask. It passes the mask to the model's mask
 * constructor, which nulls every field whose bit is unset. The list serializers come from the
 * model's static childSerializers array, so slot positions here must stay aligned with it and with
 * the descriptor.
 */
package app.models;

import java.util.List;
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPreferencesUpdateSerializer implements GeneratedSerializer {
    public static final NotificationPreferencesUpdateSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        NotificationPreferencesUpdateSerializer instance = new NotificationPreferencesUpdateSerializer();
        INSTANCE = instance;
        // The element names fix the indexes 0 to 4 used by serialize, by the decode switch and by
        // the mask bits. Each element is added as optional, so a missing key is not an error.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.NotificationPreferencesUpdate", instance, 5);
        serialDesc.addElement("telegram_id", true);
        serialDesc.addElement("email", true);
        serialDesc.addElement("fcm_tokens", true);
        serialDesc.addElement("topics", true);
        serialDesc.addElement("preferred_methods", true);
        DESCRIPTOR = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 0 and 1 use StringSerializer directly. Slots 2 to 4 come from
        // NotificationPreferencesUpdate.childSerializers, whose first two entries are null.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(NotificationPreferencesUpdate.childSerializers[2]),
                BuiltinSerializersKt.getNullable(NotificationPreferencesUpdate.childSerializers[3]),
                BuiltinSerializersKt.getNullable(NotificationPreferencesUpdate.childSerializers[4])
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the descriptor built once in the static block.
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NotificationPreferencesUpdate value = (NotificationPreferencesUpdate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        NotificationPreferencesUpdateCompanion companion = NotificationPreferencesUpdate.Companion;

        // A null field is left out unless shouldEncodeElementDefault returns true, and a non-null
        // one is always written. With telegramId null and a format that skips defaults,
        // telegram_id does not appear in the output.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.telegramId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.telegramId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.email != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.email);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.fcmTokens != null) {
            output.encodeNullableSerializableElement(descriptor, 2, NotificationPreferencesUpdate.childSerializers[2], value.fcmTokens);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.topics != null) {
            output.encodeNullableSerializableElement(descriptor, 3, NotificationPreferencesUpdate.childSerializers[3], value.topics);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.preferredMethods != null) {
            output.encodeNullableSerializableElement(descriptor, 4, NotificationPreferencesUpdate.childSerializers[4], value.preferredMethods);
        }
        // Closes the structure opened above, pairing it with the beginStructure call.
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Slots 2 to 4 of this array serialize the lists. Slots 0 and 1 are null and are not read
        // here.
        KSerializer[] serializers = NotificationPreferencesUpdate.childSerializers;
        // The result is discarded, so elements are always read through the decodeElementIndex loop
        // below.
        input.decodeSequentially();

        // Bit 1 << index is set for each element read. For input holding only email and topics,
        // the mask ends as 2 | 8 = 10.
        int bitMask0 = 0;

        boolean decoding = true;
        String telegramId = null;
        String email = null;
        List fcmTokens = null;
        List topics = null;
        List preferredMethods = null;

        while (decoding) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                // -1 ends the loop. Any other index outside 0 to 4 throws UnknownFieldException with that index.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current local value is passed as the previous one. A repeated key is
                    // decoded again, and its bit stays set.
                    telegramId = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, telegramId);
                    bitMask0 |= 1;
                    break;
                case 1:
                    email = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, email);
                    bitMask0 |= 2;
                    break;
                case 2:
                    fcmTokens = (List) input.decodeNullableSerializableElement(descriptor, 2, serializers[2], fcmTokens);
                    bitMask0 |= 4;
                    break;
                case 3:
                    topics = (List) input.decodeNullableSerializableElement(descriptor, 3, serializers[3], topics);
                    bitMask0 |= 8;
                    break;
                case 4:
                    preferredMethods = (List) input.decodeNullableSerializableElement(descriptor, 4, serializers[4], preferredMethods);
                    bitMask0 |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Fields whose bit is clear become null in the constructor, whatever local value is
        // passed.
        return new NotificationPreferencesUpdate(bitMask0, telegramId, email, fcmTokens, topics, preferredMethods);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
