/*
 * Pairs an image's data string with its mimeType, with kotlinx.serialization support. The only
 * constructor takes a seenFields mask and requires both bit 1 and bit 2. Otherwise it throws a
 * missing-field exception built from UserImageSerializer.descriptor. equals, hashCode and toString
 * use both fields.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class UserImage {
    /**
     * Gives callers access to serializer() through UserImageCompanion.
     */
    public static final UserImageCompanion Companion = new UserImageCompanion();
    public final String data;
    public final String mimeType;

    // Deserialization constructor: each bit of seenFields marks a field that was present.
    public UserImage(int seenFields, String data, String mimeType) {
        // The check runs before any assignment. seenFields 2, for example, gives 2 & 3 = 2, which
        // is not 3, so construction throws because data was never seen.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, UserImageSerializer.descriptor);
            throw null;
        }
        this.data = data;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserImage)) {
            return false;
        }
        UserImage userImage = (UserImage) obj;
        if (!Intrinsics.areEqual(this.data, userImage.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, userImage.mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is data's hash times 31 plus mimeType's hash, the same two fields equals
        // compares.
        int i = this.data.hashCode() * 31;
        return this.mimeType.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "UserImage(data=" + this.data + ", mimeType=" + this.mimeType + ")";
    }
}
