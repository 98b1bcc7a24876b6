package app.models;

public final class PaymentMethodsStatusSerializerAccessor {
    /**
     * Returns the value held by PaymentMethodsStatusLazySerializer.cachedSerializer, cast to
     * d8.b_2.
     */
    public final d8.b_2 serializer() {
        return (d8.b_2) PaymentMethodsStatusLazySerializer.cachedSerializer.getValue();
    }
}
