/*
 * Converts InvoicePayment to and from encoded form as eight optional, nullable string elements.
 * One instance and its descriptor are created in the static initializer. serialize, deserialize
 * and childSerializers all address elements by the index the descriptor gives them, from method at
 * 0 to recipient at 7. deserialize collects the decoded values plus a bitmask of which indices
 * appeared, and passes both to the InvoicePayment constructor.
 */
package app.models;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Holds no instance fields, so the single INSTANCE serves every encode and decode.
 */
public final class InvoicePaymentSerializer implements GeneratedSerializer {

    public static final InvoicePaymentSerializer INSTANCE;
    /**
     * Every call on the encoder and decoder passes this descriptor, so element indices resolve to
     * the same names in both directions.
     */
    public static final PluginGeneratedSerialDescriptor $$serialDesc;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // InvoicePayment takes no type parameters, so the array is empty.
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // An obj that is not an InvoicePayment fails this cast with ClassCastException. A null obj
        // passes the cast and is then rejected by the check below.
        InvoicePayment invoicePayment = (InvoicePayment) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(invoicePayment, "value");
        PluginGeneratedSerialDescriptor desc = $$serialDesc;
        // beginStructure must be matched by endStructure on the same descriptor once all elements
        // are written.
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // Null elements are skipped unless defaults are to be encoded
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || invoicePayment.method != null) {
            // The index must match the position of the name in the descriptor; moving an element
            // means renumbering it here, in deserialize and in childSerializers.
            compositeEncoder.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, invoicePayment.method);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || invoicePayment.currency != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, invoicePayment.currency);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || invoicePayment.amount != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, invoicePayment.amount);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || invoicePayment.title != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, invoicePayment.title);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || invoicePayment.description != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, invoicePayment.description);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || invoicePayment.network != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, invoicePayment.network);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 6) || invoicePayment.app != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, invoicePayment.app);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 7) || invoicePayment.recipient != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, invoicePayment.recipient);
        }
        compositeEncoder.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = $$serialDesc;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        // Its result is ignored, so decoding always goes through the index loop below.
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        String method = null;
        String currency = null;
        String amount = null;
        String title = null;
        String description = null;
        String network = null;
        String app = null;
        String recipient = null;
        // Bit n marks element n as read; input holding only method and amount ends with seen = 1 |
        // 4 = 5.
        int seen = 0;
        while (decoding) {
            // -1 ends the loop, 0 to 7 map to elements in descriptor order, and any other index is
            // rejected.
            int index = compositeDecoder.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // A repeated key is decoded again and the later value is stored; setting the
                    // bit a second time changes nothing.
                    method = (String) compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, method);
                    seen |= 1;
                    break;
                case 1:
                    currency = (String) compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, currency);
                    seen |= 2;
                    break;
                case 2:
                    amount = (String) compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, amount);
                    seen |= 4;
                    break;
                case 3:
                    title = (String) compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, title);
                    seen |= 8;
                    break;
                case 4:
                    description = (String) compositeDecoder.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, description);
                    seen |= 16;
                    break;
                case 5:
                    network = (String) compositeDecoder.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, network);
                    seen |= 32;
                    break;
                case 6:
                    app = (String) compositeDecoder.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, app);
                    seen |= 64;
                    break;
                case 7:
                    recipient = (String) compositeDecoder.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, recipient);
                    seen |= 128;
                    break;
                default:
                    // Throwing here leaves the structure without calling endStructure.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(desc);
        // With no elements in the input, seen is 0 and every value passed is null.
        return new InvoicePayment(seen, method, currency, amount, title, description, network, app, recipient);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All eight slots accept null, in descriptor order.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return $$serialDesc;
    }

    static {
        InvoicePaymentSerializer invoicePaymentSerializer = new InvoicePaymentSerializer();
        INSTANCE = invoicePaymentSerializer;
        // The descriptor receives this instance and is sized for exactly eight elements. Adding an
        // element means raising the count and registering its name below in index order.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.InvoicePayment", invoicePaymentSerializer, 8);
        // true marks the element as optional in the descriptor, and serialize may leave any of
        // them out.
        descriptor.addElement("method", true);
        descriptor.addElement("currency", true);
        descriptor.addElement("amount", true);
        descriptor.addElement("title", true);
        descriptor.addElement("description", true);
        descriptor.addElement("network", true);
        descriptor.addElement("app", true);
        descriptor.addElement("recipient", true);
        $$serialDesc = descriptor;
    }
}
