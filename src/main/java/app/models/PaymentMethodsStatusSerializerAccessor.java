package app.models;

import kotlinx.serialization.KSerializer;

public final class PaymentMethodsStatusSerializerAccessor {
    /**
     * Returns the value held by PaymentMethodsStatusLazySerializer.cachedSerializer, cast to
     * KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) PaymentMethodsStatusLazySerializer.cachedSerializer.getValue();
    }
}
