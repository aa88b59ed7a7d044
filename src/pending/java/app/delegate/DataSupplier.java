/*
 * Maps an integer id, fixed at construction, to a zero-argument computation that invoke runs.
 * GameDefinitions builds one with id 0 as the default factory of its CompositionLocal. Ids 0, 1
 * and 7 only read a static field, which makes the JVM initialize the class that declares it, and
 * then return null or Unit. Id 2 forwards to an outside factory, id 3 builds and wires a banner
 * loader, ids 4 to 6 build fixed training lists, and any other id returns a ResultBuilder result.
 * The instance holds no mutable state, so invoke may run any number of times, and each call
 * recomputes its value.
 */
package app.delegate;

import app.args.ExerciseResults;

import app.data.mode.BlockConfig;
import app.data.mode.ComplexFieldConfig;
import app.data.mode.ComplexityConfig;
import app.data.mode.FieldConfig;
import app.data.mode.GridConfig;
import app.data.mode.MideLiaConfig;

import androidx.compose.runtime.CompositionLocal;
import app.data.query.LocalValue;

import app.presets.BoardPresets;
import app.presets.DelayPresets;
import app.presets.DifficultyPresets;
import app.presets.PresetDefaults;
import app.presets.RulePresets;
import app.presets.SpeedPresets;
import app.presets.TallyPresets;
import app.presets.TimerPresets;

import kotlin.Unit;

import builders.ArgumentBuilder;

import collections.ListFactory;

import exercise.Exercise;

import flow.ProviderLocals;

import kotlin.jvm.functions.Function0;

import loading.BannerLoader;
import loading.LoaderFactory;

import results.ResultBuilder;

import training.TrainingEntry;

/**
 * One supplier class whose id selects the value to build. Ids 3 to 6 construct new loader and
 * entry objects on every call.
 */
public final class DataSupplier implements Function0 {
    /**
     * Only invoke reads this, and it is final, so one instance always takes the same branch. Any
     * int is accepted: 12 and -3 both fall to the default branch.
     */
    public final int $id;

    /**
     * Does no range check. An id outside 0 to 7 is accepted here and only takes effect when invoke
     * reaches the default branch.
     */
    public DataSupplier(int id) {
        this.$id = id;
    }

