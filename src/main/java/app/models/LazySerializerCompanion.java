/*
 * Returns the serializer held by LazySerializers.lazySerializer, cast to KSerializer.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class LazySerializerCompanion {
    public final KSerializer serializer() {
        return (KSerializer) LazySerializers.lazySerializer.getValue();
    }
}
