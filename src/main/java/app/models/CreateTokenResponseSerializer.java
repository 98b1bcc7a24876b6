package app.models;

public final class CreateTokenResponseSerializer implements g8.g0_2 {

    public static final CreateTokenResponseSerializer INSTANCE;

    public static final g8.i1_2 descriptor;

    static {
        CreateTokenResponseSerializer serializer = new CreateTokenResponseSerializer();
        INSTANCE = serializer;
        // Indexes 0-3 follow this order, and d(), b() and c() must all use the same order.
        g8.i1_2 desc = new g8.i1_2("io.vless.client.data.models.CreateTokenResponse", serializer, 4);
        desc.j("access_token", false);
        desc.j("refresh_token", false);
        desc.j("token_type", false);
        desc.j("id_token", true);
        descriptor = desc;
    }

    @Override
    public final d8.b_2[] d() {
        g8.t1_2 ss = g8.t1_2.a;

        return new d8.b_2[]{
                ss,
                ss,
                ss,
                io.ktor.utils.io.f0_2.c0(ss)
        };
    }

    @Override
    public final e8.g_2 e() {
        return descriptor;
    }

    @Override
    public final void b(f8.d_2 encoder, Object value) {
        CreateTokenResponse response = (CreateTokenResponse) value;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(response, "value");

        g8.i1_2 orNull = descriptor;
        f8.b_2 output = encoder.c(orNull);
        f3.b_2 typedOutput = (f3.b_2) output;

        // Write each field directly (accessToken, refreshToken, tokenType always encoded)
        typedOutput.D(orNull, 0, response.accessToken);
        typedOutput.D(orNull, 1, response.refreshToken);
        typedOutput.D(orNull, 2, response.tokenType);

        // Only idToken can be omitted: it is written when m(...) is true or it is non-null, and
        // the first three are always written.
        boolean encodeDefaults = typedOutput.m(orNull);
        if (encodeDefaults || response.idToken != null) {
            typedOutput.j(orNull, 3, g8.t1_2.a, response.idToken);
        }

        output.b(orNull);
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");

        g8.i1_2 orNull = descriptor;
        f8.a input = decoder.c(orNull);

        input.y();
        boolean cont = true;
        int index;
        String accessToken = null;
        String refreshToken = null;
        String tokenType = null;
        String idToken = null;
        // Bits 1, 2, 4 and 8 track accessToken, refreshToken, tokenType and idToken. For example,
        // a payload without id_token gives mask 7.
        int mask = 0;

        while (cont) {
            index = input.m(orNull);
            switch (index) {
                case -1:
                    cont = false;
                    break;

                case 0:
                    accessToken = input.d(orNull, 0);
                    mask |= 1;
                    break;

                case 1:
                    refreshToken = input.d(orNull, 1);
                    mask |= 2;
                    break;

                case 2:
                    tokenType = input.d(orNull, 2);
                    mask |= 4;
                    break;

                case 3:
                    idToken = (String) input.q(orNull, 3, g8.t1_2.a, idToken);
                    mask |= 8;
                    break;

                default:
                    // Any index other than -1 or 0-3 throws d8.n carrying that index.
                    throw new d8.n(index);
            }
        }

        input.b(orNull);
        // The constructor arguments follow element order, and each unread string is still null
        // here.
        return new CreateTokenResponse(mask, accessToken, refreshToken, tokenType, idToken);
    }

    @Override
    public final void a() {
    }
}
