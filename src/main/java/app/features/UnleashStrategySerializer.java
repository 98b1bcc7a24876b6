/*
 * Encodes and decodes strategies as a two-element structure: a required name and an optional
 * parameter map. Writing always emits the name, and emits parameters only when they differ from
 * the empty default or the format requests defaults. Reading collects elements by index into local
 * variables and marks each one in a bit mask. The strategy constructor then checks that name
 * arrived and fills in an empty map when parameters did not.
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
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class UnleashStrategySerializer implements GeneratedSerializer {

    public static final UnleashStrategySerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {

        var serialValue = (UnleashStrategy) value;

        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(serialValue, "value");

        var desc = UnleashStrategySerializer.descriptor;

        var output = encoder.beginStructure(desc);
        var writer = (CompositeEncoder) output;

        writer.encodeStringElement(desc, 0, serialValue.name);

        // parameters are written only when not the default empty map
        if (writer.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(serialValue.parameters, MapsKt.emptyMap())) {

            var field = serialValue.parameters;

            writer.encodeSerializableElement(desc, 1, UnleashStrategy.childSerializers[1], field);
        }

        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {

        Intrinsics.checkNotNullParameter(decoder, "decoder");

        var desc = descriptor;

        var input = decoder.beginStructure(desc);
        var childSerializers = UnleashStrategy.childSerializers;

        // the result is ignored; elements are always read by index below
        input.decodeSequentially();

        String code = null;

        Map data = null;

        // flag ends the loop at the end marker; total gathers bit 1 for name and bit 2 for
        // parameters.
        var flag = 1;
        var total = 0;

        while (flag != 0) {

            int index;
            index = input.decodeElementIndex(desc);

            if (index == -1) {
                flag = 0;
            } else if (index == 0) {

                code = input.decodeStringElement(desc, 0);
                total |= 1;

            } else if (index == 1) {

                // Parameters decode through the linked-map serializer held in slot 1 of the
                // strategy's table.
                data = (Map) input.decodeSerializableElement(desc, 1, childSerializers[1], data);
                total |= 2;

            } else {
                // Any index other than 0 or 1 is rejected as an unknown field.
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);

        // Example: input with only a name key gives total 1 and a strategy with an empty map;
        // input with only parameters gives 2, and the constructor throws.
        return new UnleashStrategy(total, code, data);
    }

    @Override
    public KSerializer[] childSerializers() {

        var childSerializers = UnleashStrategy.childSerializers;

        // The order must match the descriptor: the string serializer first, then the map
        // serializer.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                childSerializers[1]
        };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {

        INSTANCE = new UnleashStrategySerializer();

        // Descriptor with two elements; the true flag makes parameters optional while name stays
        // required.
        descriptor = new PluginGeneratedSerialDescriptor("io.vless.client.shared.features.UnleashStrategy", INSTANCE, 2);

        descriptor.addElement("name", false);
        descriptor.addElement("parameters", true);
    }
}
