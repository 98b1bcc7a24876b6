package app.models;

public final class TelegramCodeFetchRequestSerializer implements g8.g0_2 {
    public static final TelegramCodeFetchRequestSerializer INSTANCE;
    public static final g8.i1_2 DESCRIPTOR;

    static {
        TelegramCodeFetchRequestSerializer instance = new TelegramCodeFetchRequestSerializer();
        INSTANCE = instance;
        // Three names at indices 0 to 2. The count 3 must match them.
        g8.i1_2 serialDesc = new g8.i1_2("io.vless.client.data.models.TelegramCodeFetchRequest", instance, 3);
        serialDesc.j("client_id", false);
        serialDesc.j("client_secret", false);
        serialDesc.j("code", false);
        DESCRIPTOR = serialDesc;
    }

    @Override
    public final d8.b_2[] d() {
        g8.t1_2 stringSerializer = g8.t1_2.a;
        return new d8.b_2[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final e8.g_2 e() {
        return DESCRIPTOR;
    }

    @Override
    public final void b(f8.d_2 encoder, Object obj) {
        TelegramCodeFetchRequest request = (TelegramCodeFetchRequest) obj;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(request, "value");
        g8.i1_2 descriptor = DESCRIPTOR;
        f8.b_2 output = encoder.c(descriptor);
        f3.b_2 viewModelFactory = (f3.b_2) output;
        // All three strings are written on every call, in index order, with no skipping.
        viewModelFactory.D(descriptor, 0, request.clientId);
        viewModelFactory.D(descriptor, 1, request.clientSecret);
        viewModelFactory.D(descriptor, 2, request.code);
        output.b(descriptor);
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");
        g8.i1_2 descriptor = DESCRIPTOR;
        f8.a input = decoder.c(descriptor);
        input.y();

        // Bits 1, 2 and 4 mark clientId, clientSecret and code. Reading only client_id and code
        // gives 5, which is passed unchanged to the constructor.
        int bitMask0 = 0;

        boolean decoding = true;
        String clientId = null;
        String clientSecret = null;
        String code = null;

        while (decoding) {
            int i = input.m(descriptor);

            if (i == -1) {
                decoding = false;
            } else {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            // Any index other than -1 and 0 to 2 throws d8.n.
                            throw new d8.n(i);
                        }
                        code = (String) input.d(descriptor, 2);
                        bitMask0 |= 4;
                    } else {
                        clientSecret = (String) input.d(descriptor, 1);
                        bitMask0 |= 2;
                    }
                } else {
                    clientId = (String) input.d(descriptor, 0);
                    bitMask0 |= 1;
                }
            }
        }
        input.b(descriptor);
        return new TelegramCodeFetchRequest(bitMask0, clientId, clientSecret, code);
    }

    @Override
    public final void a() {
    }
}
