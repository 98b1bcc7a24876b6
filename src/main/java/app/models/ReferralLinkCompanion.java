package app.models;

import serialization.Serializer;

/**
 * Gives the shared serializer instance for ReferralLink.
 */
public final class ReferralLinkCompanion {
    public final Serializer serializer() {
        return ReferralLinkSerializer.INSTANCE;
    }
}
