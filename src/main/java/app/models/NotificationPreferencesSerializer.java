/*
 * Converts NotificationPreferencesResponse objects to and from kotlinx.serialization formats
 * through one shared instance and a six-element descriptor built once at class load. The
 * descriptor fixes element names at indices 0 to 5. childSerializers, deserialize and serialize
 * all address elements by those same indices, so the addElement order, the array slots and the
 * switch cases must change together. Decoding accepts fields in any order and records each one in
 * a bit mask that it passes to the model constructor. Encoding omits each field that still holds
 * its default, unless the encoder asks for defaults.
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
import kotlin.collections.CollectionsKt;

public final class NotificationPreferencesSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block runs, because static initializers run in textual order,
     * so the descriptor below can name this instance as its owner.
     */
    public static final NotificationPreferencesSerializer instance = new NotificationPreferencesSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.NotificationPreferencesResponse", instance, 6);
        // The true flag marks each element optional, so input may leave out any of the six.
        serialDescriptor.addElement("username", true);
        serialDescriptor.addElement("telegram_id", true);
        serialDescriptor.addElement("email", true);
        serialDescriptor.addElement("fcm_tokens", true);
        serialDescriptor.addElement("topics", true);
        serialDescriptor.addElement("preferred_methods", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Nothing to do.
        return new KSerializer[0];
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Slots 3 to 5 reuse the model's own static list serializers, which deserialize and
        // serialize also read, so all three paths agree on how the lists are handled.
        KSerializer[] childSerializers = NotificationPreferencesResponse.childSerializers;
        KSerializer[] serializers = new KSerializer[6];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        // telegram_id and email accept an explicit null, so their string serializer is wrapped as
        // nullable; username at slot 0 is not.
        serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[3] = childSerializers[3];
        serializers[4] = childSerializers[4];
        serializers[5] = childSerializers[5];
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = NotificationPreferencesResponse.childSerializers;
        composite.decodeSequentially();
        String username = null;
        // Bit mask of the fields that were read.
        int seen = 0;
        String telegramId = null;
        String email = null;
        List fcmTokens = null;
        List topics = null;
        List preferredMethods = null;
        boolean reading = true;
        while (reading) {
            // Each pass asks for the next element index; -1 ends the loop, and any index outside 0
            // to 5 reaches the default case.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Each case stores its value and sets its own bit: username 1, telegram_id 2,
                    // email 4, fcm_tokens 8, topics 16, preferred_methods 32. Input holding only
                    // username and topics ends with a mask of 1 | 16 = 17.
                    username = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The current local is passed in as the previous value; a key that appears
                    // twice sets the same bit again, so the mask records presence, not a count.
                    telegramId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, telegramId);
                    seen |= 2;
                    break;
                case 2:
                    email = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, email);
                    seen |= 4;
                    break;
                case 3:
                    fcmTokens = (List) composite.decodeSerializableElement(serialDescriptor, 3, childSerializers[3], fcmTokens);
                    seen |= 8;
                    break;
                case 4:
                    topics = (List) composite.decodeSerializableElement(serialDescriptor, 4, childSerializers[4], topics);
                    seen |= 16;
                    break;
                case 5:
                    preferredMethods = (List) composite.decodeSerializableElement(serialDescriptor, 5, childSerializers[5], preferredMethods);
                    seen |= 32;
                    break;
                default:
                    // Index outside 0 to 5: the decoder reported an element that this descriptor
                    // does not define.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // Fields that were never read are still null here and are passed along with the mask of
        // the elements that were read.
        return new NotificationPreferencesResponse(seen, username, telegramId, email, fcmTokens, topics, preferredMethods);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NotificationPreferencesResponse value = (NotificationPreferencesResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        NotificationPreferencesResponseCompanion companion = NotificationPreferencesResponse.Companion;
        // A field is written only when the encoder requests defaults or the value differs from its
        // default, which is an empty string for username.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.username, "")) {
            ((CompositeEncoder) composite).encodeStringElement(serialDescriptor, 0, value.username);
        }
        // telegram_id and email default to null, so a null value is left out unless defaults are
        // requested, in which case it is written as an explicit null.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.telegramId != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.telegramId);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.email != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.email);
        }
        // The list fields are compared with equals against an empty list, so an empty list of any
        // implementation counts as the default and is skipped, while a list with one token is
        // written.
        List emptyList = CollectionsKt.emptyList();
        KSerializer[] childSerializers = NotificationPreferencesResponse.childSerializers;
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.fcmTokens, emptyList)) {
            ((CompositeEncoder) composite).encodeSerializableElement(serialDescriptor, 3, childSerializers[3], value.fcmTokens);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(value.topics, emptyList)) {
            ((CompositeEncoder) composite).encodeSerializableElement(serialDescriptor, 4, childSerializers[4], value.topics);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(value.preferredMethods, emptyList)) {
            ((CompositeEncoder) composite).encodeSerializableElement(serialDescriptor, 5, childSerializers[5], value.preferredMethods);
        }
        composite.endStructure(serialDescriptor);
    }
}
