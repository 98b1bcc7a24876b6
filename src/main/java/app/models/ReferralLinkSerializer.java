/*
 * Encodes and decodes ReferralLink through a two-element descriptor whose elements, id and name,
 * are both marked optional. serialize omits either element when it equals an empty string, unless
 * the format asks for defaults. deserialize reads elements in any order, records which ones
 * arrived in a bit mask, and passes the mask with the values to the ReferralLink constructor.
 * INSTANCE and descriptor are built once in the static block.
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

public final class ReferralLinkSerializer implements GeneratedSerializer {

    public static final ReferralLinkSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ReferralLinkSerializer referralLinkSerializer = new ReferralLinkSerializer();
        INSTANCE = referralLinkSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.ReferralLink", referralLinkSerializer, 2);
        // Marking both elements optional is what allows serialize to skip them, and it tells the
        // format they may be absent.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReferralLink referralLink = (ReferralLink) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(referralLink, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Empty values are the defaults and are skipped unless defaults are encoded
        if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(referralLink.id, "")) {
            ((CompositeEncoder) composite).encodeStringElement(desc, 0, referralLink.id);
        }
        // name follows the same rule as id: an empty name is written only when
        // shouldEncodeElementDefault returns true.
        if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(referralLink.name, "")) {
            ((CompositeEncoder) composite).encodeStringElement(desc, 1, referralLink.name);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Two string serializers, in descriptor order: id, then name.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        String id = null;
        String name = null;
        // i holds presence bits, 1 for id and 2 for name. For example, input with only name gives
        // 2, and an empty object leaves it at 0.
        int i = 0;
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                id = composite.decodeStringElement(desc, 0);
                i |= 1;
            } else {
                // Only indices 0 and 1 exist, so any other index raises UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                name = composite.decodeStringElement(desc, 1);
                i |= 2;
            }
        }
        composite.endStructure(desc);
        // id and name stay null when their bit is clear; the mask passed alongside shows which
        // values were read.
        return new ReferralLink(i, id, name);
    }
}
