/*
 * Exception that carries a required non-null message and a cause, both passed to BaseException.
 */
package app.flow;

import app.errors.BaseException;
import app.intrinsics.Intrinsics;

public final class MessageException extends BaseException {

    public MessageException(String message, Throwable throwable) {
        super(message, throwable);

        Intrinsics.checkNotNullParameter(message, "message");
    }
}
