/*
 * Encodes and decodes RegisterFcmTokenRequest as a structure with one required string element
 * keyed fcm_token. Decoding records in bit 1 of a mask whether the element was seen, then passes
 * the mask and string to the RegisterFcmTokenRequest constructor. Encoding always writes the
 * string.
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

public final class RegisterFcmTokenRequestSerializer implements GeneratedSerializer {

    public static final RegisterFcmTokenRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        RegisterFcmTokenRequestSerializer registerFcmTokenRequestSerializer = new RegisterFcmTokenRequestSerializer();
        INSTANCE = registerFcmTokenRequestSerializer;
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.RegisterFcmTokenRequest", registerFcmTokenRequestSerializer, 1);
        // The false flag makes fcm_token a required element, which is why serialize writes it with
        // no default check.
        generatedSerialDescriptor.addElement("fcm_token", false);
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
        // If the input lacks fcm_token, the loop ends with fcmToken null and i = 0, and both reach
        // the constructor unchanged.
        String fcmToken = null;
        int i = 0;
        while (reading) {
            int elementIndex = compositeDecoder.decodeElementIndex(desc);
            if (elementIndex == -1) {
                reading = false;
            } else {
                // Index 0 is the only element defined, so any other index raises
                // UnknownFieldException.
                if (elementIndex != 0) {
                    throw new UnknownFieldException(elementIndex);
                }
                // decodeStringElement reads a non-null string. A repeated key overwrites the
                // earlier value and leaves the bit at 1.
                fcmToken = compositeDecoder.decodeStringElement(desc, 0);
                i |= 1;
            }
        }
        compositeDecoder.endStructure(desc);
        return new RegisterFcmTokenRequest(i, fcmToken);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RegisterFcmTokenRequest registerFcmTokenRequest = (RegisterFcmTokenRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(registerFcmTokenRequest, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        ((CompositeEncoder) compositeEncoder).encodeStringElement(desc, 0, registerFcmTokenRequest.fcmToken);
        compositeEncoder.endStructure(desc);
    }
}
