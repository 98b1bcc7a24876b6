/*
 * Encodes and decodes the response wrapper as a structure with one required element, the features
 * list. Serializing always writes that list. Deserializing reads element indices until the end
 * marker and sets bit 1 when features appears. It then passes the mask to the response
 * constructor, which rejects input without features.
 */
package app.features;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

public final class UnleashResponseSerializer implements GeneratedSerializer {

    public static final UnleashResponseSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {

        var serialValue = (UnleashResponse) value;

        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(serialValue, "value");

        var desc = UnleashResponseSerializer.descriptor;

        // Each beginStructure is paired with endStructure on the same descriptor so the format can
        // close the object.
        var composite = encoder.beginStructure(desc);

        ((CompositeEncoder) composite).encodeSerializableElement(
                desc,
                0,
                UnleashResponse.childSerializers[0],
                serialValue.features
        );

        composite.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {

        Intrinsics.checkNotNullParameter(decoder, "decoder");

        var desc = descriptor;

        var input = decoder.beginStructure(desc);
        var childSerializers = UnleashResponse.childSerializers;

        // the result is ignored; elements are always read by index below
        input.decodeSequentially();

        var flag = 1;
        var total = 0;
        List data = null;

        while (flag != 0) {

            int index;
            index = input.decodeElementIndex(desc);

            // -1 is the decoder's end-of-structure signal.
            if (index == -1) {
                flag = 0;
            } else if (index != 0) {
                // Only index 0 exists, so any other index is an unknown field and stops decoding.
                throw new UnknownFieldException(index);
            } else {

                // Element 0 uses the list-of-features serializer; a repeated key decodes again and
                // bit 1 stays set.
                data = (List) input.decodeSerializableElement(desc, 0, childSerializers[0], data);
                total |= 1;
            }
        }

        input.endStructure(desc);

        // An empty object gives total 0 and the constructor throws; an object with features gives
        // total 1.
        return new UnleashResponse(total, data);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{
                UnleashResponse.childSerializers[0]
        };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {

        INSTANCE = new UnleashResponseSerializer();

        // The serial name and the non-optional features element form the schema that decoding
        // checks.
        descriptor = new PluginGeneratedSerialDescriptor("io.vless.client.shared.features.UnleashResponse", INSTANCE, 1);

        descriptor.addElement("features", false);
    }
}
