/*
 * Holds three DurationConfig presets built lazily by PresetFactory indices 27, 28 and 29, which
 * give 1000, 2000 and 3000 as the second constructor value. Index 29 has no case of its own and
 * reaches the factory's default branch.
 */
package app.presets;

import app.data.mode.DurationConfig;



public final class DelayPresets {

    public static final DelayPresets INSTANCE = new DelayPresets();

    private DelayPresets() {
    }


    public static final kotlin.Lazy<DurationConfig> shortDelay = kotlin.LazyKt.lazy(new PresetFactory(27));
    public static final kotlin.Lazy<DurationConfig> mediumDelay = kotlin.LazyKt.lazy(new PresetFactory(28));
    public static final kotlin.Lazy<DurationConfig> longDelay = kotlin.LazyKt.lazy(new PresetFactory(29));

    // The lazy list is created but not kept.
    static {
        kotlin.LazyKt.lazy(new PresetSupplier(0));
    }

    public static DurationConfig getMediumDelay() {
        return (DurationConfig) mediumDelay.getValue();
    }
}
