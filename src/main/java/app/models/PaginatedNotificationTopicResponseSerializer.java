/*
 * Reads and writes PaginatedNotificationTopicResponse as a structure of five optional elements:
 * items, page, limit, has_more and total_pages. For the last two, the serial names differ from the
 * field names. The static block creates INSTANCE and the descriptor, and every method here shares
 * both. serialize leaves out any element that still holds its default unless the format asks for
 * defaults. deserialize accepts elements in any order, tracks each one it saw in a bit mask, and
 * passes the mask with the values to the PaginatedNotificationTopicResponse constructor. The list
 * serializer comes from slot 0 of the model's own childSerializers array.
 */
package app.models;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class PaginatedNotificationTopicResponseSerializer implements GeneratedSerializer {
    public static final PaginatedNotificationTopicResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PaginatedNotificationTopicResponseSerializer paginatedNotificationTopicResponseSerializer = new PaginatedNotificationTopicResponseSerializer();
        INSTANCE = paginatedNotificationTopicResponseSerializer;
        // The count 5 must equal the number of addElement calls. Element indexes follow their
        // order, from 0 for items to 4 for total_pages.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.PaginatedNotificationTopicResponse", paginatedNotificationTopicResponseSerializer, 5);
        // true marks each element optional, so input that lacks any of them still decodes.
        pluginGeneratedSerialDescriptor.addElement("items", true);
        pluginGeneratedSerialDescriptor.addElement("page", true);
        pluginGeneratedSerialDescriptor.addElement("limit", true);
        pluginGeneratedSerialDescriptor.addElement("has_more", true);
        pluginGeneratedSerialDescriptor.addElement("total_pages", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaginatedNotificationTopicResponse response = (PaginatedNotificationTopicResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(response, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Each element is written only when the flag from shouldEncodeElementDefault is set or its value differs from its
        // default. The defaults are an empty list, 0, 0, false and null.
        boolean encodeItems = output.shouldEncodeElementDefault(desc, 0);
        List items = response.items;
        if (encodeItems || !Intrinsics.areEqual(items, EmptyList.INSTANCE)) {
            // Slot 0 of the model's table holds the list serializer. childSerializers below
            // returns the same entry.
            KSerializer itemsSerializer = PaginatedNotificationTopicResponse.childSerializers[0];
            output.encodeSerializableElement(desc, 0, itemsSerializer, items);
        }
        boolean encodePage = output.shouldEncodeElementDefault(desc, 1);
        int page = response.page;
        if (encodePage || page != 0) {
            output.encodeIntElement(desc, 1, page);
        }
        boolean encodeLimit = output.shouldEncodeElementDefault(desc, 2);
        int limit = response.limit;
        if (encodeLimit || limit != 0) {
            output.encodeIntElement(desc, 2, limit);
        }
        boolean encodeHasMore = output.shouldEncodeElementDefault(desc, 3);
        boolean hasMore = response.hasMore;
        // false is the default, so only true is written unless the format requests defaults.
        if (encodeHasMore || hasMore) {
            output.encodeBooleanElement(desc, 3, hasMore);
        }
        boolean encodeTotalPages = output.shouldEncodeElementDefault(desc, 4);
        Integer totalPages = response.totalPages;
        if (encodeTotalPages || totalPages != null) {
            // This goes through the nullable Int serializer, so a forced default is encoded as an
            // explicit null.
            output.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, totalPages);
        }
        output.endStructure(desc);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] childSerializers = PaginatedNotificationTopicResponse.childSerializers;
        compositeDecoderBeginStructure.decodeSequentially();
        List list = null;
        Integer num = null;
        boolean reading = true;
        int i = 0;
        // The locals start at the same defaults that serialize skips, so a field absent from the
        // input keeps 0, false or null here. The mask still tells the constructor that the field
        // was absent.
        boolean hasMore = false;
        int page = 0;
        int limit = 0;
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The list decoded so far is handed to the decoder as the previous value when the
                // items key repeats.
                list = (List) compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, childSerializers[0], list);
                i |= 1;
            } else if (index == 1) {
                page = compositeDecoderBeginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                i |= 2;
            } else if (index == 2) {
                limit = compositeDecoderBeginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 2);
                i |= 4;
            } else if (index != 3) {
                if (index != 4) {
                    throw new UnknownFieldException(index);
                }
                num = (Integer) compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, IntSerializer.INSTANCE, num);
                // Bit 16 is set even when the input holds an explicit null, so a null total_pages
                // counts as present.
                i |= 16;
            } else {
                hasMore = compositeDecoderBeginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 3);
                i |= 8;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input with only page 2 and has_more true gives mask 2 | 8 = 10, a null list,
        // limit 0 and a null totalPages.
        return new PaginatedNotificationTopicResponse(i, list, page, limit, hasMore, num);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = PaginatedNotificationTopicResponse.childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One serializer for each element, in descriptor order. total_pages is wrapped as nullable
        // to match the Integer field.
        return new KSerializer[]{childSerializers[0], intSerializer, intSerializer, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(intSerializer)};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
