/*
 * Seven days with MONDAY at ordinal 0, the order GmtDates indexes into.
 */
package app.date;

import app.serial.Serializer;

public enum DayOfWeek {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    public static final Serializer SERIALIZER = new Serializer(29, 0);
}
