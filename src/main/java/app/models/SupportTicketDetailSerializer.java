/*
 * Encodes and decodes SupportTicketDetail as a structure of thirteen elements: eight required
 * strings plus optional priority, description, reporter, assignee and comments. A static block
 * creates INSTANCE and the descriptor. Every method takes element positions from that descriptor,
 * so the addElement order fixes the index each field is written and read under. serialize always
 * writes the required strings and skips optional elements that still hold their defaults.
 * deserialize reads elements in any order, sets one mask bit per element seen, and passes the mask
 * and values to the SupportTicketDetail constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class SupportTicketDetailSerializer implements GeneratedSerializer {
    public static final SupportTicketDetailSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SupportTicketDetailSerializer supportTicketDetailSerializer = new SupportTicketDetailSerializer();
        INSTANCE = supportTicketDetailSerializer;
        // The count 13 must equal the number of addElement calls below. Indexes run from 0 for id
        // to 12 for comments.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.SupportTicketDetail", supportTicketDetailSerializer, 13);
        // false marks the required elements: id, key, summary, status, statusCategory, created,
        // updated and issueType.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("key", false);
        pluginGeneratedSerialDescriptor.addElement("summary", false);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("statusCategory", false);
        pluginGeneratedSerialDescriptor.addElement("created", false);
        pluginGeneratedSerialDescriptor.addElement("updated", false);
        // priority, at index 7, is optional even though it sits among the required strings.
        // issueType after it keeps index 8.
        pluginGeneratedSerialDescriptor.addElement("priority", true);
        pluginGeneratedSerialDescriptor.addElement("issueType", false);
        // description is held as a JsonElement, so it can carry any JSON value, such as an object,
        // array, string, number, boolean or null.
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("reporter", true);
        pluginGeneratedSerialDescriptor.addElement("assignee", true);
        pluginGeneratedSerialDescriptor.addElement("comments", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SupportTicketDetail supportTicketDetail = (SupportTicketDetail) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(supportTicketDetail, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Every element write must happen between this beginStructure and the endStructure at the
        // end, against the same descriptor.
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder structureEncoder = (CompositeEncoder) compositeEncoderBeginStructure;
        // The required strings for indexes 0 to 6 are written unconditionally, in index order.
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, supportTicketDetail.id);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, supportTicketDetail.key);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, supportTicketDetail.summary);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 3, supportTicketDetail.status);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 4, supportTicketDetail.statusCategory);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 5, supportTicketDetail.created);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 6, supportTicketDetail.updated);
        // Each optional element is written when the flag from shouldEncodeElementDefault is set or its value differs from
        // its default. Otherwise the element is left out of the output entirely.
        boolean zShouldEncodeElementDefault = structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7);
        String priority = supportTicketDetail.priority;
        // A null priority is skipped unless the format asks for defaults. A forced write encodes
        // null through the nullable String serializer.
        if (zShouldEncodeElementDefault || priority != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, priority);
        }
        // issueType is required and is written here so that the output follows descriptor order,
        // between priority and description.
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 8, supportTicketDetail.issueType);
        boolean zShouldEncodeElementDefault2 = structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 9);
        JsonElement description = supportTicketDetail.description;
        if (zShouldEncodeElementDefault2 || description != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, JsonElementSerializer.INSTANCE, description);
        }
        boolean zShouldEncodeElementDefault3 = structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 10);
        String reporter = supportTicketDetail.reporter;
        // reporter and assignee follow the same rule as priority: each is written when it is
        // non-null or when the format asks for defaults.
        if (zShouldEncodeElementDefault3 || reporter != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, StringSerializer.INSTANCE, reporter);
        }
        boolean zShouldEncodeElementDefault4 = structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 11);
        String assignee = supportTicketDetail.assignee;
        if (zShouldEncodeElementDefault4 || assignee != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, StringSerializer.INSTANCE, assignee);
        }
        boolean zShouldEncodeElementDefault5 = structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 12);
        List comments = supportTicketDetail.comments;
        // The default for comments is the empty list, so an empty list is skipped unless the
        // format asks for defaults. Any other list is written.
        if (zShouldEncodeElementDefault5 || !Intrinsics.areEqual(comments, EmptyList.INSTANCE)) {
            // Slot 12 of the model's table is the list serializer, the same one childSerializers
            // returns last.
            structureEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 12, SupportTicketDetail.childSerializers[12], comments);
        }
        compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // beginStructure must come before any element is read. endStructure after the loop closes
        // the same structure.
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] childSerializers = SupportTicketDetail.childSerializers;
        compositeDecoderBeginStructure.decodeSequentially();
        // Every local starts as null, so an element missing from the input reaches the constructor
        // as null and its bit stays clear.
        String id = null;
        String key = null;
        String summary = null;
        String status = null;
        String statusCategory = null;
        String created = null;
        String updated = null;
        String priority = null;
        JsonElement description = null;
        String issueType = null;
        String reporter = null;
        String assignee = null;
        List list = null;
        // Bit 1 << n is set when element n is read: 1 for id, up to 4096 for comments.
        int i = 0;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, returned once the input has no more elements
                // in this structure.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // A repeated key overwrites the earlier value. Its bit is already set, so the
                    // mask does not change.
                    id = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    key = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    summary = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    status = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    statusCategory = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    created = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    updated = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    // Each nullable element is read through the nullable String or JsonElement
                    // path, and it still sets its bit when the input holds null.
                    priority = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, priority);
                    i |= 128;
                    break;
                case 8:
                    issueType = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 8);
                    i |= 256;
                    break;
                case 9:
                    description = (JsonElement) compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, JsonElementSerializer.INSTANCE, description);
                    i |= 512;
                    break;
                case 10:
                    reporter = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, StringSerializer.INSTANCE, reporter);
                    i |= 1024;
                    break;
                case 11:
                    assignee = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, StringSerializer.INSTANCE, assignee);
                    i |= 2048;
                    break;
                case 12:
                    // The list read so far is passed as the previous value when the comments key
                    // repeats.
                    list = (List) compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 12, childSerializers[12], list);
                    i |= 4096;
                    break;
                default:
                    // Indexes beyond 12 have no element in the descriptor, so decoding stops here.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Arguments follow descriptor order, with issueType before description even though the
        // locals are declared the other way round. Example: the eight required strings plus
        // comments give mask 127 | 256 | 4096 = 4479, and priority, description, reporter and
        // assignee stay null.
        return new SupportTicketDetail(i, id, key, summary, status, statusCategory, created, updated, priority, issueType, description, reporter, assignee, list);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = SupportTicketDetail.childSerializers;
        KSerializer kSerializer = childSerializers[12];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow descriptor order. The optional nullable elements are wrapped by
        // getNullable, while comments reuses slot 12 of the model's table.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), kSerializer};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
