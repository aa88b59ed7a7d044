package app.presets;

import app.data.mode.TimeConfig;
import u00.j_2;
import u00.s_2;

public final class SpeedPresets {

    public static final SpeedPresets INSTANCE = new SpeedPresets();

    private SpeedPresets() {
    }


    /**
     * Indices 23, 24 and 25 build the 250, 500 and 1000 millisecond times in PresetFactory.
     */
    public static final s_2 slowSpeed = j_2.b(new PresetFactory(23));
    public static final s_2 mediumSpeed = j_2.b(new PresetFactory(24));
    public static final s_2 fastSpeed = j_2.b(new PresetFactory(25));

    // The lazy list is created but not kept.
    static {
        j_2.b(new PresetFactory(26));
    }

    public static TimeConfig getMediumSpeed() {
        return (TimeConfig) mediumSpeed.getValue();
    }
}
