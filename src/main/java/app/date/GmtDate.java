/*
 * Represents one instant broken into GMT calendar fields plus its millisecond timestamp, as built
 * by GmtDates.fromEpochMillis. Ordering uses only the timestamp, while equality and hashing use
 * all nine fields. Two dates can therefore compare as 0 without being equal if their other fields
 * differ.
 */
package app.date;

import app.compose.ComposeNodeHelper;
import app.kotlin.Intrinsics;
import app.serial.Serializer;

public final class GmtDate implements Comparable {
    public static final Serializer SERIALIZER = new Serializer(27, 0);
    public final int dayOfMonth;
    public final int dayOfYear;
    public final DayOfWeek dayOfWeek;
    public final int hours;
    public final int minutes;
    public final Month month;
    public final int seconds;
    public final long timestamp;
    public final int year;

    static {
        GmtDates.fromEpochMillis(0L);
    }

    /**
     * Fields are stored as given, with no range checks. GmtDates passes Calendar values, so
     * dayOfMonth starts at 1, while month and dayOfWeek arrive as enum constants.
     */
    public GmtDate(int seconds, int minutes, int hours, DayOfWeek dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp) {
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    public final int compareTo(Object obj) {
        // Any argument that isn't a GmtDate throws ClassCastException here, since the raw
        // Comparable accepts Object.
        GmtDate other = (GmtDate) obj;
        return Intrinsics.compare(this.timestamp, other.timestamp);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GmtDate)) {
            return false;
        }
        GmtDate gmtDate = (GmtDate) obj;
        return this.seconds == gmtDate.seconds && this.minutes == gmtDate.minutes && this.hours == gmtDate.hours && this.dayOfWeek == gmtDate.dayOfWeek && this.dayOfMonth == gmtDate.dayOfMonth && this.dayOfYear == gmtDate.dayOfYear && this.month == gmtDate.month && this.year == gmtDate.year && this.timestamp == gmtDate.timestamp;
    }

    public final int hashCode() {
        // Every field compared in equals feeds this hash, so equal dates always hash alike.
        return Long.hashCode(this.timestamp) + ComposeNodeHelper.combineHash(this.year, (this.month.hashCode() + ComposeNodeHelper.combineHash(this.dayOfYear, ComposeNodeHelper.combineHash(this.dayOfMonth, (this.dayOfWeek.hashCode() + ComposeNodeHelper.combineHash(this.hours, ComposeNodeHelper.combineHash(this.minutes, Integer.hashCode(this.seconds) * 31, 31), 31)) * 31, 31), 31)) * 31, 31);
    }

    public final String toString() {
        return "GMTDate(seconds=" + this.seconds + ", minutes=" + this.minutes + ", hours=" + this.hours + ", dayOfWeek=" + this.dayOfWeek + ", dayOfMonth=" + this.dayOfMonth + ", dayOfYear=" + this.dayOfYear + ", month=" + this.month + ", year=" + this.year + ", timestamp=" + this.timestamp + ")";
    }
}
