/*
 * Hands out the SessionInfoSerializer singleton through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class SessionInfoCompanion {
    public final KSerializer serializer() {
        return SessionInfoSerializer.INSTANCE;
    }
}
