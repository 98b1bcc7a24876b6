/*
 * Converts InvoiceOptions to and from a structure of three optional elements: limit, page and
 * sort. serialize leaves out each element that equals its default unless the encoder asks for
 * defaults. deserialize reads whichever elements appear and sets one mask bit for each. It then
 * hands the mask and the values to the InvoiceOptions constructor. The sort element goes through
 * InvoiceSortSerializer in both directions.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceOptionsSerializer implements GeneratedSerializer {

    public static final InvoiceOptionsSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        InvoiceOptionsSerializer serializer = new InvoiceOptionsSerializer();
        INSTANCE = serializer;
        // All three elements are added with true (optional), so an input containing none of them
        // still decodes, with mask 0.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.InvoiceOptions", serializer, 3);
        desc.addElement("limit", true);
        desc.addElement("page", true);
        desc.addElement("sort", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the element indices: two int serializers for limit and page, then
        // InvoiceSortSerializer for sort.
        IntSerializer prim = IntSerializer.INSTANCE;
        InvoiceSortSerializer comp = InvoiceSortSerializer.INSTANCE;

        return new KSerializer[]{prim, prim, comp};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();

        int index;
        // The locals start at 0, 0 and null. An element that is never read passes its starting
        // value to the constructor, and its mask bit stays clear.
        int limit = 0;
        int page = 0;
        InvoiceSort sort = null;
        boolean cont = true;
        int mask = 0;

        while (cont) {
            index = input.decodeElementIndex(desc);

            switch (index) {
                case -1:
                    cont = false;
                    break;

                case 0:
                    limit = input.decodeIntElement(desc, 0);
                    mask |= 1;
                    break;

                case 1:
                    page = input.decodeIntElement(desc, 1);
                    mask |= 2;
                    break;

                case 2:
                    InvoiceSortSerializer ser = InvoiceSortSerializer.INSTANCE;
                    // The current sort value is passed to decodeSerializableElement as the
                    // previous value.
                    sort = (InvoiceSort) input.decodeSerializableElement(desc, 2, ser, sort);
                    mask |= 4;
                    break;

                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        // For example, an input holding only a page of 3 ends with mask 2, limit 0, page 3 and
        // sort null.
        return new InvoiceOptions(mask, limit, page, sort);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        InvoiceOptions options = (InvoiceOptions) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(options, "value");

        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);

        // limit is skipped only when it equals 30, and page only when it is 0, unless
        // shouldEncodeElementDefault is true.
        if (output.shouldEncodeElementDefault(desc, 0) || options.limit != 30) {
            output.encodeIntElement(desc, 0, options.limit);
        }

        if (output.shouldEncodeElementDefault(desc, 1) || options.page != 0) {
            output.encodeIntElement(desc, 1, options.page);
        }

        // A new InvoiceSort is built on every call and compared by equals, so sort is left out
        // only when it equals a default-constructed InvoiceSort. For example, when
        // shouldEncodeElementDefault is false, limit 30, page 2 and a default sort write only
        // page.
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(options.sort, new InvoiceSort())) {
            InvoiceSortSerializer ser = InvoiceSortSerializer.INSTANCE;
            InvoiceSort sort = options.sort;
            output.encodeSerializableElement(desc, 2, ser, sort);
        }

        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
