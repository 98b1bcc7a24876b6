/*
 * Converts CreateTokenResponse to and from a four-element structure using kotlinx.serialization.
 * The static descriptor fixes the element names and the indices 0-3. serialize writes each element
 * by its index. deserialize reads elements in whatever order the input gives, sets one mask bit
 * for each element it reads, and passes the mask and the values to the CreateTokenResponse
 * constructor. childSerializers lists one serializer per index, in the same order.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class CreateTokenResponseSerializer implements GeneratedSerializer {

    /**
     * The shared instance is assigned in the static block before the descriptor is built, because
     * the descriptor constructor takes it as an argument.
     */
    public static final CreateTokenResponseSerializer INSTANCE;

    /**
     * Holds the serial name and the four elements. access_token, refresh_token and token_type are
     * added with false (required), and id_token with true (optional).
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CreateTokenResponseSerializer serializer = new CreateTokenResponseSerializer();
        INSTANCE = serializer;
        // The count 4 must match the number of addElement calls below and the index cases in
        // serialize and deserialize.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.CreateTokenResponse", serializer, 4);
        desc.addElement("access_token", false);
        desc.addElement("refresh_token", false);
        desc.addElement("token_type", false);
        desc.addElement("id_token", true);
        descriptor = desc;
    }

    /**
     * Slot i of the returned array serves element i. The first three slots hold plain string
     * serializers, and slot 3 holds a nullable one because id_token may be null.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer ss = StringSerializer.INSTANCE;

        return new KSerializer[]{
                ss,
                ss,
                ss,
                BuiltinSerializersKt.getNullable(ss)
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CreateTokenResponse response = (CreateTokenResponse) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(response, "value");

        PluginGeneratedSerialDescriptor orNull = descriptor;
        // Every element is written between this beginStructure and the endStructure call at the
        // end, and the two calls must stay paired.
        CompositeEncoder output = encoder.beginStructure(orNull);
        CompositeEncoder typedOutput = (CompositeEncoder) output;

        // Write each field directly (accessToken, refreshToken, tokenType always encoded)
        typedOutput.encodeStringElement(orNull, 0, response.accessToken);
        typedOutput.encodeStringElement(orNull, 1, response.refreshToken);
        typedOutput.encodeStringElement(orNull, 2, response.tokenType);

        // Only idToken can be omitted: it is written when shouldEncodeElementDefault is true or it is non-null, and
        // the first three are always written.
        boolean encodeDefaults = typedOutput.shouldEncodeElementDefault(orNull, 3);
        if (encodeDefaults || response.idToken != null) {
            typedOutput.encodeNullableSerializableElement(orNull, 3, StringSerializer.INSTANCE, response.idToken);
        }

        output.endStructure(orNull);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor orNull = descriptor;
        CompositeDecoder input = decoder.beginStructure(orNull);

        input.decodeSequentially();
        boolean cont = true;
        int index;
        String accessToken = null;
        String refreshToken = null;
        String tokenType = null;
        String idToken = null;
        // Bit values are 1 for access_token, 2 for refresh_token, 4 for token_type and 8 for
        // id_token. An input with all four elements ends with mask 15, and one without id_token
        // ends with 7. That mask is handed to the constructor together with the values.
        int mask = 0;

        while (cont) {
            // Returns the index of the next element in the input, or -1 once the structure has no
            // more elements.
            index = input.decodeElementIndex(orNull);
            switch (index) {
                case -1:
                    cont = false;
                    break;

                case 0:
                    accessToken = input.decodeStringElement(orNull, 0);
                    mask |= 1;
                    break;

                case 1:
                    refreshToken = input.decodeStringElement(orNull, 1);
                    mask |= 2;
                    break;

                case 2:
                    tokenType = input.decodeStringElement(orNull, 2);
                    mask |= 4;
                    break;

                case 3:
                    // The current idToken is passed as the previous value. An explicit null still
                    // sets bit 8, so in the mask a null that was read differs from a field that
                    // was absent.
                    idToken = (String) input.decodeNullableSerializableElement(orNull, 3, StringSerializer.INSTANCE, idToken);
                    mask |= 8;
                    break;

                default:
                    // Any index other than -1 or 0-3 throws UnknownFieldException carrying that index.
                    throw new UnknownFieldException(index);
            }
        }

        // Closes the structure opened by beginStructure, and it must run before the object is
        // built and returned.
        input.endStructure(orNull);
        return new CreateTokenResponse(mask, accessToken, refreshToken, tokenType, idToken);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns an empty array because this serializer takes no type-argument serializers.
        return new KSerializer[0];
    }
}
