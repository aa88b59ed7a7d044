/*
 * Shared constants: a zero index and a five-day cache lifetime, 432,000,000 ms.
 */
package app.recommendation;

import java.util.concurrent.TimeUnit;

public abstract class CacheConstants {
    public static final int defaultIndex = 0;
    public static final long cacheDuration = TimeUnit.DAYS.toMillis(5);
}
