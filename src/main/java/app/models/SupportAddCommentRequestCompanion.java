package app.models;

import d8.KSerializer;

public final class SupportAddCommentRequestCompanion {
    /**
     * Returns the shared singleton serializer for SupportAddCommentRequest.
     */
    public final KSerializer serializer() {
        return SupportAddCommentRequestSerializer.INSTANCE;
    }
}
