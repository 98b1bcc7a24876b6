package app.models;

import java.util.List;

public final class ReferralProgramSerializer implements g8.g0_2 {

    public static final ReferralProgramSerializer INSTANCE;

    public static final g8.i1_2 descriptor;

    static {
        ReferralProgramSerializer serializer = new ReferralProgramSerializer();
        INSTANCE = serializer;
        // The element order sets indexes 0-5; d(), the writes in b() and the cases in c() all rely
        // on these same indexes.
        g8.i1_2 desc = new g8.i1_2("io.vless.client.data.models.ReferralProgram", serializer, 6);
        desc.j("_id", true);
        desc.j("name", true);
        desc.j("cashback", true);
        desc.j("username", true);
        desc.j("links", true);
        desc.j("deleted", true);
        descriptor = desc;
    }

    @Override
    public final d8.b_2[] d() {
        d8.b_2[] arr = ReferralProgram.childSerializers;
        g8.t1_2 stringSerializer = g8.t1_2.a;

        // Index 4 reuses ReferralProgram.childSerializers[4], so encoding, decoding and this table
        // share one links serializer.
        return new d8.b_2[]{
                io.ktor.utils.io.f0_2.c0(stringSerializer),
                stringSerializer,
                g8.n0_2.a,
                stringSerializer,
                arr[4],
                io.ktor.utils.io.f0_2.c0(stringSerializer)
        };
    }

    @Override
    public final void b(f8.d_2 encoder, Object value) {
        ReferralProgram program = (ReferralProgram) value;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(program, "value");

        g8.i1_2 orNull = descriptor;
        f8.b_2 output = encoder.c(orNull);
        ReferralProgramCompanion companion = ReferralProgram.Companion;

        // programId
        if (output.m(orNull) || program.programId != null) {
            // A field is written only when m(...) is true or its value differs from the default
            // (null, "", 0, or e7.x_2.b for links). An omitted field leaves its mask bit clear on
            // decode.
            output.j(orNull, 0, g8.t1_2.a, program.programId);
        }

        // programName
        if (output.m(orNull) || !e6.j_2.L(program.programName, "")) {
            ((f3.b_2) output).D(orNull, 1, program.programName);
        }

        // cashback
        if (output.m(orNull) || program.cashback != 0) {
            ((f3.b_2) output).B(2, program.cashback, orNull);
        }

        // username
        if (output.m(orNull) || !e6.j_2.L(program.username, "")) {
            ((f3.b_2) output).D(orNull, 3, program.username);
        }

        // links
        if (output.m(orNull) || !e6.j_2.L(program.links, e7.x_2.b)) {
            // This is the same slot d() returns at index 4 and c() uses in case 4.
            d8.b_2 packed = ReferralProgram.childSerializers[4];
            ((f3.b_2) output).C(orNull, 4, packed, program.links);
        }

        // deleted
        if (output.m(orNull) || program.deleted != null) {
            output.j(orNull, 5, g8.t1_2.a, program.deleted);
        }

        output.b(descriptor);
    }

    @Override
    public final Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");

        g8.i1_2 orNull = descriptor;
        f8.a input = decoder.c(orNull);

        d8.b_2[] arr = ReferralProgram.childSerializers;
        input.y();

        boolean cont = true;
        int index;
        String programId = null;
        String programName = null;
        String username = null;
        String deleted = null;
        List links = null;
        // Bit 1<<k is set once element k is read. For example, a payload with only name and
        // cashback gives mask 2|4 = 6.
        int mask = 0;
        int cashback = 0;

        while (cont) {
            // -1 ends the loop. Any other index outside 0-5 throws d8.n with that index, so a new
            // element needs a new case.
            index = input.m(orNull);

            switch (index) {
                case -1:
                    cont = false;
                    break;

                case 0:
                    programId = (String) input.q(orNull, 0, g8.t1_2.a, programId);
                    mask |= 1;
                    break;

                case 1:
                    programName = input.d(orNull, 1);
                    mask |= 2;
                    break;

                case 2:
                    cashback = input.C(orNull, 2);
                    mask |= 4;
                    break;

                case 3:
                    username = input.d(orNull, 3);
                    mask |= 8;
                    break;

                case 4:
                    d8.b_2 linksSerializer = arr[4];
                    links = (List) input.u(orNull, 4, linksSerializer, links);
                    mask |= 16;
                    break;

                case 5:
                    deleted = (String) input.q(orNull, 5, g8.t1_2.a, deleted);
                    mask |= 32;
                    break;

                default:
                    throw new d8.n(index);
            }
        }

        input.b(orNull);
        // The argument order differs from element order: cashback comes first and links comes
        // last.
        return new ReferralProgram(mask, cashback, programId, programName, username, deleted, links);
    }

    @Override
    public final e8.g_2 e() {
        return descriptor;
    }

    @Override
    public final void a() {
    }
}
