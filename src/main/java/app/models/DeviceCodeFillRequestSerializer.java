/*
 * Converts DeviceCodeFillRequest values to and from any kotlinx.serialization format as a
 * structure with one required string element named code. A static block builds INSTANCE and the
 * descriptor before either is used, and serialize, deserialize, childSerializers and getDescriptor
 * all work against that one descriptor. Decoding records in a bit mask which elements it saw and
 * passes that mask, with the value, to the DeviceCodeFillRequest constructor.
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

public final class DeviceCodeFillRequestSerializer implements GeneratedSerializer {
    public static final DeviceCodeFillRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DeviceCodeFillRequestSerializer deviceCodeFillRequestSerializer = new DeviceCodeFillRequestSerializer();
        INSTANCE = deviceCodeFillRequestSerializer;
        // The element count 1 must match the addElement calls below. Element index 0 is the one
        // serialize and deserialize pass for code.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.DeviceCodeFillRequest", deviceCodeFillRequestSerializer, 1);
        // false marks code as required, so it has no default value to fall back on.
        pluginGeneratedSerialDescriptor.addElement("code", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceCodeFillRequest deviceCodeFillRequest = (DeviceCodeFillRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(deviceCodeFillRequest, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Every element write must sit between beginStructure here and endStructure below, on the
        // same descriptor.
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        ((CompositeEncoder) compositeEncoderBeginStructure).encodeStringElement(pluginGeneratedSerialDescriptor, 0, deviceCodeFillRequest.code);
        compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The loop below reads elements by index whatever this call reports.
        compositeDecoderBeginStructure.decodeSequentially();
        String code = null;
        boolean reading = true;
        int i = 0;
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, returned once the input has no more elements in
            // this structure.
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 has no element in the descriptor, so decoding stops
                    // with an exception instead of dropping the data.
                    throw new UnknownFieldException(index);
                }
                code = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                // Bit 1 records that element 0 was read. A repeated code key overwrites the string
                // and sets the same bit.
                i |= 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // The mask tells the constructor whether code arrived. With no code in the input, i stays
        // 0 and code stays null.
        return new DeviceCodeFillRequest(i, code);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // One entry for each descriptor element, in element order.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
