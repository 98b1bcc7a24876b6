/*
 * Converts PaginatedInvoiceResponse to and from encoded form as five optional elements: an items
 * list, page and limit ints, a has_more flag and a nullable total_pages. serialize leaves out each
 * element that still holds its default (empty list, 0, false, null), unless the encoder asks for
 * defaults. deserialize records the decoded elements in a bitmask and passes it to the
 * PaginatedInvoiceResponse constructor. serialize, deserialize and childSerializers all take the
 * list serializer from PaginatedInvoiceResponse.childSerializers.
 */
package app.models;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class PaginatedInvoiceResponseSerializer implements GeneratedSerializer {

    public static final PaginatedInvoiceResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor $$serialDesc;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaginatedInvoiceResponse paginatedInvoiceResponse = (PaginatedInvoiceResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(paginatedInvoiceResponse, "value");
        PluginGeneratedSerialDescriptor desc = $$serialDesc;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        PaginatedInvoiceResponseCompanion companion = PaginatedInvoiceResponse.Companion;
        // Elements holding their default value are skipped unless defaults are to be encoded
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(paginatedInvoiceResponse.items, EmptyList.INSTANCE)) {
            // Reached for a non-empty list or when defaults are requested. By List equality any
            // empty list equals EmptyList.INSTANCE, so every empty list is skipped.
            KSerializer itemsSerializer = PaginatedInvoiceResponse.childSerializers[0];
            ((CompositeEncoder) compositeEncoder).encodeSerializableElement(desc, 0, itemsSerializer, paginatedInvoiceResponse.items);
        }
        // A page or limit of 0 and a false hasMore are left out of the output unless defaults are
        // encoded.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || paginatedInvoiceResponse.page != 0) {
            ((CompositeEncoder) compositeEncoder).encodeIntElement(desc, 1, paginatedInvoiceResponse.page);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || paginatedInvoiceResponse.limit != 0) {
            ((CompositeEncoder) compositeEncoder).encodeIntElement(desc, 2, paginatedInvoiceResponse.limit);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || paginatedInvoiceResponse.hasMore) {
            ((CompositeEncoder) compositeEncoder).encodeBooleanElement(desc, 3, paginatedInvoiceResponse.hasMore);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || paginatedInvoiceResponse.totalPages != null) {
            // totalPages is boxed, so null is omitted while 0 is written.
            compositeEncoder.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, paginatedInvoiceResponse.totalPages);
        }
        compositeEncoder.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = $$serialDesc;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        // This is the same table serialize uses, so items go through one list serializer in both
        // directions.
        KSerializer[] serializers = PaginatedInvoiceResponse.childSerializers;
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        int seen = 0;
        List list = null;
        Integer totalPages = null;
        // Primitive locals start at 0 or false. For elements that are never read, they reach the
        // constructor unchanged, with their bits clear in seen.
        int page = 0;
        int limit = 0;
        boolean hasMore = false;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(desc);
            // -1 ends the loop, 0 to 3 are handled in turn, 4 is total_pages, and any other index
            // throws UnknownFieldException.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                list = (List) compositeDecoder.decodeSerializableElement(desc, 0, serializers[0], list);
                seen |= 1;
            } else if (index == 1) {
                page = compositeDecoder.decodeIntElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                limit = compositeDecoder.decodeIntElement(desc, 2);
                seen |= 4;
            } else if (index == 3) {
                hasMore = compositeDecoder.decodeBooleanElement(desc, 3);
                seen |= 8;
            } else {
                if (index != 4) {
                    throw new UnknownFieldException(index);
                }
                totalPages = (Integer) compositeDecoder.decodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, totalPages);
                seen |= 16;
            }
        }
        compositeDecoder.endStructure(desc);
        // Input with only items and has_more gives seen = 1 | 8 = 9, with page and limit 0 and
        // totalPages null.
        return new PaginatedInvoiceResponse(seen, list, page, limit, hasMore, totalPages);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = PaginatedInvoiceResponse.childSerializers;
        // The order must match the descriptor: items, page, limit, has_more, total_pages. Only the
        // last accepts null.
        return new KSerializer[]{serializers[0], IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return $$serialDesc;
    }

    static {
        PaginatedInvoiceResponseSerializer paginatedInvoiceResponseSerializer = new PaginatedInvoiceResponseSerializer();
        INSTANCE = paginatedInvoiceResponseSerializer;
        // Five elements, all optional. The names has_more and total_pages differ from the field
        // names hasMore and totalPages, so encoded keys use the descriptor spelling.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.PaginatedInvoiceResponse", paginatedInvoiceResponseSerializer, 5);
        descriptor.addElement("items", true);
        descriptor.addElement("page", true);
        descriptor.addElement("limit", true);
        descriptor.addElement("has_more", true);
        descriptor.addElement("total_pages", true);
        $$serialDesc = descriptor;
    }
}
