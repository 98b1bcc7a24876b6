/*
 * Encodes and decodes TelegramTokenRequest with kotlinx.serialization. A static block builds
 * INSTANCE and a six-element descriptor in which only client_id is required. serialize always
 * writes client_id and writes each other element only when it differs from its default or the
 * format asks for defaults. deserialize reads elements in any order, records one bit per index,
 * and passes the mask and raw values to the TelegramTokenRequest constructor. The scope list
 * serializer comes from TelegramTokenRequest.childSerializers, and the telegram element uses
 * TelegramAuthDataSerializer.instance in every direction.
 */
package app.models;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class TelegramTokenRequestSerializer implements GeneratedSerializer {
    public static final TelegramTokenRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TelegramTokenRequestSerializer telegramTokenRequestSerializer = new TelegramTokenRequestSerializer();
        INSTANCE = telegramTokenRequestSerializer;
        // The count 6 must match the addElement calls, since indices 0 to 5 are used throughout.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.TelegramTokenRequest", telegramTokenRequestSerializer, 6);
        // client_id is the only element added with false; the other five are optional.
        pluginGeneratedSerialDescriptor.addElement("client_id", false);
        pluginGeneratedSerialDescriptor.addElement("client_secret", true);
        pluginGeneratedSerialDescriptor.addElement("scope", true);
        pluginGeneratedSerialDescriptor.addElement("telegram", true);
        pluginGeneratedSerialDescriptor.addElement("telegram_init_data", true);
        pluginGeneratedSerialDescriptor.addElement("referral", true);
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
        TelegramTokenRequest telegramTokenRequest = (TelegramTokenRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(telegramTokenRequest, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder structureEncoder = (CompositeEncoder) beginStructure;
        // client_id is required, so it is written unconditionally.
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, telegramTokenRequest.clientId);
        // The defaults skipped are null for client_secret, telegram, telegram_init_data and
        // referral, and EmptyList.INSTANCE for scope.
        if (structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || telegramTokenRequest.clientSecret != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, telegramTokenRequest.clientSecret);
        }
        // scope is compared with EmptyList.INSTANCE by equality. A list equal to it is omitted
        // unless defaults are requested, and anything else is written with serializer index 2.
        if (structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || !Intrinsics.areEqual(telegramTokenRequest.scope, EmptyList.INSTANCE)) {
            structureEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, TelegramTokenRequest.childSerializers[2], telegramTokenRequest.scope);
        }
        if (structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || telegramTokenRequest.telegram != null) {
            // telegram is encoded with TelegramAuthDataSerializer.instance, the same serializer
            // deserialize and childSerializers use.
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, TelegramAuthDataSerializer.instance, telegramTokenRequest.telegram);
        }
        if (structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || telegramTokenRequest.telegramInitData != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, telegramTokenRequest.telegramInitData);
        }
        if (structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || telegramTokenRequest.referral != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, telegramTokenRequest.referral);
        }
        // Closes the structure after all six writes.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Shared with serialize so the scope list uses one serializer in both directions.
        KSerializer[] kSerializerArr = TelegramTokenRequest.childSerializers;
        // The return value is discarded, so decoding always uses the index loop.
        beginStructure.decodeSequentially();
        String str = null;
        List list = null;
        String str2 = null;
        TelegramAuthData telegramAuthData = null;
        String str3 = null;
        String str4 = null;
        boolean z = true;
        // Bit k marks index k as read. For example, client_id with telegram_init_data gives 1 | 16
        // = 17.
        int i2 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                // -1 means the decoder has no more elements.
                case -1:
                    z = false;
                    continue;
                case 0:
                    str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i2 |= 1;
                    continue;
                case 1:
                    str2 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, str2);
                    i2 |= 2;
                    continue;
                case 2:
                    // The previous list is passed as the old value to decodeSerializableElement.
                    list = (List) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], list);
                    i2 |= 4;
                    continue;
                case 3:
                    telegramAuthData = (TelegramAuthData) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, TelegramAuthDataSerializer.instance, telegramAuthData);
                    // The temporary i only folds the bit back into i2.
                    i = i2 | 8;
                    i2 = i;
                    continue;
                case 4:
                    str3 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, str3);
                    i = i2 | 16;
                    i2 = i;
                    continue;
                case 5:
                    str4 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, str4);
                    i = i2 | 32;
                    i2 = i;
                    continue;
                // An index outside 0 to 5 is not part of this descriptor.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Arguments follow descriptor order: mask, client_id, client_secret, scope, telegram,
        // telegram_init_data and referral. Absent values stay null with their bit clear.
        return new TelegramTokenRequest(i2, str, str2, list, telegramAuthData, str3, str4);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = TelegramTokenRequest.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 0 is a plain string, index 2 comes from TelegramTokenRequest.childSerializers, and
        // the rest are nullable, including TelegramAuthData at index 3.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), kSerializerArr[2], BuiltinSerializersKt.getNullable(TelegramAuthDataSerializer.instance), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }
}
