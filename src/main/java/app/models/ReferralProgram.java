/*
 * Holds a referral program record for kotlinx.serialization. The mask-taking constructor gives
 * each absent field a default. equals, hashCode and toString cover all six fields.
 * childSerializers supplies a list serializer for links only.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
@StabilityInferred(parameters = 0)
public final class ReferralProgram {
    public static final ReferralProgramCompanion Companion = new ReferralProgramCompanion();
    /**
     * Slot 4 wraps ReferralLinkSerializer in a list serializer for links; the other five slots are
     * null.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, new ArrayListSerializer(ReferralLinkSerializer.INSTANCE), null};
    /**
     * cashback is the only primitive field and defaults to 0.
     */
    public final int cashback;
    public final String deleted;
    public final List links;
    public final String programId;
    public final String programName;
    public final String username;

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of i mark programId, programName, cashback, username, links and
     * deleted. i2 carries cashback even though it comes before the strings. For example, i = 20
     * sets cashback from i2 and links from list. It leaves programId and deleted null and makes
     * programName and username "".
     */
    public ReferralProgram(int i, int i2, String str, String str2, String str3, String str4, List list) {
        if ((i & 1) == 0) {
            this.programId = null;
        } else {
            this.programId = str;
        }
        if ((i & 2) == 0) {
            this.programName = "";
        } else {
            this.programName = str2;
        }
        if ((i & 4) == 0) {
            this.cashback = 0;
        } else {
            this.cashback = i2;
        }
        if ((i & 8) == 0) {
            this.username = "";
        } else {
            this.username = str3;
        }
        if ((i & 16) == 0) {
            // An absent links element becomes the shared empty list instead of null, which lets
            // hashCode call links.hashCode() directly.
            this.links = EmptyList.INSTANCE;
        } else {
            this.links = list;
        }
        if ((i & 32) == 0) {
            this.deleted = null;
        } else {
            this.deleted = str4;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralProgram)) {
            return false;
        }
        ReferralProgram referralProgram = (ReferralProgram) obj;
        if (!Intrinsics.areEqual(this.programId, referralProgram.programId) || !Intrinsics.areEqual(this.programName, referralProgram.programName) || this.cashback != referralProgram.cashback || !Intrinsics.areEqual(this.username, referralProgram.username) || !Intrinsics.areEqual(this.links, referralProgram.links) || !Intrinsics.areEqual(this.deleted, referralProgram.deleted)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from programId's hash, or 0 when it is null. It then folds programName, cashback,
     * username and links with factor 31, and adds deleted's hash or 0.
     */
    public final int hashCode() {
        String str = this.programId;
        int hashCode = str == null ? 0 : str.hashCode();
        int m = ModelHelpers.hashStr(this.programName, hashCode * 31, 31);
        int m2 = ModelHelpers.hashStr(this.username, ModelHelpers.hashInt(this.cashback, m, 31), 31);
        int m3 = (this.links.hashCode() + m2) * 31;
        String str2 = this.deleted;
        return m3 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        // The output labels programId as id and programName as name, so it does not match the
        // field names.
        StringBuilder sb = new StringBuilder("ReferralProgram(id=");
        sb.append(this.programId);
        sb.append(", name=");
        sb.append(this.programName);
        sb.append(", cashback=");
        sb.append(this.cashback);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", links=");
        sb.append(this.links);
        sb.append(", deleted=");
        return ModelHelpers.str(sb, this.deleted, ")");
    }
}
