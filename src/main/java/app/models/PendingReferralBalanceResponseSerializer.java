/*
 * Converts PendingReferralBalanceResponse, a username and a pending balance string, to and from a
 * kotlinx.serialization format through one shared instance. Encoding may skip a field that equals
 * its default literal. Decoding reads elements in any order, marks each one in a bit mask and
 * hands both strings and the mask to the model's mask constructor.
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
import kotlin.jvm.internal.Intrinsics;

public final class PendingReferralBalanceResponseSerializer implements GeneratedSerializer {
    public static final PendingReferralBalanceResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        PendingReferralBalanceResponseSerializer instance = new PendingReferralBalanceResponseSerializer();
        INSTANCE = instance;
        // Both elements are optional, so input that lacks either key still decodes. Index 0 is
        // username and index 1 is pending_balance.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.PendingReferralBalanceResponse", instance, 2);
        serialDesc.addElement("username", true);
        serialDesc.addElement("pending_balance", true);
        DESCRIPTOR = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer instance serves both slots, since both fields are plain strings.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PendingReferralBalanceResponse response = (PendingReferralBalanceResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(response, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder output = encoder.beginStructure(descriptor);

        // username is written unless it equals the literal compared here and the format does not
        // ask for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(response.username, "")) {
            ((CompositeEncoder) output).encodeStringElement(descriptor, 0, response.username);
        }
        // pending_balance follows the same rule against "0". A value of "0" is omitted by a format
        // that skips defaults, while "0.5" or any other string is always written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(response.pendingBalance, "0")) {
            ((CompositeEncoder) output).encodeStringElement(descriptor, 1, response.pendingBalance);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();

        // Bit 1 marks username and bit 2 marks pending_balance, so input with only pending_balance
        // ends with mask 2.
        int bitMask0 = 0;

        boolean decoding = true;
        String username = null;
        String pendingBalance = null;

        while (decoding) {
            int i = input.decodeElementIndex(descriptor);
            if (i == -1) {
                decoding = false;
            } else if (i == 0) {
                username = (String) input.decodeStringElement(descriptor, 0);
                bitMask0 |= 1;
            } else if (i == 1) {
                pendingBalance = (String) input.decodeStringElement(descriptor, 1);
                bitMask0 |= 2;
            } else {
                // Any index other than -1, 0 or 1 throws UnknownFieldException.
                throw new UnknownFieldException(i);
            }
        }
        input.endStructure(descriptor);
        // A string whose bit is clear is passed as null.
        return new PendingReferralBalanceResponse(bitMask0, username, pendingBalance);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
