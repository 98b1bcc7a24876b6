/*
 * Immutable model of one feature flag with a name, an enabled switch and a list of strategies.
 * UnleashFeatureSerializer builds it from a bitmask of the fields it decoded. Equality, hashing
 * and text output use all three fields. The static block sets up the list serializer for
 * strategies.
 */
package app.features;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;


import java.util.List;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class UnleashFeature {

    public static final UnleashFeatureCompanion Companion;

    public final static KSerializer[] childSerializers;

    public final List strategies;

    public final boolean enabled;

    public final String name;

    // mask bits mark the decoded fields: 1 name, 2 enabled (both required), 4 strategies
    public UnleashFeature(
            int mask,
            String name,
            boolean enabled,
            List<UnleashStrategy> strategies) {

        // Both low bits must be set: for example, mask 5 (name and strategies, no enabled) gives 5
        // & 3 = 1, so this test fails and construction throws.
        if (3 == (mask & 3)) {
            this.name = name;
            this.enabled = enabled;

            if ((mask & 4) == 0) {
                // A missing strategies field falls back to the shared empty list, which the
                // serializer treats as the default it may skip on output.
                this.strategies = EmptyList.INSTANCE;
            } else {
                this.strategies = strategies;
            }

        } else {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, UnleashFeatureSerializer.descriptor);
            // Never reached after the throwing call; it tells the compiler this branch does not
            // complete normally.
            throw null;
        }
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (!(object instanceof UnleashFeature)) {
            return false;
        }

        var other = (UnleashFeature) object;

        var code = other.name;

        if (!Intrinsics.areEqual(this.name, code)) {
            return false;
        }

        if (this.enabled != other.enabled) {
            return false;
        }

        if (!Intrinsics.areEqual(this.strategies, other.strategies)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        var code = this.name.hashCode();

        code = code * 31;

        var enabled = this.enabled;

        // Combines the fields in the usual 31-multiplier order: ((name * 31) + enabled) * 31 +
        // strategies.
        code = (Boolean.hashCode(enabled) + code) * 31;

        return code + this.strategies.hashCode();
    }

    @Override
    public String toString() {
        return "UnleashFeature(name=" + this.name + ", enabled=" + this.enabled + ", strategies=" + this.strategies + ")";
    }

    static {

        Companion = new UnleashFeatureCompanion();

        // Only the strategies slot needs a serializer here; the null entries mark fields written
        // with primitive encoders.
        childSerializers = new KSerializer[]{
                null,
                null,
                new ArrayListSerializer(UnleashStrategySerializer.INSTANCE)
        };
    }
}
