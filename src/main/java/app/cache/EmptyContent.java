/*
 * Provides one shared Content instance that reports a size of zero and prints as EmptyContent.
 */
package app.cache;

import r5.Content;

public final class EmptyContent extends Content {
    public static final EmptyContent instance = new EmptyContent();

    @Override
    public final Long size() {
        return 0L;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
