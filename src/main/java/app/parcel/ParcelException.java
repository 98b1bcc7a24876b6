/*
 * Unchecked exception with the usual message and cause constructors, plus one that appends a
 * Parcel's current read position and total size to the message.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelException extends RuntimeException {

    public ParcelException() {
    }

    public ParcelException(String str) {
        super(str);
    }

    public ParcelException(String str, Throwable th) {
        super(str, th);
    }

    public ParcelException(Throwable th) {
        super(th);
    }

    private static String describe(String str, Parcel parcel) {
        int dataPosition = parcel.dataPosition();
        int dataSize = parcel.dataSize();
        // The capacity adds the message length, the two fixed labels (13 and 6 chars) and the
        // digit counts. For example, "bad" with pos=8 and size=120 yields "bad Parcel: pos=8
        // size=120".
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 13 + String.valueOf(dataPosition).length() + 6 + String.valueOf(dataSize).length());
        sb.append(str);
        sb.append(" Parcel: pos=");
        sb.append(dataPosition);
        sb.append(" size=");
        sb.append(dataSize);
        return sb.toString();
    }

    public ParcelException(String str, Parcel parcel) {
        super(describe(str, parcel));
    }
}
