/*
 * Pairs a region name with its set of countries as a value object. Equality and hashing both use
 * the name and the country set, so two definitions are equal only when both match.
 */
package app.config.json;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class RegionDefinition {
    public final Set countries;
    public final String name;

    public RegionDefinition(String name, Set countries) {
        this.name = name;
        this.countries = countries;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionDefinition)) {
            return false;
        }
        RegionDefinition regionDefinition = (RegionDefinition) obj;
        return Intrinsics.areEqual(this.name, regionDefinition.name) && Intrinsics.areEqual(this.countries, regionDefinition.countries);
    }

    public final int hashCode() {
        // Both fields feed the hash, with the name weighted by 31, so equal definitions give equal
        // hashes.
        return this.countries.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "RegionDefinition(name=" + this.name + ", countries=" + this.countries + ")";
    }
}
