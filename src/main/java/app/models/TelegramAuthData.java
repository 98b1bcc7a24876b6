/*
 * Holds a record with a required long id and six nullable fields: firstName, lastName, username,
 * photoUrl, authDate and hash. The constructor reads the presence bit mask from
 * TelegramAuthDataSerializer and fails when bit 1 is clear. For each optional field whose bit is
 * absent, it stores null. equals and hashCode go over all seven fields in declaration order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@StabilityInferred(parameters = 0)
@Serializable
public final class TelegramAuthData {
    public final long id;
    public final String firstName;
    public final String lastName;
    public final String username;
    public final String photoUrl;
    public final Long authDate;
    public final String hash;

    public static final TelegramAuthDataCompanion Companion = new TelegramAuthDataCompanion();

    // seen: bit mask of the fields present in the decoded input; only id is required
    public TelegramAuthData(int seen, long id, String firstName, String lastName, String username, String photoUrl, Long authDate, String hash) {
        // The id check wraps every assignment, so the missing-field path is the else branch at the
        // end.
        if ((seen & 1) != 0) {
            this.id = id;
            // Bits 2 through 64 cover firstName, lastName, username, photoUrl, authDate and hash,
            // in that order. Example: seen 65 keeps id and hash and sets the other five to null.
            if ((seen & 2) != 0) {
                this.firstName = firstName;
            } else {
                this.firstName = null;
            }
            if ((seen & 4) != 0) {
                this.lastName = lastName;
            } else {
                this.lastName = null;
            }
            if ((seen & 8) != 0) {
                this.username = username;
            } else {
                this.username = null;
            }
            if ((seen & 16) != 0) {
                this.photoUrl = photoUrl;
            } else {
                this.photoUrl = null;
            }
            if ((seen & 32) != 0) {
                this.authDate = authDate;
            } else {
                this.authDate = null;
            }
            if ((seen & 64) != 0) {
                this.hash = hash;
            } else {
                this.hash = null;
            }
        } else {
            // Example: seen 2 (firstName only) has bit 1 clear and reaches this call, which
            // reports 1 as the required mask.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TelegramAuthDataSerializer.descriptor);
            // throw null only ends the branch for Java's definite-assignment rule on the final
            // fields.
            throw null;
        }
    }

    @Override
    public String toString() {
        return "TelegramAuthData(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", username=" + this.username + ", photoUrl=" + this.photoUrl + ", authDate=" + this.authDate + ", hash=" + this.hash + ")";
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int; each nullable field then adds 0 when null
        // before the next multiply by 31.
        int h = Long.hashCode(this.id) * 31;
        h = h + (this.firstName == null ? 0 : this.firstName.hashCode());
        h = h * 31;
        h = h + (this.lastName == null ? 0 : this.lastName.hashCode());
        h = h * 31;
        h = h + (this.username == null ? 0 : this.username.hashCode());
        h = h * 31;
        h = h + (this.photoUrl == null ? 0 : this.photoUrl.hashCode());
        h = h * 31;
        Long val = this.authDate;
        h = h + (val == null ? 0 : val.hashCode());
        h = h * 31;
        h = h + (this.hash == null ? 0 : this.hash.hashCode());
        return h;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TelegramAuthData)) return false;

        TelegramAuthData otherData = (TelegramAuthData) other;
        // id is a primitive long, so it is compared with != rather than areEqual.
        if (this.id != otherData.id) return false;
        if (!Intrinsics.areEqual(this.firstName, otherData.firstName)) return false;
        if (!Intrinsics.areEqual(this.lastName, otherData.lastName)) return false;
        if (!Intrinsics.areEqual(this.username, otherData.username)) return false;
        if (!Intrinsics.areEqual(this.photoUrl, otherData.photoUrl)) return false;
        if (!Intrinsics.areEqual(this.authDate, otherData.authDate)) return false;
        if (!Intrinsics.areEqual(this.hash, otherData.hash)) return false;
        return true;
    }

}
