package app.features;

import app.serialization.KSerializer;

public final class UnleashFeatureCompanion {

    /**
     * Always returns the single shared serializer instance, never a new one.
     */
    public final KSerializer serializer() {
        return UnleashFeatureSerializer.INSTANCE;
    }
}
