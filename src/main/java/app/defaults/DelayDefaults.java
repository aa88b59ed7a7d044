/*
 * Pause choices in milliseconds, defaulting to 500.
 */
package app.defaults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class DelayDefaults
{
    /**
     * MILLISECONDS.toMillis leaves 250 and 500 unchanged; only the last entry is converted, from
     * one second to 1000.
     */
    public static final List< Long > delays = CollectionsKt.listOf(
        TimeUnit.MILLISECONDS.toMillis( 250 ),
        TimeUnit.MILLISECONDS.toMillis( 500 ),
        TimeUnit.SECONDS.toMillis( 1 )
    );

    public static final long defaultDelay = TimeUnit.MILLISECONDS.toMillis( 500 );

    public static final DelayDefaults instance = new DelayDefaults();
}
