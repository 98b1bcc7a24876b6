/*
 * Holds ten boolean flags, one per payment method, as a value object. Deserialization builds it
 * through the mask constructor, where each flag whose bit is unset becomes false. equals and
 * hashCode compare and mix all ten flags in declaration order, and toString lists them in that
 * order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 0)
public final class PaymentMethodsStatus {
    /**
     * Built once when the class loads, and it is the only static field here.
     */
    public static final PaymentMethodsStatusCompanion Companion = new PaymentMethodsStatusCompanion();
    /**
     * The ten flags are declared in the order the constructor's mask bits use: bit 1 for this one,
     * doubling up to bit 512 for the last.
     */
    public final boolean paymentTonConnectTon;
    public final boolean paymentTonConnectUsdt;
    public final boolean paymentTonConnectJusdt;
    public final boolean paymentTelegramStarsXtr;
    public final boolean paymentCryptomusTon;
    public final boolean paymentCryptomusBtc;
    public final boolean paymentCryptomusEth;
    public final boolean paymentCryptomusUsdt;
    public final boolean paymentCryptomusUsdc;
    public final boolean paymentCryptomusTrx;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentMethodsStatus)) {
            return false;
        }

        PaymentMethodsStatus that = (PaymentMethodsStatus) obj;
        // Flags are compared one at a time, and the first difference returns false. Two instances
        // are equal only when all ten flags match.
        if (paymentTonConnectTon != that.paymentTonConnectTon) {
            return false;
        }
        if (paymentTonConnectUsdt != that.paymentTonConnectUsdt) {
            return false;
        }
        if (paymentTonConnectJusdt != that.paymentTonConnectJusdt) {
            return false;
        }
        if (paymentTelegramStarsXtr != that.paymentTelegramStarsXtr) {
            return false;
        }
        if (paymentCryptomusTon != that.paymentCryptomusTon) {
            return false;
        }
        if (paymentCryptomusBtc != that.paymentCryptomusBtc) {
            return false;
        }
        if (paymentCryptomusEth != that.paymentCryptomusEth) {
            return false;
        }
        if (paymentCryptomusUsdt != that.paymentCryptomusUsdt) {
            return false;
        }
        if (paymentCryptomusUsdc != that.paymentCryptomusUsdc) {
            return false;
        }
        // The last flag is compared as the return value itself, closing the chain.
        return paymentCryptomusTrx == that.paymentCryptomusTrx;
    }

    /**
     * No flag is required, so no missing-field check is made. Every mask is accepted, and bits
     * above 512 are ignored.
     */
    public PaymentMethodsStatus(int malformedBitMask, boolean paymentTonConnectTon, boolean paymentTonConnectUsdt, boolean paymentTonConnectJusdt, boolean paymentTelegramStarsXtr, boolean paymentCryptomusTon, boolean paymentCryptomusBtc, boolean paymentCryptomusEth, boolean paymentCryptomusUsdt, boolean paymentCryptomusUsdc, boolean paymentCryptomusTrx) {
        // With mask 513 (bits 1 and 512), only the first and last flags take their arguments, and
        // the other eight are false even if true was passed. A flag ends up true only when its bit
        // is set and its argument is true.
        if ((malformedBitMask & 1) == 0) {
            this.paymentTonConnectTon = false;
        } else {
            this.paymentTonConnectTon = paymentTonConnectTon;
        }

        if ((malformedBitMask & 2) == 0) {
            this.paymentTonConnectUsdt = false;
        } else {
            this.paymentTonConnectUsdt = paymentTonConnectUsdt;
        }

        if ((malformedBitMask & 4) == 0) {
            this.paymentTonConnectJusdt = false;
        } else {
            this.paymentTonConnectJusdt = paymentTonConnectJusdt;
        }

        if ((malformedBitMask & 8) == 0) {
            this.paymentTelegramStarsXtr = false;
        } else {
            this.paymentTelegramStarsXtr = paymentTelegramStarsXtr;
        }

        if ((malformedBitMask & 16) == 0) {
            this.paymentCryptomusTon = false;
        } else {
            this.paymentCryptomusTon = paymentCryptomusTon;
        }

        if ((malformedBitMask & 32) == 0) {
            this.paymentCryptomusBtc = false;
        } else {
            this.paymentCryptomusBtc = paymentCryptomusBtc;
        }

        if ((malformedBitMask & 64) == 0) {
            this.paymentCryptomusEth = false;
        } else {
            this.paymentCryptomusEth = paymentCryptomusEth;
        }

        if ((malformedBitMask & 128) == 0) {
            this.paymentCryptomusUsdt = false;
        } else {
            this.paymentCryptomusUsdt = paymentCryptomusUsdt;
        }

        if ((malformedBitMask & 256) == 0) {
            this.paymentCryptomusUsdc = false;
        } else {
            this.paymentCryptomusUsdc = paymentCryptomusUsdc;
        }

        if ((malformedBitMask & 512) == 0) {
            this.paymentCryptomusTrx = false;
        } else {
            this.paymentCryptomusTrx = paymentCryptomusTrx;
        }
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Each step multiplies the
        // running result by 31 before adding the next flag, so order matters, and swapping two
        // differing flags changes the hash.
        int result = Boolean.hashCode(paymentTonConnectTon);
        result = (result * 31) + Boolean.hashCode(paymentTonConnectUsdt);
        result = (result * 31) + Boolean.hashCode(paymentTonConnectJusdt);
        result = (result * 31) + Boolean.hashCode(paymentTelegramStarsXtr);
        result = (result * 31) + Boolean.hashCode(paymentCryptomusTon);
        result = (result * 31) + Boolean.hashCode(paymentCryptomusBtc);
        result = (result * 31) + Boolean.hashCode(paymentCryptomusEth);
        result = (result * 31) + Boolean.hashCode(paymentCryptomusUsdt);
        result = (result * 31) + Boolean.hashCode(paymentCryptomusUsdc);
        result = (result * 31) + Boolean.hashCode(paymentCryptomusTrx);
        return result;
    }

    /**
     * Names each flag with its value, in declaration order.
     */
    public final String toString() {
        return "PaymentMethodsStatus(paymentTonConnectTon=" + this.paymentTonConnectTon + ", paymentTonConnectUsdt=" + this.paymentTonConnectUsdt + ", paymentTonConnectJusdt=" + this.paymentTonConnectJusdt + ", paymentTelegramStarsXtr=" + this.paymentTelegramStarsXtr + ", paymentCryptomusTon=" + this.paymentCryptomusTon + ", paymentCryptomusBtc=" + this.paymentCryptomusBtc + ", paymentCryptomusEth=" + this.paymentCryptomusEth + ", paymentCryptomusUsdt=" + this.paymentCryptomusUsdt + ", paymentCryptomusUsdc=" + this.paymentCryptomusUsdc + ", paymentCryptomusTrx=" + this.paymentCryptomusTrx + ")";
    }
}
