/*
 * Single-method contract that turns a mode and input bytes into output bytes.
 */
package app.crypto;

import java.security.GeneralSecurityException;

public interface ByteTransform  {
    byte[] transform(int mode, byte[] data) throws GeneralSecurityException;
}
