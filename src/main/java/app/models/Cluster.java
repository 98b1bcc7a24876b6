/*
 * Holds one server cluster: an id, a name, a country, a list of inbounds, a domain and an API
 * domain. The only constructor takes a bit mask of the properties present in decoded input. It
 * rejects any mask that lacks one of the six, so every field is required. Equality, hashing and
 * toString cover all six fields in declaration order, so two clusters built from the same values
 * compare equal and hash alike.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class Cluster {
    /**
     * The companion gives callers the serializer lookup through ClusterCompanion.serializer().
     */
    public static final ClusterCompanion Companion = new ClusterCompanion();
    /**
     * Per-element serializers indexed by element position. Only slot 3, the inbounds list, holds
     * one: an ArrayListSerializer over VlessInboundSerializer. The nulls fill the positions of the
     * other five elements.
     */
    public static final KSerializer[] childSerializers = {null, null, null, new ArrayListSerializer(VlessInboundSerializer.INSTANCE), null, null};

    public final String id;
    public final String name;
    public final String country;

    /**
     * Raw List whose element type is fixed by the serializer in childSerializers slot 3, not by
     * the field type.
     */
    public final List inbounds;

    public final String domain;

    public final String apiDomain;

    // i: bit mask of the properties present in the decoded input
    public Cluster(int i, String id, String name, String country, List inbounds, String domain, String apiDomain) {
        // 63 sets bits 0 through 5, one per field, so any absent field fails the check. For
        // example, a mask of 31 lacks bit 5 (apiDomain) and throws a missing-field exception that
        // names the descriptor.
        if (63 != (i & 63)) {
            PluginExceptionsKt.throwMissingFieldException(i, 63, ClusterSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
        this.country = country;
        this.inbounds = inbounds;
        this.domain = domain;
        this.apiDomain = apiDomain;
    }


    @Override
    public final boolean equals(Object obj) {
        // Compares fields in declaration order with Intrinsics.areEqual, which treats two nulls as
        // equal, and stops at the first mismatch.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Cluster)) {
            return false;
        }
        Cluster other = (Cluster) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, other.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inbounds, other.inbounds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domain, other.domain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiDomain, other.apiDomain)) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // Builds the hash as a chain with factor 31 over the fields in declaration order. id,
        // inbounds and apiDomain are dereferenced directly, so they must be non-null here. name,
        // country and domain go through ModelHelpers.hashStr with the running total and 31.
        int w = this.id.hashCode() * 31;
        int g = ModelHelpers.hashStr(this.name, w, 31);
        int g2 = ModelHelpers.hashStr(this.country, g, 31);
        int i = (this.inbounds.hashCode() + g2) * 31;
        int g3 = ModelHelpers.hashStr(this.domain, i, 31);
        return this.apiDomain.hashCode() + g3;
    }


    @Override
    public final String toString() {
        // Renders as Cluster(id=..., name=..., ...) with each field's string form; the inbounds
        // list prints through its own toString.
        StringBuilder w = new StringBuilder();
        w.append("Cluster(id=");
        w.append(this.id);
        w.append(", name=");
        w.append(this.name);
        w.append(", country=");
        w.append(this.country);
        w.append(", inbounds=");
        w.append(this.inbounds);
        w.append(", domain=");
        w.append(this.domain);
        w.append(", apiDomain=");
        w.append(this.apiDomain);
        w.append(")");
        return w.toString();
    }
}
