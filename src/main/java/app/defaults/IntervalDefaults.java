/*
 * Interval choices of one, two and three minutes in milliseconds, plus every FlashOfWordsFieldType
 * as a mode choice with SINGLE as default.
 */
package app.defaults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.data.mode.FlashOfWordsFieldType;

import kotlin.collections.CollectionsKt;

public final class IntervalDefaults
{
    public static final List< Long > steps = CollectionsKt.listOf(
        TimeUnit.MINUTES.toMillis( 1 ),
        TimeUnit.MINUTES.toMillis( 2 ),
        TimeUnit.MINUTES.toMillis( 3 )
    );

    public static final FlashOfWordsFieldType[] values = FlashOfWordsFieldType.values();

    public static final FlashOfWordsFieldType defaultMode = FlashOfWordsFieldType.SINGLE;

    /**
     * 60000 ms, the first entry of steps.
     */
    public static final long defaultInterval = TimeUnit.MINUTES.toMillis( 1 );

    public static final IntervalDefaults instance = new IntervalDefaults();
}
