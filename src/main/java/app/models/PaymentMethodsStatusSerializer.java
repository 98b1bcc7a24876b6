/*
 * Writes and reads PaymentMethodsStatus as ten optional boolean flags at indices 0 to 9. Encoding
 * leaves out a false flag unless the encoder asks for defaults, so false acts as every flag's
 * default. Decoding starts every flag at false, sets those the input carries and records them in a
 * ten-bit mask. The mask and all ten booleans are then passed to the PaymentMethodsStatus
 * constructor in index order. The descriptor and the shared instance are built once at class load,
 * and their element order must match the indices used in both methods.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PaymentMethodsStatusSerializer implements GeneratedSerializer {
    public static final PaymentMethodsStatusSerializer instance = new PaymentMethodsStatusSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // true in each addElement call marks the flag as optional, which lets the input omit it
        // and lets serialize skip it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.PaymentMethodsStatus", instance, 10);
        pluginGeneratedSerialDescriptor.addElement("payment_ton_connect_ton", true);
        pluginGeneratedSerialDescriptor.addElement("payment_ton_connect_usdt", true);
        pluginGeneratedSerialDescriptor.addElement("payment_ton_connect_jusdt", true);
        pluginGeneratedSerialDescriptor.addElement("payment_telegram_stars_xtr", true);
        pluginGeneratedSerialDescriptor.addElement("payment_cryptomus_ton", true);
        pluginGeneratedSerialDescriptor.addElement("payment_cryptomus_btc", true);
        pluginGeneratedSerialDescriptor.addElement("payment_cryptomus_eth", true);
        pluginGeneratedSerialDescriptor.addElement("payment_cryptomus_usdt", true);
        pluginGeneratedSerialDescriptor.addElement("payment_cryptomus_usdc", true);
        pluginGeneratedSerialDescriptor.addElement("payment_cryptomus_trx", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * obj is cast to PaymentMethodsStatus before the null checks, so an argument of another type
     * fails with ClassCastException.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaymentMethodsStatus value = (PaymentMethodsStatus) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // A flag is written when shouldEncodeElementDefault asks for defaults or when the flag is
        // true. Example: with defaults off and only the index-3 flag true, a single element is
        // written.
        if (output.shouldEncodeElementDefault(desc, 0) || value.paymentTonConnectTon) {
            output.encodeBooleanElement(desc, 0, value.paymentTonConnectTon);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.paymentTonConnectUsdt) {
            output.encodeBooleanElement(desc, 1, value.paymentTonConnectUsdt);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.paymentTonConnectJusdt) {
            output.encodeBooleanElement(desc, 2, value.paymentTonConnectJusdt);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.paymentTelegramStarsXtr) {
            output.encodeBooleanElement(desc, 3, value.paymentTelegramStarsXtr);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.paymentCryptomusTon) {
            output.encodeBooleanElement(desc, 4, value.paymentCryptomusTon);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.paymentCryptomusBtc) {
            output.encodeBooleanElement(desc, 5, value.paymentCryptomusBtc);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.paymentCryptomusEth) {
            output.encodeBooleanElement(desc, 6, value.paymentCryptomusEth);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.paymentCryptomusUsdt) {
            output.encodeBooleanElement(desc, 7, value.paymentCryptomusUsdt);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.paymentCryptomusUsdc) {
            output.encodeBooleanElement(desc, 8, value.paymentCryptomusUsdc);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.paymentCryptomusTrx) {
            output.encodeBooleanElement(desc, 9, value.paymentCryptomusTrx);
        }
        // endStructure runs even when every flag was skipped.
        output.endStructure(desc);
    }

    /**
     * Elements are read in the order the decoder reports them, so an index seen twice overwrites
     * its earlier value.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int bitMask = 0;
        // Every flag starts false, so a flag missing from the input stays false here whatever the
        // mask says.
        boolean ton = false, usdt = false, jusdt = false, stars = false, cTon = false, cBtc = false, 
                cEth = false, cUsdt = false, cUsdc = false, cTrx = false;
        
        input.decodeSequentially();
        boolean cont = true;
        while (cont) {
            // An index of -1 ends the loop; any index above 9 throws UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1: cont = false; break;
                // Index i sets the bit with value 2 to the power i, from 1 for index 0 up to 512
                // for index 9. Example: input with indices 3 and 9 yields 8 + 512 = 520.
                case 0: ton = input.decodeBooleanElement(desc, 0); bitMask |= 1; break;
                case 1: usdt = input.decodeBooleanElement(desc, 1); bitMask |= 2; break;
                case 2: jusdt = input.decodeBooleanElement(desc, 2); bitMask |= 4; break;
                case 3: stars = input.decodeBooleanElement(desc, 3); bitMask |= 8; break;
                case 4: cTon = input.decodeBooleanElement(desc, 4); bitMask |= 16; break;
                case 5: cBtc = input.decodeBooleanElement(desc, 5); bitMask |= 32; break;
                case 6: cEth = input.decodeBooleanElement(desc, 6); bitMask |= 64; break;
                case 7: cUsdt = input.decodeBooleanElement(desc, 7); bitMask |= 128; break;
                case 8: cUsdc = input.decodeBooleanElement(desc, 8); bitMask |= 256; break;
                case 9: cTrx = input.decodeBooleanElement(desc, 9); bitMask |= 512; break;
                default: throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // The mask comes first, followed by flags 0 through 9; this argument order must stay
        // aligned with the index order.
        return new PaymentMethodsStatus(bitMask, ton, usdt, jusdt, stars, cTon, cBtc, cEth, cUsdt, cUsdc, cTrx);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Ten boolean serializers, one for each descriptor element.
        return new KSerializer[]{
                BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE
        };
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
