/*
 * Converts SupportTicket objects to and from kotlinx.serialization formats through a singleton and
 * a nine-element descriptor. Eight elements are required strings; only priority, at index 7, is
 * optional and nullable. Decoding collects each element into a local, sets bit 1<<index in a mask,
 * and passes both to the SupportTicket constructor. Encoding writes the elements in index order
 * and may skip priority. The descriptor order, childSerializers positions, decode cases and encode
 * indices must stay aligned.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SupportTicketSerializer implements GeneratedSerializer {

    public static final SupportTicketSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SupportTicketSerializer supportTicketSerializer = new SupportTicketSerializer();
        INSTANCE = supportTicketSerializer;
        // The count of 9 must match the nine addElement calls that follow.
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.SupportTicket", supportTicketSerializer, 9);
        generatedSerialDescriptor.addElement("id", false);
        generatedSerialDescriptor.addElement("key", false);
        generatedSerialDescriptor.addElement("summary", false);
        generatedSerialDescriptor.addElement("status", false);
        // These keys are camel case, such as statusCategory and issueType, and are exactly what
        // the format reads and writes.
        generatedSerialDescriptor.addElement("statusCategory", false);
        generatedSerialDescriptor.addElement("created", false);
        generatedSerialDescriptor.addElement("updated", false);
        // priority is the one element flagged true (optional). This pairs with the conditional
        // write in serialize.
        generatedSerialDescriptor.addElement("priority", true);
        generatedSerialDescriptor.addElement("issueType", false);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int i = 0;
        // Every local starts as null. A required element that never appears reaches the
        // constructor as null with its bit clear.
        String ticketId = null;
        String updated = null;
        String ticketKey = null;
        String summary = null;
        String status = null;
        String priority = null;
        String created = null;
        String issueType = null;
        String statusCategory = null;
        while (reading) {
            int elementIndex = compositeDecoder.decodeElementIndex(desc);
            switch (elementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    ticketId = compositeDecoder.decodeStringElement(desc, 0);
                    // Bits follow indices. For example, a ticket with every element except
                    // priority gives i = 511 − 128 = 383, and including priority gives 511.
                    i |= 1;
                    break;
                case 1:
                    ticketKey = compositeDecoder.decodeStringElement(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    summary = compositeDecoder.decodeStringElement(desc, 2);
                    i |= 4;
                    break;
                case 3:
                    status = compositeDecoder.decodeStringElement(desc, 3);
                    i |= 8;
                    break;
                case 4:
                    statusCategory = compositeDecoder.decodeStringElement(desc, 4);
                    i |= 16;
                    break;
                case 5:
                    created = compositeDecoder.decodeStringElement(desc, 5);
                    i |= 32;
                    break;
                case 6:
                    updated = compositeDecoder.decodeStringElement(desc, 6);
                    i |= 64;
                    break;
                case 7:
                    // Only priority uses the nullable path, so an explicit null is accepted here.
                    // The other elements use decodeStringElement, which expects a non-null string.
                    priority = (String) compositeDecoder.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, priority);
                    i |= 128;
                    break;
                case 8:
                    issueType = compositeDecoder.decodeStringElement(desc, 8);
                    i |= 256;
                    break;
                default:
                    // Any index outside 0..8 is not in the descriptor and stops decoding.
                    throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoder.endStructure(desc);
        // Arguments follow descriptor order. ticketId and ticketKey feed the id and key positions.
        return new SupportTicket(i, ticketId, ticketKey, summary, status, statusCategory, created, updated, priority, issueType);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only position 7 is wrapped with getNullable, matching priority's nullable decode and
        // encode.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SupportTicket supportTicket = (SupportTicket) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(supportTicket, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        CompositeEncoder encoderImpl = (CompositeEncoder) compositeEncoder;
        // The required string elements 0 to 6 are written unconditionally, in index order.
        encoderImpl.encodeStringElement(desc, 0, supportTicket.ticketId);
        encoderImpl.encodeStringElement(desc, 1, supportTicket.ticketKey);
        encoderImpl.encodeStringElement(desc, 2, supportTicket.summary);
        encoderImpl.encodeStringElement(desc, 3, supportTicket.status);
        encoderImpl.encodeStringElement(desc, 4, supportTicket.statusCategory);
        encoderImpl.encodeStringElement(desc, 5, supportTicket.created);
        encoderImpl.encodeStringElement(desc, 6, supportTicket.updated);
        // priority is optional and written only when set or when defaults must be encoded
        if (encoderImpl.shouldEncodeElementDefault(desc, 7) || supportTicket.priority != null) {
            encoderImpl.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, supportTicket.priority);
        }
        // issueType, at index 8, is written after the optional priority so that writes stay in
        // index order.
        encoderImpl.encodeStringElement(desc, 8, supportTicket.issueType);
        compositeEncoder.endStructure(desc);
    }
}
