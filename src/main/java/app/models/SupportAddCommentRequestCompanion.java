/*
 * Hands out the shared SupportAddCommentRequestSerializer instance for this model.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class SupportAddCommentRequestCompanion {
    public final KSerializer serializer() {
        return SupportAddCommentRequestSerializer.INSTANCE;
    }
}
