/*
 * Long timeout choices from one to fifteen minutes, held in milliseconds.
 */
package app.defaults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class LongTimeoutDefaults
{
    public static final List<Long> timeouts = CollectionsKt.listOf(
        TimeUnit.MINUTES.toMillis( 1 ),
        TimeUnit.MINUTES.toMillis( 2 ),
        TimeUnit.MINUTES.toMillis( 3 ),
        TimeUnit.MINUTES.toMillis( 5 ),
        TimeUnit.MINUTES.toMillis( 10 ),
        TimeUnit.MINUTES.toMillis( 15 )
    );

    /**
     * 300000 ms, the fourth of the six entries; the list runs 60000, 120000, 180000, 300000,
     * 600000, 900000.
     */
    public static final long defaultTimeout = TimeUnit.MINUTES.toMillis( 5 );


    public static final LongTimeoutDefaults instance = new LongTimeoutDefaults();
}
