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
import g8.PluginGeneratedSerialDescriptor;
import g8.StringSerializer;

/**
 * Serializer for ReferralLink. Both id and name are optional, and the empty string is their
 * default.
 */
public final class ReferralLinkSerializer implements GeneratedSerializer {

    public static final ReferralLinkSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ReferralLinkSerializer referralLinkSerializer = new ReferralLinkSerializer();
        INSTANCE = referralLinkSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.ReferralLink", referralLinkSerializer, 2);
        pluginGeneratedSerialDescriptor.j("id", true);
        pluginGeneratedSerialDescriptor.j("name", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReferralLink referralLink = (ReferralLink) obj;
        Intrinsics.X(encoder, "encoder");
        Intrinsics.X(referralLink, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.c(desc);
        // Empty values are the defaults and are skipped unless defaults are encoded
        if (composite.m(desc) || !Intrinsics.L(referralLink.id, "")) {
            ((f3.b_2) composite).D(desc, 0, referralLink.id);
        }
        // The same rule applies to name: an empty name is left out unless defaults are encoded.
        if (composite.m(desc) || !Intrinsics.L(referralLink.name, "")) {
            ((f3.b_2) composite).D(desc, 1, referralLink.name);
        }
        composite.b(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final void typeParametersSerializers() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.X(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.c(desc);
        composite.y();
        String id = null;
        String name = null;
        int i = 0;
        boolean running = true;
        while (running) {
            // Bit 1 marks id and bit 2 marks name. An empty object ends with mask 0 and both
            // locals null, so only the mask shows what was read.
            int index = composite.m(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                id = composite.d(desc, 0);
                i |= 1;
            } else {
                // Any index above 1 raises UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                name = composite.d(desc, 1);
                i |= 2;
            }
        }
        composite.b(desc);
        return new ReferralLink(i, id, name);
    }
}
