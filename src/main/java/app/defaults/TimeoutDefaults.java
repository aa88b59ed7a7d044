/*
 * Retry delay choices of 60000, 120000 and 180000 milliseconds, one to three minutes, defaulting
 * to the first, 60000.
 */
package app.defaults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class TimeoutDefaults
{
    public static final List<Long> retryDelays = CollectionsKt.listOf(
        TimeUnit.MINUTES.toMillis( 1 ),
        TimeUnit.MINUTES.toMillis( 2 ),
        TimeUnit.MINUTES.toMillis( 3 )
    );

    public static final long defaultDelay = TimeUnit.MINUTES.toMillis( 1 );

    public static final TimeoutDefaults instance = new TimeoutDefaults();
}
