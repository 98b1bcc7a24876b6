/*
 * Encodes and decodes NotificationTopic with kotlinx.serialization. A static block builds INSTANCE
 * and a six-element descriptor in which every element is optional. serialize skips each element
 * that still holds its default unless the format asks for defaults. deserialize reads elements in
 * any order, records a mask bit per index and passes the mask plus raw values to the
 * NotificationTopic constructor. The map serializers for names and descriptions come from
 * NotificationTopic.childSerializers, so encoding and decoding share them.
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

import java.util.Map;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.MapsKt;

public final class NotificationTopicSerializer implements GeneratedSerializer {
    public static final NotificationTopicSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NotificationTopicSerializer notificationTopicSerializer = new NotificationTopicSerializer();
        INSTANCE = notificationTopicSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.NotificationTopic", notificationTopicSerializer, 6);
        // Every element is optional, so an empty object decodes with mask 0 and leaves every value
        // to the constructor's defaults.
        pluginGeneratedSerialDescriptor.addElement("_id", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("names", true);
        pluginGeneratedSerialDescriptor.addElement("descriptions", true);
        pluginGeneratedSerialDescriptor.addElement("default_language", true);
        pluginGeneratedSerialDescriptor.addElement("created_at", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NotificationTopic notificationTopic = (NotificationTopic) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(notificationTopic, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        NotificationTopicCompanion notificationTopicCompanion = NotificationTopic.Companion;
        // The default values skipped are null for _id and created_at, "" for name, an empty map
        // for names and descriptions, and "en" for default_language. For example, a topic whose
        // defaultLanguage is "en" omits that key when the encoder skips defaults.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || notificationTopic.id != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, notificationTopic.id);
        }
        // Compares name with the empty string by content.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || !Intrinsics.areEqual(notificationTopic.name, "")) {
            ((CompositeEncoder) beginStructure).encodeStringElement(pluginGeneratedSerialDescriptor, 1, notificationTopic.name);
        }
        // Compares with emptyMap by equality, so only a map with entries, or a format that encodes
        // defaults, writes names. The map is written with serializer index 2 of
        // NotificationTopic.childSerializers.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || !Intrinsics.areEqual(notificationTopic.names, MapsKt.emptyMap())) {
            ((CompositeEncoder) beginStructure).encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, NotificationTopic.childSerializers[2], notificationTopic.names);
        }
        // Same check as names, for descriptions at index 3.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || !Intrinsics.areEqual(notificationTopic.descriptions, MapsKt.emptyMap())) {
            ((CompositeEncoder) beginStructure).encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, NotificationTopic.childSerializers[3], notificationTopic.descriptions);
        }
        // A defaultLanguage of anything other than "en" is always written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || !Intrinsics.areEqual(notificationTopic.defaultLanguage, "en")) {
            ((CompositeEncoder) beginStructure).encodeStringElement(pluginGeneratedSerialDescriptor, 4, notificationTopic.defaultLanguage);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || notificationTopic.createdAt != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, notificationTopic.createdAt);
        }
        // Closes the structure after all six optional writes.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Shared with serialize so both directions use the same map serializers at indices 2 and
        // 3.
        KSerializer[] kSerializerArr = NotificationTopic.childSerializers;
        // The return value is discarded, so the index loop always does the decoding.
        beginStructure.decodeSequentially();
        boolean z = true;
        // Bit k marks index k as decoded. For example, a topic with only _id and name gives 3.
        int i2 = 0;
        String str = null;
        String str2 = null;
        Map map = null;
        Map map2 = null;
        String str3 = null;
        String str4 = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                // -1 means the object has no more elements.
                case -1:
                    z = false;
                    continue;
                case 0:
                    str = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, str);
                    i2 |= 1;
                    continue;
                case 1:
                    str2 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    // The temporary i only carries i2 | 2 back into i2, the same effect as the
                    // other cases.
                    i = i2 | 2;
                    i2 = i;
                    continue;
                case 2:
                    // The previous map is passed as the old value to decodeSerializableElement.
                    map = (Map) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], map);
                    i = i2 | 4;
                    i2 = i;
                    continue;
                case 3:
                    map2 = (Map) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, kSerializerArr[3], map2);
                    i2 |= 8;
                    continue;
                case 4:
                    str3 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                    i2 |= 16;
                    continue;
                case 5:
                    str4 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, str4);
                    i2 |= 32;
                    continue;
                // An index outside 0 to 5 is not in this descriptor.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Absent elements stay null here with their bit clear, and the constructor decides what
        // they become.
        return new NotificationTopic(i2, str, str2, map, map2, str3, str4);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = NotificationTopic.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 0 and 5 are nullable strings, 1 and 4 are plain strings, and 2 and 3 are taken
        // from NotificationTopic.childSerializers.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, kSerializerArr[2], kSerializerArr[3], stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }
}
