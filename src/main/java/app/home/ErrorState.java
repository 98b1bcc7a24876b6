/*
 * An AsyncState case carrying an error message, equal to another ErrorState exactly when the
 * messages match.
 */
package app.home;

public final class ErrorState extends AsyncState {
    public final String message;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        return java.util.Objects.equals(this.message, ((ErrorState) other).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // It prints as Error(message=...), the same prefix ErrorResult uses, so the two types look
        // alike in logs.
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }

    public ErrorState(String message) {
        this.message = message;
    }
}
