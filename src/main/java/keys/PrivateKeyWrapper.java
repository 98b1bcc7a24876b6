/*
 * Wraps key data and a provider object as a java.security.PrivateKey. The algorithm name and the
 * PKCS#8 encoding are both produced on demand from keyData. Equality and hashing use only
 * keyData's b field and the byte array derived from its c field, never the provider.
 */
package keys;

import e6.j_2;

import io.ktor.utils.io.f0_2;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import n8.y_2;

import w7.z_2;

public final class PrivateKeyWrapper implements PrivateKey {
    /**
     * Both fields are transient, so default Java serialization writes neither of them.
     */
    public transient f9.a keyData;
    public transient y_2 provider;

    @Override // java.security.Key
    public final String getAlgorithm() {
        return j_2.v0(this.keyData.b);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // The encoding is rebuilt on each call from keyData and provider; an IOException while
            // building it makes the method return null instead of throwing.
            return z_2.M(this.keyData, this.provider).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrivateKeyWrapper)) {
            return false;
        }
        PrivateKeyWrapper privateKeyWrapper = (PrivateKeyWrapper) obj;
        // Equal when the b fields match and the arrays that f0_2.w yields from each c field hold
        // the same bytes.
        return this.keyData.b == privateKeyWrapper.keyData.b && Arrays.equals(f0_2.w(this.keyData.c), f0_2.w(privateKeyWrapper.keyData.c));
    }

    @Override
    public final int hashCode() {
        // Uses the same two inputs as equals, so equal wrappers always produce equal hashes.
        return f0_2.f0(f0_2.w(this.keyData.c)) * 37 + this.keyData.b;
    }
}
