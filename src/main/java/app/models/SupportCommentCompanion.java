package app.models;

import serialization.Serializer;

/**
 * Gives the shared serializer instance for SupportComment.
 */
public final class SupportCommentCompanion {
    public final Serializer serializer() {
        return SupportCommentSerializer.INSTANCE;
    }
}
