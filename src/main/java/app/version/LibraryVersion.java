/*
 * Immutable pair of library name and version that rejects null for either field, with equality and
 * hashing over both strings.
 */
package app.version;

import util.ComposeNodeHelper;

public final class LibraryVersion {

    public final String libraryName;

    public final String version;

    public LibraryVersion(String str, String str2) {
        // libraryName is checked first, so when both arguments are null the exception message
        // names libraryName.
        if (str != null) {
            this.libraryName = str;
            if (str2 != null) {
                this.version = str2;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        // Both strings must match exactly, with case counting.
        if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes ((name ^ 1000003) * 1000003) ^ version, so swapping the two strings generally
        // changes the hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return ComposeNodeHelper.appendAndBuild(sb, this.version, "}");
    }
}
