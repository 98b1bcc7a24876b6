/*
 * Converts TelegramCodeResponse to and from a structure of three required elements: code as a
 * string, expires_in as an int and scope as a list. The static block creates the single instance
 * and its descriptor. deserialize reads elements in any order, records a bit for each and hands
 * the mask to TelegramCodeResponse. serialize writes all three unconditionally. The scope
 * serializer comes from TelegramCodeResponse.childSerializers slot 2 everywhere, so decoding,
 * encoding and childSerializers agree.
 */
package app.models;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class TelegramCodeResponseSerializer implements GeneratedSerializer {
    public static final TelegramCodeResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TelegramCodeResponseSerializer responseSerializer = new TelegramCodeResponseSerializer();
        INSTANCE = responseSerializer;
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.TelegramCodeResponse", responseSerializer, 3);
        // false marks each element as required.
        classDescriptor.addElement("code", false);
        classDescriptor.addElement("expires_in", false);
        classDescriptor.addElement("scope", false);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        List scope;
        int expiresIn;
        String code;
        // Bit mask of elements read: 1 for code, 2 for expires_in, 4 for scope. Complete input
        // yields 7.
        int index = 0;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder c = decoder.beginStructure(serialDesc);
        KSerializer[] childSerializers = TelegramCodeResponse.childSerializers;
        c.decodeSequentially();
        scope = null;
        code = null;
        // expiresIn starts at 0, and scope and code at null, until their elements are read.
        expiresIn = 0;
        boolean done = true;
        while (done) {
            // Loops until -1 signals that no elements remain.
            int elementIndex = c.decodeElementIndex(serialDesc);
            if (elementIndex != -1) {
                if (elementIndex == 0) {

                    code = c.decodeStringElement(serialDesc, 0);
                    index |= 1;
                } else if (elementIndex == 1) {

                    expiresIn = c.decodeIntElement(serialDesc, 1);
                    index |= 2;
                } else if (elementIndex == 2) {

                    // The current scope is passed along as the previous value for the list
                    // serializer.
                    scope = (List) c.decodeSerializableElement(serialDesc, 2, childSerializers[2], scope);
                    index |= 4;
                } else {
                    // Indices past 2 match no element and abort decoding.
                    throw new UnknownFieldException(elementIndex);
                }
            } else {
                done = false;
            }
        }
        c.endStructure(serialDesc);
        return new TelegramCodeResponse(index, code, expiresIn, scope);
    }


    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PluginGeneratedSerialDescriptor serialDesc;
        CompositeEncoder output;
        TelegramCodeResponse value = (TelegramCodeResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        serialDesc = descriptor;
        output = encoder.beginStructure(serialDesc);
        CompositeEncoder factory = (CompositeEncoder) output;
        // Required elements are written every time, in index order, with no default check.
        factory.encodeStringElement(serialDesc, 0, value.code);
        factory.encodeIntElement(serialDesc, 1, value.expiresIn);
        // Uses the same slot-2 serializer as decoding, so the list shape matches both ways.
        KSerializer scopeSerializer = TelegramCodeResponse.childSerializers[2];

        factory.encodeSerializableElement(serialDesc, 2, scopeSerializer, value.scope);
        output.endStructure(serialDesc);

    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = TelegramCodeResponse.childSerializers;
        // Index order matches the descriptor: string, int, then the shared list serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, childSerializers[2]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


}