    /**
     * Returns Object because the branches yield unrelated types: null, a loader, a list, Unit or a
     * result object. Callers must cast according to the id they built with.
     */
    @Override
    public final Object invoke() {
        // The switch is evaluated again on every call, and nothing here caches a branch's result.
        switch (this.$id) {
            case 0:
                {
                    // Id 0 backs GameDefinitions.levelSupplier and yields null. Reading the field
                    // only forces that class to initialize.
                    CompositionLocal levelSupplier = GameDefinitions.levelSupplier;
                    // Callers get null, not the field's value, so the read matters only for its
                    // initialization side effect.
                    return null;
                }
            case 1:
                {
                    // As with id 0, the effect of this read is to initialize the class that owns
                    // the field, and the value itself is not returned.
                    LocalValue local = ProviderLocals.local;
                    return null;
                }
            // The return type and nullability are whatever that static factory declares, and this
            // branch adds no checks.
            case 2:
                // Returns whatever the external factory gives.
                return com.yandex.mobile.ads.mediation.bigoads.t_2.a();
            case 3:
                {
                    // A fresh argument builder is made on each call, so two loaders never share
                    // one.
                    ArgumentBuilder arguments = new ArgumentBuilder(13);
                    BannerLoader bannerLoader = new BannerLoader(arguments);
                    // The loader is resolved from the settings of the newly built instance, so
                    // this step must follow construction.
                    bannerLoader.loader = LoaderFactory.Lookup.resolve(bannerLoader.settings);
                    // Callers get the loader with its settings and its resolved loader both in
                    // place. If resolve throws, no loader is returned.
                    return bannerLoader;
                }
            // Each preset getter runs once per entry, so getRuleSet8 is called five times on each
            // invoke. Whether those calls return one shared config depends on RulePresets.
            case 4:
                {
                    // One local reference stands for the Schulte table in all ten Schulte entries:
                    // indexes 0 to 4 use rule set 8, and indexes 10 to 14 use rule set 7.
                    Exercise mideLia = Exercise.SCHULTE_TABLE;
                    // Twenty entries, returned in this order. Every entry with a null config
                    // passes 6 as the fourth argument; every entry with a config passes 4.
                    return ListFactory.of(new TrainingEntry[] {
                        new TrainingEntry(mideLia, RulePresets.getRuleSet8(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet8(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet8(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet8(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet8(), false, 4, null),
                        new TrainingEntry(Exercise.REMEMBER_NUMBERS, SpeedPresets.getMediumSpeed(), false, 4, null),
                        new TrainingEntry(Exercise.LINE_OF_SIGHT, (FieldConfig) BoardPresets.board5x7Extended.getValue(), false, 4, null),
                        new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false, 4, null),
                        new TrainingEntry(Exercise.PAIRS_OF_WORDS, null, false, 6, null),
                        new TrainingEntry(Exercise.EVEN_NUMBERS, null, false, 6, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet7(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet7(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet7(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet7(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet7(), false, 4, null),
                        new TrainingEntry(Exercise.REMEMBER_NUMBERS, SpeedPresets.getMediumSpeed(), false, 4, null),
                        new TrainingEntry(Exercise.LINE_OF_SIGHT, (FieldConfig) BoardPresets.board5x9Extended.getValue(), false, 4, null),
                        new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7Extended(), false, 4, null),
                        new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false, 4, null),
                        new TrainingEntry(Exercise.GREEN_DOT, TimerPresets.getMediumTimer(), false, 4, null)
                    });
                }
            // Null-config entries sit at indexes 1, 13, 14, 15 and 24, five in all. The other
            // twenty-two carry a preset.
            case 5:
                {
                    // mideLia covers eleven entries here, mixing rule sets 7, 6, 13, 5, 9 and 8
                    // rather than keeping one run per set.
                    Exercise mideLia = Exercise.SCHULTE_TABLE;
                    // Twenty-seven entries. Repeats, such as the two 7x7 line-of-sight entries,
                    // stay as separate items in order. Presets read through getValue are cast to
                    // their exercise's config type, so a preset holding another type throws
                    // ClassCastException when the list is built.
                    return ListFactory.of(new TrainingEntry[] {
                        new TrainingEntry(Exercise.REMEMBER_NUMBERS, SpeedPresets.getMediumSpeed(), false, 4, null),
                        new TrainingEntry(Exercise.EVEN_NUMBERS, null, false, 6, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet7(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet7(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet7(), false, 4, null),
                        new TrainingEntry(mideLia, (MideLiaConfig) RulePresets.ruleSet6.getValue(), false, 4, null),
                        new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7(), false, 4, null),
                        new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7(), false, 4, null),
                        new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false, 4, null),
                        new TrainingEntry(Exercise.REMEMBER_WORDS, DelayPresets.getMediumDelay(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet13(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet13(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet5(), false, 4, null),
                        new TrainingEntry(Exercise.PAIRS_OF_WORDS, null, false, 6, null),
                        new TrainingEntry(Exercise.COLOR_CONFUSION, null, false, 6, null),
                        new TrainingEntry(Exercise.CONCENTRATION, null, false, 6, null),
                        new TrainingEntry(mideLia, (MideLiaConfig) RulePresets.ruleSet9.getValue(), false, 4, null),
                        new TrainingEntry(mideLia, (MideLiaConfig) RulePresets.ruleSet9.getValue(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet7(), false, 4, null),
                        new TrainingEntry(mideLia, RulePresets.getRuleSet8(), false, 4, null),
                        new TrainingEntry(Exercise.MATHEMATICS, (ComplexityConfig) DifficultyPresets.easyDifficulty.getValue(), false, 4, null),
                        new TrainingEntry(Exercise.MATHEMATICS, (ComplexityConfig) DifficultyPresets.mediumDifficulty.getValue(), false, 4, null),
                        new TrainingEntry(Exercise.REMEMBER_NUMBERS, SpeedPresets.getMediumSpeed(), false, 4, null),
                        new TrainingEntry(Exercise.REMEMBER_WORDS, DelayPresets.getMediumDelay(), false, 4, null),
                        new TrainingEntry(Exercise.CONCENTRATION, null, false, 6, null),
                        new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getSecondaryTally(), false, 4, null),
                        new TrainingEntry(Exercise.GREEN_DOT, TimerPresets.getMediumTimer(), false, 4, null)
                    });
                }
            // Unlike ids 4 and 5, every entry here has a non-null config, and none is a Schulte
            // table.
            case 6:
                {
                    // Each defaultSettingN is read through getValue at call time, in order 1 to 9.
                    // It is cast to the grid, complex field or block config that its exercise
                    // takes.
                    Exercise columnsOfWords = Exercise.COLUMNS_OF_WORDS;
                    // Nine entries: five column grids, three flash fields and one block, each
                    // taken from its own default setting.
                    return ListFactory.of(new TrainingEntry[] {
                        new TrainingEntry(columnsOfWords, (GridConfig) PresetDefaults.defaultSetting1.getValue(), false, 4, null),
                        new TrainingEntry(columnsOfWords, (GridConfig) PresetDefaults.defaultSetting2.getValue(), false, 4, null),
                        new TrainingEntry(columnsOfWords, (GridConfig) PresetDefaults.defaultSetting3.getValue(), false, 4, null),
                        new TrainingEntry(columnsOfWords, (GridConfig) PresetDefaults.defaultSetting4.getValue(), false, 4, null),
                        new TrainingEntry(columnsOfWords, (GridConfig) PresetDefaults.defaultSetting5.getValue(), false, 4, null),
                        new TrainingEntry(Exercise.FLASH_OF_WORDS, (ComplexFieldConfig) PresetDefaults.defaultSetting6.getValue(), false, 4, null),
                        new TrainingEntry(Exercise.FLASH_OF_WORDS, (ComplexFieldConfig) PresetDefaults.defaultSetting7.getValue(), false, 4, null),
                        new TrainingEntry(Exercise.FLASH_OF_WORDS, (ComplexFieldConfig) PresetDefaults.defaultSetting8.getValue(), false, 4, null),
                        new TrainingEntry(Exercise.BLOCK_OF_WORDS, (BlockConfig) PresetDefaults.defaultSetting9.getValue(), false, 4, null)
                    });
                }
            // Follows the same pattern as ids 0 and 1, but the result is Unit, not null.
            case 7:
                {
                    // Yields Unit after touching the companion, which initializes ExerciseResults.
                    ExerciseResults.ExerciseResultFactory companion = ExerciseResults.Companion;
                    // A caller testing for null can therefore tell id 7 apart from ids 0 and 1.
                    return Unit.INSTANCE;
                }
            // An unexpected id yields the ResultBuilder value instead of an exception, and
            // build$default runs again on each call.
            default:
                // Every id outside 0 to 7 ends up here.
                return ResultBuilder.build$default(0, 0, null, 7);
        }
    }
}
