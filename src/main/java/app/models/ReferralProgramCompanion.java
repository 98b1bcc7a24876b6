package app.models;

import kotlinx.serialization.KSerializer;

/**
 * Returns the one shared ReferralProgramSerializer instance, so every caller gets the same
 * serializer.
 */
public final class ReferralProgramCompanion {
    public final KSerializer serializer() {
        return ReferralProgramSerializer.INSTANCE;
    }
}
