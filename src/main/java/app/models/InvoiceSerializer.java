/*
 * Converts Invoice objects to and from a kotlinx.serialization structure of twelve optional
 * elements. Serial names such as _id and telegram_payment_charge_id differ from the Java fields. A
 * static block builds the single instance and its descriptor. deserialize and serialize both work
 * by the descriptor's element indices, and childSerializers lists the element serializers in that
 * same order. Decoding records a bit per element read and passes that mask to Invoice. Encoding
 * skips each element still at its default unless the format asks for defaults.
 */
package app.models;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class InvoiceSerializer implements GeneratedSerializer {
    /**
     * Single shared serializer; InvoiceCompanion.serializer() returns this instance.
     */
    public static final InvoiceSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        InvoiceSerializer invoiceSerializer = new InvoiceSerializer();
        INSTANCE = invoiceSerializer;
        // The descriptor is built with this serializer and a count of 12, which must match the
        // addElement calls below and the index cases in deserialize.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.Invoice", invoiceSerializer, 12);
        // The true flag marks each element as optional, so input may omit any of them.
        classDescriptor.addElement("_id", true);
        classDescriptor.addElement("username", true);
        classDescriptor.addElement("amount", true);
        classDescriptor.addElement("status", true);
        classDescriptor.addElement("payment", true);
        classDescriptor.addElement("link", true);
        classDescriptor.addElement("telegram_payment_charge_id", true);
        classDescriptor.addElement("expires", true);
        classDescriptor.addElement("created", true);
        classDescriptor.addElement("deleted", true);
        classDescriptor.addElement("processed", true);
        classDescriptor.addElement("referral_processed", true);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder c = decoder.beginStructure(serialDesc);
        // Invoice.childSerializers supplies the status serializer at index 3, the only element
        // here whose serializer comes from that shared array.
        KSerializer[] childSerializers = Invoice.childSerializers;
        c.decodeSequentially();
        // Locals start at null, or false for referralProcessed. An element absent from the input
        // leaves its local unset and its mask bit clear.
        String id = null;
        String username = null;
        String amount = null;
        InvoiceStatus status = null;
        InvoicePayment payment = null;
        String link = null;

        String telegramPaymentChargeId = null;
        String expires = null;
        String created = null;
        String deleted = null;
        String processed = null;
        boolean referralProcessed = false;
        // bit mask of the elements read from the input
        int index = 0;
        var done = true;
        while (done) {
            // Reads element indices in whatever order the input gives them, until -1 ends the
            // loop.
            int elementIndex = c.decodeElementIndex(serialDesc);
            switch (elementIndex) {
                // -1 is CompositeDecoder.DECODE_DONE, returned once no elements remain.
                case -1:

                    done = false;
                    break;
                case 0:

                    // Nullable elements pass the current local as the previous value. Each case
                    // sets bit 1 shifted left by its index, so input with only _id and status
                    // gives a mask of 1 | 8 = 9.
                    id = (String) c.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, id);
                    index |= 1;
                    break;
                case 1:

                    username = c.decodeStringElement(serialDesc, 1);
                    index |= 2;
                    break;
                case 2:

                    amount = c.decodeStringElement(serialDesc, 2);
                    index |= 4;
                    break;
                case 3:

                    // status is non-null and goes through the shared serializer at index 3.
                    status = (InvoiceStatus) c.decodeSerializableElement(serialDesc, 3, childSerializers[3], status);
                    index |= 8;
                    break;
                case 4:

                    payment = (InvoicePayment) c.decodeNullableSerializableElement(serialDesc, 4, InvoicePaymentSerializer.INSTANCE, payment);
                    index |= 16;
                    break;
                case 5:

                    link = (String) c.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, link);
                    index |= 32;
                    break;
                case 6:

                    telegramPaymentChargeId = (String) c.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, telegramPaymentChargeId);
                    index |= 64;
                    break;
                case 7:

                    expires = c.decodeStringElement(serialDesc, 7);
                    index |= 128;
                    break;
                case 8:

                    created = (String) c.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, created);
                    index |= 256;
                    break;
                case 9:

                    deleted = (String) c.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, deleted);
                    index |= 512;
                    break;
                case 10:

                    processed = (String) c.decodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, processed);
                    index |= 1024;
                    break;
                case 11:

                    referralProcessed = c.decodeBooleanElement(serialDesc, 11);
                    index |= 2048;
                    break;
                default:
                    // An index outside 0 through 11 has no matching element, so decoding stops
                    // with UnknownFieldException.
                    throw new UnknownFieldException(elementIndex);
            }
        }
        c.endStructure(serialDesc);
        // Passes the mask first, then the values in element-index order, to Invoice's mask-taking
        // constructor.
        return new Invoice(index, id, username, amount, status, payment, link, telegramPaymentChargeId, expires, created, deleted, processed, referralProcessed);
    }


    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Invoice value = (Invoice) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        InvoiceCompanion companion = Invoice.Companion;
        // Each element is written when the format asks for defaults or the value differs from its
        // default. The defaults are null for the nullable strings and payment, the empty string
        // for username, amount and expires, InvoiceStatus.CREATED for status, and false for
        // referralProcessed. An invoice holding only defaults therefore writes no elements unless
        // defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.id);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(value.username, "")) {
            ((CompositeEncoder) output).encodeStringElement(serialDesc, 1, value.username);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(value.amount, "")) {
            ((CompositeEncoder) output).encodeStringElement(serialDesc, 2, value.amount);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.status != InvoiceStatus.CREATED) {
            // Uses the same index-3 status serializer as decoding, so both directions agree on the
            // status form.
            KSerializer statusSerializer = Invoice.childSerializers[3];
            ((CompositeEncoder) output).encodeSerializableElement(serialDesc, 3, statusSerializer, value.status);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.payment != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, InvoicePaymentSerializer.INSTANCE, value.payment);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.link != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, value.link);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.telegramPaymentChargeId != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, value.telegramPaymentChargeId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(value.expires, "")) {
            ((CompositeEncoder) output).encodeStringElement(serialDesc, 7, value.expires);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.created != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, value.created);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.deleted != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, value.deleted);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.processed != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, value.processed);
        }
        // Only true is written without a defaults request, since false is the default value.
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.referralProcessed) {
            ((CompositeEncoder) output).encodeBooleanElement(serialDesc, 11, value.referralProcessed);
        }
        // endStructure must follow the last element to close the structure begun above.
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor: nullable wrappers for elements 0, 4, 5, 6, 8, 9 and 10,
        // plain strings for 1, 2 and 7, the shared status serializer for 3, and a boolean for 11.
        KSerializer[] childSerializers = Invoice.childSerializers;
        StringSerializer serializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(serializer), serializer, serializer, childSerializers[3], BuiltinSerializersKt.getNullable(InvoicePaymentSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), serializer, BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


}
