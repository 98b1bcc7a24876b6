/*
 * Converts epoch milliseconds into a GmtDate by reading each field from a GMT Calendar.
 */
package app.date;

import app.kotlin.Intrinsics;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class GmtDates {
    public static final TimeZone gmt = TimeZone.getTimeZone("GMT");

    public static final GmtDate fromEpochMillis(Long epochMillis) {
        Calendar calendar = Calendar.getInstance(gmt, Locale.ROOT);
        Intrinsics.checkNotNull(calendar);
        // A null argument leaves the calendar at the current time, so the result describes now.
        if (epochMillis != null) {
            calendar.setTimeInMillis(epochMillis.longValue());
        }
        int dstOffset = calendar.get(15) + calendar.get(16);
        int seconds = calendar.get(13);
        int minutes = calendar.get(12);
        int hours = calendar.get(11);
        // Calendar numbers Sunday 1 through Saturday 7; adding 5 mod 7 maps Monday 2 to 0 and
        // Sunday 1 to 6, matching DayOfWeek.
        DayOfWeek dayOfWeek = DayOfWeek.values()[((calendar.get(7) + 5) % 7)];
        int dayOfMonth = calendar.get(5);
        int dayOfYear = calendar.get(6);
        Month month = Month.values()[calendar.get(2)];
        int year = calendar.get(1);
        // In GMT the zone and daylight offsets are zero, so the timestamp equals the input
        // milliseconds.
        return new GmtDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, calendar.getTimeInMillis() + dstOffset);
    }
}
