/*
 * Converts SessionInfo using a five-element descriptor: _id, state, user_agent, last_ip and
 * created_at, where only created_at is marked optional. serialize writes id as a string, state
 * through SessionInfo.childSerializers[1], userAgent and lastIp as nullable strings, and createdAt
 * only under a condition. deserialize gathers elements in any order into locals plus a seenFields
 * mask and passes them to SessionInfo's bitmask constructor. childSerializers() returns the
 * per-element serializers in the same index order that both methods use.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionInfoSerializer implements GeneratedSerializer {
    public static final SessionInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SessionInfoSerializer sessionInfoSerializer = new SessionInfoSerializer();
        INSTANCE = sessionInfoSerializer;
        // The descriptor has five elements. The true flag on created_at makes it the only element
        // marked optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.SessionInfo", sessionInfoSerializer, 5);
        desc.addElement("_id", false);
        desc.addElement("state", false);
        desc.addElement("user_agent", false);
        desc.addElement("last_ip", false);
        desc.addElement("created_at", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SessionInfo value = (SessionInfo) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder c = encoder.beginStructure(desc);
        CompositeEncoder elementEncoder = (CompositeEncoder) c;
        elementEncoder.encodeStringElement(desc, 0, value.id);
        // state is written through the same childSerializers[1] entry that deserialize reads it
        // with.
        elementEncoder.encodeSerializableElement(desc, 1, SessionInfo.childSerializers[1], value.state);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // userAgent and lastIp are always written, even when null, because the nullable element
        // call accepts null values.
        elementEncoder.encodeNullableSerializableElement(desc, 2, stringSerializer, value.userAgent);
        elementEncoder.encodeNullableSerializableElement(desc, 3, stringSerializer, value.lastIp);
        // createdAt is optional and only written when set or when defaults are encoded
        if (elementEncoder.shouldEncodeElementDefault(desc, 4) || value.createdAt != null) {
            // When shouldEncodeElementDefault returns false and createdAt is null, element 4 is
            // skipped, so the output carries four elements instead of five.
            elementEncoder.encodeNullableSerializableElement(desc, 4, LongSerializer.INSTANCE, value.createdAt);
        }
        c.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        PluginGeneratedSerialDescriptor descriptor3 = descriptor2;
        CompositeDecoder c = decoder.beginStructure(descriptor2);
        KSerializer[] childSerializers = SessionInfo.childSerializers;
        c.decodeSequentially();
        // The bits map to element indices: 1 is _id, 2 is state, 4 is user_agent, 8 is last_ip and
        // 16 is created_at. For example, input holding _id, state and created_at gives 1 | 2 | 16
        // = 19.
        int seenFields = 0;
        String id = null;
        SessionState state = null;
        String userAgent = null;
        String lastIp = null;
        Long createdAt = null;
        boolean reading = true;

        while (reading) {
            int m = c.decodeElementIndex(descriptor3);
            if (m != -1) {
                switch (m) {
                    case 0:
                        id = c.decodeStringElement(descriptor3, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // The earlier state is passed as the previous value in case the element
                        // repeats.
                        state = (SessionState) c.decodeSerializableElement(descriptor3, 1, childSerializers[1], state);
                        seenFields |= 2;
                        break;
                    case 2:
                        // An explicit null still sets bit 4, so a present-but-null user_agent
                        // differs from an absent one in seenFields. last_ip and created_at behave
                        // the same way.
                        userAgent = (String) c.decodeNullableSerializableElement(descriptor3, 2, StringSerializer.INSTANCE, userAgent);
                        seenFields |= 4;
                        break;
                    case 3:
                        lastIp = (String) c.decodeNullableSerializableElement(descriptor3, 3, StringSerializer.INSTANCE, lastIp);
                        seenFields |= 8;
                        break;
                    case 4:
                        createdAt = (Long) c.decodeNullableSerializableElement(descriptor3, 4, LongSerializer.INSTANCE, createdAt);
                        seenFields |= 16;
                        break;
                    default:
                        // An unknown element index throws UnknownFieldException carrying that index.
                        throw new UnknownFieldException(m);
                }
            } else {
                reading = false;
            }
        }

        c.endStructure(descriptor3);
        // SessionInfo's bitmask constructor receives the mask and the values and decides how
        // absent elements are handled.
        return new SessionInfo(seenFields, id, state, userAgent, lastIp, createdAt);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element index order. Indices 2 to 4 are wrapped as nullable, matching the
        // nullable encode and decode calls used for those elements.
        KSerializer[] serializers = new KSerializer[5];
        serializers[0] = StringSerializer.INSTANCE;
        serializers[1] = SessionInfo.childSerializers[1];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
        // createdAt uses LongSerializer, the same serializer that serialize writes it with and deserialize reads it with
        // as a Long.
        serializers[4] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
        return serializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
