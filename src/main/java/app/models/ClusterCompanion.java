/*
 * Returns the shared ClusterSerializer instance as Cluster's serializer lookup.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ClusterCompanion {
    public final KSerializer serializer() {
        return ClusterSerializer.INSTANCE;
    }
}
