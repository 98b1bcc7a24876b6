/*
 * Encodes and decodes DebugLogUploadResult with kotlinx.serialization. A static block creates the
 * single INSTANCE and a descriptor with nine elements in a fixed index order. serialize writes
 * each element by its index, and deserialize reads elements in whatever order the decoder yields
 * them. While reading, it records each index it sees as one bit in a mask, then hands the mask and
 * raw values to the DebugLogUploadResult constructor. The descriptor, both methods and
 * childSerializers all rely on the same index order, so they must change together.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class DebugLogUploadResultSerializer implements GeneratedSerializer {
    /**
     * The one shared instance; the companion's serializer() returns it.
     */
    public static final DebugLogUploadResultSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DebugLogUploadResultSerializer debugLogUploadResultSerializer = new DebugLogUploadResultSerializer();
        INSTANCE = debugLogUploadResultSerializer;
        // The element count 9 must match the number of addElement calls below, because indices 0
        // to 8 are used throughout this class.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.DebugLogUploadResult", debugLogUploadResultSerializer, 9);
        // The seven elements added with false are required, and only objectUrl and commentId are
        // added as optional.
        pluginGeneratedSerialDescriptor.addElement("issueKey", false);
        pluginGeneratedSerialDescriptor.addElement("fileName", false);
        pluginGeneratedSerialDescriptor.addElement("contentType", false);
        pluginGeneratedSerialDescriptor.addElement("sizeBytes", false);
        pluginGeneratedSerialDescriptor.addElement("bucket", false);
        pluginGeneratedSerialDescriptor.addElement("objectKey", false);
        pluginGeneratedSerialDescriptor.addElement("s3Uri", false);
        pluginGeneratedSerialDescriptor.addElement("objectUrl", true);
        pluginGeneratedSerialDescriptor.addElement("commentId", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DebugLogUploadResult debugLogUploadResult = (DebugLogUploadResult) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(debugLogUploadResult, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Opens the object; endStructure on the same encoder must follow the last element, or the
        // output stays incomplete.
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder structureEncoder = (CompositeEncoder) beginStructure;
        // Required elements 0 to 6 are written unconditionally, with sizeBytes at index 3 as a
        // long and the rest as strings.
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, debugLogUploadResult.issueKey);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, debugLogUploadResult.fileName);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, debugLogUploadResult.contentType);
        structureEncoder.encodeLongElement(pluginGeneratedSerialDescriptor, 3, debugLogUploadResult.sizeBytes);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 4, debugLogUploadResult.bucket);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 5, debugLogUploadResult.objectKey);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 6, debugLogUploadResult.s3Uri);
        // objectUrl is written only when the format asks for defaults or the value is non-null.
        // With an encoder that skips defaults, a null objectUrl leaves the key out entirely.
        if (structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7) || debugLogUploadResult.objectUrl != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, debugLogUploadResult.objectUrl);
        }
        // Follows the same rule as objectUrl, for commentId at index 8.
        if (structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 8) || debugLogUploadResult.commentId != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, StringSerializer.INSTANCE, debugLogUploadResult.commentId);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The return value is discarded, so decoding always goes through the index loop below.
        beginStructure.decodeSequentially();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        // Stays 0 when sizeBytes is absent; the cleared bit 3 in the mask tells the constructor it
        // was missing.
        long j = 0;
        String str8 = null;
        // Bit k is set when index k is decoded. All nine present gives 511, and only the seven
        // required ones gives 127.
        int i = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                // decodeElementIndex returns -1 once the object has no more elements, which ends
                // the loop.
                case -1:
                    z = false;
                    continue;
                case 0:
                    str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i |= 1;
                    continue;
                case 1:
                    str2 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    i |= 2;
                    continue;
                case 2:
                    str3 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    i |= 4;
                    continue;
                case 3:
                    j = beginStructure.decodeLongElement(pluginGeneratedSerialDescriptor, 3);
                    i |= 8;
                    continue;
                case 4:
                    str4 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                    i |= 16;
                    continue;
                case 5:
                    str5 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
                    i |= 32;
                    continue;
                case 6:
                    str6 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 6);
                    i |= 64;
                    continue;
                case 7:
                    // The current str7 is passed as the old value, and the decoded result may be
                    // null.
                    str7 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, str7);
                    i |= 128;
                    continue;
                case 8:
                    str8 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, StringSerializer.INSTANCE, str8);
                    i |= 256;
                    continue;
                // An index outside 0 to 8 means the decoder reported an element this descriptor
                // lacks.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Closes the structure opened above before the object is built.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Absent strings arrive here as null; the mask tells the constructor which ones were
        // really read.
        return new DebugLogUploadResult(i, str, str2, str3, j, str4, str5, str6, str7, str8);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }
}
