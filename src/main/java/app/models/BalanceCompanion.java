/*
 * Hands out the shared BalanceSerializer singleton whenever a serializer for Balance is requested.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class BalanceCompanion {
    public final KSerializer serializer() {
        return BalanceSerializer.instance;
    }
}
