/*
 * Encodes and decodes RefreshTokenRequest with kotlinx.serialization, using three required string
 * elements: client_id, client_secret and refresh_token. serialize always writes all three in index
 * order. deserialize accepts them in any order and sets one mask bit per element it reads. It then
 * hands the mask and the raw strings to the RefreshTokenRequest constructor. The descriptor order,
 * the write indices, the read branches and childSerializers all have to agree.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RefreshTokenRequestSerializer implements GeneratedSerializer {
    /**
     * The single shared instance of this serializer.
     */
    public static final RefreshTokenRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        RefreshTokenRequestSerializer refreshTokenRequestSerializer = new RefreshTokenRequestSerializer();
        INSTANCE = refreshTokenRequestSerializer;
        // The count 3 must match the number of elements added below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.RefreshTokenRequest", refreshTokenRequestSerializer, 3);
        // All three elements are added with false, so none is optional.
        pluginGeneratedSerialDescriptor.addElement("client_id", false);
        pluginGeneratedSerialDescriptor.addElement("client_secret", false);
        pluginGeneratedSerialDescriptor.addElement("refresh_token", false);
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
        RefreshTokenRequest refreshTokenRequest = (RefreshTokenRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(refreshTokenRequest, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Opens the object; the endStructure call after the last write closes it.
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder structureEncoder = (CompositeEncoder) beginStructure;
        // Indices 0 to 2 must follow the descriptor's order, or keys would be paired with the
        // wrong values.
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, refreshTokenRequest.clientId);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, refreshTokenRequest.clientSecret);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, refreshTokenRequest.refreshToken);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The return value is discarded, so the loop below always reads by index.
        beginStructure.decodeSequentially();
        String str = null;
        // Bits 1, 2 and 4 mark client_id, client_secret and refresh_token. For example, all three
        // present gives 7, and a missing refresh_token gives 3.
        int i = 0;
        String str2 = null;
        boolean z = true;
        String str3 = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 from decodeElementIndex ends the loop.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                str3 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                i |= 4;
            } else {
                // Any index other than 0, 1 or 2 is unknown to this descriptor.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // A string whose key was missing stays null; its cleared bit tells the constructor it was
        // absent.
        return new RefreshTokenRequest(i, str, str2, str3);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Three plain string serializers, one per element, in descriptor order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }
}
