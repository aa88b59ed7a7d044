/*
 * Exposes the java.time.DayOfWeek constants as a static EnumEntries list, built once.
 */
package app.week;

import java.time.DayOfWeek;

import kotlin.enums.EnumEntries;
import hsdp.ReaderUtils;

public abstract class WeekDays {
    public static final EnumEntries<DayOfWeek> daysOfWeek = ReaderUtils.enumEntries(DayOfWeek.values());
}
