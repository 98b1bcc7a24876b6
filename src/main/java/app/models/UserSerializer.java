package app.models;

import java.util.List;

/**
 * Twelve properties. _id, username, email and language are required; the other eight are optional.
 * Index i maps to bit 1 << i in seen, from _id = 0x1 to image = 0x800.
 */
public final class UserSerializer implements g8.g0_2 {
    public static final UserSerializer INSTANCE;
    public static final g8.i1_2 descriptor;

    static {
        UserSerializer serializer = new UserSerializer();
        INSTANCE = serializer;
        // The registered names are the wire keys, and _id is stored as userId. Registration order
        // fixes the indices used in b, c and d and must line up with User.childSerializers, whose
        // slot 4 serves grants.
        g8.i1_2 desc = new g8.i1_2("io.vless.client.data.models.User", serializer, 12);
        desc.j("_id", false);
        desc.j("username", false);
        desc.j("email", false);
        desc.j("language", false);
        desc.j("grants", true);
        desc.j("deleted", true);
        desc.j("blocked", true);
        desc.j("first_name", true);
        desc.j("last_name", true);
        desc.j("telegram_id", true);
        desc.j("telegram_username", true);
        desc.j("image", true);
        descriptor = desc;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(f8.d_2 encoder, Object value) {
        User user = (User)value;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(user, "value");
        g8.i1_2 desc = UserSerializer.descriptor;
        f8.b_2 output = encoder.c(desc);

        f3.b_2 s = (f3.b_2)output;
        // The four required strings are written unconditionally, always at indices 0 to 3.
        s.D(desc, 0, user.userId);
        s.D(desc, 1, user.username);
        s.D(desc, 2, user.email);
        s.D(desc, 3, user.language);
        // optional properties are written only when set or when the format asks for defaults
        boolean encodeGrants = s.m(desc);
        List grants = user.grants;
        if(encodeGrants || grants != null) {
            s.j(desc, 4, User.childSerializers[4], grants);
        }
        boolean encodeDeleted = s.m(desc);
        String deleted = user.deleted;
        if(encodeDeleted || deleted != null) {
            s.j(desc, 5, g8.t1_2.a, deleted);
        }
        boolean encodeBlocked = s.m(desc);
        String blocked = user.blocked;
        if(encodeBlocked || blocked != null) {
            s.j(desc, 6, g8.t1_2.a, blocked);
        }
        boolean encodeFirstName = s.m(desc);
        String firstName = user.firstName;
        if(encodeFirstName || firstName != null) {
            s.j(desc, 7, g8.t1_2.a, firstName);
        }
        boolean encodeLastName = s.m(desc);
        String lastName = user.lastName;
        if(encodeLastName || lastName != null) {
            s.j(desc, 8, g8.t1_2.a, lastName);
        }
        boolean encodeTelegramId = s.m(desc);
        Long telegramId = user.telegramId;
        if(encodeTelegramId || telegramId != null) {
            s.j(desc, 9, g8.t0_2.a, telegramId);
        }
        boolean encodeTelegramUsername = s.m(desc);
        String telegramUsername = user.telegramUsername;
        if(encodeTelegramUsername || telegramUsername != null) {
            s.j(desc, 10, g8.t1_2.a, telegramUsername);
        }
        boolean encodeImage = s.m(desc);
        UserImage image = user.image;
        if(encodeImage || image != null) {
            // image is written with UserImageSerializer.INSTANCE directly instead of through
            // childSerializers.
            s.j(desc, 11, UserImageSerializer.INSTANCE, image);
        }
        output.b(desc);
    }

    @Override
    public Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");
        g8.i1_2 desc = UserSerializer.descriptor;
        f8.a input = decoder.c(desc);
        d8.b_2[] childSerializers = User.childSerializers;
        input.y();
        UserImage image = null;
        String lastName = null;
        String telegramUsername = null;
        Long telegramId = null;
        String username = null;
        String email = null;
        String language = null;
        String deleted = null;
        List grants = null;
        String blocked = null;
        String firstName = null;
        String userId = null;
        // One bit is set per property read. A payload holding only the four required keys yields
        // seen = 0xF, and all optional locals stay null.
        int seen = 0;
        boolean reading = true;
        // Index -1 ends the object. An unknown index throws d8.n. A repeated key overwrites the
        // earlier value; optional properties pass the earlier value back into the read.
        while(reading) {
            int index = input.m(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    continue;
                }
                case 0: {
                    userId = input.d(desc, 0);
                    seen |= 1;
                    continue;
                }
                case 1: {
                    username = input.d(desc, 1);
                    seen |= 2;
                    continue;
                }
                case 2: {
                    email = input.d(desc, 2);
                    seen |= 4;
                    continue;
                }
                case 3: {
                    language = input.d(desc, 3);
                    seen |= 8;
                    continue;
                }
                case 4: {
                    grants = (List)input.q(desc, 4, childSerializers[4], grants);
                    seen |= 16;
                    continue;
                }
                case 5: {
                    deleted = (String)input.q(desc, 5, g8.t1_2.a, deleted);
                    seen |= 0x20;
                    continue;
                }
                case 6: {
                    blocked = (String)input.q(desc, 6, g8.t1_2.a, blocked);
                    seen |= 0x40;
                    continue;
                }
                case 7: {
                    firstName = (String)input.q(desc, 7, g8.t1_2.a, firstName);
                    seen |= 0x80;
                    continue;
                }
                case 8: {
                    lastName = (String)input.q(desc, 8, g8.t1_2.a, lastName);
                    seen |= 0x100;
                    continue;
                }
                case 9: {
                    telegramId = (Long)input.q(desc, 9, g8.t0_2.a, telegramId);
                    seen |= 0x200;
                    continue;
                }
                case 10: {
                    telegramUsername = (String)input.q(desc, 10, g8.t1_2.a, telegramUsername);
                    seen |= 0x400;
                    continue;
                }
                case 11: {
                    image = (UserImage)input.q(desc, 11, UserImageSerializer.INSTANCE, image);
                    seen |= 0x800;
                    continue;
                }
                default: {
                    throw new d8.n(index);
                }
            }
        }
        input.b(desc);
        // seen is passed with the values, so the User constructor sees which properties were
        // present.
        return new User(seen, userId, username, email, language, grants, deleted, blocked, firstName, lastName, telegramId, telegramUsername, image);
    }

    @Override
    public d8.b_2[] d() {
        d8.b_2[] childSerializers = User.childSerializers;
        g8.t1_2 stringSerializer = g8.t1_2.a;
        // Order matches the descriptor. Slots 0 to 3 use the bare string serializer, and slots 4
        // to 11 are wrapped with c0, matching the optional properties.
        return new d8.b_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, io.ktor.utils.io.f0_2.c0(childSerializers[4]), io.ktor.utils.io.f0_2.c0(stringSerializer), io.ktor.utils.io.f0_2.c0(stringSerializer), io.ktor.utils.io.f0_2.c0(stringSerializer), io.ktor.utils.io.f0_2.c0(stringSerializer), io.ktor.utils.io.f0_2.c0(g8.t0_2.a), io.ktor.utils.io.f0_2.c0(stringSerializer), io.ktor.utils.io.f0_2.c0(UserImageSerializer.INSTANCE)};
    }

    @Override
    public e8.g_2 e() {
        return UserSerializer.descriptor;
    }
}
