/*
 * Wraps a decoded list of features in a single required field. The constructor throws when mask
 * bit 1 is missing. Equality and hashing depend only on that list.
 */
package app.features;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;


import java.util.List;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class UnleashResponse {

    public static final UnleashResponseCompanion Companion;

    public final static KSerializer[] childSerializers;

    public final List features;

    // mask bit 1 marks the required features field as decoded
    public UnleashResponse(int mask, List<UnleashFeature> features) {

        // For example, a payload with no features key gives mask 0, so this check fails and the
        // missing-field exception names features.
        if (1 == (mask & 1)) {
            this.features = features;
        } else {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, UnleashResponseSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (!(object instanceof UnleashResponse)) {
            return false;
        }

        var other = (UnleashResponse) object;

        if (!Intrinsics.areEqual(this.features, other.features)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the list's own hash, which matches equals comparing only that list.
        return this.features.hashCode();
    }

    @Override
    public String toString() {
        return "UnleashResponse(features=" + this.features + ")";
    }

    static {

        Companion = new UnleashResponseCompanion();

        // One slot, for the features list, which reuses the feature serializer for each element.
        childSerializers = new KSerializer[]{
                new ArrayListSerializer(UnleashFeatureSerializer.INSTANCE)
        };
    }
}
