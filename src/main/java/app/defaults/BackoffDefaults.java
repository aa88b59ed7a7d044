/*
 * Offers backoff delays of 1000, 2000 and 3000 milliseconds, read through static fields.
 */
package app.defaults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class BackoffDefaults
{
    public static final List< Long > delays = CollectionsKt.listOf(
        TimeUnit.SECONDS.toMillis( 1 ),
        TimeUnit.SECONDS.toMillis( 2 ),
        TimeUnit.SECONDS.toMillis( 3 )
    );

    /**
     * Two seconds, 2000 ms, matching the middle entry of delays.
     */
    public static final long defaultDelay = TimeUnit.SECONDS.toMillis( 2 );


    public static final BackoffDefaults instance = new BackoffDefaults();
}
