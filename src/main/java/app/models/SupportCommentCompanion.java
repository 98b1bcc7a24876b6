/*
 * Returns the shared SupportCommentSerializer instance as SupportComment's serializer lookup.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class SupportCommentCompanion {
    public final KSerializer serializer() {
        return SupportCommentSerializer.INSTANCE;
    }
}
