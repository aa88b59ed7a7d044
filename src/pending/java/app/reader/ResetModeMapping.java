/*
 * Builds, once at class load, an int array indexed by ReaderResetMode ordinal in which
 * RESET_TO_LIBRARY holds 1 and every other constant holds 0.
 */
package app.reader;

// Ordinal lookup table for switches over ReaderResetMode.
public abstract class ResetModeMapping {
    public static final int[] $SwitchMap$app$reader$ReaderResetMode;

    static {
        int[] mapping = new int[ReaderResetMode.values().length];
        // A NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            mapping[ReaderResetMode.RESET_TO_LIBRARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$reader$ReaderResetMode = mapping;
    }
}
