package app.presets;

import u00.j_2;
import u00.s_2;

public final class ItemPresets {

    public static final ItemPresets INSTANCE = new ItemPresets();

    private ItemPresets() {
    }

    /**
     * Indices 0 and 1 build the cup and pyramid field types in PresetFactory.
     */
    public static final s_2 cupItem = j_2.b(new PresetFactory(0));
    public static final s_2 pyramidItem = j_2.b(new PresetFactory(1));

    // The lazy list is created but not kept.
    static {
        j_2.b(new PresetFactory(2));
    }
}
