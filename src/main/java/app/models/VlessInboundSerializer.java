package app.models;

public final class VlessInboundSerializer implements g8.g0_2 {
    public static final VlessInboundSerializer INSTANCE;
    public static final g8.i1_2 descriptor;

    static {
        VlessInboundSerializer vlessInboundSerializer = new VlessInboundSerializer();
        INSTANCE = vlessInboundSerializer;
        // The registration order fixes the indices: tag is 0 and title is 1, and b and c rely on
        // them. Both elements are registered with false, in line with both being required.
        g8.i1_2 desc = new g8.i1_2("io.vless.client.data.models.VLESSInbound", vlessInboundSerializer, 2);
        desc.j("tag", false);
        desc.j("title", false);
        descriptor = desc;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(f8.d_2 encoder, Object obj) {
        VLESSInbound value = (VLESSInbound) obj;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(value, "value");
        g8.i1_2 desc = descriptor;
        f8.b_2 c = encoder.c(desc);
        f3.b_2 elementEncoder = (f3.b_2) c;
        elementEncoder.D(desc, 0, value.tag);
        elementEncoder.D(desc, 1, value.title);
        c.b(desc);
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");
        g8.i1_2 descriptor2 = descriptor;
        g8.i1_2 descriptor3 = descriptor2;
        f8.a c = decoder.c(descriptor2);
        c.y();
        int seenFields = 0;
        String tag = null;
        String title = null;
        boolean reading = true;

        while (reading) {
            // m is the next element index. -1 ends the loop, and any index other than 0 or 1
            // throws d8.n.
            int m = c.m(descriptor3);
            if (m != -1) {
                switch (m) {
                    case 0:
                        tag = c.d(descriptor3, 0);
                        // Bit 1 records tag and bit 2 records title. The mask goes to the
                        // VLESSInbound constructor together with the values.
                        seenFields |= 1;
                        break;
                    case 1:
                        title = c.d(descriptor3, 1);
                        seenFields |= 2;
                        break;
                    default:
                        throw new d8.n(m);
                }
            } else {
                reading = false;
            }
        }

        // The structure is closed only after the loop has consumed every element.
        c.b(descriptor3);
        return new VLESSInbound(seenFields, tag, title);
    }

    @Override
    public final d8.b_2[] d() {
        g8.t1_2 stringSerializer = g8.t1_2.a;
        // There is one entry per descriptor element, in index order, and both entries are the same
        // serializer instance.
        return new d8.b_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final e8.g_2 e() {
        return descriptor;
    }
}
