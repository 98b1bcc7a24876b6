package app.models;

public final class SupportCreateTicketRequestSerializer implements g8.g0_2 {

    public static final SupportCreateTicketRequestSerializer INSTANCE;

    public static final g8.i1_2 descriptor;

    static {
        SupportCreateTicketRequestSerializer serializer = new SupportCreateTicketRequestSerializer();
        INSTANCE = serializer;
        // Indexes 0-2 are summary, description and priority, and d(), b() and c() rely on this
        // order.
        g8.i1_2 desc = new g8.i1_2("io.vless.client.data.models.SupportCreateTicketRequest", serializer, 3);
        desc.j("summary", false);
        desc.j("description", false);
        desc.j("priority", true);
        descriptor = desc;
    }

    @Override
    public final d8.b_2[] d() {
        g8.t1_2 prim = g8.t1_2.a;

        return new d8.b_2[]{prim, prim, io.ktor.utils.io.f0_2.c0(prim)};
    }

    @Override
    public final void b(f8.d_2 encoder, Object value) {
        SupportCreateTicketRequest request = (SupportCreateTicketRequest) value;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(request, "value");

        g8.i1_2 orNull = descriptor;
        f8.b_2 output = encoder.c(orNull);

        // encode summary
        f3.b_2 out2 = (f3.b_2) output;
        // summary and description are always written; priority is skipped only when m(...) is
        // false and priority is null.
        out2.D(orNull, 0, request.summary);

        // encode description
        out2.D(orNull, 1, request.description);

        // encode priority
        if (out2.m(orNull) || request.priority != null) {
            out2.j(orNull, 2, g8.t1_2.a, request.priority);
        }

        output.b(orNull);
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");

        g8.i1_2 orNull = descriptor;
        f8.a input = decoder.c(orNull);

        input.y();
        String summary = null;
        String description = null;
        String priority = null;

        boolean cont = true;
        // Bits 1, 2 and 4 track summary, description and priority. For example, a payload without
        // priority gives mask 3.
        int mask = 0;
        int index;

        while (cont) {
            index = input.m(orNull);

            switch (index) {
                case -1:
                    cont = false;
                    break;

                case 0:
                    summary = input.d(orNull, 0);
                    mask |= 1;
                    break;

                case 1:
                    description = input.d(orNull, 1);
                    mask |= 2;
                    break;

                case 2:
                    priority = (String) input.q(orNull, 2, g8.t1_2.a, priority);
                    mask |= 4;
                    break;

                default:
                    // Any index other than -1 or 0-2 throws d8.n with that index.
                    throw new d8.n(index);
            }
        }

        input.b(orNull);
        // The constructor arguments follow element order, and an unread field is passed as null.
        return new SupportCreateTicketRequest(mask, summary, description, priority);
    }

    @Override
    public final e8.g_2 e() {
        return descriptor;
    }

    @Override
    public final void a() {
    }
}
