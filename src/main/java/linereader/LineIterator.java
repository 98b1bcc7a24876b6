/*
 * Walks a BufferedReader, reached through the reader's b field, one line at a time as a read-only
 * Iterator. hasNext reads at most one line ahead and holds it until next takes it. Once readLine
 * returns null, reading stops for good.
 */
package linereader;

import e6.j_2;

import e7.r;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, q7.a {
    public final r reader;
    /**
     * Set once the reader returns null, so later hasNext calls stop reading.
     */
    public boolean eof;
    /**
     * The line read ahead but not yet returned; null means no line is waiting.
     */
    public String line;

    public LineIterator(r reader) {
        this.reader = reader;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        try {
            // Reads only when no line is waiting, so calling hasNext repeatedly consumes no extra
            // lines.
            if (this.line == null && !this.eof) {
                String readLine = ((BufferedReader) this.reader.b).readLine();
                this.line = readLine;
                if (readLine == null) {
                    this.eof = true;
                }
            }
            if (this.line != null) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            // An IOException from readLine leaves unwrapped even though hasNext declares no
            // checked exceptions.
            throw rethrow(e);
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            String str = this.line;
            // Clearing the held line makes the next hasNext call read a fresh one.
            this.line = null;
            j_2.U(str);
            return str;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure removes this cast, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
