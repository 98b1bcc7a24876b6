/*
 * Encodes and decodes TelegramCodeRequest through a six-element descriptor in which client_id and
 * client_secret are required, and scope, ttl_seconds, ip_address and model are optional. serialize
 * always writes the two required strings. It writes each optional element only when the format
 * wants defaults or the value differs from its default: a list holding "self:*", 300, or null.
 * deserialize reads elements in any order into locals, sets one mask bit per element seen, and
 * passes the mask with the values to the TelegramCodeRequest constructor. The scope list's
 * serializer comes from TelegramCodeRequest.childSerializers[2].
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;

public final class TelegramCodeRequestSerializer implements GeneratedSerializer {

    public static final TelegramCodeRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TelegramCodeRequestSerializer telegramCodeRequestSerializer = new TelegramCodeRequestSerializer();
        INSTANCE = telegramCodeRequestSerializer;
        // The order of the addElement calls fixes indices 0 to 5, which serialize,
        // childSerializers and deserialize all use.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.TelegramCodeRequest", telegramCodeRequestSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("client_id", false);
        pluginGeneratedSerialDescriptor.addElement("client_secret", false);
        pluginGeneratedSerialDescriptor.addElement("scope", true);
        pluginGeneratedSerialDescriptor.addElement("ttl_seconds", true);
        pluginGeneratedSerialDescriptor.addElement("ip_address", true);
        pluginGeneratedSerialDescriptor.addElement("model", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TelegramCodeRequest telegramCodeRequest = (TelegramCodeRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(telegramCodeRequest, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(desc);
        structureEncoder.encodeStringElement(desc, 0, telegramCodeRequest.clientId);
        structureEncoder.encodeStringElement(desc, 1, telegramCodeRequest.clientSecret);
        // Optional fields are written only when they differ from their defaults
        if (structureEncoder.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(telegramCodeRequest.scope, CollectionsKt.listOf("self:*"))) {
            structureEncoder.encodeSerializableElement(desc, 2, TelegramCodeRequest.childSerializers[2], telegramCodeRequest.scope);
        }
        // ttlSeconds is written only if shouldEncodeElementDefault is true or the value is not
        // 300. For example, 300 is omitted and 600 is written.
        if (structureEncoder.shouldEncodeElementDefault(desc, 3) || telegramCodeRequest.ttlSeconds != 300) {
            structureEncoder.encodeIntElement(desc, 3, telegramCodeRequest.ttlSeconds);
        }
        // ip_address and model default to null, so each is written only when it is set or when the
        // format asks for defaults.
        if (structureEncoder.shouldEncodeElementDefault(desc, 4) || telegramCodeRequest.ipAddress != null) {
            structureEncoder.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, telegramCodeRequest.ipAddress);
        }
        if (structureEncoder.shouldEncodeElementDefault(desc, 5) || telegramCodeRequest.model != null) {
            structureEncoder.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, telegramCodeRequest.model);
        }
        structureEncoder.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = TelegramCodeRequest.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order follows the descriptor: two strings, the list serializer, an int, and two
        // nullable strings for ip_address and model.
        return new KSerializer[]{stringSerializer, stringSerializer, serializers[2], IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        KSerializer[] serializers = TelegramCodeRequest.childSerializers;
        List list = null;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        // i is the presence mask, with bits 1, 2, 4, 8, 16 and 32 for indices 0 to 5. For example,
        // input with only client_id, client_secret and ttl_seconds gives 1|2|8 = 11, leaving the
        // other three bits clear.
        int i = 0;
        String ipAddress = null;
        // ttlSeconds starts at 0, not 300. When bit 8 is clear, 0 is passed, and the mask shows
        // that the value was absent.
        int ttlSeconds = 0;
        String clientId = null;
        String clientSecret = null;
        String model = null;
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    clientId = composite.decodeStringElement(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    clientSecret = composite.decodeStringElement(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    // The previously decoded list is passed back, so a repeated scope element is
                    // decoded with the earlier list available to its serializer.
                    list = (List) composite.decodeSerializableElement(desc, 2, serializers[2], list);
                    i |= 4;
                    break;
                case 3:
                    ttlSeconds = composite.decodeIntElement(desc, 3);
                    i |= 8;
                    break;
                case 4:
                    ipAddress = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, ipAddress);
                    i |= 16;
                    break;
                case 5:
                    model = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, model);
                    i |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // The argument order differs from the descriptor: mask, ttlSeconds, clientId,
        // clientSecret, ipAddress, model, and then the scope list.
        return new TelegramCodeRequest(i, ttlSeconds, clientId, clientSecret, ipAddress, model, list);
    }
}
