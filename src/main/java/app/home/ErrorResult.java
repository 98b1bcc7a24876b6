/*
 * An AuthUiState case carrying a message, compared and hashed by that message alone.
 */
package app.home;

public final class ErrorResult extends AuthUiState {
    public final String message;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((ErrorResult) other).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The printed form starts with Error, not ErrorResult.
        return "Error(message=" + this.message + ")";
    }

    public ErrorResult(String message) {
        this.message = message;
    }
}
