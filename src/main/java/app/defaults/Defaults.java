/*
 * Gathers the singleton of every defaults class into one abstract holder, so callers reach each
 * group as a static field here; reading a field first initializes that group's class and its
 * static lists.
 */
package app.defaults;

public abstract class Defaults
{
    public static final CountDefaults counts = CountDefaults.instance;

    public static final LevelDefaults levels = LevelDefaults.instance;

    public static final SequenceDefaults sequences = SequenceDefaults.instance;

    public static final DifficultyDefaults difficulties = DifficultyDefaults.instance;

    public static final ModeDefaults modes = ModeDefaults.instance;

    public static final LongTimeoutDefaults longTimeouts = LongTimeoutDefaults.instance;

    public static final RetryDefaults retries = RetryDefaults.instance;

    public static final TimeoutDefaults timeouts = TimeoutDefaults.instance;

    public static final IntervalDefaults intervals = IntervalDefaults.instance;

    public static final BackoffDefaults backoffs = BackoffDefaults.instance;

    /**
     * Named pauses but holds DelayDefaults, the 250 to 1000 ms set.
     */
    public static final DelayDefaults pauses = DelayDefaults.instance;
}
