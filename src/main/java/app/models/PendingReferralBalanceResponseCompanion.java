package app.models;

public final class PendingReferralBalanceResponseCompanion {
    /**
     * Always returns the single INSTANCE created in PendingReferralBalanceResponseSerializer's
     * static block.
     */
    public final d8.b_2 serializer() {
        return PendingReferralBalanceResponseSerializer.INSTANCE;
    }
}
