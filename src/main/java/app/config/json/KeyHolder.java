/*
 * Holds a process-wide secret string built from 32 SecureRandom bytes, each turned to text by
 * JsonConfigBlock.byteToHex and joined with no separator or truncation.
 */
package app.config.json;

import kotlin.collections.ArraysKt;

import java.security.SecureRandom;

public abstract class KeyHolder {
    public static volatile String secret;

    // Random key, created once per process
    static {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        secret = ArraysKt.joinToString(bytes, "", "", "", -1, "...", JsonConfigBlock.byteToHex);
    }
}
