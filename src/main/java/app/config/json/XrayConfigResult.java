/*
 * Wraps one generated config string as a value: two results are equal, hash alike and print alike
 * exactly when their config strings are equal.
 */
package app.config.json;

import kotlin.jvm.internal.Intrinsics;

public final class XrayConfigResult {
    public final String config;

    public XrayConfigResult(String config) {
        this.config = config;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XrayConfigResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.config, ((XrayConfigResult) obj).config);
    }

    public final int hashCode() {
        return this.config.hashCode();
    }

    public final String toString() {
        return "XrayConfigResult(config=" + this.config + ")";
    }
}
