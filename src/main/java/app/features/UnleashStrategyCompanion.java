/*
 * Returns the one strategy serializer instance to code that asks for it.
 */
package app.features;

import kotlinx.serialization.KSerializer;

public final class UnleashStrategyCompanion {

    public final KSerializer serializer() {
        return UnleashStrategySerializer.INSTANCE;
    }
}
