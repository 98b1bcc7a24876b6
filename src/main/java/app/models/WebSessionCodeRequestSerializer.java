/*
 * Writes and reads WebSessionCodeRequest with a required client_id and four optional elements:
 * scope, ttl_seconds, model and uuid. serialize leaves out an optional element when it equals its
 * default, unless the encoder asks for defaults. The defaults are a one-item scope list, a ttl of
 * 120, and null for model and uuid. deserialize gathers whatever elements arrive and tracks them
 * in a five-bit mask. It passes the mask and the values to the WebSessionCodeRequest constructor,
 * which uses the mask to tell absent elements from present ones.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;

public final class WebSessionCodeRequestSerializer implements GeneratedSerializer {
    public static final WebSessionCodeRequestSerializer instance = new WebSessionCodeRequestSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Only client_id is marked not optional (false); the other four are optional (true).
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.WebSessionCodeRequest", instance, 5);
        pluginGeneratedSerialDescriptor.addElement("client_id", false);
        pluginGeneratedSerialDescriptor.addElement("scope", true);
        pluginGeneratedSerialDescriptor.addElement("ttl_seconds", true);
        pluginGeneratedSerialDescriptor.addElement("model", true);
        pluginGeneratedSerialDescriptor.addElement("uuid", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WebSessionCodeRequest value = (WebSessionCodeRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // client_id is always written, because it has no default to compare against.
        output.encodeStringElement(desc, 0, value.clientId);
        // Optional fields are written only when they differ from their defaults
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.scope, CollectionsKt.listOf("self:*"))) {
            output.encodeSerializableElement(desc, 1, WebSessionCodeRequest.childSerializers[1], value.scope);
        }
        // Example: with defaults off, a ttlSeconds of 120 is skipped and 300 is written.
        if (output.shouldEncodeElementDefault(desc, 2) || value.ttlSeconds != 120) {
            output.encodeIntElement(desc, 2, value.ttlSeconds);
        }
        // model and uuid go through the nullable string path, so a null is still written when
        // defaults are requested.
        if (output.shouldEncodeElementDefault(desc, 3) || value.model != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.model);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.uuid != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.uuid);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int bitMask = 0;
        // Locals start as null or 0, so a ttl_seconds absent from the input stays 0 here, not 120,
        // and its bit stays clear in the mask.
        String clientId = null, model = null, uuid = null;
        Object scope = null;
        int ttlSeconds = 0;
        
        input.decodeSequentially();
        boolean cont = true;
        while (cont) {
            // An index of -1 ends the loop; any index above 4 throws UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1: cont = false; break;
                case 0: clientId = input.decodeStringElement(desc, 0); bitMask |= 1; break;
                // scope is held as an Object while decoding and cast to List only when the request
                // is built.
                case 1: scope = input.decodeSerializableElement(desc, 1, WebSessionCodeRequest.childSerializers[1], scope); bitMask |= 2; break;
                case 2: ttlSeconds = input.decodeIntElement(desc, 2); bitMask |= 4; break;
                // Nullable decoding lets an explicit null still set bit 8 or 16, so a present null
                // is distinct from an absent element.
                case 3: model = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, model); bitMask |= 8; break;
                case 4: uuid = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, uuid); bitMask |= 16; break;
                default: throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Example: input with only client_id and model gives mask 1 + 8 = 9.
        return new WebSessionCodeRequest(bitMask, clientId, (List) scope, ttlSeconds, model, uuid);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 1 reuses the scope serializer from WebSessionCodeRequest, and slots 3 and 4 wrap
        // the string serializer as nullable.
        KSerializer[] childSerializers = WebSessionCodeRequest.childSerializers;
        return new KSerializer[]{
                StringSerializer.INSTANCE, childSerializers[1], IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
