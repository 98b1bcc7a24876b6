package app.models;

import e6.j_2;

import io.ktor.utils.io.f0_2;

public final class TelegramAuthDataSerializer implements g8.g0_2 {
    /**
     * instance precedes descriptor, so the static block passes a non-null instance.
     */
    public static final TelegramAuthDataSerializer instance = new TelegramAuthDataSerializer();
    public static final g8.i1_2 descriptor;

    static {
        g8.i1_2 serialDescriptor = new g8.i1_2("io.vless.client.data.models.TelegramAuthData", instance, 7);
        // Element order sets indices 0 to 6, shared by d(), c() and b(); id is the only element
        // declared with false.
        serialDescriptor.j("id", false);
        serialDescriptor.j("first_name", true);
        serialDescriptor.j("last_name", true);
        serialDescriptor.j("username", true);
        serialDescriptor.j("photo_url", true);
        serialDescriptor.j("auth_date", true);
        serialDescriptor.j("hash", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a() {
        // Nothing to do.
    }

    @Override // g8.g0_2
    public final d8.b_2[] d() {
        g8.t0_2 longSerializer = g8.t0_2.a;
        g8.t1_2 stringSerializer = g8.t1_2.a;
        // Positions follow the descriptor: index 0 is the plain long serializer, index 5 wraps the
        // long one, and the rest wrap the string one.
        return new d8.b_2[]{longSerializer, f0_2.c0(stringSerializer), f0_2.c0(stringSerializer), f0_2.c0(stringSerializer), f0_2.c0(stringSerializer), f0_2.c0(longSerializer), f0_2.c0(stringSerializer)};
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        j_2.X(decoder, "decoder");
        g8.i1_2 serialDescriptor = descriptor;
        f8.a composite = decoder.c(serialDescriptor);
        composite.y();
        String firstName = null;
        String lastName = null;
        String username = null;
        String photoUrl = null;
        Long authDate = null;
        String hash = null;
        // Bit mask of the fields that were read.
        int seen = 0;
        // id stays 0 if index 0 never arrives, and seen bit 0 then stays clear.
        long id = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.m(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.x(serialDescriptor, 0);
                    // Field i sets bit 1 << i, so id and hash alone give seen = 1 | 64 = 65, and
                    // all seven give 127.
                    seen |= 1;
                    break;
                case 1:
                    firstName = (String) composite.q(serialDescriptor, 1, g8.t1_2.a, firstName);
                    seen |= 2;
                    break;
                case 2:
                    lastName = (String) composite.q(serialDescriptor, 2, g8.t1_2.a, lastName);
                    seen |= 4;
                    break;
                case 3:
                    username = (String) composite.q(serialDescriptor, 3, g8.t1_2.a, username);
                    seen |= 8;
                    break;
                case 4:
                    photoUrl = (String) composite.q(serialDescriptor, 4, g8.t1_2.a, photoUrl);
                    seen |= 16;
                    break;
                case 5:
                    authDate = (Long) composite.q(serialDescriptor, 5, g8.t0_2.a, authDate);
                    seen |= 32;
                    break;
                case 6:
                    hash = (String) composite.q(serialDescriptor, 6, g8.t1_2.a, hash);
                    seen |= 64;
                    break;
                // An index outside 0 to 6 is rejected rather than skipped.
                default:
                    throw new d8.n(index);
            }
        }
        composite.b(serialDescriptor);
        return new TelegramAuthData(seen, id, firstName, lastName, username, photoUrl, authDate, hash);
    }

    @Override
    public final e8.g_2 e() {
        return descriptor;
    }

    @Override
    public final void b(f8.d_2 encoder, Object obj) {
        TelegramAuthData value = (TelegramAuthData) obj;
        j_2.X(encoder, "encoder");
        j_2.X(value, "value");
        g8.i1_2 serialDescriptor = descriptor;
        f8.b_2 composite = encoder.c(serialDescriptor);
        f3.b_2 elementEncoder = (f3.b_2) composite;
        // id is always written as element 0, before the conditional fields 1 to 6 in index order.
        elementEncoder.z(serialDescriptor, 0);
        elementEncoder.p(value.id);
        if (elementEncoder.m(serialDescriptor) || value.firstName != null) {
            elementEncoder.j(serialDescriptor, 1, g8.t1_2.a, value.firstName);
        }
        if (elementEncoder.m(serialDescriptor) || value.lastName != null) {
            elementEncoder.j(serialDescriptor, 2, g8.t1_2.a, value.lastName);
        }
        if (elementEncoder.m(serialDescriptor) || value.username != null) {
            elementEncoder.j(serialDescriptor, 3, g8.t1_2.a, value.username);
        }
        if (elementEncoder.m(serialDescriptor) || value.photoUrl != null) {
            elementEncoder.j(serialDescriptor, 4, g8.t1_2.a, value.photoUrl);
        }
        if (elementEncoder.m(serialDescriptor) || value.authDate != null) {
            elementEncoder.j(serialDescriptor, 5, g8.t0_2.a, value.authDate);
        }
        if (elementEncoder.m(serialDescriptor) || value.hash != null) {
            elementEncoder.j(serialDescriptor, 6, g8.t1_2.a, value.hash);
        }
        composite.b(serialDescriptor);
    }
}
