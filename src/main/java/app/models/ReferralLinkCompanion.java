/*
 * Returns the shared ReferralLinkSerializer instance as ReferralLink's serializer lookup.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ReferralLinkCompanion {
    public final KSerializer serializer() {
        return ReferralLinkSerializer.INSTANCE;
    }
}
