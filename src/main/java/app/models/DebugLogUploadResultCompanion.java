package app.models;

import d8.KSerializer;

/**
 * Hands out the single shared DebugLogUploadResultSerializer instance.
 */
public final class DebugLogUploadResultCompanion {
    public final KSerializer serializer() {
        return DebugLogUploadResultSerializer.INSTANCE;
    }
}
