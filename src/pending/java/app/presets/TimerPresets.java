package app.presets;

import app.data.mode.GreenDotConfig;
import u00.j_2;
import u00.s_2;

public final class TimerPresets {

    public static final TimerPresets INSTANCE = new TimerPresets();

    private TimerPresets() {
    }


    /**
     * Indices 3, 4 and 5 build the one, five and ten minute timers in PresetFactory.
     */
    public static final s_2 shortTimer = j_2.b(new PresetFactory(3));
    public static final s_2 mediumTimer = j_2.b(new PresetFactory(4));
    public static final s_2 longTimer = j_2.b(new PresetFactory(5));

    // The lazy list is created but not kept.
    static {
        j_2.b(new PresetFactory(6));
    }

    public static GreenDotConfig getMediumTimer() {
        return (GreenDotConfig) mediumTimer.getValue();
    }
}
