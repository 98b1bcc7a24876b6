/*
 * Converts RegisterRequest to and from kotlinx.serialization formats with four elements: username,
 * password and email, which are required strings, and referral, an optional nullable string.
 * serialize writes the three required values unconditionally and writes referral only when it is
 * set or defaults are requested. deserialize reads keys in input order, sets bit 1 << index in a
 * seen mask for each one, and passes the mask with the values to the RegisterRequest constructor.
 */
package app.models;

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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequestSerializer implements GeneratedSerializer {
    public static final RegisterRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        RegisterRequestSerializer serializer = new RegisterRequestSerializer();
        INSTANCE = serializer;
        // The 4 is the element count and must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.RegisterRequest", serializer, 4);
        // false marks the first three elements required; only referral is optional.
        desc.addElement("username", false);
        desc.addElement("password", false);
        desc.addElement("email", false);
        desc.addElement("referral", true);
        descriptor = desc;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        RegisterRequest registerRequest = (RegisterRequest)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(registerRequest, "value");
        PluginGeneratedSerialDescriptor desc = RegisterRequestSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        CompositeEncoder k0 = (CompositeEncoder)output;
        // The required strings are written in index order without a null check.
        k0.encodeStringElement(desc, 0, registerRequest.username);
        k0.encodeStringElement(desc, 1, registerRequest.password);
        k0.encodeStringElement(desc, 2, registerRequest.email);
        boolean z = k0.shouldEncodeElementDefault(desc, 3);
        String s = registerRequest.referral;
        // Example: a null referral with defaults not requested leaves the key out entirely.
        if(z || s != null) {
            k0.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, s);
        }
        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = RegisterRequestSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Its result is ignored; the index loop below drives all reading.
        input.decodeSequentially();
        String username = null;
        String password = null;
        String email = null;
        String referral = null;
        int seen = 0;
        boolean reading = true;
        // Index -1 ends the object, an index outside 0 to 3 throws UnknownFieldException, and a
        // repeated key replaces the earlier value.
        while(reading) {
            int index = input.decodeElementIndex(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    username = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                }
                case 1: {
                    password = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    email = input.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                }
                case 3: {
                    // referral passes its previous value into the nullable read.
                    referral = (String)input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, referral);
                    seen |= 8;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // Example: username, password and email without referral give seen = 1 | 2 | 4 = 7, and
        // referral stays null.
        return new RegisterRequest(seen, username, password, email, referral);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Same order as the descriptor; only referral is wrapped as nullable.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return RegisterRequestSerializer.descriptor;
    }
}
