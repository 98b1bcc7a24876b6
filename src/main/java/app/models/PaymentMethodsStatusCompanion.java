/*
 * Returns the shared PaymentMethodsStatusSerializer instance as the serializer for this status
 * type.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class PaymentMethodsStatusCompanion {
    public final KSerializer serializer() {
        return PaymentMethodsStatusSerializer.instance;
    }
}
