/*
 * Converts PaginatedNotificationResponse to and from any kotlinx.serialization format through a
 * five-element descriptor: items, page, limit, has_more and total_pages, all optional. serialize
 * writes each element only when it differs from its default (empty list, 0, 0, false, null) or the
 * encoder asks for defaults. deserialize reads elements in whatever order the input gives them,
 * records which ones appeared in a bitmask, and hands the values plus the mask to the response
 * constructor. The element list, childSerializers() and both paths share one index numbering, so
 * reordering any one of them alone breaks the mapping.
 */
package app.models;

import java.util.List;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PaginatedNotificationResponseSerializer implements GeneratedSerializer {
    public static final PaginatedNotificationResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PaginatedNotificationResponseSerializer serializer = new PaginatedNotificationResponseSerializer();
        INSTANCE = serializer;
        // The 5 is the element count and must match the number of addElement calls below; true
        // marks each element optional, so an absent key does not fail decoding here.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.PaginatedNotificationResponse", serializer, 5);
        desc.addElement("items", true);
        desc.addElement("page", true);
        desc.addElement("limit", true);
        desc.addElement("has_more", true);
        desc.addElement("total_pages", true);
        descriptor = desc;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so the array is empty.
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PaginatedNotificationResponse response = (PaginatedNotificationResponse)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(response, "value");
        PluginGeneratedSerialDescriptor desc = PaginatedNotificationResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        PaginatedNotificationResponseCompanion companion = PaginatedNotificationResponse.Companion;
        // properties still holding their defaults are skipped unless the format asks for them
        boolean encodeItems = output.shouldEncodeElementDefault(desc, 0);
        List items = response.items;
        // The items check uses equality, so any empty list counts as the default. Example: an
        // empty items list with defaults not requested writes no items key, while a one-element
        // list is always written.
        if(encodeItems || !Intrinsics.areEqual(items, CollectionsKt.emptyList())) {
            KSerializer itemsSerializer = PaginatedNotificationResponse.childSerializers[0];
            ((CompositeEncoder)output).encodeSerializableElement(desc, 0, itemsSerializer, items);
        }
        boolean encodePage = output.shouldEncodeElementDefault(desc, 1);
        int page = response.page;
        // page and limit are skipped when 0; for example, page 3 is written.
        if(encodePage || page != 0) {
            ((CompositeEncoder)output).encodeIntElement(desc, 1, page);
        }
        boolean encodeLimit = output.shouldEncodeElementDefault(desc, 2);
        int limit = response.limit;
        if(encodeLimit || limit != 0) {
            ((CompositeEncoder)output).encodeIntElement(desc, 2, limit);
        }
        boolean encodeHasMore = output.shouldEncodeElementDefault(desc, 3);
        boolean hasMore = response.hasMore;
        if(encodeHasMore || hasMore) {
            ((CompositeEncoder)output).encodeBooleanElement(desc, 3, hasMore);
        }
        boolean encodeTotalPages = output.shouldEncodeElementDefault(desc, 4);
        Integer totalPages = response.totalPages;
        if(encodeTotalPages || totalPages != null) {
            // total_pages goes through a nullable int serializer, so when defaults are requested a
            // null is written explicitly.
            output.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, totalPages);
        }
        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = PaginatedNotificationResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] childSerializers = PaginatedNotificationResponse.childSerializers;
        // The result of decodeSequentially is ignored; indexes always come from the
        // decodeElementIndex loop below.
        input.decodeSequentially();
        List items = null;
        Integer totalPages = null;
        // seen gets bit 1 << index for each element read, and the locals keep their starting
        // values for elements that never appear.
        int seen = 0;
        int page = 0;
        int limit = 0;
        boolean reading = true;
        boolean hasMore = false;
        // Index -1 ends the object. An unknown index throws UnknownFieldException. If a key repeats, the later
        // value wins; items and totalPages pass their previous value back into the read.
        while(reading) {
            int index = input.decodeElementIndex(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    items = (List)input.decodeSerializableElement(desc, 0, childSerializers[0], items);
                    // Example: input holding only page and has_more leaves seen at 2 | 8 = 10,
                    // with items and totalPages still null.
                    seen |= 1;
                    break;
                }
                case 1: {
                    page = input.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    limit = input.decodeIntElement(desc, 2);
                    seen |= 4;
                    break;
                }
                case 3: {
                    hasMore = input.decodeBooleanElement(desc, 3);
                    seen |= 8;
                    break;
                }
                case 4: {
                    totalPages = (Integer)input.decodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, totalPages);
                    seen |= 16;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // seen travels with the values, so the constructor gets the presence of each element along
        // with its value.
        return new PaginatedNotificationResponse(seen, items, page, limit, hasMore, totalPages);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] childSerializers = PaginatedNotificationResponse.childSerializers;
        // The order must match the descriptor indexes; items reuses the model's own serializer,
        // and total_pages is wrapped as nullable.
        return new KSerializer[]{childSerializers[0], IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return PaginatedNotificationResponseSerializer.descriptor;
    }
}
