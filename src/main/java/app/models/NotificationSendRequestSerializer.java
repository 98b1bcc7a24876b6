/*
 * Encodes and decodes NotificationSendRequest through a four-element descriptor, with username,
 * message, subject and idempotency_key at indices 0 to 3. Only subject is marked optional, so
 * serialize may leave it out while the other three are always written. deserialize reads elements
 * in any order into locals, tracks which ones arrived in a bit mask, and passes the mask with the
 * values to the NotificationSendRequest constructor. The static block creates INSTANCE and the
 * shared descriptor once.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class NotificationSendRequestSerializer implements GeneratedSerializer {

    public static final NotificationSendRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NotificationSendRequestSerializer notificationSendRequestSerializer = new NotificationSendRequestSerializer();
        INSTANCE = notificationSendRequestSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.NotificationSendRequest", notificationSendRequestSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("username", false);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        // true marks subject as optional, which is what lets serialize skip it when it is null and
        // defaults are not being encoded.
        pluginGeneratedSerialDescriptor.addElement("subject", true);
        pluginGeneratedSerialDescriptor.addElement("idempotency_key", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NotificationSendRequest notificationSendRequest = (NotificationSendRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(notificationSendRequest, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        CompositeEncoder structureEncoder = (CompositeEncoder) composite;
        structureEncoder.encodeStringElement(desc, 0, notificationSendRequest.username);
        structureEncoder.encodeStringElement(desc, 1, notificationSendRequest.message);
        // The optional subject is written only when set or when defaults are encoded
        if (structureEncoder.shouldEncodeElementDefault(desc, 2) || notificationSendRequest.subject != null) {
            // The nullable element path is used because subject can still be null here when the
            // format asks for defaults to be encoded.
            structureEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, notificationSendRequest.subject);
        }
        structureEncoder.encodeStringElement(desc, 3, notificationSendRequest.idempotencyKey);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 2 is wrapped as nullable to match the nullable subject element that serialize
        // writes and deserialize reads.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        String username = null;
        String message = null;
        // subject is fed back as the previous value, so a second subject element is decoded with
        // the first one available.
        String subject = null;
        String idempotencyKey = null;
        // i records presence with bits 1, 2, 4 and 8 for indices 0 to 3. For example, input
        // without subject yields 1|2|8 = 11.
        int i = 0;
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                username = composite.decodeStringElement(desc, 0);
                i |= 1;
            } else if (index == 1) {
                message = composite.decodeStringElement(desc, 1);
                i |= 2;
            } else if (index == 2) {
                subject = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, subject);
                i |= 4;
            } else {
                // Any index other than -1, 0, 1, 2 or 3 ends decoding with UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                idempotencyKey = composite.decodeStringElement(desc, 3);
                i |= 8;
            }
        }
        composite.endStructure(desc);
        // The mask is passed first so the constructor can tell which of the following values were
        // actually decoded.
        return new NotificationSendRequest(i, username, message, subject, idempotencyKey);
    }
}
