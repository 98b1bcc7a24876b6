/*
 * Converts WebSessionCodeResponse, a code string, an expiry integer and a scope list, to and from
 * a kotlinx.serialization format through one shared instance. All three elements are required, so
 * encoding writes each one every time. Decoding reads them in any order, records each one in a bit
 * mask and passes the mask with the values to the model's mask constructor. The scope serializer
 * is read from slot 2 of the model's static childSerializers array.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class WebSessionCodeResponseSerializer implements GeneratedSerializer {
    public static final WebSessionCodeResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        WebSessionCodeResponseSerializer instance = new WebSessionCodeResponseSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.WebSessionCodeResponse", instance, 3);
        // None of the three elements is optional. The order here fixes the indexes 0 to 2 used by
        // both serialize and deserialize.
        serialDesc.addElement("code", false);
        serialDesc.addElement("expires_in", false);
        serialDesc.addElement("scope", false);
        DESCRIPTOR = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 2 must match the serializer used in serialize and deserialize, which read the same
        // array entry.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, WebSessionCodeResponse.childSerializers[2]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WebSessionCodeResponse response = (WebSessionCodeResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(response, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder output = encoder.beginStructure(descriptor);

        CompositeEncoder viewModelFactory = (CompositeEncoder) output;
        // Written in index order with no default check. scope goes through the non-nullable
        // encodeSerializableElement.
        viewModelFactory.encodeStringElement(descriptor, 0, response.code);
        viewModelFactory.encodeIntElement(descriptor, 1, response.expiresIn);
        viewModelFactory.encodeSerializableElement(descriptor, 2, WebSessionCodeResponse.childSerializers[2], response.scope);

        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] serializers = WebSessionCodeResponse.childSerializers;
        // The result is ignored, so decoding always takes the loop below.
        input.decodeSequentially();

        // Bit 1 is code, bit 2 is expires_in and bit 4 is scope, so input with only code and scope
        // ends with mask 5.
        int bitMask0 = 0;
        boolean decoding = true;
        String code = null;
        // Starts at 0, so an absent expires_in reaches the constructor as 0 with bit 2 clear.
        int expiresIn = 0;
        List scope = null;

        while (decoding) {
            int i = input.decodeElementIndex(descriptor);
            if (i == -1) {
                decoding = false;
            } else if (i == 0) {
                code = (String) input.decodeStringElement(descriptor, 0);
                bitMask0 |= 1;
            } else if (i == 1) {
                expiresIn = input.decodeIntElement(descriptor, 1);
                bitMask0 |= 2;
            } else if (i == 2) {
                // The earlier scope is passed as the previous value. A repeated key decodes again,
                // with bit 4 still set.
                scope = (List) input.decodeSerializableElement(descriptor, 2, serializers[2], scope);
                bitMask0 |= 4;
            } else {
                // Any index other than -1 and 0 to 2 throws UnknownFieldException.
                throw new UnknownFieldException(i);
            }
        }

        input.endStructure(descriptor);
        return new WebSessionCodeResponse(bitMask0, code, expiresIn, scope);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
