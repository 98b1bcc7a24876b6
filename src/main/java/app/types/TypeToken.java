/*
 * Wraps a reflected Type in canonical form and caches its raw class and hash code. Equality
 * compares the canonical types with TypeUtils.typesEqual.
 */
package app.types;

import app.reflect.TypeUtils;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeToken {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeToken(Type type) {
        // A null type throws NullPointerException before canonicalizing.
        Objects.requireNonNull(type);
        Type canonical = TypeUtils.canonicalize(type);
        this.type = canonical;
        this.rawType = TypeUtils.getRawType(canonical);
        // The hash is computed once from the canonical type, so hashCode does no reflection work
        // later.
        this.hash = canonical.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeToken && TypeUtils.typesEqual(this.type, ((TypeToken) other).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }
}
