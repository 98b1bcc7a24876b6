package app.models;

import java.util.List;

public final class DeviceCodeResponseSerializer implements g8.g0_2 {
    public static final DeviceCodeResponseSerializer INSTANCE;
    public static final g8.i1_2 descriptor;

    static {
        DeviceCodeResponseSerializer deviceCodeResponseSerializer = new DeviceCodeResponseSerializer();
        INSTANCE = deviceCodeResponseSerializer;
        // There are three elements: code (0), expires_in (1) and scope (2), all registered with
        // false.
        g8.i1_2 desc = new g8.i1_2("io.vless.client.data.models.DeviceCodeResponse", deviceCodeResponseSerializer, 3);
        desc.j("code", false);
        desc.j("expires_in", false);
        desc.j("scope", false);
        descriptor = desc;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(f8.d_2 encoder, Object obj) {
        DeviceCodeResponse value = (DeviceCodeResponse) obj;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(value, "value");
        g8.i1_2 desc = descriptor;
        f8.b_2 c = encoder.c(desc);
        f3.b_2 elementEncoder = (f3.b_2) c;
        elementEncoder.D(desc, 0, value.code);
        // B takes its arguments as (index, value, descriptor), unlike D and C, which take the
        // descriptor first.
        elementEncoder.B(1, value.expiresIn, desc);
        elementEncoder.C(desc, 2, DeviceCodeResponse.childSerializers[2], value.scope);
        c.b(desc);
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");
        g8.i1_2 descriptor2 = descriptor;
        g8.i1_2 descriptor3 = descriptor2;
        f8.a c = decoder.c(descriptor2);
        d8.b_2[] childSerializers = DeviceCodeResponse.childSerializers;
        c.y();
        // expiresIn starts at 0. When it is absent, bit 2 stays clear, so the mask rather than the
        // value shows it was missing.
        int expiresIn = 0;
        String code = null;
        List scope = null;
        boolean reading = true;
        int seenFields = 0;

        while (reading) {
            int m = c.m(descriptor3);
            if (m != -1) {
                switch (m) {
                    case 0:
                        code = c.d(descriptor3, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // This element is read through app.ui.C, not through the decoder c.
                        expiresIn = app.ui.C(descriptor3, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        scope = (List) c.u(descriptor3, 2, childSerializers[2], scope);
                        seenFields |= 4;
                        break;
                    default:
                        throw new d8.n(m);
                }
            } else {
                reading = false;
            }
        }

        c.b(descriptor3);
        return new DeviceCodeResponse(seenFields, code, expiresIn, scope);
    }

    @Override
    public final d8.b_2[] d() {
        d8.b_2[] childSerializers = DeviceCodeResponse.childSerializers;
        // The index order is code, expiresIn, scope. scope reuses
        // DeviceCodeResponse.childSerializers[2], the same entry that b and c use.
        return new d8.b_2[]{g8.t1_2.a, g8.n0_2.a, childSerializers[2]};
    }

    @Override
    public final e8.g_2 e() {
        return descriptor;
    }
}
