/*
 * Holds three GreenDotConfig presets from PresetFactory indices 3 to 5, carrying 60000, 300000 and
 * 600000 as the second constructor value and built once on first read. Index 6 lists them short,
 * medium, long.
 */
package app.presets;

import app.data.mode.GreenDotConfig;



public final class TimerPresets {

    public static final TimerPresets INSTANCE = new TimerPresets();

    private TimerPresets() {
    }


    public static final kotlin.Lazy<GreenDotConfig> shortTimer = kotlin.LazyKt.lazy(new PresetFactory(3));
    public static final kotlin.Lazy<GreenDotConfig> mediumTimer = kotlin.LazyKt.lazy(new PresetFactory(4));
    public static final kotlin.Lazy<GreenDotConfig> longTimer = kotlin.LazyKt.lazy(new PresetFactory(5));

    // The lazy list is created but not kept.
    static {
        kotlin.LazyKt.lazy(new PresetFactory(6));
    }

    public static GreenDotConfig getMediumTimer() {
        return (GreenDotConfig) mediumTimer.getValue();
    }
}
