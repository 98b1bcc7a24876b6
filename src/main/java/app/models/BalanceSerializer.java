/*
 * Converts Balance values to and from kotlinx.serialization structures with two required elements,
 * type and balance. Every call uses one shared instance and a descriptor that the static block
 * builds once. The descriptor's element order must match the indices that serialize writes and
 * deserialize reads. Decoding records which elements arrived in a bit mask and passes that mask to
 * the Balance constructor, with absent fields left as null locals.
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

public final class BalanceSerializer implements GeneratedSerializer {
    public static final BalanceSerializer instance = new BalanceSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The order of addElement calls fixes indices 0 and 1 used below; false marks each element
        // as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.Balance", instance, 2);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("balance", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Balance value = (Balance) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // The type element goes through the serializer in slot 0 of Balance.childSerializers,
        // while balance is written as a plain string.
        output.encodeSerializableElement(desc, 0, Balance.childSerializers[0], value.type);
        output.encodeStringElement(desc, 1, value.balance);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int bitMask = 0;
        BalanceType typeVal = null;
        String balanceVal = null;
        input.decodeSequentially();
        boolean cont = true;
        while (cont) {
            // decodeElementIndex returns -1 once the structure is done; any index other than 0 or
            // 1 aborts with UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                cont = false;
            } else if (index == 0) {
                typeVal = (BalanceType) input.decodeSerializableElement(desc, 0, Balance.childSerializers[0], typeVal);
                // Bit value 1 records element 0 and bit value 2 records element 1, so a complete
                // input gives mask 3.
                bitMask |= 1;
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                balanceVal = input.decodeStringElement(desc, 1);
                bitMask |= 2;
            }
        }
        // endStructure closes the structure opened by beginStructure and must run after the loop.
        input.endStructure(desc);
        // Example: input carrying only balance yields mask 2 and a null typeVal; the Balance
        // constructor receives both and decides what to do with the gap.
        return new Balance(bitMask, typeVal, balanceVal);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor: slot 0 reuses the type serializer from Balance, and slot 1
        // is the string serializer.
        return new KSerializer[]{Balance.childSerializers[0], StringSerializer.INSTANCE};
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
