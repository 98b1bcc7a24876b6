package app.models;

import java.util.List;

public final class WebSessionCodeResponseSerializer implements g8.g0_2 {
    public static final WebSessionCodeResponseSerializer INSTANCE;
    public static final g8.i1_2 DESCRIPTOR;

    static {
        WebSessionCodeResponseSerializer instance = new WebSessionCodeResponseSerializer();
        INSTANCE = instance;
        // Three names, for code, expires_in and scope, at indices 0 to 2. The count 3 must match
        // them.
        g8.i1_2 serialDesc = new g8.i1_2("io.vless.client.data.models.WebSessionCodeResponse", instance, 3);
        serialDesc.j("code", false);
        serialDesc.j("expires_in", false);
        serialDesc.j("scope", false);
        DESCRIPTOR = serialDesc;
    }

    @Override
    public final d8.b_2[] d() {
        // Entries follow the indices: a string, an int, then the list serializer from
        // WebSessionCodeResponse.childSerializers[2].
        return new d8.b_2[]{g8.t1_2.a, g8.n0_2.a, WebSessionCodeResponse.childSerializers[2]};
    }

    @Override
    public final e8.g_2 e() {
        return DESCRIPTOR;
    }

    @Override
    public final void b(f8.d_2 encoder, Object obj) {
        WebSessionCodeResponse response = (WebSessionCodeResponse) obj;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(response, "value");
        g8.i1_2 descriptor = DESCRIPTOR;
        f8.b_2 output = encoder.c(descriptor);

        f3.b_2 viewModelFactory = (f3.b_2) output;
        // Every field is written on each call, with no condition. The int goes through B and the
        // list through C.
        viewModelFactory.D(descriptor, 0, response.code);
        viewModelFactory.B(1, response.expiresIn, descriptor);
        viewModelFactory.C(descriptor, 2, WebSessionCodeResponse.childSerializers[2], response.scope);

        output.b(descriptor);
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");
        g8.i1_2 descriptor = DESCRIPTOR;
        f8.a input = decoder.c(descriptor);
        d8.b_2[] serializers = WebSessionCodeResponse.childSerializers;
        input.y();

        int bitMask0 = 0;
        boolean decoding = true;
        String code = null;
        // expiresIn stays 0 if expires_in never arrives. Bit 2 then stays clear, which is how a
        // sent 0 differs from a missing one in the mask.
        int expiresIn = 0;
        List scope = null;

        while (decoding) {
            int i = input.m(descriptor);
            if (i == -1) {
                decoding = false;
            } else if (i == 0) {
                code = (String) input.d(descriptor, 0);
                bitMask0 |= 1;
            } else if (i == 1) {
                expiresIn = input.C(descriptor, 1);
                bitMask0 |= 2;
            } else if (i == 2) {
                scope = (List) input.u(descriptor, 2, serializers[2], scope);
                bitMask0 |= 4;
            } else {
                // Any index other than -1 and 0 to 2 throws d8.n.
                throw new d8.n(i);
            }
        }

        input.b(descriptor);
        return new WebSessionCodeResponse(bitMask0, code, expiresIn, scope);
    }

    @Override
    public final void a() {
    }
}
