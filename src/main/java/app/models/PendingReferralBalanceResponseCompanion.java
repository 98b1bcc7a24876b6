/*
 * Returns the shared PendingReferralBalanceResponseSerializer instance for this model.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class PendingReferralBalanceResponseCompanion {
    public final KSerializer serializer() {
        return PendingReferralBalanceResponseSerializer.INSTANCE;
    }
}
