/*
 * Converts TelegramAuthData to and from kotlinx.serialization formats through one shared instance
 * and a seven-element descriptor built at class load. Element 0, id, is a required long. The other
 * six (first_name, last_name, username, photo_url, auth_date, hash) are optional and nullable.
 * Decoding reads elements in any order, keeps a bit mask of which ones appeared and passes it to
 * the model constructor. Encoding always writes id and writes each other field only when it is
 * non-null or when the encoder asks for defaults. Descriptor indices, childSerializers slots and
 * switch cases must stay aligned.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;



public final class TelegramAuthDataSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so it is already set when the descriptor names it as owner.
     */
    public static final TelegramAuthDataSerializer instance = new TelegramAuthDataSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.TelegramAuthData", instance, 7);
        // The false flag makes id the only required element; the remaining six are optional.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("first_name", true);
        serialDescriptor.addElement("last_name", true);
        serialDescriptor.addElement("username", true);
        serialDescriptor.addElement("photo_url", true);
        serialDescriptor.addElement("auth_date", true);
        serialDescriptor.addElement("hash", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Nothing to do.
        return new KSerializer[0];
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot 0 is a plain long; slots 1 to 4 and 6 are nullable strings and slot 5 is a nullable
        // long, matching the casts used in deserialize.
        return new KSerializer[]{longSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        composite.decodeSequentially();
        String firstName = null;
        String lastName = null;
        String username = null;
        String photoUrl = null;
        Long authDate = null;
        String hash = null;
        // Bit mask of the fields that were read.
        int seen = 0;
        // id is a primitive long, so it starts at 0 rather than null; only bit 1 of the mask shows
        // whether it was actually read.
        long id = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop; any index outside 0 to 6 falls to the default case and throws.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Bits follow the element order, so id is 1, first_name 2, last_name 4,
                    // username 8, photo_url 16, auth_date 32 and hash 64. Input with only id and
                    // hash leaves the mask at 1 | 64 = 65.
                    id = composite.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    firstName = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, firstName);
                    seen |= 2;
                    break;
                case 2:
                    lastName = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, lastName);
                    seen |= 4;
                    break;
                case 3:
                    username = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, username);
                    seen |= 8;
                    break;
                case 4:
                    photoUrl = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, photoUrl);
                    seen |= 16;
                    break;
                case 5:
                    // auth_date is decoded as a boxed Long so that an absent or null value can
                    // stay null, unlike id.
                    authDate = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, authDate);
                    seen |= 32;
                    break;
                case 6:
                    hash = (String) composite.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, hash);
                    seen |= 64;
                    break;
                default:
                    // Index outside 0 to 6: the decoder reported an element this descriptor does
                    // not list.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask goes to the constructor together with the values, so the constructor receives
        // the record of which elements were read.
        return new TelegramAuthData(seen, id, firstName, lastName, username, photoUrl, authDate, hash);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TelegramAuthData value = (TelegramAuthData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        CompositeEncoder elementEncoder = (CompositeEncoder) composite;
        // id has no default to compare against, so it is written on every call.
        elementEncoder.encodeLongElement(serialDescriptor, 0, value.id);
        // Each nullable field defaults to null: it is skipped when null unless the encoder
        // requests defaults, and then it is written as an explicit null.
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.firstName != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.firstName);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.lastName != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.lastName);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.username != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.username);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.photoUrl != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.photoUrl);
        }
        // auth_date uses the long serializer, so a present value is written as a number and not as
        // a string.
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.authDate != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, value.authDate);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.hash != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, value.hash);
        }
        composite.endStructure(serialDescriptor);
    }
}
