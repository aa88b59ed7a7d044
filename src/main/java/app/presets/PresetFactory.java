/*
 * A single Function0 builds every preset value for the holder classes, chosen by the index given
 * at construction. Each holder wraps an instance in a Kotlin lazy, so invoke runs only when that
 * preset is first read. Indices 0 to 28 have their own branch, and any other value falls to the
 * default DurationConfig. Five indices build lists by reading other holders' lazies, so invoking
 * one of them initializes that holder class and builds each member preset.
 */
package app.presets;

import app.data.mode.ComplexFieldConfig;
import app.data.mode.ComplexityConfig;
import app.data.mode.DurationConfig;
import app.data.mode.FieldTypeConfig;
import app.data.mode.FocusingFieldType;
import app.data.mode.GreenDotConfig;
import app.data.mode.LineOfSightFieldType;
import app.data.mode.MathematicsComplexity;
import app.data.mode.TimeConfig;


public final class PresetFactory implements kotlin.jvm.functions.Function0 {

    // Selects which preset invoke() builds.
    public final int presetIndex;

    public PresetFactory(int i) {
        this.presetIndex = i;
    }

    @Override
    public final Object invoke() {
        // Nothing here checks that an index builds the type its field declares. A mismatch
        // surfaces as a ClassCastException wherever the value is cast after getValue.
        switch (this.presetIndex) {
            case 0:
                return new FieldTypeConfig(0L, FocusingFieldType.CUP);
            case 1:
                return new FieldTypeConfig(0L, FocusingFieldType.PYRAMID);
            case 2:
                ItemPresets itemPresets = ItemPresets.INSTANCE;
                // Reading both lazies builds the CUP and PYRAMID configs if needed, so this list
                // shares its instances with ItemPresets.
                return kotlin.collections.CollectionsKt.listOf(new FieldTypeConfig[]{(FieldTypeConfig) ItemPresets.cupItem.getValue(), (FieldTypeConfig) ItemPresets.pyramidItem.getValue()});
            case 3:
                return new GreenDotConfig(0L, 60000L);
            case 4:
                return new GreenDotConfig(0L, 300000L);
            case 5:
                return new GreenDotConfig(0L, 600000L);
            case 6:
                TimerPresets timerPresets = TimerPresets.INSTANCE;
                // Direct getValue and the getter do the same unwrap; the list order is short,
                // medium, long.
                return kotlin.collections.CollectionsKt.listOf(new GreenDotConfig[]{(GreenDotConfig) TimerPresets.shortTimer.getValue(), TimerPresets.getMediumTimer(), (GreenDotConfig) TimerPresets.longTimer.getValue()});
            case 7:
                return new ComplexFieldConfig(0L, 5, 7, LineOfSightFieldType.DEFAULT);
            case 8:
                // Index 8 is the 9 by 9 EXTENDED board held in board9x9Extended, while its DEFAULT
                // twin is index 17.
                return new ComplexFieldConfig(0L, 9, 9, LineOfSightFieldType.EXTENDED);
            case 9:
                BoardPresets boardPresets = BoardPresets.INSTANCE;
                // Lists all ten boards from 5x7 up to 9x9, each DEFAULT before its EXTENDED twin,
                // whatever factory indices lie behind them.
                return kotlin.collections.CollectionsKt.listOf(new ComplexFieldConfig[]{(ComplexFieldConfig) BoardPresets.board5x7.getValue(), (ComplexFieldConfig) BoardPresets.board5x7Extended.getValue(), (ComplexFieldConfig) BoardPresets.board5x9.getValue(), (ComplexFieldConfig) BoardPresets.board5x9Extended.getValue(), BoardPresets.getBoard7x7(), BoardPresets.getBoard7x7Extended(), (ComplexFieldConfig) BoardPresets.board7x9.getValue(), BoardPresets.getBoard7x9Extended(), BoardPresets.getBoard9x9(), BoardPresets.getBoard9x9Extended()});
            case 10:
                return new ComplexFieldConfig(0L, 5, 7, LineOfSightFieldType.EXTENDED);
            case 11:
                return new ComplexFieldConfig(0L, 5, 9, LineOfSightFieldType.DEFAULT);
            case 12:
                return new ComplexFieldConfig(0L, 5, 9, LineOfSightFieldType.EXTENDED);
            case 13:
                return new ComplexFieldConfig(0L, 7, 7, LineOfSightFieldType.DEFAULT);
            case 14:
                return new ComplexFieldConfig(0L, 7, 7, LineOfSightFieldType.EXTENDED);
            case 15:
                return new ComplexFieldConfig(0L, 7, 9, LineOfSightFieldType.DEFAULT);
            case 16:
                return new ComplexFieldConfig(0L, 7, 9, LineOfSightFieldType.EXTENDED);
            case 17:
                return new ComplexFieldConfig(0L, 9, 9, LineOfSightFieldType.DEFAULT);
            case 18:
                return new ComplexityConfig(0L, MathematicsComplexity.EASY);
            case 19:
                return new ComplexityConfig(0L, MathematicsComplexity.MEDIUM);
            case 20:
                return new ComplexityConfig(0L, MathematicsComplexity.HARD);
            case 21:
                return new ComplexityConfig(0L, MathematicsComplexity.MIXED);
            case 22:
                DifficultyPresets difficultyPresets = DifficultyPresets.INSTANCE;
                return kotlin.collections.CollectionsKt.listOf(new ComplexityConfig[]{(ComplexityConfig) DifficultyPresets.easyDifficulty.getValue(), (ComplexityConfig) DifficultyPresets.mediumDifficulty.getValue(), (ComplexityConfig) DifficultyPresets.hardDifficulty.getValue(), (ComplexityConfig) DifficultyPresets.mixedDifficulty.getValue()});
            case 23:
                return new TimeConfig(0L, 250L);
            case 24:
                return new TimeConfig(0L, 500L);
            case 25:
                return new TimeConfig(0L, 1000L);
            case 26:
                SpeedPresets speedPresets = SpeedPresets.INSTANCE;
                return kotlin.collections.CollectionsKt.listOf(new TimeConfig[]{(TimeConfig) SpeedPresets.slowSpeed.getValue(), SpeedPresets.getMediumSpeed(), (TimeConfig) SpeedPresets.fastSpeed.getValue()});
            case 27:
                return new DurationConfig(0L, 1000L);
            case 28:
                return new DurationConfig(0L, 2000L);
            default:
                // Index 29, used by DelayPresets.longDelay, lands here. So does any negative or
                // larger index, which yields this config rather than an error.
                return new DurationConfig(0L, 3000L);
        }
    }
}
