/*
 * Converts TelegramCodeFetchRequest, three strings for client id, client secret and code, to and
 * from a kotlinx.serialization format through one shared instance. All three elements are required
 * in the descriptor, so encoding writes each one every time. Decoding reads them in any order,
 * records each one in a bit mask and passes the mask with the strings to the model's mask
 * constructor.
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

public final class TelegramCodeFetchRequestSerializer implements GeneratedSerializer {
    public static final TelegramCodeFetchRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        TelegramCodeFetchRequestSerializer instance = new TelegramCodeFetchRequestSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.TelegramCodeFetchRequest", instance, 3);
        // Marked not optional, so none of the three keys can be skipped on encode. The order here
        // fixes the indexes 0 to 2 used by serialize and deserialize.
        serialDesc.addElement("client_id", false);
        serialDesc.addElement("client_secret", false);
        serialDesc.addElement("code", false);
        DESCRIPTOR = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // All three slots share one StringSerializer instance.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TelegramCodeFetchRequest request = (TelegramCodeFetchRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(request, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        CompositeEncoder viewModelFactory = (CompositeEncoder) output;
        // Written in index order with no default check, since no element is optional.
        viewModelFactory.encodeStringElement(descriptor, 0, request.clientId);
        viewModelFactory.encodeStringElement(descriptor, 1, request.clientSecret);
        viewModelFactory.encodeStringElement(descriptor, 2, request.code);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Its result is ignored, so decoding always goes through the decodeElementIndex loop.
        input.decodeSequentially();

        // Bit 1 is client_id, bit 2 is client_secret and bit 4 is code, so a complete input ends
        // with mask 7.
        int bitMask0 = 0;

        boolean decoding = true;
        String clientId = null;
        String clientSecret = null;
        String code = null;

        while (decoding) {
            int i = input.decodeElementIndex(descriptor);

            if (i == -1) {
                decoding = false;
            } else {
                // The nested tests check for 0, then 1, then 2. Index 1 fails the first test and
                // passes the second, so it lands in the clientSecret branch.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            // Any index other than -1 and 0 to 2 throws UnknownFieldException.
                            throw new UnknownFieldException(i);
                        }
                        code = (String) input.decodeStringElement(descriptor, 2);
                        bitMask0 |= 4;
                    } else {
                        clientSecret = (String) input.decodeStringElement(descriptor, 1);
                        bitMask0 |= 2;
                    }
                } else {
                    clientId = (String) input.decodeStringElement(descriptor, 0);
                    bitMask0 |= 1;
                }
            }
        }
        input.endStructure(descriptor);
        // A string whose bit is clear is passed as null.
        return new TelegramCodeFetchRequest(bitMask0, clientId, clientSecret, code);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
