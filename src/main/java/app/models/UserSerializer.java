/*
 * Converts User to and from kotlinx.serialization formats through a twelve-element descriptor.
 * Four elements, _id, username, email and language, are required strings; the other eight, grants,
 * deleted, blocked, first_name, last_name, telegram_id, telegram_username and image, are optional
 * and nullable. serialize writes the required ones unconditionally and writes each optional one
 * when it is non-null or the encoder asks for defaults. deserialize reads keys in input order into
 * locals, sets bit 1 << index in a seen mask for each one, and passes the values and the mask to
 * the User constructor. The descriptor, childSerializers() and both paths share one index
 * numbering.
 */
package app.models;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserSerializer implements GeneratedSerializer {
    public static final UserSerializer INSTANCE;
    /**
     * descriptor is built once in the static block and is shared by serialize, deserialize and
     * getDescriptor.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserSerializer serializer = new UserSerializer();
        INSTANCE = serializer;
        // 12 is the element count and must equal the number of addElement calls below; the boolean
        // marks an element optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.User", serializer, 12);
        // The serial name "_id" is index 0 and carries user.userId, so the key and the field name
        // differ.
        desc.addElement("_id", false);
        desc.addElement("username", false);
        desc.addElement("email", false);
        desc.addElement("language", false);
        // From index 4 on, every element is optional; indexes 0 to 3 are required.
        desc.addElement("grants", true);
        desc.addElement("deleted", true);
        desc.addElement("blocked", true);
        desc.addElement("first_name", true);
        desc.addElement("last_name", true);
        desc.addElement("telegram_id", true);
        desc.addElement("telegram_username", true);
        desc.addElement("image", true);
        descriptor = desc;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // User has no type parameters, so this array is empty.
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        User user = (User)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(user, "value");
        // Both paths use the same static descriptor instance, so the element indexes line up.
        PluginGeneratedSerialDescriptor desc = UserSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);

        CompositeEncoder s = (CompositeEncoder)output;
        // Indexes 0 to 3 are written in order with no null check.
        s.encodeStringElement(desc, 0, user.userId);
        s.encodeStringElement(desc, 1, user.username);
        s.encodeStringElement(desc, 2, user.email);
        s.encodeStringElement(desc, 3, user.language);
        // optional properties are written only when set or when the format asks for defaults
        boolean encodeGrants = s.shouldEncodeElementDefault(desc, 4);
        List grants = user.grants;
        if(encodeGrants || grants != null) {
            // grants reuses the list serializer stored at User.childSerializers[4], the same one
            // that childSerializers() below wraps as nullable.
            s.encodeNullableSerializableElement(desc, 4, User.childSerializers[4], grants);
        }
        boolean encodeDeleted = s.shouldEncodeElementDefault(desc, 5);
        String deleted = user.deleted;
        if(encodeDeleted || deleted != null) {
            // deleted and blocked are nullable strings here, written with StringSerializer like
            // the name fields.
            s.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, deleted);
        }
        boolean encodeBlocked = s.shouldEncodeElementDefault(desc, 6);
        String blocked = user.blocked;
        if(encodeBlocked || blocked != null) {
            s.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, blocked);
        }
        boolean encodeFirstName = s.shouldEncodeElementDefault(desc, 7);
        String firstName = user.firstName;
        if(encodeFirstName || firstName != null) {
            s.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, firstName);
        }
        boolean encodeLastName = s.shouldEncodeElementDefault(desc, 8);
        String lastName = user.lastName;
        if(encodeLastName || lastName != null) {
            s.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, lastName);
        }
        boolean encodeTelegramId = s.shouldEncodeElementDefault(desc, 9);
        Long telegramId = user.telegramId;
        if(encodeTelegramId || telegramId != null) {
            // telegram_id is a nullable Long and goes through LongSerializer.
            s.encodeNullableSerializableElement(desc, 9, LongSerializer.INSTANCE, telegramId);
        }
        boolean encodeTelegramUsername = s.shouldEncodeElementDefault(desc, 10);
        String telegramUsername = user.telegramUsername;
        if(encodeTelegramUsername || telegramUsername != null) {
            s.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, telegramUsername);
        }
        boolean encodeImage = s.shouldEncodeElementDefault(desc, 11);
        UserImage image = user.image;
        if(encodeImage || image != null) {
            // image is delegated to UserImageSerializer.INSTANCE.
            s.encodeNullableSerializableElement(desc, 11, UserImageSerializer.INSTANCE, image);
        }
        // endStructure must close the structure opened by beginStructure above.
        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = UserSerializer.descriptor;
        // beginStructure opens the object, and the endStructure after the loop must pair with it.
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] childSerializers = User.childSerializers;
        // The result is ignored; every element is read through the index loop below.
        input.decodeSequentially();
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
        // The locals start null and stay null for keys that never appear; seen records which of
        // them were read.
        int seen = 0;
        boolean reading = true;
        // Index -1 ends the object. An unknown index throws UnknownFieldException. A repeated key overwrites the
        // earlier value; optional properties pass the earlier value back into the read.
        while(reading) {
            int index = input.decodeElementIndex(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    // continue restarts the loop, which then stops because reading is now false;
                    // it acts like break here because nothing follows the switch.
                    continue;
                }
                case 0: {
                    userId = input.decodeStringElement(desc, 0);
                    // Each case sets bit 1 << index. Example: a payload with only _id, username,
                    // email and language yields seen = 0xF = 15.
                    seen |= 1;
                    continue;
                }
                case 1: {
                    username = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    continue;
                }
                case 2: {
                    email = input.decodeStringElement(desc, 2);
                    seen |= 4;
                    continue;
                }
                case 3: {
                    language = input.decodeStringElement(desc, 3);
                    seen |= 8;
                    continue;
                }
                case 4: {
                    // grants uses the model's list serializer from childSerializers[4].
                    grants = (List)input.decodeNullableSerializableElement(desc, 4, childSerializers[4], grants);
                    seen |= 16;
                    continue;
                }
                case 5: {
                    deleted = (String)input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, deleted);
                    seen |= 0x20;
                    continue;
                }
                case 6: {
                    blocked = (String)input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, blocked);
                    seen |= 0x40;
                    continue;
                }
                case 7: {
                    firstName = (String)input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, firstName);
                    seen |= 0x80;
                    continue;
                }
                case 8: {
                    lastName = (String)input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, lastName);
                    seen |= 0x100;
                    continue;
                }
                case 9: {
                    // 0x200 is bit 9, matching index 9 for telegram_id.
                    telegramId = (Long)input.decodeNullableSerializableElement(desc, 9, LongSerializer.INSTANCE, telegramId);
                    seen |= 0x200;
                    continue;
                }
                case 10: {
                    telegramUsername = (String)input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, telegramUsername);
                    seen |= 0x400;
                    continue;
                }
                case 11: {
                    // 0x800 is bit 11, the highest bit used, so seen never exceeds 0xFFF.
                    image = (UserImage)input.decodeNullableSerializableElement(desc, 11, UserImageSerializer.INSTANCE, image);
                    seen |= 0x800;
                    continue;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // Arguments follow descriptor index order, with seen leading, then userId first and image
        // last.
        return new User(seen, userId, username, email, language, grants, deleted, blocked, firstName, lastName, telegramId, telegramUsername, image);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] childSerializers = User.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match the descriptor: four plain string serializers, then nullable
        // wrappers for grants, the four optional strings, telegram_id as a Long, telegram_username
        // and image.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(childSerializers[4]), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(UserImageSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return UserSerializer.descriptor;
    }
}
