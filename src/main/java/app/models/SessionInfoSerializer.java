package app.models;

public final class SessionInfoSerializer implements g8.g0_2 {
    public static final SessionInfoSerializer INSTANCE;
    public static final g8.i1_2 descriptor;

    static {
        SessionInfoSerializer sessionInfoSerializer = new SessionInfoSerializer();
        INSTANCE = sessionInfoSerializer;
        // There are five elements in index order. Only created_at (index 4) is registered with
        // true, and it is the only element b may leave out.
        g8.i1_2 desc = new g8.i1_2("io.vless.client.data.models.SessionInfo", sessionInfoSerializer, 5);
        desc.j("_id", false);
        desc.j("state", false);
        desc.j("user_agent", false);
        desc.j("last_ip", false);
        desc.j("created_at", true);
        descriptor = desc;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(f8.d_2 encoder, Object obj) {
        SessionInfo value = (SessionInfo) obj;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(value, "value");
        g8.i1_2 desc = descriptor;
        f8.b_2 c = encoder.c(desc);
        f3.b_2 elementEncoder = (f3.b_2) c;
        elementEncoder.D(desc, 0, value.id);
        // state uses SessionInfo.childSerializers[1], the same entry that c decodes with and d()
        // returns.
        elementEncoder.C(desc, 1, SessionInfo.childSerializers[1], value.state);
        g8.t1_2 stringSerializer = g8.t1_2.a;
        // userAgent and lastIp go through j with a serializer, like createdAt. d() wraps their
        // serializers with f0_2.c0.
        elementEncoder.j(desc, 2, stringSerializer, value.userAgent);
        elementEncoder.j(desc, 3, stringSerializer, value.lastIp);
        // createdAt is optional and only written when set or when defaults are encoded
        if (elementEncoder.m(desc) || value.createdAt != null) {
            elementEncoder.j(desc, 4, g8.t0_2.a, value.createdAt);
        }
        c.b(desc);
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");
        g8.i1_2 descriptor2 = descriptor;
        g8.i1_2 descriptor3 = descriptor2;
        f8.a c = decoder.c(descriptor2);
        d8.b_2[] childSerializers = SessionInfo.childSerializers;
        c.y();
        int seenFields = 0;
        // Fields that never appear keep null here and leave their bit clear, so the SessionInfo
        // constructor receives both the value and the mask.
        String id = null;
        SessionState state = null;
        String userAgent = null;
        String lastIp = null;
        Long createdAt = null;
        boolean reading = true;

        while (reading) {
            int m = c.m(descriptor3);
            if (m != -1) {
                switch (m) {
                    case 0:
                        id = c.d(descriptor3, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        state = (SessionState) c.u(descriptor3, 1, childSerializers[1], state);
                        seenFields |= 2;
                        break;
                    case 2:
                        userAgent = (String) c.q(descriptor3, 2, g8.t1_2.a, userAgent);
                        seenFields |= 4;
                        break;
                    case 3:
                        lastIp = (String) c.q(descriptor3, 3, g8.t1_2.a, lastIp);
                        seenFields |= 8;
                        break;
                    case 4:
                        createdAt = (Long) c.q(descriptor3, 4, g8.t0_2.a, createdAt);
                        // Bit 16 is set only when created_at is actually present in the input.
                        seenFields |= 16;
                        break;
                    default:
                        // An unknown element index throws d8.n carrying that index.
                        throw new d8.n(m);
                }
            } else {
                reading = false;
            }
        }

        c.b(descriptor3);
        return new SessionInfo(seenFields, id, state, userAgent, lastIp, createdAt);
    }

    @Override
    public final d8.b_2[] d() {
        // The array position must equal the descriptor element index, from 0 (_id) to 4
        // (created_at).
        d8.b_2[] serializers = new d8.b_2[5];
        serializers[0] = g8.t1_2.a;
        serializers[1] = SessionInfo.childSerializers[1];
        g8.t1_2 stringSerializer = g8.t1_2.a;
        serializers[2] = io.ktor.utils.io.f0_2.c0(stringSerializer);
        serializers[3] = io.ktor.utils.io.f0_2.c0(stringSerializer);
        // createdAt uses g8.t0_2.a, the same serializer that b writes it with and c reads it with
        // as a Long.
        serializers[4] = io.ktor.utils.io.f0_2.c0(g8.t0_2.a);
        return serializers;
    }

    @Override
    public final e8.g_2 e() {
        return descriptor;
    }
}
