/*
 * Hands out the single response serializer instance to callers.
 */
package app.features;

import kotlinx.serialization.KSerializer;

public final class UnleashResponseCompanion {

    public final KSerializer serializer() {
        return UnleashResponseSerializer.INSTANCE;
    }
}
