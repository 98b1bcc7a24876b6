/*
 * Value object pairing a d_2, a reflected Type and an optional q_2, with equality and hashing over
 * all three fields.
 */
package app.typeinfo;

import e6.j_2;

import java.lang.reflect.Type;

import w7.d_2;
import w7.q_2;

public final class TypeInfo {

    public final d_2 type;

    public final Type reifiedType;

    public final q_2 kotlinType;

    public TypeInfo(Type reifiedType, d_2 type, q_2 kotlinType) {
        this.type = type;
        this.reifiedType = reifiedType;
        this.kotlinType = kotlinType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeInfo)) {
            return false;
        }
        TypeInfo typeInfo = (TypeInfo) obj;
        d_2 otherType = typeInfo.type;
        d_2 ownType = this.type;
        // Each pair is compared through j_2.L in the order type, reifiedType, kotlinType, and the
        // first false result ends the check.
        if (!j_2.L(ownType, otherType)) {
            return false;
        }
        if (!j_2.L(this.reifiedType, typeInfo.reifiedType)) {
            return false;
        }
        if (!j_2.L(this.kotlinType, typeInfo.kotlinType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (type*31 + reifiedType)*31 + kotlinType, where a null kotlinType counts as 0. A
        // null type or reifiedType throws here.
        int hashCode = this.type.hashCode() * 31;
        int hashCode2 = (this.reifiedType.hashCode() + hashCode) * 31;
        q_2 kotlinType = this.kotlinType;
        return hashCode2 + (kotlinType == null ? 0 : kotlinType.hashCode());
    }

    @Override
    public final String toString() {
        return "TypeInfo(type=" + this.type + ", reifiedType=" + this.reifiedType + ", kotlinType=" + this.kotlinType + ')';
    }
}
