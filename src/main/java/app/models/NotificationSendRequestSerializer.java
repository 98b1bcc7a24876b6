package app.models;

import d8.KSerializer;
import d8.UnknownFieldException;
import e6.Intrinsics;
import e8.SerialDescriptor;
import f8.CompositeDecoder;
import f8.CompositeEncoder;
import f8.Decoder;
import f8.Encoder;
import g8.GeneratedSerializer;
import g8.PluginGeneratedSerialDescriptor;
import g8.StringSerializer;
import io.ktor.utils.io.f0_2;

/**
 * Serializer for NotificationSendRequest. Element indices 0 to 3 follow the order of the j calls.
 */
public final class NotificationSendRequestSerializer implements GeneratedSerializer {

    public static final NotificationSendRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NotificationSendRequestSerializer notificationSendRequestSerializer = new NotificationSendRequestSerializer();
        INSTANCE = notificationSendRequestSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.NotificationSendRequest", notificationSendRequestSerializer, 4);
        pluginGeneratedSerialDescriptor.j("username", false);
        pluginGeneratedSerialDescriptor.j("message", false);
        // Only subject is optional. Username, message and idempotency_key must be present when
        // decoding.
        pluginGeneratedSerialDescriptor.j("subject", true);
        pluginGeneratedSerialDescriptor.j("idempotency_key", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NotificationSendRequest notificationSendRequest = (NotificationSendRequest) obj;
        Intrinsics.X(encoder, "encoder");
        Intrinsics.X(notificationSendRequest, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.c(desc);
        f3.b_2 structureEncoder = (f3.b_2) composite;
        structureEncoder.D(desc, 0, notificationSendRequest.username);
        structureEncoder.D(desc, 1, notificationSendRequest.message);
        // The optional subject is written only when set or when defaults are encoded
        if (structureEncoder.m(desc) || notificationSendRequest.subject != null) {
            structureEncoder.j(desc, 2, StringSerializer.INSTANCE, notificationSendRequest.subject);
        }
        structureEncoder.D(desc, 3, notificationSendRequest.idempotencyKey);
        composite.b(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot 2 is wrapped by f0_2.c0 because subject may be null. Slot order must match the
        // descriptor indices.
        return new KSerializer[]{stringSerializer, stringSerializer, f0_2.c0(stringSerializer), stringSerializer};
    }

    @Override
    public final void typeParametersSerializers() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.X(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.c(desc);
        composite.y();
        String username = null;
        String message = null;
        String subject = null;
        String idempotencyKey = null;
        int i = 0;
        boolean running = true;
        while (running) {
            // Each decoded field sets bit 1 << index. A body with username, message and
            // idempotency_key but no subject gives 1|2|8 = 11.
            int index = composite.m(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                username = composite.d(desc, 0);
                i |= 1;
            } else if (index == 1) {
                message = composite.d(desc, 1);
                i |= 2;
            } else if (index == 2) {
                // subject is decoded as a nullable element, so an explicit null is accepted here.
                // The other three fields need strings.
                subject = (String) composite.q(desc, 2, StringSerializer.INSTANCE, subject);
                i |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                idempotencyKey = composite.d(desc, 3);
                i |= 8;
            }
        }
        composite.b(desc);
        // The mask is passed so the constructor can tell which fields were present.
        return new NotificationSendRequest(i, username, message, subject, idempotencyKey);
    }
}
