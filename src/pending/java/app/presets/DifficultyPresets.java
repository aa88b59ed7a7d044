package app.presets;

import u00.j_2;
import u00.s_2;

public final class DifficultyPresets {

    public static final DifficultyPresets INSTANCE = new DifficultyPresets();

    private DifficultyPresets() {
    }

    /**
     * Indices 18 to 21 build easy, medium, hard and mixed complexity in PresetFactory.
     */
    public static final s_2 easyDifficulty = j_2.b(new PresetFactory(18));
    public static final s_2 mediumDifficulty = j_2.b(new PresetFactory(19));
    public static final s_2 hardDifficulty = j_2.b(new PresetFactory(20));

    public static final s_2 mixedDifficulty = j_2.b(new PresetFactory(21));

    // The lazy list is created but not kept.
    static {
        j_2.b(new PresetFactory(22));
    }
}
