/*
 * Holds eight optional strings describing an invoice payment as an immutable value with
 * field-by-field equality, hashing and text form. The constructor takes a presence mask whose bits
 * 1, 2, 4, 8, 16, 32, 64 and 128 stand for method, currency, amount, title, description, network,
 * app and recipient. A clear bit stores null whatever argument is passed. equals, hashCode and
 * toString all walk the fields in that same order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 0)
public final class InvoicePayment {

    public static final InvoicePaymentCompanion Companion = new InvoicePaymentCompanion();

    public final String amount;
    public final String app;
    public final String currency;
    public final String description;
    public final String method;
    public final String network;
    public final String recipient;
    public final String title;

    /**
     * A set bit copies the argument as given, and a clear bit discards it. For example, seen = 5
     * (1 | 4) keeps method and amount and stores null in the other six fields.
     */
    public InvoicePayment(int seen, String method, String currency, String amount, String title, String description, String network, String app, String recipient) {
        if ((seen & 1) == 0) {
            this.method = null;
        } else {
            this.method = method;
        }
        if ((seen & 2) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        if ((seen & 4) == 0) {
            this.amount = null;
        } else {
            this.amount = amount;
        }
        if ((seen & 8) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 16) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 32) == 0) {
            this.network = null;
        } else {
            this.network = network;
        }
        if ((seen & 64) == 0) {
            this.app = null;
        } else {
            this.app = app;
        }
        if ((seen & 128) == 0) {
            this.recipient = null;
        } else {
            this.recipient = recipient;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvoicePayment)) {
            return false;
        }
        InvoicePayment invoicePayment = (InvoicePayment) other;
        // Intrinsics.areEqual treats two nulls as equal, so two payments missing the same fields
        // can still compare equal.
        return Intrinsics.areEqual(this.method, invoicePayment.method) && Intrinsics.areEqual(this.currency, invoicePayment.currency) && Intrinsics.areEqual(this.amount, invoicePayment.amount) && Intrinsics.areEqual(this.title, invoicePayment.title) && Intrinsics.areEqual(this.description, invoicePayment.description) && Intrinsics.areEqual(this.network, invoicePayment.network) && Intrinsics.areEqual(this.app, invoicePayment.app) && Intrinsics.areEqual(this.recipient, invoicePayment.recipient);
    }

    @Override
    public final int hashCode() {
        String method = this.method;
        // Each step adds the next field's hash, counting null as 0, then multiplies by 31. The
        // final field, recipient, is added without a trailing multiply.
        int methodHash = (method == null ? 0 : method.hashCode()) * 31;
        String currency = this.currency;
        int currencyHash = (methodHash + (currency == null ? 0 : currency.hashCode())) * 31;
        String amount = this.amount;
        int amountHash = (currencyHash + (amount == null ? 0 : amount.hashCode())) * 31;
        String title = this.title;
        int titleHash = (amountHash + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        int descriptionHash = (titleHash + (description == null ? 0 : description.hashCode())) * 31;
        String network = this.network;
        int networkHash = (descriptionHash + (network == null ? 0 : network.hashCode())) * 31;
        String app = this.app;
        int appHash = (networkHash + (app == null ? 0 : app.hashCode())) * 31;
        String recipient = this.recipient;
        return appHash + (recipient != null ? recipient.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String method = this.method;
        String currency = this.currency;
        String amount = this.amount;
        String title = this.title;
        String description = this.description;
        String network = this.network;
        String app = this.app;
        String recipient = this.recipient;
        StringBuilder sb = new StringBuilder();
        // The labels and their order form the text layout of this payment; recipient comes last,
        // just before the closing parenthesis.
        sb.append("InvoicePayment(method=");
        sb.append(method);
        sb.append(", currency=");
        sb.append(currency);
        sb.append(", amount=");
        sb.append(amount);
        sb.append(", title=");
        sb.append(title);
        sb.append(", description=");
        sb.append(description);
        sb.append(", network=");
        sb.append(network);
        sb.append(", app=");
        sb.append(app);
        sb.append(", recipient=");
        // The last value and the closing parenthesis are handed to ModelHelpers.str together with
        // the builder, and its result is returned as the text.
        return ModelHelpers.str(sb, recipient, ")");
    }
}
