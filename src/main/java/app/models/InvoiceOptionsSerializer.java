package app.models;

public final class InvoiceOptionsSerializer implements g8.g0_2 {

    public static final InvoiceOptionsSerializer INSTANCE;

    public static final g8.i1_2 descriptor;

    static {
        InvoiceOptionsSerializer serializer = new InvoiceOptionsSerializer();
        INSTANCE = serializer;
        // Indexes 0-2 are limit, page and sort, which must stay aligned with d(), b() and c().
        g8.i1_2 desc = new g8.i1_2("io.vless.client.data.models.InvoiceOptions", serializer, 3);
        desc.j("limit", true);
        desc.j("page", true);
        desc.j("sort", true);
        descriptor = desc;
    }

    @Override
    public final e8.g_2 e() {
        return descriptor;
    }

    @Override
    public final d8.b_2[] d() {
        g8.n0_2 prim = g8.n0_2.a;
        InvoiceSortSerializer comp = InvoiceSortSerializer.INSTANCE;

        return new d8.b_2[]{prim, prim, comp};
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");

        g8.i1_2 orNull = descriptor;
        f8.a input = decoder.c(orNull);
        input.y();

        int index;
        int limit = 0;
        int page = 0;
        InvoiceSort sort = null;
        boolean cont = true;
        // For example, a payload with only page gives mask 2; limit is then passed as 0 with its
        // bit clear, and the constructor decides the value.
        int mask = 0;

        while (cont) {
            index = input.m(orNull);

            switch (index) {
                case -1:
                    cont = false;
                    break;

                case 0:
                    limit = input.C(orNull, 0);
                    mask |= 1;
                    break;

                case 1:
                    page = input.C(orNull, 1);
                    mask |= 2;
                    break;

                case 2:
                    InvoiceSortSerializer ser = InvoiceSortSerializer.INSTANCE;
                    sort = (InvoiceSort) input.u(orNull, 2, ser, sort);
                    mask |= 4;
                    break;

                default:
                    throw new d8.n(index);
            }
        }

        input.b(orNull);
        return new InvoiceOptions(mask, limit, page, sort);
    }

    @Override
    public final void b(f8.d_2 encoder, Object value) {
        InvoiceOptions options = (InvoiceOptions) value;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(options, "value");

        g8.i1_2 orNull = descriptor;
        f8.b_2 output = encoder.c(orNull);

        // limit is skipped only when it equals 30, and page only when it is 0, unless m(...) is
        // true.
        if (output.m(orNull) || options.limit != 30) {
            ((f3.b_2) output).B(0, options.limit, orNull);
        }

        if (output.m(orNull) || options.page != 0) {
            ((f3.b_2) output).B(1, options.page, orNull);
        }

        // A fresh InvoiceSort is built on every encode just for this comparison; sort is written
        // when it differs from that.
        if (output.m(orNull) || !e6.j_2.L(options.sort, new InvoiceSort())) {
            InvoiceSortSerializer ser = InvoiceSortSerializer.INSTANCE;
            InvoiceSort sort = options.sort;
            ((f3.b_2) output).C(orNull, 2, ser, sort);
        }

        output.b(orNull);
    }

    @Override
    public final void a() {
    }
}
