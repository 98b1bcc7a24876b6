/*
 * Holds one invoice as twelve immutable fields, with equality, hashing and a text form that cover
 * all of them. The mask-taking constructor is the entry point for decoded data. When bit n is set,
 * the matching argument is stored. When it is clear, that field gets its default: null, an empty
 * string, InvoiceStatus.CREATED or false. The static block creates the Companion and fills
 * childSerializers, in which only the status slot holds a serializer.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class Invoice {
    public static final InvoiceCompanion Companion;
    public final String amount;
    /**
     * There is one slot per field, in constructor-argument order. Only slot 3 (status) holds a
     * serializer, and the other eleven stay null.
     */
    public static final KSerializer[] childSerializers;
    public final String created;
    public final String deleted;
    public final String expires;
    public final String id;
    public final String link;
    public final InvoicePayment payment;
    public final boolean referralProcessed;
    public final String processed;
    public final InvoiceStatus status;
    public final String telegramPaymentChargeId;
    public final String username;

    /**
     * The arguments are id, username, amount, status, payment, link, telegramPaymentChargeId,
     * expires, created, deleted, processed and referralProcessed, matching bits 1 through 2048.
     * For example, mask 9 (1 + 8) takes id from s1 and status from s4. username, amount and
     * expires then become "", referralProcessed becomes false, and every other field becomes null.
     */
    public Invoice(int mask, String s1, String s2, String s3, InvoiceStatus s4, InvoicePayment p5, String s6, String s7, String s8, String s9, String s10, String s11, boolean b12) {
        if ((mask & 1) == 0) {
            this.id = null;
        } else {
            this.id = s1;
        }
        if ((mask & 2) == 0) {
            this.username = "";
        } else {
            this.username = s2;
        }
        if ((mask & 4) == 0) {
            this.amount = "";
        } else {
            this.amount = s3;
        }
        // A missing status becomes CREATED rather than null. That gives hashCode, which calls
        // status.hashCode() without a null check, a value when this bit is clear.
        if ((mask & 8) == 0) {
            this.status = InvoiceStatus.CREATED;
        } else {
            this.status = s4;
        }
        if ((mask & 16) == 0) {
            this.payment = null;
        } else {
            this.payment = p5;
        }
        if ((mask & 32) == 0) {
            this.link = null;
        } else {
            this.link = s6;
        }
        if ((mask & 64) == 0) {
            this.telegramPaymentChargeId = null;
        } else {
            this.telegramPaymentChargeId = s7;
        }
        if ((mask & 128) == 0) {
            this.expires = "";
        } else {
            this.expires = s8;
        }
        if ((mask & 256) == 0) {
            this.created = null;
        } else {
            this.created = s9;
        }
        if ((mask & 512) == 0) {
            this.deleted = null;
        } else {
            this.deleted = s10;
        }
        if ((mask & 1024) == 0) {
            this.processed = null;
        } else {
            this.processed = s11;
        }
        // Bit 2048 is the highest bit checked, so a mask with all twelve fields present is 4095.
        if ((mask & 2048) == 0) {
            this.referralProcessed = false;
        } else {
            this.referralProcessed = b12;
        }
    }

    /**
     * Checks the fields in constructor order and returns false at the first difference. areEqual
     * treats two nulls as equal, while status is compared by reference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Invoice)) {
            return false;
        }

        Invoice that = (Invoice) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
        }
        if (this.status != that.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payment, that.payment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telegramPaymentChargeId, that.telegramPaymentChargeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expires, that.expires)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created, that.created)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleted, that.deleted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.processed, that.processed)) {
            return false;
        }
        return this.referralProcessed == that.referralProcessed;
    }

    @Override
    public final int hashCode() {
        // The hash is folded left to right: each step adds a field's hash, or 0 when that field is
        // null, and then multiplies by 31. Equal invoices therefore always hash equally, because
        // the fields are the ones equals compares.
        int idPart = (this.id == null ? 0 : this.id.hashCode()) * 31;

        // username, amount and expires are folded in by passing ModelHelpers.hashStr the running
        // value and 31. The nullable fields are added inline.
        int usernameHash = ModelHelpers.hashStr(this.username, idPart, 31);
        int amountHash = ModelHelpers.hashStr(this.amount, usernameHash, 31);
        int statusHash = ((amountHash + this.status.hashCode()) * 31);
        int paymentPart = statusHash + (this.payment == null ? 0 : this.payment.hashCode());
        paymentPart *= 31;
        int linkPart = paymentPart + (this.link == null ? 0 : this.link.hashCode());
        linkPart *= 31;
        int tpcPart = linkPart + (this.telegramPaymentChargeId == null ? 0 : this.telegramPaymentChargeId.hashCode());
        tpcPart *= 31;
        int expiresHash = ModelHelpers.hashStr(this.expires, tpcPart, 31);
        int createdPart = expiresHash + (this.created == null ? 0 : this.created.hashCode());
        createdPart *= 31;
        int deletedPart = createdPart + (this.deleted == null ? 0 : this.deleted.hashCode());
        deletedPart *= 31;
        int processedPart = deletedPart + (this.processed == null ? 0 : this.processed.hashCode());
        processedPart *= 31;

        boolean rpHash = this.referralProcessed;
        // referralProcessed is added last, with no multiply after it.
        int result = processedPart + Boolean.hashCode(rpHash);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field in the same order that equals compares them.
        return "Invoice(id=" + this.id + ", username=" + this.username + ", amount=" + this.amount + ", status=" + this.status + ", payment=" + this.payment + ", link=" + this.link + ", telegramPaymentChargeId=" + this.telegramPaymentChargeId + ", expires=" + this.expires + ", created=" + this.created + ", deleted=" + this.deleted + ", processed=" + this.processed + ", referralProcessed=" + this.referralProcessed + ")";
    }

    static {
        InvoiceCompanion companion = new InvoiceCompanion();
        Companion = companion;

        InvoiceStatus.Companion statusCompanion = InvoiceStatus.Companion;
        // Reading InvoiceStatus.Companion here means InvoiceStatus is initialized while Invoice
        // itself is being initialized.
        KSerializer statusSerializer = statusCompanion.serializer();

        // The length 12 equals the number of fields, so the indices line up with the constructor
        // arguments that follow the mask.
        KSerializer[] arr = new KSerializer[12];
        arr[0] = null;
        arr[1] = null;
        arr[2] = null;
        arr[3] = statusSerializer;
        arr[4] = null;
        arr[5] = null;
        arr[6] = null;
        arr[7] = null;
        arr[8] = null;
        arr[9] = null;
        arr[10] = null;
        arr[11] = null;
        childSerializers = arr;
    }
}
