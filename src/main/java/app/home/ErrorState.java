package app.home;

/**
 * Error carrying a message. Two errors are equal when their messages are equal.
 */
public final class ErrorState extends e6.j_2 {
    public final String message;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        return e6.j_2.L(this.message, ((ErrorState) other).message);
    }

    @Override
    public final int hashCode() {
        // Dereferences message, so message must not be null here.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return a1.b_2.q(new StringBuilder("Error(message="), this.message, ")");
    }

    public ErrorState(String message) {
        this.message = message;
    }
}
