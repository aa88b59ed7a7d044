package app.presets;

import app.data.mode.ModeConfig;



public final class TallyPresets {

    public static final TallyPresets INSTANCE = new TallyPresets();

    private TallyPresets() {
    }

    /**
     * These two come from PresetSupplier indices 1 and 2, a numbering separate from
     * PresetFactory's.
     */
    public static final kotlin.Lazy<ModeConfig> primaryTally = kotlin.LazyKt.lazy(new PresetSupplier(1));
    public static final kotlin.Lazy<ModeConfig> secondaryTally = kotlin.LazyKt.lazy(new PresetSupplier(2));

    // The lazy list is created but not kept.
    static {
        kotlin.LazyKt.lazy(new PresetSupplier(3));
    }

    /**
     * The cast assumes the supplier builds a ModeConfig for that index.
     */
    public static ModeConfig getSecondaryTally() {
        return (ModeConfig) secondaryTally.getValue();
    }

    public static ModeConfig getPrimaryTally() {
        return (ModeConfig) primaryTally.getValue();
    }
}
