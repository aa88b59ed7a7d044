package app.presets;

import app.data.mode.DurationConfig;
import u00.j_2;
import u00.s_2;

public final class DelayPresets {

    public static final DelayPresets INSTANCE = new DelayPresets();

    private DelayPresets() {
    }


    /**
     * Index 29 falls to the factory's default case, giving the 3000 millisecond delay.
     */
    public static final s_2 shortDelay = j_2.b(new PresetFactory(27));
    public static final s_2 mediumDelay = j_2.b(new PresetFactory(28));
    public static final s_2 longDelay = j_2.b(new PresetFactory(29));

    // The lazy list is created but not kept.
    static {
        j_2.b(new PresetSupplier(0));
    }

    public static DurationConfig getMediumDelay() {
        return (DurationConfig) mediumDelay.getValue();
    }
}
