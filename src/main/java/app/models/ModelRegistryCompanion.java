/*
 * Returns ModelRegistry's serializer, taken from its lazily initialized delegate.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ModelRegistryCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ModelRegistry.lazySerializer$delegate.getValue();
    }
}
