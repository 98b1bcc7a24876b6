package app.models;

import d8.KSerializer;
import d8.UnknownFieldException;
import e6.Intrinsics;
import e8.SerialDescriptor;
import f8.CompositeDecoder;
import f8.CompositeEncoder;
import f8.Decoder;
import f8.Encoder;
import g8.GeneratedSerializer;
import g8.IntSerializer;
import g8.PluginGeneratedSerialDescriptor;
import g8.StringSerializer;
import io.ktor.utils.io.f0_2;
import java.util.List;

/**
 * Serializer for TelegramCodeRequest. client_id and client_secret are required; the other four
 * fields are optional.
 */
public final class TelegramCodeRequestSerializer implements GeneratedSerializer {

    public static final TelegramCodeRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TelegramCodeRequestSerializer telegramCodeRequestSerializer = new TelegramCodeRequestSerializer();
        INSTANCE = telegramCodeRequestSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.TelegramCodeRequest", telegramCodeRequestSerializer, 6);
        pluginGeneratedSerialDescriptor.j("client_id", false);
        pluginGeneratedSerialDescriptor.j("client_secret", false);
        pluginGeneratedSerialDescriptor.j("scope", true);
        pluginGeneratedSerialDescriptor.j("ttl_seconds", true);
        pluginGeneratedSerialDescriptor.j("ip_address", true);
        pluginGeneratedSerialDescriptor.j("model", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TelegramCodeRequest telegramCodeRequest = (TelegramCodeRequest) obj;
        Intrinsics.X(encoder, "encoder");
        Intrinsics.X(telegramCodeRequest, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.c(desc);
        f3.b_2 structureEncoder = (f3.b_2) composite;
        structureEncoder.D(desc, 0, telegramCodeRequest.clientId);
        structureEncoder.D(desc, 1, telegramCodeRequest.clientSecret);
        // Optional fields are written only when they differ from their defaults
        if (structureEncoder.m(desc) || !Intrinsics.L(telegramCodeRequest.scope, z9.e_2.Q("self:*"))) {
            structureEncoder.C(desc, 2, TelegramCodeRequest.childSerializers[2], telegramCodeRequest.scope);
        }
        // A ttlSeconds of 300 is left out of the output unless defaults are encoded.
        if (structureEncoder.m(desc) || telegramCodeRequest.ttlSeconds != 300) {
            structureEncoder.B(3, telegramCodeRequest.ttlSeconds, desc);
        }
        if (structureEncoder.m(desc) || telegramCodeRequest.ipAddress != null) {
            structureEncoder.j(desc, 4, StringSerializer.INSTANCE, telegramCodeRequest.ipAddress);
        }
        if (structureEncoder.m(desc) || telegramCodeRequest.model != null) {
            structureEncoder.j(desc, 5, StringSerializer.INSTANCE, telegramCodeRequest.model);
        }
        composite.b(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = TelegramCodeRequest.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must match the descriptor indices. scope reuses TelegramCodeRequest's own list
        // serializer; ip_address and model are nullable strings.
        return new KSerializer[]{stringSerializer, stringSerializer, serializers[2], IntSerializer.INSTANCE, f0_2.c0(stringSerializer), f0_2.c0(stringSerializer)};
    }

    @Override
    public final void typeParametersSerializers() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.X(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        KSerializer[] serializers = TelegramCodeRequest.childSerializers;
        List list = null;
        CompositeDecoder composite = decoder.c(desc);
        composite.y();
        int i = 0;
        String ipAddress = null;
        // Locals start at null or 0. The mask i, not these starting values, tells the constructor
        // which fields arrived.
        int ttlSeconds = 0;
        String clientId = null;
        String clientSecret = null;
        String model = null;
        boolean running = true;
        while (running) {
            // Each field sets bit 1 << index. A body with only the two required keys gives mask 3;
            // all six give 63.
            int index = composite.m(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    clientId = composite.d(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    clientSecret = composite.d(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    list = (List) composite.u(desc, 2, serializers[2], list);
                    i |= 4;
                    break;
                case 3:
                    ttlSeconds = composite.C(desc, 3);
                    i |= 8;
                    break;
                case 4:
                    ipAddress = (String) composite.q(desc, 4, StringSerializer.INSTANCE, ipAddress);
                    i |= 16;
                    break;
                case 5:
                    model = (String) composite.q(desc, 5, StringSerializer.INSTANCE, model);
                    i |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.b(desc);
        // Arguments follow the constructor's order, not field order: ttlSeconds comes right after
        // the mask, and scope comes last.
        return new TelegramCodeRequest(i, ttlSeconds, clientId, clientSecret, ipAddress, model, list);
    }
}
