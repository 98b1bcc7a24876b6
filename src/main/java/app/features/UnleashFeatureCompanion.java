/*
 * Gives callers the shared serializer instance for feature values.
 */
package app.features;

import kotlinx.serialization.KSerializer;

public final class UnleashFeatureCompanion {

    public final KSerializer serializer() {
        return UnleashFeatureSerializer.INSTANCE;
    }
}
