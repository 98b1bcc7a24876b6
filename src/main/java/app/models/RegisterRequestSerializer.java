package app.models;

/**
 * Four properties. username, password and email are required; referral is optional. Bits in seen
 * are 1, 2, 4 and 8 in that order.
 */
public final class RegisterRequestSerializer implements g8.g0_2 {
    public static final RegisterRequestSerializer INSTANCE;
    public static final g8.i1_2 descriptor;

    static {
        RegisterRequestSerializer serializer = new RegisterRequestSerializer();
        INSTANCE = serializer;
        g8.i1_2 desc = new g8.i1_2("io.vless.client.data.models.RegisterRequest", serializer, 4);
        desc.j("username", false);
        desc.j("password", false);
        desc.j("email", false);
        desc.j("referral", true);
        descriptor = desc;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(f8.d_2 encoder, Object value) {
        RegisterRequest registerRequest = (RegisterRequest)value;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(registerRequest, "value");
        g8.i1_2 desc = RegisterRequestSerializer.descriptor;
        f8.b_2 output = encoder.c(desc);
        f3.b_2 k0 = (f3.b_2)output;
        // The required three are written unconditionally, at indices 0 to 2.
        k0.D(desc, 0, registerRequest.username);
        k0.D(desc, 1, registerRequest.password);
        k0.D(desc, 2, registerRequest.email);
        boolean z = k0.m(desc);
        String s = registerRequest.referral;
        // referral is written when non-null or when the format asks for defaults. An omitted
        // referral decodes back as null because that local starts as null.
        if(z || s != null) {
            k0.j(desc, 3, g8.t1_2.a, s);
        }
        output.b(desc);
    }

    @Override
    public Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");
        g8.i1_2 desc = RegisterRequestSerializer.descriptor;
        f8.a input = decoder.c(desc);
        input.y();
        String username = null;
        String password = null;
        String email = null;
        String referral = null;
        // For a payload without referral, seen ends as 7.
        int seen = 0;
        boolean reading = true;
        while(reading) {
            int index = input.m(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    username = input.d(desc, 0);
                    seen |= 1;
                    break;
                }
                case 1: {
                    password = input.d(desc, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    email = input.d(desc, 2);
                    seen |= 4;
                    break;
                }
                case 3: {
                    // If referral repeats, the earlier value is passed back and the later read
                    // replaces it.
                    referral = (String)input.q(desc, 3, g8.t1_2.a, referral);
                    seen |= 8;
                    break;
                }
                default: {
                    throw new d8.n(index);
                }
            }
        }
        input.b(desc);
        // seen goes to the RegisterRequest constructor together with the values.
        return new RegisterRequest(seen, username, password, email, referral);
    }

    @Override
    public d8.b_2[] d() {
        g8.t1_2 stringSerializer = g8.t1_2.a;
        // Only slot 3 is wrapped with c0, matching the optional referral.
        return new d8.b_2[]{stringSerializer, stringSerializer, stringSerializer, io.ktor.utils.io.f0_2.c0(stringSerializer)};
    }

    @Override
    public e8.g_2 e() {
        return RegisterRequestSerializer.descriptor;
    }
}
