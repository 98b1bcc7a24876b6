/*
 * An immutable value holding a device code, its expiresIn count, a QR URL and an expirationTime,
 * with value equality over all four fields.
 */
package app.home;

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
        return kotlin.jvm.internal.Intrinsics.areEqual(this.code, deviceCodeState.code) && this.expiresIn == deviceCodeState.expiresIn && kotlin.jvm.internal.Intrinsics.areEqual(this.qrUrl, deviceCodeState.qrUrl) && this.expirationTime == deviceCodeState.expirationTime;
    }

    @Override
    public final int hashCode() {
        // Folds with multiplier 31 in the order code, expiresIn, qrUrl, expirationTime, covering
        // the same fields that equals compares.
        return Long.hashCode(this.expirationTime) + (this.qrUrl.hashCode() + (Integer.hashCode(this.expiresIn) + this.code.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "DeviceCodeState(code=" + this.code + ", expiresIn=" + this.expiresIn + ", qrUrl=" + this.qrUrl + ", expirationTime=" + this.expirationTime + ")";
    }

    /**
     * expiresIn and expirationTime are stored as given; nothing checks that they agree or are
     * positive.
     */
    public DeviceCodeState(String code, int expiresIn, String qrUrl, long expirationTime) {
        // hashCode dereferences code and qrUrl directly, so these checks keep it from throwing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrUrl, "qrUrl");
        this.code = code;
        this.expiresIn = expiresIn;
        this.qrUrl = qrUrl;
        this.expirationTime = expirationTime;
    }
}
