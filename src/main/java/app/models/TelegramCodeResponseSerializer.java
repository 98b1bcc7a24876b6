package app.models;

import descriptors.Descriptor;
import encoders.ViewModelFactory;
import encoding.StructureDecoder;
import encoding.StructureEncoder;
import encoding.ValueDecoder;
import encoding.ValueEncoder;
import intrinsics.Intrinsics;
import serialization.Serializer;
import serialization.UnknownElementException;
import serializers.ClassDescriptor;
import serializers.IntSerializer;
import serializers.PluginSerializer;
import serializers.StringSerializer;

import java.util.List;

/**
 * Three required elements, added with false. serialize writes all three every time.
 */
public final class TelegramCodeResponseSerializer implements PluginSerializer {
    public static final TelegramCodeResponseSerializer INSTANCE;
    public static final ClassDescriptor descriptor;

    static {
        TelegramCodeResponseSerializer responseSerializer = new TelegramCodeResponseSerializer();
        INSTANCE = responseSerializer;
        ClassDescriptor classDescriptor = new ClassDescriptor("io.vless.client.data.models.TelegramCodeResponse", responseSerializer, 3);
        classDescriptor.addElement("code", false);
        classDescriptor.addElement("expires_in", false);
        classDescriptor.addElement("scope", false);
        descriptor = classDescriptor;
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        List scope;
        int expiresIn;
        String code;
        int index = 0;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        ClassDescriptor serialDesc = descriptor;
        StructureDecoder c = decoder.beginStructure(serialDesc);
        // The scope list serializer comes from TelegramCodeResponse.childSerializers[2]. serialize
        // and childSerializers use the same slot, so all three stay in step.
        Serializer[] childSerializers = TelegramCodeResponse.childSerializers;
        c.decodeSequentially();
        scope = null;
        code = null;
        expiresIn = 0;
        boolean done = true;
        while (done) {
            int elementIndex = c.decodeElementIndex(serialDesc);
            if (elementIndex != -1) {
                if (elementIndex == 0) {

                    code = c.decodeStringElement(serialDesc, 0);
                    index |= 1;
                } else if (elementIndex == 1) {

                    // Defaults to 0 when the key is absent, and bit 2 records that it was read.
                    expiresIn = c.decodeIntElement(serialDesc, 1);
                    index |= 2;
                } else if (elementIndex == 2) {

                    scope = (List) c.decodeSerializableElement(serialDesc, 2, childSerializers[2], scope);
                    index |= 4;
                } else {
                    // Any index other than 0..2 aborts decoding.
                    throw new UnknownElementException(elementIndex);
                }
            } else {
                done = false;
            }
        }
        c.endStructure(serialDesc);
        // Bits 1, 2 and 4 cover code, expiresIn and scope. A full read gives 7.
        return new TelegramCodeResponse(index, code, expiresIn, scope);
    }


    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ClassDescriptor serialDesc;
        StructureEncoder output;
        TelegramCodeResponse value = (TelegramCodeResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        serialDesc = descriptor;
        output = encoder.beginStructure(serialDesc);
        ViewModelFactory factory = (ViewModelFactory) output;
        factory.encodeStringElement(serialDesc, 0, value.code);
        // This call takes the index first, then the value, then the descriptor, unlike the string
        // and boolean calls.
        factory.encodeIntElement(1, value.expiresIn, serialDesc);
        Serializer scopeSerializer = TelegramCodeResponse.childSerializers[2];

        factory.encodeSerializableElement(serialDesc, 2, scopeSerializer, value.scope);
        output.endStructure(serialDesc);

    }

    @Override
    public final Serializer[] childSerializers() {
        Serializer[] childSerializers = TelegramCodeResponse.childSerializers;
        // The order must match the element indices: code, expires_in, scope.
        return new Serializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, childSerializers[2]};
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }


}
