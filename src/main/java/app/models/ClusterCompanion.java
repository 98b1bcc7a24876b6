package app.models;

import serialization.Serializer;

/**
 * Gives the shared serializer instance for Cluster.
 */
public final class ClusterCompanion {
    public final Serializer serializer() {
        return ClusterSerializer.INSTANCE;
    }
}
