/*
 * Hands out the shared WebSessionCodeResponseSerializer instance for this model.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class WebSessionCodeResponseCompanion {
    public final KSerializer serializer() {
        return WebSessionCodeResponseSerializer.INSTANCE;
    }
}
