/*
 * Converts SupportCreateTicketRequest to and from a structure of summary, description and
 * priority. summary and description are declared required, while priority is optional and
 * nullable. deserialize collects elements in whatever order the input gives and marks each one it
 * reads in a mask. It then passes the mask and the values to the SupportCreateTicketRequest
 * constructor. serialize writes by the same indices 0-2.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class SupportCreateTicketRequestSerializer implements GeneratedSerializer {

    /**
     * The shared instance is assigned before the descriptor is built, because the descriptor
     * constructor takes it as an argument.
     */
    public static final SupportCreateTicketRequestSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SupportCreateTicketRequestSerializer serializer = new SupportCreateTicketRequestSerializer();
        INSTANCE = serializer;
        // The count 3 must match the addElement calls and the index cases in serialize and
        // deserialize.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.SupportCreateTicketRequest", serializer, 3);
        desc.addElement("summary", false);
        desc.addElement("description", false);
        // priority is the only element added with true (optional). Marking another element
        // optional here would also need a matching skip rule in serialize.
        desc.addElement("priority", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indices 0 and 1 get the plain string serializer. Index 2 gets a nullable one because
        // priority may be null.
        StringSerializer prim = StringSerializer.INSTANCE;

        return new KSerializer[]{prim, prim, BuiltinSerializersKt.getNullable(prim)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SupportCreateTicketRequest request = (SupportCreateTicketRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(request, "value");

        PluginGeneratedSerialDescriptor orNull = descriptor;
        CompositeEncoder output = encoder.beginStructure(orNull);

        // encode summary
        CompositeEncoder out2 = (CompositeEncoder) output;
        // summary and description are always written; priority is skipped only when shouldEncodeElementDefault is
        // false and priority is null.
        out2.encodeStringElement(orNull, 0, request.summary);

        // encode description
        out2.encodeStringElement(orNull, 1, request.description);

        // encode priority
        if (out2.shouldEncodeElementDefault(orNull, 2) || request.priority != null) {
            out2.encodeNullableSerializableElement(orNull, 2, StringSerializer.INSTANCE, request.priority);
        }

        // Closes the structure that beginStructure opened, after all three elements have been
        // handled.
        output.endStructure(orNull);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor orNull = descriptor;
        CompositeDecoder input = decoder.beginStructure(orNull);

        input.decodeSequentially();
        String summary = null;
        String description = null;
        String priority = null;

        boolean cont = true;
        // Bit values are 1 for summary, 2 for description and 4 for priority. An input with only
        // summary and description ends with mask 3, and one with all three ends with 7.
        int mask = 0;
        int index;

        while (cont) {
            index = input.decodeElementIndex(orNull);

            switch (index) {
                case -1:
                    cont = false;
                    break;

                case 0:
                    summary = input.decodeStringElement(orNull, 0);
                    mask |= 1;
                    break;

                case 1:
                    description = input.decodeStringElement(orNull, 1);
                    mask |= 2;
                    break;

                case 2:
                    // The current priority is passed as the previous value. An explicit null still
                    // sets bit 4, so it is recorded as read, unlike an absent priority.
                    priority = (String) input.decodeNullableSerializableElement(orNull, 2, StringSerializer.INSTANCE, priority);
                    mask |= 4;
                    break;

                default:
                    // Any index other than -1 or 0-2 throws UnknownFieldException with that index.
                    throw new UnknownFieldException(index);
            }
        }

        // Must follow the loop so that it pairs with the earlier beginStructure before the object
        // is built.
        input.endStructure(orNull);
        return new SupportCreateTicketRequest(mask, summary, description, priority);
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
