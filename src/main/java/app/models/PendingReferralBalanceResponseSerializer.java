package app.models;

public final class PendingReferralBalanceResponseSerializer implements g8.g0_2 {
    public static final PendingReferralBalanceResponseSerializer INSTANCE;
    public static final g8.i1_2 DESCRIPTOR;

    static {
        PendingReferralBalanceResponseSerializer instance = new PendingReferralBalanceResponseSerializer();
        INSTANCE = instance;
        // Two names, at indices 0 and 1. The count 2 must match them.
        g8.i1_2 serialDesc = new g8.i1_2("io.vless.client.data.models.PendingReferralBalanceResponse", instance, 2);
        serialDesc.j("username", true);
        serialDesc.j("pending_balance", true);
        DESCRIPTOR = serialDesc;
    }

    @Override
    public final d8.b_2[] d() {
        g8.t1_2 stringSerializer = g8.t1_2.a;
        return new d8.b_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final e8.g_2 e() {
        return DESCRIPTOR;
    }

    @Override
    public final void b(f8.d_2 encoder, Object obj) {
        PendingReferralBalanceResponse response = (PendingReferralBalanceResponse) obj;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(response, "value");
        g8.i1_2 descriptor = DESCRIPTOR;
        f8.b_2 output = encoder.c(descriptor);

        // username is skipped when it equals "" and pendingBalance when it equals "0", unless
        // output.m(descriptor) returns true. Any other value is always written.
        if (output.m(descriptor) || !e6.j_2.L(response.username, "")) {
            ((f3.b_2) output).D(descriptor, 0, response.username);
        }
        if (output.m(descriptor) || !e6.j_2.L(response.pendingBalance, "0")) {
            ((f3.b_2) output).D(descriptor, 1, response.pendingBalance);
        }
        output.b(descriptor);
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");
        g8.i1_2 descriptor = DESCRIPTOR;
        f8.a input = decoder.c(descriptor);
        input.y();

        // Bit 1 marks username and bit 2 marks pendingBalance. A missing key leaves its bit clear
        // and its local null, and the mask goes to the constructor as is.
        int bitMask0 = 0;

        boolean decoding = true;
        String username = null;
        String pendingBalance = null;

        while (decoding) {
            int i = input.m(descriptor);
            if (i == -1) {
                decoding = false;
            } else if (i == 0) {
                username = (String) input.d(descriptor, 0);
                bitMask0 |= 1;
            } else if (i == 1) {
                pendingBalance = (String) input.d(descriptor, 1);
                bitMask0 |= 2;
            } else {
                // Any index other than -1, 0 or 1 throws d8.n.
                throw new d8.n(i);
            }
        }
        input.b(descriptor);
        return new PendingReferralBalanceResponse(bitMask0, username, pendingBalance);
    }

    @Override
    public final void a() {
    }
}
