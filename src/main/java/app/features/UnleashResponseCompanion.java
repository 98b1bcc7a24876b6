package app.features;

import app.serialization.KSerializer;

public final class UnleashResponseCompanion {

    /**
     * Always returns the single shared serializer instance, never a new one.
     */
    public final KSerializer serializer() {
        return UnleashResponseSerializer.INSTANCE;
    }
}
