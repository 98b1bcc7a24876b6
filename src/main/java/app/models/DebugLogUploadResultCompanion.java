/*
 * Returns the shared DebugLogUploadResultSerializer instance for DebugLogUploadResult.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class DebugLogUploadResultCompanion {
    public final KSerializer serializer() {
        return DebugLogUploadResultSerializer.INSTANCE;
    }
}
