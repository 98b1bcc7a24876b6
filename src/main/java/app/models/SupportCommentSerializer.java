/*
 * Converts SupportComment to and from a structure of five optional elements: id, body, author,
 * created and updated. body is decoded as a raw JsonElement, so any JSON shape is kept as it is;
 * the rest are strings. The static block creates the single instance and the descriptor.
 * deserialize records a bit per element read and passes the mask to SupportComment. serialize
 * omits each element still holding its default unless the format requests defaults.
 */
package app.models;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SupportCommentSerializer implements GeneratedSerializer {
    public static final SupportCommentSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SupportCommentSerializer supportCommentSerializer = new SupportCommentSerializer();
        INSTANCE = supportCommentSerializer;
        // The count of 5 must match the addElement calls and the index branches below. true marks
        // every element as optional.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.SupportComment", supportCommentSerializer, 5);
        classDescriptor.addElement("id", true);
        classDescriptor.addElement("body", true);
        classDescriptor.addElement("author", true);
        classDescriptor.addElement("created", true);
        classDescriptor.addElement("updated", true);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder c = decoder.beginStructure(serialDesc);
        c.decodeSequentially();
        // Bit mask of elements read, with bit n for element n. A comment with only id and body
        // gives 1 | 2 = 3.
        int index = 0;
        // Locals start at null, so an absent element reaches the constructor as null with its bit
        // clear.
        JsonElement body = null;
        boolean done = true;
        String id = null;
        String author = null;
        String created = null;
        String updated = null;
        while (done) {
            // Reads indices in input order until -1 signals the end.
            int elementIndex = c.decodeElementIndex(serialDesc);
            if (elementIndex != -1) {
                if (elementIndex == 0) {

                    // id is read as a non-null string, unlike the other four elements.
                    id = c.decodeStringElement(serialDesc, 0);
                    index |= 1;
                } else if (elementIndex == 1) {

                    // body accepts any JSON value or null through JsonElementSerializer; the
                    // current value is passed as the previous one.
                    body = (JsonElement) c.decodeNullableSerializableElement(serialDesc, 1, JsonElementSerializer.INSTANCE, body);
                    index |= 2;
                } else if (elementIndex == 2) {

                    author = (String) c.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, author);
                    index |= 4;
                } else if (elementIndex == 3) {

                    created = (String) c.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, created);
                    index |= 8;
                } else if (elementIndex == 4) {

                    updated = (String) c.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, updated);
                    index |= 16;
                } else {
                    // An index with no matching element aborts decoding.
                    throw new UnknownFieldException(elementIndex);
                }
            } else {
                done = false;
            }
        }
        c.endStructure(serialDesc);
        return new SupportComment(index, id, body, author, created, updated);
    }


    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SupportComment value = (SupportComment) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Each element is written when defaults are requested or its value is not the default. The
        // defaults are the empty string for id and null for the other four. A comment with an
        // empty id and every other field null writes nothing unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.id, "")) {
            ((CompositeEncoder) output).encodeStringElement(serialDesc, 0, value.id);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.body != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, JsonElementSerializer.INSTANCE, value.body);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.author != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.author);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.created != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.created);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.updated != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, value.updated);
        }
        // Closes the structure begun above; it must come after the last element.
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the descriptor: a plain string for id, then nullable wrappers for body and
        // the three strings.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


}
