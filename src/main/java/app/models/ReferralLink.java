/*
 * Holds a referral link's id and name, built from decoded input with a bit mask of present
 * properties. Both properties are optional, and an absent one becomes the empty string rather than
 * null. equals, hashCode and toString cover both fields.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 0)
public final class ReferralLink {
    public static final ReferralLinkCompanion Companion = new ReferralLinkCompanion();

    public final String id;

    public final String name;

    // i: bit mask of the properties present in the decoded input
    public ReferralLink(int i, String id, String name) {
        // Bit 0 marks id present. A mask of 2 leaves id as the empty string while taking name from
        // the argument.
        if ((i & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }


        if ((i & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralLink)) {
            return false;
        }
        ReferralLink other = (ReferralLink) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // Both fields are dereferenced directly. The result is id's hash times 31 plus name's
        // hash.
        int w = this.id.hashCode() * 31;
        return this.name.hashCode() + w;
    }


    @Override
    public final String toString() {
        StringBuilder w = new StringBuilder();
        w.append("ReferralLink(id=");
        w.append(this.id);
        w.append(", name=");
        w.append(this.name);
        w.append(")");
        return w.toString();
    }
}
