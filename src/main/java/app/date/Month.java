/*
 * Twelve months in calendar order, so ordinal 0 is JANUARY, matching Calendar's zero-based month
 * field.
 */
package app.date;

import app.serial.Serializer;

public enum Month {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER;

    public static final Serializer SERIALIZER = new Serializer(28, 0);
}
