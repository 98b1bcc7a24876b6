/*
 * Wraps key data as a java.security.PublicKey whose algorithm name and X.509 encoding are derived
 * from keyData on demand. Equality and hashing compare only keyData's b field and the bytes that
 * f0_2.w yields from its c field.
 */
package keys;

import e6.j_2;

import io.ktor.utils.io.f0_2;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyWrapper implements PublicKey {
    /**
     * Transient, so default Java serialization leaves it out.
     */
    public transient f9.b_2 keyData;

    @Override // java.security.Key
    public final String getAlgorithm() {
        return j_2.v0(this.keyData.b);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // Built fresh from keyData on each call; an IOException there produces a null result
            // rather than an exception.
            return j_2.l0(this.keyData).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PublicKeyWrapper)) {
            return false;
        }
        PublicKeyWrapper publicKeyWrapper = (PublicKeyWrapper) obj;
        // Both the b values and the derived c byte arrays must match for two wrappers to be equal.
        return this.keyData.b == publicKeyWrapper.keyData.b && Arrays.equals(f0_2.w(this.keyData.c), f0_2.w(publicKeyWrapper.keyData.c));
    }

    @Override
    public final int hashCode() {
        return f0_2.f0(f0_2.w(this.keyData.c)) * 37 + this.keyData.b;
    }
}
