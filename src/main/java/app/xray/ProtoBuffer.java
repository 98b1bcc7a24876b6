/*
 * Growable protobuf writer. Each write first reserves room with ensureCapacity, then encodes the
 * tag and any length with putVarint and appends the data at size. toByteArray returns only the
 * first size bytes.
 */
package app.xray;

import java.util.Arrays;

public final class ProtoBuffer {
    public byte[] buffer = new byte[256];
    /**
     * Number of bytes written so far; it is also the offset of the next write.
     */
    public int size;

    public final byte[] toByteArray() {
        byte[] copyOf = Arrays.copyOf(this.buffer, this.size);
        return copyOf;
    }

    public final void ensureCapacity(int maxGrow) {
        int i = this.size;
        byte[] bArr = this.buffer;
        if (i + maxGrow > bArr.length) {
            // Grows to at least double the length, or to exactly the needed size if that is
            // larger. For example, 256 bytes with size 250 and a need of 300 grows to max(512,
            // 550) = 550.
            byte[] copyOf = Arrays.copyOf(bArr, Math.max(bArr.length * 2, i + maxGrow));
            this.buffer = copyOf;
        }
    }

    // Writes the data as length-delimited field 2 (tag 18)
    public final void writeBytes(byte[] data) {
        // The 20 spare bytes cover the one-byte tag plus a length varint of at most 5 bytes for
        // any non-negative length.
        ensureCapacity(data.length + 20);
        byte[] bArr = this.buffer;
        int i = this.size;
        int M = putVarint(bArr, putVarint(bArr, i, 18), data.length);
        System.arraycopy(data, 0, bArr, M, data.length);
        this.size = M + data.length;
    }

    public final void writeVarint(int fieldNumber, int value) {
        ensureCapacity(20);
        byte[] bArr = this.buffer;
        int i = this.size;
        // Wire type 0. For example, field 2 with value 5 writes 0x10 0x05. A negative value takes
        // 10 bytes, which still fits the 20 reserved.
        this.size = putVarint(bArr, putVarint(bArr, i, (fieldNumber << 3) | 0), value);
    }

    public final void writeString(int fieldNumber, String str) {
        byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
        ensureCapacity(bytes.length + 20);
        byte[] bArr = this.buffer;
        int i = this.size;
        byte[] bytes2 = str.getBytes(kotlin.text.Charsets.UTF_8);
        int M = putVarint(bArr, putVarint(bArr, i, (fieldNumber << 3) | 2), bytes2.length);
        System.arraycopy(bytes2, 0, bArr, M, bytes2.length);
        this.size = M + bytes2.length;
    }

    /** Writes value as a base-128 varint at pos and returns the position after it. */
    public static int putVarint(byte[] buf, int pos, int value) {
        long v = value; // a negative int32 takes ten bytes, as in protobuf
        // Emits 7 bits per byte, low bits first, and sets the high bit while more bits remain. For
        // example, 300 writes 0xAC 0x02.
        while ((v & ~0x7fL) != 0) {
            buf[pos++] = (byte) ((v & 0x7f) | 0x80);
            v >>>= 7;
        }
        buf[pos++] = (byte) v;
        return pos;
    }
}
