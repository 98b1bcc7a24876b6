/*
 * Holds a ping outcome: status code, error text and latency in milliseconds, with equality and
 * hashing over all three.
 */
package app.xray;

import kotlin.jvm.internal.Intrinsics;

public final class PingResult {
    public final String error;
    public final long latencyMs;
    public final int statusCode;

    public PingResult(int statusCode, String error, long latencyMs) {
        this.latencyMs = latencyMs;
        this.error = error;
        this.statusCode = statusCode;
    }

    public PingResult(String error, int mask) {
        // Always stores status 0 and latency -1. Bit 2 of mask replaces the error with "". For
        // example, ("timeout", 0) keeps "timeout", while (x, 2) stores "".
        this(0, (mask & 2) != 0 ? "" : error, -1L);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PingResult)) {
            return false;
        }
        PingResult pingResult = (PingResult) other;
        return this.latencyMs == pingResult.latencyMs && Intrinsics.areEqual(this.error, pingResult.error) && this.statusCode == pingResult.statusCode;
    }

    @Override
    public final int hashCode() {
        // Computes statusCode + 31*(error hash + 31*latency hash). A null error throws here.
        return Integer.hashCode(this.statusCode) + (this.error.hashCode() + Long.hashCode(this.latencyMs) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "PingResult(latencyMs=" + this.latencyMs + ", error=" + this.error + ", statusCode=" + this.statusCode + ')';
    }
}
