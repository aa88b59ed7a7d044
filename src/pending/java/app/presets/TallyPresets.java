package app.presets;

import app.data.mode.TallySingleMode;
import u00.j_2;
import u00.s_2;

public final class TallyPresets {

    public static final TallyPresets INSTANCE = new TallyPresets();

    private TallyPresets() {
    }

    /**
     * These two come from PresetSupplier indices 1 and 2, a numbering separate from
     * PresetFactory's.
     */
    public static final s_2 primaryTally = j_2.b(new PresetSupplier(1));
    public static final s_2 secondaryTally = j_2.b(new PresetSupplier(2));

    // The lazy list is created but not kept.
    static {
        j_2.b(new PresetSupplier(3));
    }

    /**
     * The cast assumes the supplier builds a TallySingleMode for that index.
     */
    public static TallySingleMode getSecondaryTally() {
        return (TallySingleMode) secondaryTally.getValue();
    }

    public static TallySingleMode getPrimaryTally() {
        return (TallySingleMode) primaryTally.getValue();
    }
}
