/*
 * Converts DeviceCodeResponse to and from kotlinx.serialization encoders and decoders, using a
 * three-element descriptor: code, expires_in and scope. serialize writes the three elements in
 * index order. deserialize accepts elements in any order and records each one it reads as a bit in
 * seenFields. It then passes the mask and the decoded values to DeviceCodeResponse's bitmask
 * constructor, which decides what a missing element means. The static initializer builds INSTANCE
 * and the shared descriptor once, and both methods read that descriptor.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceCodeResponseSerializer implements GeneratedSerializer {
    public static final DeviceCodeResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DeviceCodeResponseSerializer deviceCodeResponseSerializer = new DeviceCodeResponseSerializer();
        INSTANCE = deviceCodeResponseSerializer;
        // The descriptor has three elements, and their names are the keys used in the encoded
        // form. Each addElement(..., false) marks that element as not optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.DeviceCodeResponse", deviceCodeResponseSerializer, 3);
        desc.addElement("code", false);
        desc.addElement("expires_in", false);
        desc.addElement("scope", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceCodeResponse value = (DeviceCodeResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder c = encoder.beginStructure(desc);
        CompositeEncoder elementEncoder = (CompositeEncoder) c;
        elementEncoder.encodeStringElement(desc, 0, value.code);
        elementEncoder.encodeIntElement(desc, 1, value.expiresIn);
        // scope goes through DeviceCodeResponse.childSerializers[2]. deserialize and
        // childSerializers() use that same entry for index 2, so writing and reading agree.
        elementEncoder.encodeSerializableElement(desc, 2, DeviceCodeResponse.childSerializers[2], value.scope);
        c.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        PluginGeneratedSerialDescriptor descriptor3 = descriptor2;
        CompositeDecoder c = decoder.beginStructure(descriptor2);
        KSerializer[] childSerializers = DeviceCodeResponse.childSerializers;
        c.decodeSequentially();
        // Locals start at 0 or null and hold a real value only if their bit ends up set. An input
        // without expires_in, for example, reaches the constructor with expiresIn 0 and bit 2
        // clear.
        int expiresIn = 0;
        String code = null;
        List scope = null;
        boolean reading = true;
        int seenFields = 0;

        while (reading) {
            int m = c.decodeElementIndex(descriptor3);
            if (m != -1) {
                switch (m) {
                    case 0:
                        code = c.decodeStringElement(descriptor3, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        expiresIn = c.decodeIntElement(descriptor3, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        // The earlier scope is passed as the previous value, so the decoder
                        // receives it if scope appears more than once.
                        scope = (List) c.decodeSerializableElement(descriptor3, 2, childSerializers[2], scope);
                        seenFields |= 4;
                        break;
                    default:
                        // Any index outside 0 to 2 aborts decoding with that index.
                        throw new UnknownFieldException(m);
                }
            } else {
                reading = false;
            }
        }

        c.endStructure(descriptor3);
        return new DeviceCodeResponse(seenFields, code, expiresIn, scope);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = DeviceCodeResponse.childSerializers;
        // Lists the element serializers in index order: string for code, int for expires_in, and
        // the shared list serializer for scope.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, childSerializers[2]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
