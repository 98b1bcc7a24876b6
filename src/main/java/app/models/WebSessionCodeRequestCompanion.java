/*
 * Returns the shared WebSessionCodeRequestSerializer instance as the serializer for this request
 * type.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class WebSessionCodeRequestCompanion {
    public final KSerializer serializer() {
        return WebSessionCodeRequestSerializer.instance;
    }
}
