/*
 * Holds three TimeConfig presets from PresetFactory indices 23 to 25, with 250, 500 and 1000 as
 * the second constructor value, each built lazily once. Index 26 lists them slow, medium, fast by
 * reading these fields.
 */
package app.presets;

import app.data.mode.TimeConfig;



public final class SpeedPresets {

    public static final SpeedPresets INSTANCE = new SpeedPresets();

    private SpeedPresets() {
    }


    public static final kotlin.Lazy<TimeConfig> slowSpeed = kotlin.LazyKt.lazy(new PresetFactory(23));
    public static final kotlin.Lazy<TimeConfig> mediumSpeed = kotlin.LazyKt.lazy(new PresetFactory(24));
    public static final kotlin.Lazy<TimeConfig> fastSpeed = kotlin.LazyKt.lazy(new PresetFactory(25));

    // The lazy list is created but not kept.
    static {
        kotlin.LazyKt.lazy(new PresetFactory(26));
    }

    public static TimeConfig getMediumSpeed() {
        return (TimeConfig) mediumSpeed.getValue();
    }
}
