/*
 * Converts ReferralProgram to and from a structure of six optional elements: _id, name, cashback,
 * username, links and deleted. serialize writes an element only when the encoder asks for defaults
 * or the value differs from its default. deserialize reads elements in whatever order the input
 * gives, sets one mask bit for each, and builds the object from the mask and the values. The links
 * serializer always comes from slot 4 of ReferralProgram.childSerializers, so childSerializers,
 * serialize and deserialize agree on it.
 */
package app.models;

import java.util.List;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ReferralProgramSerializer implements GeneratedSerializer {

    /**
     * The shared instance is assigned before the descriptor is built, because the descriptor
     * constructor takes it as an argument.
     */
    public static final ReferralProgramSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ReferralProgramSerializer serializer = new ReferralProgramSerializer();
        INSTANCE = serializer;
        // The count 6 must match the six addElement calls and the switch cases 0-5 in deserialize.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.ReferralProgram", serializer, 6);
        // Every element is added as optional, so an empty input decodes with mask 0.
        desc.addElement("_id", true);
        desc.addElement("name", true);
        desc.addElement("cashback", true);
        desc.addElement("username", true);
        desc.addElement("links", true);
        desc.addElement("deleted", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 4 of the model's own childSerializers supplies the links serializer. The other
        // slots are built here in element order, with nullable string serializers for _id and
        // deleted.
        KSerializer[] arr = ReferralProgram.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;

        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(stringSerializer),
                stringSerializer,
                IntSerializer.INSTANCE,
                stringSerializer,
                arr[4],
                BuiltinSerializersKt.getNullable(stringSerializer)
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ReferralProgram program = (ReferralProgram) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(program, "value");

        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);

        // programId
        if (output.shouldEncodeElementDefault(desc, 0) || program.programId != null) {
            // A field is written only when shouldEncodeElementDefault is true or its value differs
            // from the default (null, "", 0, or an empty list for links). An omitted field leaves
            // its mask bit clear on decode.
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, program.programId);
        }

        // programName
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(program.programName, "")) {
            // When shouldEncodeElementDefault is false, a name equal to "" is not written, and any
            // other string is.
            output.encodeStringElement(desc, 1, program.programName);
        }

        // cashback
        if (output.shouldEncodeElementDefault(desc, 2) || program.cashback != 0) {
            // A cashback of 0 is left out. For example, cashback 5 with every other field at its
            // default writes only the cashback element.
            output.encodeIntElement(desc, 2, program.cashback);
        }

        // username
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(program.username, "")) {
            output.encodeStringElement(desc, 3, program.username);
        }

        // links
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(program.links, CollectionsKt.emptyList())) {
            // This is the same slot childSerializers() returns at index 4 and deserialize uses in case 4.
            KSerializer packed = ReferralProgram.childSerializers[4];
            // Comparing with emptyList uses List equals, so any empty list counts as the default
            // and is left out.
            output.encodeSerializableElement(desc, 4, packed, program.links);
        }

        // deleted
        if (output.shouldEncodeElementDefault(desc, 5) || program.deleted != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, program.deleted);
        }

        // descriptor is the same object as desc, so this call closes the structure that
        // beginStructure opened above.
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);

        // The array is read once before the loop, and its slot 4 is used whenever links appears.
        KSerializer[] arr = ReferralProgram.childSerializers;
        input.decodeSequentially();

        boolean cont = true;
        int index;
        String programId = null;
        String programName = null;
        String username = null;
        String deleted = null;
        List links = null;
        int mask = 0;
        // cashback starts at 0, and the other fields start at null. A value for an element that is
        // never read is passed to the constructor as its starting value, with its mask bit clear.
        int cashback = 0;

        while (cont) {
            // -1 ends the loop. Any other index outside 0-5 throws UnknownFieldException with that index, so a new
            // element needs a new case.
            index = input.decodeElementIndex(desc);

            switch (index) {
                case -1:
                    cont = false;
                    break;

                case 0:
                    programId = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, programId);
                    mask |= 1;
                    break;

                case 1:
                    programName = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;

                case 2:
                    cashback = input.decodeIntElement(desc, 2);
                    mask |= 4;
                    break;

                case 3:
                    username = input.decodeStringElement(desc, 3);
                    mask |= 8;
                    break;

                case 4:
                    KSerializer linksSerializer = arr[4];
                    // links is passed as the previous value, so the list serializer receives any
                    // list decoded earlier.
                    links = (List) input.decodeSerializableElement(desc, 4, linksSerializer, links);
                    mask |= 16;
                    break;

                case 5:
                    // An explicit null for deleted still sets bit 32, which separates it from an
                    // absent element.
                    deleted = (String) input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, deleted);
                    mask |= 32;
                    break;

                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        // The constructor arguments do not follow element order: cashback comes right after the
        // mask, and links comes last. Bit values are 1 for _id, 2 for name, 4 for cashback, 8 for
        // username, 16 for links and 32 for deleted. An input with only name and cashback
        // therefore gives mask 6.
        return new ReferralProgram(mask, cashback, programId, programName, username, deleted, links);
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
