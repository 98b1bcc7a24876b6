/*
 * Reads and writes InvoiceSort objects as a structure with one optional integer element keyed
 * created. Decoding sets bit 1 of a presence mask when that element appears and passes the mask
 * and value to the InvoiceSort constructor. Encoding skips the element when it holds -1, unless
 * the format asks for defaults.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class InvoiceSortSerializer implements GeneratedSerializer {

    public static final InvoiceSortSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        InvoiceSortSerializer invoiceSortSerializer = new InvoiceSortSerializer();
        INSTANCE = invoiceSortSerializer;
        // The count of 1 must match the single addElement call below.
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.InvoiceSort", invoiceSortSerializer, 1);
        // The true flag marks created as optional in the descriptor; serialize pairs this with its
        // -1 check.
        generatedSerialDescriptor.addElement("created", true);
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
        // If the input has no created element, the constructor receives seen = 0 together with
        // created = 0.
        int created = 0;
        int seen = 0;
        while (reading) {
            int elementIndex = compositeDecoder.decodeElementIndex(desc);
            if (elementIndex == -1) {
                reading = false;
            } else {
                // Index 0 is the only element, so any other non-negative index is rejected.
                if (elementIndex != 0) {
                    throw new UnknownFieldException(elementIndex);
                }
                // A repeated created element overwrites the earlier value, and the bit stays 1.
                created = compositeDecoder.decodeIntElement(desc, 0);
                seen |= 1;
            }
        }
        compositeDecoder.endStructure(desc);
        return new InvoiceSort(seen, created);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A single non-null Int serializer, matching the one element in the descriptor.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        InvoiceSort invoiceSort = (InvoiceSort) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(invoiceSort, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // -1 is the default and is skipped unless defaults must be encoded
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || invoiceSort.created != -1) {
            ((CompositeEncoder) compositeEncoder).encodeIntElement(desc, 0, invoiceSort.created);
        }
        compositeEncoder.endStructure(desc);
    }
}
