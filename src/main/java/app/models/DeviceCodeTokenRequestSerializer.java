/*
 * Writes and reads DeviceCodeTokenRequest values as three required string elements: client_id,
 * client_secret and code, at indices 0 to 2. serialize always writes all three in index order.
 * deserialize reads them in whatever order the decoder reports them and records each one in a bit
 * mask. It then hands the mask and the three strings to the DeviceCodeTokenRequest constructor.
 * The shared instance and its descriptor are set up once, when the class loads.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceCodeTokenRequestSerializer implements GeneratedSerializer {
    public static final DeviceCodeTokenRequestSerializer instance = new DeviceCodeTokenRequestSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The order of addElement calls defines indices 0 to 2, and false marks each element as
        // not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.DeviceCodeTokenRequest", instance, 3);
        pluginGeneratedSerialDescriptor.addElement("client_id", false);
        pluginGeneratedSerialDescriptor.addElement("client_secret", false);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceCodeTokenRequest value = (DeviceCodeTokenRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // No default checks are made: every field is written unconditionally, because none is
        // declared optional.
        output.encodeStringElement(desc, 0, value.clientId);
        output.encodeStringElement(desc, 1, value.clientSecret);
        output.encodeStringElement(desc, 2, value.code);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int bitMask = 0;
        String clientId = null, clientSecret = null, code = null;
        
        input.decodeSequentially();
        boolean cont = true;
        while (cont) {
            // An index of -1 ends the loop; any index above 2 throws UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1: cont = false; break;
                // Bits 1, 2 and 4 mark indices 0, 1 and 2, so a complete input gives mask 7; a
                // field that never arrives stays null here.
                case 0: clientId = input.decodeStringElement(desc, 0); bitMask |= 1; break;
                case 1: clientSecret = input.decodeStringElement(desc, 1); bitMask |= 2; break;
                case 2: code = input.decodeStringElement(desc, 2); bitMask |= 4; break;
                default: throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Example: input lacking client_secret reaches this line with mask 5 and a null
        // clientSecret, and the constructor receives both.
        return new DeviceCodeTokenRequest(bitMask, clientId, clientSecret, code);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Three string serializers, one for each element in descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
