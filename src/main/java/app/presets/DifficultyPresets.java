/*
 * Holds four ComplexityConfig presets, one for each MathematicsComplexity value EASY, MEDIUM, HARD
 * and MIXED. Each is built once, on first read, through PresetFactory indices 18 to 21. Index 22
 * builds a list of all four by reading these same lazies.
 */
package app.presets;

import app.data.mode.ComplexityConfig;




public final class DifficultyPresets {

    public static final DifficultyPresets INSTANCE = new DifficultyPresets();

    private DifficultyPresets() {
    }

    public static final kotlin.Lazy<ComplexityConfig> easyDifficulty = kotlin.LazyKt.lazy(new PresetFactory(18));
    public static final kotlin.Lazy<ComplexityConfig> mediumDifficulty = kotlin.LazyKt.lazy(new PresetFactory(19));
    public static final kotlin.Lazy<ComplexityConfig> hardDifficulty = kotlin.LazyKt.lazy(new PresetFactory(20));

    public static final kotlin.Lazy<ComplexityConfig> mixedDifficulty = kotlin.LazyKt.lazy(new PresetFactory(21));

    // The lazy list is created but not kept.
    static {
        kotlin.LazyKt.lazy(new PresetFactory(22));
    }
}
