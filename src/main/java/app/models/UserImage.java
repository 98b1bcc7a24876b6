package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

@d8.g_2
@StabilityInferred(parameters = 0)
public final class UserImage {
    public static final UserImageCompanion Companion = new UserImageCompanion();
    public final String data;
    public final String mimeType;

    // Deserialization constructor: each bit of seenFields marks a field that was present.
    public UserImage(int seenFields, String data, String mimeType) {
        // Mask 3 means both bit 1 (data) and bit 2 (mimeType) must be set. If either is missing,
        // the constructor never returns normally.
        if (3 != (seenFields & 3)) {
            io.ktor.utils.io.f0_2.O0(seenFields, 3, UserImageSerializer.descriptor);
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
        if (!e6.j_2.L(this.data, userImage.data)) {
            return false;
        }
        if (!e6.j_2.L(this.mimeType, userImage.mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is data's hash times 31 plus mimeType's hash. It uses the same two fields that
        // equals compares.
        int i = this.data.hashCode() * 31;
        return this.mimeType.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "UserImage(data=" + this.data + ", mimeType=" + this.mimeType + ")";
    }
}
