/*
 * Converts UpdateUserRequest objects for kotlinx.serialization using a singleton and a six-element
 * descriptor in which every element is optional and nullable. A request can therefore carry any
 * subset of email, first and last name, telegram username, image and language. Decoding stores
 * each element present in a local and sets bit 1<<index in a mask, then calls the
 * UpdateUserRequest constructor. Encoding writes only non-null elements unless the format asks for
 * defaults. image is the one nested object and is delegated to UserImageSerializer in both
 * directions.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class UpdateUserRequestSerializer implements GeneratedSerializer {

    public static final UpdateUserRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UpdateUserRequestSerializer updateUserRequestSerializer = new UpdateUserRequestSerializer();
        INSTANCE = updateUserRequestSerializer;
        // The count of 6 must match the six addElement calls below. Every call passes true,
        // marking all six elements optional.
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.UpdateUserRequest", updateUserRequestSerializer, 6);
        // These strings are the wire keys and differ from the field names (firstName, lastName,
        // telegramUsername). Editing a key here changes the input and output format.
        generatedSerialDescriptor.addElement("email", true);
        generatedSerialDescriptor.addElement("first_name", true);
        generatedSerialDescriptor.addElement("last_name", true);
        generatedSerialDescriptor.addElement("telegram_username", true);
        // image is the only element whose value is a nested structure rather than a string.
        generatedSerialDescriptor.addElement("image", true);
        generatedSerialDescriptor.addElement("language", true);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int i = 0;
        // Locals start as null, so an omitted element and an explicit null both arrive as null,
        // and only the mask tells them apart. For example, {"email": null} gives i = 1, while {}
        // gives i = 0.
        String email = null;
        String language = null;
        String telegramUsername = null;
        UserImage userImage = null;
        String lastName = null;
        String firstName = null;
        while (reading) {
            int elementIndex = compositeDecoder.decodeElementIndex(desc);
            switch (elementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Every case uses the nullable path, so any key may carry an explicit null
                    // without failing.
                    email = (String) compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, email);
                    i |= 1;
                    break;
                case 1:
                    firstName = (String) compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, firstName);
                    i |= 2;
                    break;
                case 2:
                    lastName = (String) compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, lastName);
                    i |= 4;
                    break;
                case 3:
                    telegramUsername = (String) compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, telegramUsername);
                    i |= 8;
                    break;
                case 4:
                    // The nested image is decoded by UserImageSerializer. The current value is
                    // passed in as the previous value for a repeated key.
                    userImage = (UserImage) compositeDecoder.decodeNullableSerializableElement(desc, 4, UserImageSerializer.INSTANCE, userImage);
                    i |= 16;
                    break;
                case 5:
                    language = (String) compositeDecoder.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, language);
                    i |= 32;
                    break;
                default:
                    // An index outside 0..5 is not in the descriptor and stops decoding.
                    throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoder.endStructure(desc);
        // Arguments run email, firstName, lastName, telegramUsername, userImage, language,
        // matching descriptor indices 0 to 5.
        return new UpdateUserRequest(i, email, firstName, lastName, telegramUsername, userImage, language);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All six positions are wrapped with getNullable, matching the nullable decode and encode
        // calls.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(UserImageSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UpdateUserRequest updateUserRequest = (UpdateUserRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(updateUserRequest, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // Optional elements are written when defaults must be encoded or the value is set
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || updateUserRequest.email != null) {
            // The index must match the descriptor position.
            compositeEncoder.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, updateUserRequest.email);
        }
        // The same pattern applies at each index. When the format does not ask for defaults, a
        // request with only firstName set produces just the first_name key.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || updateUserRequest.firstName != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, updateUserRequest.firstName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || updateUserRequest.lastName != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, updateUserRequest.lastName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || updateUserRequest.telegramUsername != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, updateUserRequest.telegramUsername);
        }
        // A null image is skipped under the same rule; otherwise UserImageSerializer writes it as
        // a nested structure.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || updateUserRequest.image != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 4, UserImageSerializer.INSTANCE, updateUserRequest.image);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || updateUserRequest.language != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, updateUserRequest.language);
        }
        // Closes the structure opened by beginStructure; the two calls must be paired around the
        // element writes.
        compositeEncoder.endStructure(desc);
    }
}
