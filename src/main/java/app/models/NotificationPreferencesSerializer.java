package app.models;

import e6.j_2;

import io.ktor.utils.io.f0_2;

import java.util.List;

public final class NotificationPreferencesSerializer implements g8.g0_2 {
    /**
     * instance is declared before descriptor, so it is already set when the static block passes it
     * in; swapping the two fields would pass null.
     */
    public static final NotificationPreferencesSerializer instance = new NotificationPreferencesSerializer();
    public static final g8.i1_2 descriptor;

    static {
        g8.i1_2 serialDescriptor = new g8.i1_2("io.vless.client.data.models.NotificationPreferencesResponse", instance, 6);
        // Element order fixes indices 0 to 5, which d(), c() and b() all rely on; reordering these
        // lines breaks all three.
        serialDescriptor.j("username", true);
        serialDescriptor.j("telegram_id", true);
        serialDescriptor.j("email", true);
        serialDescriptor.j("fcm_tokens", true);
        serialDescriptor.j("topics", true);
        serialDescriptor.j("preferred_methods", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a() {
        // Nothing to do.
    }

    @Override // g8.g0_2
    public final d8.b_2[] d() {
        d8.b_2[] childSerializers = NotificationPreferencesResponse.childSerializers;
        // Array positions must match the descriptor indices, and childSerializers is indexed the
        // same way for the three list fields.
        d8.b_2[] serializers = new d8.b_2[6];
        g8.t1_2 stringSerializer = g8.t1_2.a;
        serializers[0] = stringSerializer;
        serializers[1] = f0_2.c0(stringSerializer);
        serializers[2] = f0_2.c0(stringSerializer);
        serializers[3] = childSerializers[3];
        serializers[4] = childSerializers[4];
        serializers[5] = childSerializers[5];
        return serializers;
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        j_2.X(decoder, "decoder");
        g8.i1_2 serialDescriptor = descriptor;
        f8.a composite = decoder.c(serialDescriptor);
        d8.b_2[] childSerializers = NotificationPreferencesResponse.childSerializers;
        composite.y();
        String username = null;
        // Bit mask of the fields that were read.
        int seen = 0;
        String telegramId = null;
        String email = null;
        List fcmTokens = null;
        List topics = null;
        List preferredMethods = null;
        boolean reading = true;
        // Loops until index -1 arrives; fields may come in any order, and a field absent from the
        // input keeps its null start value.
        while (reading) {
            int index = composite.m(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    username = composite.d(serialDescriptor, 0);
                    // Field i sets bit 1 << i, so all six fields give seen = 63, and only username
                    // and email give 1 | 4 = 5.
                    seen |= 1;
                    break;
                case 1:
                    telegramId = (String) composite.q(serialDescriptor, 1, g8.t1_2.a, telegramId);
                    seen |= 2;
                    break;
                case 2:
                    email = (String) composite.q(serialDescriptor, 2, g8.t1_2.a, email);
                    seen |= 4;
                    break;
                case 3:
                    fcmTokens = (List) composite.u(serialDescriptor, 3, childSerializers[3], fcmTokens);
                    seen |= 8;
                    break;
                case 4:
                    topics = (List) composite.u(serialDescriptor, 4, childSerializers[4], topics);
                    seen |= 16;
                    break;
                case 5:
                    preferredMethods = (List) composite.u(serialDescriptor, 5, childSerializers[5], preferredMethods);
                    seen |= 32;
                    break;
                // An index outside 0 to 5 is rejected rather than skipped.
                default:
                    throw new d8.n(index);
            }
        }
        composite.b(serialDescriptor);
        return new NotificationPreferencesResponse(seen, username, telegramId, email, fcmTokens, topics, preferredMethods);
    }

    @Override
    public final e8.g_2 e() {
        return descriptor;
    }

    @Override
    public final void b(f8.d_2 encoder, Object obj) {
        NotificationPreferencesResponse value = (NotificationPreferencesResponse) obj;
        j_2.X(encoder, "encoder");
        j_2.X(value, "value");
        g8.i1_2 serialDescriptor = descriptor;
        f8.b_2 composite = encoder.c(serialDescriptor);
        NotificationPreferencesResponseCompanion companion = NotificationPreferencesResponse.Companion;
        // Fields are written in descriptor index order 0 to 5, each only when its condition holds.
        if (composite.m(serialDescriptor) || !j_2.L(value.username, "")) {
            ((f3.b_2) composite).D(serialDescriptor, 0, value.username);
        }
        if (composite.m(serialDescriptor) || value.telegramId != null) {
            composite.j(serialDescriptor, 1, g8.t1_2.a, value.telegramId);
        }
        if (composite.m(serialDescriptor) || value.email != null) {
            composite.j(serialDescriptor, 2, g8.t1_2.a, value.email);
        }
        // Both are fetched once and shared by the three list checks below.
        e7.x_2 emptyList = e7.x_2.b;
        d8.b_2[] childSerializers = NotificationPreferencesResponse.childSerializers;
        if (composite.m(serialDescriptor) || !j_2.L(value.fcmTokens, emptyList)) {
            ((f3.b_2) composite).C(serialDescriptor, 3, childSerializers[3], value.fcmTokens);
        }
        if (composite.m(serialDescriptor) || !j_2.L(value.topics, emptyList)) {
            ((f3.b_2) composite).C(serialDescriptor, 4, childSerializers[4], value.topics);
        }
        if (composite.m(serialDescriptor) || !j_2.L(value.preferredMethods, emptyList)) {
            ((f3.b_2) composite).C(serialDescriptor, 5, childSerializers[5], value.preferredMethods);
        }
        composite.b(serialDescriptor);
    }
}
