/*
 * Immutable model of a strategy attached to a feature: a required name and a string-to-string
 * parameter map. The serializer passes a mask of decoded fields. The constructor requires bit 1
 * and substitutes an empty map when bit 2 is absent. Equality and hashing combine name and
 * parameters, and the static block registers the map serializer for parameters.
 */
package app.features;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.LinkedHashMapSerializer;


import java.util.Map;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.collections.MapsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class UnleashStrategy {

    public static final UnleashStrategyCompanion Companion;

    public final static KSerializer[] childSerializers;

    public final Map parameters;

    public final String name;

    // mask bits mark the decoded fields: 1 name (required), 2 parameters
    public UnleashStrategy(
            int mask,
            String name,
            Map<String, String> parameters) {

        // Example: mask 2 (parameters only) gives 2 & 1 = 0, so construction throws; mask 1 keeps
        // the name and sets an empty map.
        if (1 == (mask & 1)) {

            this.name = name;

            if ((mask & 2) == 0) {
                this.parameters = MapsKt.emptyMap();
            } else {
                this.parameters = parameters;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, UnleashStrategySerializer.descriptor);
            throw null;
        }
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (!(object instanceof UnleashStrategy)) {
            return false;
        }

        var other = (UnleashStrategy) object;

        var code = other.name;

        if (!Intrinsics.areEqual(this.name, code)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.parameters, other.parameters)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        var code = this.name.hashCode();

        code = code * 31;

        // Computes the name hash times 31 plus the parameters hash, matching the two fields that
        // equals compares.
        return code + this.parameters.hashCode();
    }

    @Override
    public String toString() {
        return "UnleashStrategy(name=" + this.name + ", parameters=" + this.parameters + ")";
    }

    static {

        Companion = new UnleashStrategyCompanion();

        // Slot 0 stays null because name is a plain string; slot 1 holds the linked-map serializer
        // for parameters.
        childSerializers = new KSerializer[]{
                null,
                new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)
        };
    }
}
