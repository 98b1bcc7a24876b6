package app.models;

import java.util.List;

/**
 * Serializer for NotificationPreferencesUpdate, with five fields at indices 0 to 4. INSTANCE is
 * the only object of this class created here.
 */
public final class NotificationPreferencesUpdateSerializer implements g8.g0_2 {
    public static final NotificationPreferencesUpdateSerializer INSTANCE;
    public static final g8.i1_2 DESCRIPTOR;

    static {
        NotificationPreferencesUpdateSerializer instance = new NotificationPreferencesUpdateSerializer();
        INSTANCE = instance;
        // The count 5 must equal the number of names below, and their order follows the indices 0
        // to 4 used in b and c.
        g8.i1_2 serialDesc = new g8.i1_2("io.vless.client.data.models.NotificationPreferencesUpdate", instance, 5);
        serialDesc.j("telegram_id", true);
        serialDesc.j("email", true);
        serialDesc.j("fcm_tokens", true);
        serialDesc.j("topics", true);
        serialDesc.j("preferred_methods", true);
        DESCRIPTOR = serialDesc;
    }

    @Override
    public final d8.b_2[] d() {
        // Slots 0 and 1 use g8.t1_2.a directly. Slots 2 to 4 come from
        // NotificationPreferencesUpdate.childSerializers, whose first two entries are null.
        return new d8.b_2[]{
                io.ktor.utils.io.f0_2.c0(g8.t1_2.a),
                io.ktor.utils.io.f0_2.c0(g8.t1_2.a),
                io.ktor.utils.io.f0_2.c0(NotificationPreferencesUpdate.childSerializers[2]),
                io.ktor.utils.io.f0_2.c0(NotificationPreferencesUpdate.childSerializers[3]),
                io.ktor.utils.io.f0_2.c0(NotificationPreferencesUpdate.childSerializers[4])
        };
    }

    @Override
    public final e8.g_2 e() {
        return DESCRIPTOR;
    }

    @Override
    public final void b(f8.d_2 encoder, Object obj) {
        NotificationPreferencesUpdate value = (NotificationPreferencesUpdate) obj;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(value, "value");
        g8.i1_2 descriptor = DESCRIPTOR;
        f8.b_2 output = encoder.c(descriptor);
        NotificationPreferencesUpdateCompanion companion = NotificationPreferencesUpdate.Companion;

        // A field is written only when it is non-null or output.m(descriptor) returns true. With
        // only email set, only index 1 is written.
        if (output.m(descriptor) || value.telegramId != null) {
            output.j(descriptor, 0, g8.t1_2.a, value.telegramId);
        }
        if (output.m(descriptor) || value.email != null) {
            output.j(descriptor, 1, g8.t1_2.a, value.email);
        }
        if (output.m(descriptor) || value.fcmTokens != null) {
            output.j(descriptor, 2, NotificationPreferencesUpdate.childSerializers[2], value.fcmTokens);
        }
        if (output.m(descriptor) || value.topics != null) {
            output.j(descriptor, 3, NotificationPreferencesUpdate.childSerializers[3], value.topics);
        }
        if (output.m(descriptor) || value.preferredMethods != null) {
            output.j(descriptor, 4, NotificationPreferencesUpdate.childSerializers[4], value.preferredMethods);
        }
        output.b(descriptor);
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");
        g8.i1_2 descriptor = DESCRIPTOR;
        f8.a input = decoder.c(descriptor);
        d8.b_2[] serializers = NotificationPreferencesUpdate.childSerializers;
        input.y();

        // Bits 1, 2, 4, 8 and 16 record indices 0 to 4. Reading telegram_id and topics gives 1 | 8
        // = 9, and the constructor nulls every field whose bit is clear.
        int bitMask0 = 0;

        boolean decoding = true;
        String telegramId = null;
        String email = null;
        List fcmTokens = null;
        List topics = null;
        List preferredMethods = null;

        while (decoding) {
            int index = input.m(descriptor);
            switch (index) {
                // -1 ends the loop. Any other index outside 0 to 4 throws d8.n with that index.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    telegramId = (String) input.q(descriptor, 0, g8.t1_2.a, telegramId);
                    bitMask0 |= 1;
                    break;
                case 1:
                    email = (String) input.q(descriptor, 1, g8.t1_2.a, email);
                    bitMask0 |= 2;
                    break;
                case 2:
                    fcmTokens = (List) input.q(descriptor, 2, serializers[2], fcmTokens);
                    bitMask0 |= 4;
                    break;
                case 3:
                    topics = (List) input.q(descriptor, 3, serializers[3], topics);
                    bitMask0 |= 8;
                    break;
                case 4:
                    preferredMethods = (List) input.q(descriptor, 4, serializers[4], preferredMethods);
                    bitMask0 |= 16;
                    break;
                default:
                    throw new d8.n(index);
            }
        }
        input.b(descriptor);
        return new NotificationPreferencesUpdate(bitMask0, telegramId, email, fcmTokens, topics, preferredMethods);
    }

    @Override
    public final void a() {
    }
}
