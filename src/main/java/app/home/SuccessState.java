/*
 * An AsyncState case carrying a non-null list of clusters.
 */
package app.home;

import java.util.List;

public final class SuccessState extends AsyncState {
    public final List clusters;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        // Equality and hashing defer to the list itself, so two states holding equal lists in the
        // same order match.
        return java.util.Objects.equals(this.clusters, ((SuccessState) other).clusters);
    }

    @Override
    public final int hashCode() {
        return this.clusters.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(clusters=" + this.clusters + ")";
    }

    public SuccessState(List clusters) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clusters, "clusters");
        this.clusters = clusters;
    }
}
