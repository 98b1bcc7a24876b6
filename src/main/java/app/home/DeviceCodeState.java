package app.home;

/**
 * Equality and hash cover all four fields. Two codes match only if code, lifetime, QR URL and
 * expiration time are all equal.
 */
public final class DeviceCodeState {
    public final String code;
    public final long expirationTime;
    public final int expiresIn;
    public final String qrUrl;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceCodeState)) {
            return false;
        }
        DeviceCodeState deviceCodeState = (DeviceCodeState) other;
        return e6.j_2.L(this.code, deviceCodeState.code) && this.expiresIn == deviceCodeState.expiresIn && e6.j_2.L(this.qrUrl, deviceCodeState.qrUrl) && this.expirationTime == deviceCodeState.expirationTime;
    }

    @Override
    public final int hashCode() {
        // Mixes code, expiresIn, qrUrl and expirationTime in that order, the same fields that
        // equals compares.
        return Long.hashCode(this.expirationTime) + androidx.compose.foundation.lazy.grid.a.g(this.qrUrl, a1.b_2.c(this.expiresIn, this.code.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "DeviceCodeState(code=" + this.code + ", expiresIn=" + this.expiresIn + ", qrUrl=" + this.qrUrl + ", expirationTime=" + this.expirationTime + ")";
    }

    public DeviceCodeState(String code, int expiresIn, String qrUrl, long expirationTime) {
        e6.j_2.X(code, "code");
        e6.j_2.X(qrUrl, "qrUrl");
        this.code = code;
        this.expiresIn = expiresIn;
        this.qrUrl = qrUrl;
        this.expirationTime = expirationTime;
    }
}
