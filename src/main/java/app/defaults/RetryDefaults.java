/*
 * Retry settings: sizes 9, 12 or 15, steps 1 to 3 and delays of one to three minutes in
 * milliseconds.
 */
package app.defaults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class RetryDefaults
{
    public static final List<Integer> sizes = CollectionsKt.listOf(
        9, 12, 15
    );

    public static final int defaultSize = 9;

    public static final List<Integer> steps = CollectionsKt.listOf(
        1, 2, 3
    );

    public static final int defaultStep = 1;

    public static final List<Long> delays = CollectionsKt.listOf(
        TimeUnit.MINUTES.toMillis( 1 ),
        TimeUnit.MINUTES.toMillis( 2 ),
        TimeUnit.MINUTES.toMillis( 3 )
    );

    /**
     * 60000 ms, equal to the first entry of delays, just as defaultSize and defaultStep are the
     * first entries of theirs.
     */
    public static final long defaultTimeout = TimeUnit.MINUTES.toMillis( 1 );

    public static final RetryDefaults instance = new RetryDefaults();
}
