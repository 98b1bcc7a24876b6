package app.config.json;

import app.logging.DefaultLogTree;
import app.logging.LogTree;

/**
 * Priority, tag and throwable pass to the delegate unchanged. Only the message text is rewritten.
 */
public final class RedactingLogTree extends LogTree {
    public final LogTree delegate;

    public RedactingLogTree(DefaultLogTree delegate) {
        this.delegate = delegate;
    }

    // Masks addresses, keys and tokens before the message reaches the delegate
    @Override
    public final void log(int priority, String tag, Throwable throwable, String message) {
        this.delegate.log(priority, tag, throwable, LogRedactor.redact(message));
    }
}
