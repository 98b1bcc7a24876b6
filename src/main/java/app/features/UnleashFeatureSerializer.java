/*
 * Converts feature values to and from encoded structures through a three-element descriptor: name,
 * enabled and an optional strategies list. Writing always emits name and enabled, and emits
 * strategies only when it differs from the empty default or the format asks for defaults. Reading
 * loops over element indices and records each decoded field as a bit in a mask. The mask goes to
 * the feature constructor, which enforces the required fields.
 */
package app.features;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

public final class UnleashFeatureSerializer implements GeneratedSerializer {

    public static final UnleashFeatureSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {

        var serialValue = (UnleashFeature) value;

        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(serialValue, "value");

        var desc = UnleashFeatureSerializer.descriptor;

        var output = encoder.beginStructure(desc);
        var writer = (CompositeEncoder) output;

        writer.encodeStringElement(desc, 0, serialValue.name);
        writer.encodeBooleanElement(desc, 1, serialValue.enabled);

        // strategies are written only when not the default empty list
        if (writer.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(serialValue.strategies, EmptyList.INSTANCE)) {

            var field = serialValue.strategies;

            writer.encodeSerializableElement(desc, 2, UnleashFeature.childSerializers[2], field);
        }

        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {

        Intrinsics.checkNotNullParameter(decoder, "decoder");

        var desc = descriptor;

        var input = decoder.beginStructure(desc);
        var childSerializers = UnleashFeature.childSerializers;

        // the result is ignored; elements are always read by index below
        input.decodeSequentially();

        String code = null;

        List data = null;

        // flag keeps the loop running until the decoder reports the end of the structure; total
        // collects presence bits 1, 2 and 4.
        var flag = 1;
        var total = 0;
        var enabled = false;

        while (flag != 0) {

            int index;
            index = input.decodeElementIndex(desc);

            if (index == -1) {
                flag = 0;
            } else if (index == 0) {

                code = input.decodeStringElement(desc, 0);
                total |= 1;

            } else if (index == 1) {

                enabled = input.decodeBooleanElement(desc, 1);
                total |= 2;

            } else if (index == 2) {

                // A duplicate strategies key decodes again and sets the same bit, so the mask does
                // not change.
                data = (List) input.decodeSerializableElement(desc, 2, childSerializers[2], data);
                total |= 4;

            } else {
                // Any index outside the three declared elements stops decoding.
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);

        // Example: input with only name and enabled gives total 3, so strategies becomes the empty
        // list; input without enabled gives at most 5, and the constructor throws.
        return new UnleashFeature(total, code, enabled, data);
    }

    @Override
    public KSerializer[] childSerializers() {

        var childSerializers = UnleashFeature.childSerializers;

        // The order must match the descriptor: string, then boolean, then the shared list
        // serializer.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                childSerializers[2]
        };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {

        INSTANCE = new UnleashFeatureSerializer();

        // The serial name and element order define the schema; the boolean on each element marks
        // it optional, so only strategies may be absent.
        descriptor = new PluginGeneratedSerialDescriptor("io.vless.client.shared.features.UnleashFeature", INSTANCE, 3);

        descriptor.addElement("name", false);
        descriptor.addElement("enabled", false);
        descriptor.addElement("strategies", true);
    }
}
