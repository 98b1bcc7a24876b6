/*
 * A ByteArrayOutputStream subclass that hands out its backing array, so written bytes can be read
 * without copying.
 */
package linereader;

import e6.j_2;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }

    // Returns the internal buffer without copying it.
    public final byte[] getBuffer() {
        // Only the first size() bytes are written data. A later write that grows the stream
        // switches to a new array.
        byte[] buffer = this.buf;
        j_2.W(buffer, "buf");
        return buffer;
    }
}
