/*
 * Builds preset configs and training modules on demand, as a Kotlin no-argument function whose one
 * integer, fixed at construction, selects what invoke() builds and returns. Indices 0 to 3 give
 * delay and mode configs, 4 to 21 each give one MideLiaConfig, and 22 gives the eighteen rule sets
 * from RulePresets. Indices 23 to 28, and every other value, give a Module wrapping a Training
 * built from an ordered list of TrainingEntry objects. Each entry pairs an Exercise with a config
 * taken from the same-package preset holders, such as DelayPresets, TallyPresets, RulePresets and
 * BoardPresets. Because invoke() returns Object, a caller must know which index yields which type
 * and cast to it.
 */
package app.presets;

import exercise.Exercise;
import app.data.mode.DurationConfig;
import app.data.mode.ModeConfig;
import app.data.mode.RunningWordsMode;
import app.data.mode.MideLiaConfig;


import java.util.List;
import training.Module;
import training.Training;
import training.TrainingEntry;

/**
 * Keeps no state beyond the index, so one instance can be invoked any number of times. Each call
 * runs the switch again and builds new ModeConfig, MideLiaConfig, TrainingEntry, Training and
 * Module objects with new, rather than handing back a result from an earlier call.
 */
public final class PresetSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 28 pick a named case. Any other value, including
     * negatives and 29 or more, falls to the default branch, so an out-of-range index does not
     * fail: it returns the Module built there, with 6L passed to Training.
     */
    public final int caseIndex;

    /**
     * Stores the index as given, without a range check; out-of-range values are handled only by
     * the default branch of invoke().
     */
    public PresetSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Overrides Function0.invoke with a raw Object result. The type depends on the index: a List
     * for 0, 3 and 22, a ModeConfig for 1 and 2, a MideLiaConfig for 4 to 21, and a Module for 23
     * to 28 and the default.
     */
    @Override
    public final Object invoke() {
        // Each index builds one preset: a list of configs, a single config, or a training module.
        switch (this.caseIndex) {
            case 0:
                DelayPresets delayPresets = DelayPresets.INSTANCE;
                // Returns three DurationConfig values in the order short, medium, long. The short
                // and long ones are read with getValue() on static fields, and the medium one
                // through a static getter. Both forms yield a DurationConfig, as the typed array
                // shows.
                List<DurationConfig> durations = kotlin.collections.CollectionsKt.listOf(new DurationConfig[]{DelayPresets.shortDelay.getValue(), DelayPresets.getMediumDelay(), DelayPresets.longDelay.getValue()});
                return durations;
            case 1:
                // Cases 1 and 2 differ only in the RunningWordsMode passed, SEQUENCE or RANDOM,
                // and both pass 0L first. ModeConfig is also the type of the tally presets in case
                // 3, which the RUNNING_WORDS entries in the modules take as their config.
                ModeConfig sequence = new ModeConfig(0L, RunningWordsMode.SEQUENCE);
                return sequence;
            case 2:
                ModeConfig randomMode = new ModeConfig(0L, RunningWordsMode.RANDOM);
                return randomMode;
            case 3:
                TallyPresets tallyPresets = TallyPresets.INSTANCE;
                // The primary tally comes first and the secondary second, and listOf keeps that
                // order for any caller that reads by position.
                List<ModeConfig> tallies = kotlin.collections.CollectionsKt.listOf(new ModeConfig[]{TallyPresets.getPrimaryTally(), TallyPresets.getSecondaryTally()});
                return tallies;
            case 4:
                // Indices 4 to 21 each return one MideLiaConfig, built from the arguments as
                // written. Go by these arguments, not by the local variable names. For example,
                // indices 4 and 5 both pass 5 and 4 as their second and third arguments, yet they
                // are named 3x4 and 4x3. No two indices here pass the same arguments. Where the
                // three flags match, the seventh argument matches too. For example,
                // false/false/false gives 57 in cases 4, 6 and 16, and false/true/false gives 41
                // in cases 5, 7 and 17. Keep that pairing in step if you change a flag.
                MideLiaConfig mideLiaConfig3x4Defaults = new MideLiaConfig(0L, 5, 4, false, false, false);
                return mideLiaConfig3x4Defaults;
            case 5:
                MideLiaConfig mideLiaConfig4x3Back = new MideLiaConfig(0L, 5, 4, false, true, false);
                return mideLiaConfig4x3Back;
            case 6:
                // Indices 6 to 9 share 5 and 5 and keep the last flag false. The first two flags
                // step through false/false, false/true, true/false and true/true in that order.
                MideLiaConfig mideLiaConfig4x4Defaults = new MideLiaConfig(0L, 5, 5, false, false, false);
                return mideLiaConfig4x4Defaults;
            case 7:
                MideLiaConfig mideLiaConfig4x4Canvas = new MideLiaConfig(0L, 5, 5, false, true, false);
                return mideLiaConfig4x4Canvas;
            case 8:
                MideLiaConfig mideLiaConfig4x4Canvas2 = new MideLiaConfig(0L, 5, 5, true, false, false);
                return mideLiaConfig4x4Canvas2;
            case 9:
                MideLiaConfig mideLiaConfig4x4Canvas3 = new MideLiaConfig(0L, 5, 5, true, true, false);
                return mideLiaConfig4x4Canvas3;
            case 10:
                MideLiaConfig mideLiaConfig5x4Defaults = new MideLiaConfig(0L, 6, 4, false, false, true);
                return mideLiaConfig5x4Defaults;
            case 11:
                // For example, index 11 passes 6, 4, true, true, false and index 13 passes 6, 4,
                // true, true, true, so only the last flag tells them apart. Likewise, index 10 and
                // index 12 differ only in the first flag.
                MideLiaConfig mideLiaConfig5x4Back = new MideLiaConfig(0L, 6, 4, true, true, false);
                return mideLiaConfig5x4Back;
            case 12:
                MideLiaConfig mideLiaConfig5x4Canvas = new MideLiaConfig(0L, 6, 4, true, false, true);
                return mideLiaConfig5x4Canvas;
            case 13:
                MideLiaConfig mideLiaConfig5x4Canvas2 = new MideLiaConfig(0L, 6, 4, true, true, true);
                return mideLiaConfig5x4Canvas2;
            case 14:
                // Indices 14 and 15 share 6 and 5, with the first flag false and the last true;
                // they differ only in the middle flag.
                MideLiaConfig mideLiaConfig5x5Defaults = new MideLiaConfig(0L, 6, 5, false, false, true);
                return mideLiaConfig5x5Defaults;
            case 15:
                MideLiaConfig mideLiaConfig5x5Canvas = new MideLiaConfig(0L, 6, 5, false, true, true);
                return mideLiaConfig5x5Canvas;
            case 16:
                // Indices 16 to 18 share 6 and 6 and keep the last flag false. The first two flags
                // are false/false, false/true and true/false.
                MideLiaConfig mideLiaConfig6x6Defaults = new MideLiaConfig(0L, 6, 6, false, false, false);
                return mideLiaConfig6x6Defaults;
            case 17:
                MideLiaConfig mideLiaConfig6x6Canvas = new MideLiaConfig(0L, 6, 6, false, true, false);
                return mideLiaConfig6x6Canvas;
            case 18:
                MideLiaConfig mideLiaConfig6x6Canvas2 = new MideLiaConfig(0L, 6, 6, true, false, false);
                return mideLiaConfig6x6Canvas2;
            case 19:
                // Indices 19 to 21 are the only ones here whose second argument is above 6, and
                // all three set the last flag true.
                MideLiaConfig mideLiaConfig7x6Canvas = new MideLiaConfig(0L, 7, 6, false, false, true);
                return mideLiaConfig7x6Canvas;
            case 20:
                MideLiaConfig mideLiaConfig8x6Canvas = new MideLiaConfig(0L, 8, 6, false, false, true);
                return mideLiaConfig8x6Canvas;
            case 21:
                MideLiaConfig mideLiaConfig8x6Canvas2 = new MideLiaConfig(0L, 8, 6, false, true, true);
                return mideLiaConfig8x6Canvas2;
            case 22:
                RulePresets rulePresets = RulePresets.INSTANCE;
                // Holds eighteen rule sets in order, so ruleSet n sits at list position n minus
                // one; ruleSet5, for example, is at position 4. The element type shows that every
                // rule set is a MideLiaConfig. That is the type cases 4 to 21 build directly and
                // the type the SCHULTE_TABLE entries in the modules take. Some are read through
                // getValue() on a field and others through a getter.
                List<MideLiaConfig> ruleSets = kotlin.collections.CollectionsKt.listOf(new MideLiaConfig[]{RulePresets.ruleSet1.getValue(), RulePresets.ruleSet2.getValue(), RulePresets.getRuleSet3(), RulePresets.getRuleSet4(), RulePresets.getRuleSet5(), RulePresets.ruleSet6.getValue(), RulePresets.getRuleSet7(), RulePresets.ruleSet8.getValue(), RulePresets.ruleSet9.getValue(), RulePresets.ruleSet10.getValue(), RulePresets.ruleSet11.getValue(), RulePresets.getRuleSet12(), RulePresets.getRuleSet13(), RulePresets.getRuleSet14(), RulePresets.ruleSet15.getValue(), RulePresets.getRuleSet16(), RulePresets.ruleSet17.getValue(), RulePresets.ruleSet18.getValue()});
                return ruleSets;
            case 23:
                Exercise exercise = Exercise.RUNNING_WORDS;
                // Every TrainingEntry in the module cases passes false as its third argument. The
                // array order becomes the list order, so entries run in the sequence written.
                // Repeats, such as the three SCHULTE_TABLE entries with ruleSet1, are separate
                // objects and stay separate list items.
                TrainingEntry trainingEntry = new TrainingEntry(exercise, TallyPresets.getPrimaryTally(), false);
                TrainingEntry trainingEntry2 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board5x7.getValue(), false);
                TrainingEntry trainingEntry3 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet1.getValue(), false);
                TrainingEntry trainingEntry4 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet1.getValue(), false);
                TrainingEntry trainingEntry5 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet1.getValue(), false);
                TrainingEntry trainingEntry6 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false);
                TrainingEntry trainingEntry7 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board5x7.getValue(), false);
                TrainingEntry trainingEntry8 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false);
                // Holds ten entries: eight named locals followed by two more SCHULTE_TABLE entries
                // with ruleSet3, built inline. Array elements are evaluated left to right, so
                // building them inline leaves the order unchanged.
                TrainingEntry[] trainingEntryArr = {trainingEntry, trainingEntry2, trainingEntry3, trainingEntry4, trainingEntry5, trainingEntry6, trainingEntry7, trainingEntry8, new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false), new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false)};
                // Training receives 1L and the list, and Module receives that Training, 3 and
                // false. Across cases 23 to 28 and the default, the long passed to Training runs
                // 1, 20, 2, 3, 4, 5, 6 and the Module int runs 3, 10, 4, 5, 6, 7, 8. In both
                // sequences case 24 stands outside the otherwise rising run.
                Module module = new Module(new Training(1L, kotlin.collections.CollectionsKt.listOf(trainingEntryArr)), 3, false);
                return module;
            case 24:
                Exercise exercise2 = Exercise.REMEMBER_NUMBERS;
                // Holds nineteen entries and opens with REMEMBER_NUMBERS at the medium speed
                // preset. It then pairs LINE_OF_SIGHT on board9x9Extended with SCHULTE_TABLE
                // entries using ruleSet14, ruleSet15 and ruleSet18.
                TrainingEntry trainingEntry9 = new TrainingEntry(exercise2, SpeedPresets.getMediumSpeed(), false);
                Exercise exercise3 = Exercise.SCHULTE_TABLE;
                TrainingEntry trainingEntry10 = new TrainingEntry(exercise3, RulePresets.getRuleSet14(), false);
                TrainingEntry trainingEntry11 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet14(), false);
                TrainingEntry trainingEntry12 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false);
                TrainingEntry trainingEntry13 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard9x9Extended(), false);
                TrainingEntry trainingEntry14 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet15.getValue(), false);
                TrainingEntry trainingEntry15 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet15.getValue(), false);
                TrainingEntry trainingEntry16 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getSecondaryTally(), false);
                TrainingEntry trainingEntry17 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard9x9Extended(), false);
                TrainingEntry trainingEntry18 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet18.getValue(), false);
                TrainingEntry trainingEntry19 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet18.getValue(), false);
                // The last eight entries are built inline: three COLUMNS_OF_WORDS layouts, three
                // FLASH_OF_WORDS variants, one BLOCK_OF_WORDS mode, and GREEN_DOT with the long
                // timer read through getValue().
                TrainingEntry[] trainingEntryArr2 = {trainingEntry9, trainingEntry10, trainingEntry11, trainingEntry12, trainingEntry13, trainingEntry14, trainingEntry15, trainingEntry16, trainingEntry17, trainingEntry18, trainingEntry19, new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getClassicLayout(), false), new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getCompactLayout(), false), new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getWideLayout(), false), new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getStandardVariant(), false), new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getQuickVariant(), false), new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getLargeVariant(), false), new TrainingEntry(Exercise.BLOCK_OF_WORDS, ModePresets.getMode(), false), new TrainingEntry(Exercise.GREEN_DOT, TimerPresets.longTimer.getValue(), false)};
                // Passes true as the Module flag, as do cases 27, 28 and the default; cases 23, 25
                // and 26 pass false.
                Module module2 = new Module(new Training(20L, kotlin.collections.CollectionsKt.listOf(trainingEntryArr2)), 10, true);
                return module2;
            case 25:
                Exercise exercise4 = Exercise.MATHEMATICS;
                TrainingEntry trainingEntry20 = new TrainingEntry(exercise4, DifficultyPresets.easyDifficulty.getValue(), false);
                Exercise exercise5 = Exercise.REMEMBER_WORDS;
                TrainingEntry trainingEntry21 = new TrainingEntry(exercise5, DelayPresets.getMediumDelay(), false);
                // COLOR_CONFUSION and CONCENTRATION take null as config. In this file, those two
                // plus FIGURE_SEARCH, EVEN_NUMBERS and PAIRS_OF_WORDS are the exercises given null
                // wherever they appear. Every other exercise gets a preset object.
                TrainingEntry trainingEntry22 = new TrainingEntry(Exercise.COLOR_CONFUSION, null, false);
                TrainingEntry trainingEntry23 = new TrainingEntry(Exercise.CONCENTRATION, null, false);
                TrainingEntry trainingEntry24 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false);
                TrainingEntry trainingEntry25 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board5x7.getValue(), false);
                TrainingEntry trainingEntry26 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet2.getValue(), false);
                TrainingEntry trainingEntry27 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet2.getValue(), false);
                TrainingEntry trainingEntry28 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet2.getValue(), false);
                // Holds fourteen entries. The run RUNNING_WORDS, LINE_OF_SIGHT, then three
                // SCHULTE_TABLE entries appears twice: first with board5x7 and ruleSet2, then with
                // board5x9 and ruleSet3.
                TrainingEntry[] trainingEntryArr3 = {trainingEntry20, trainingEntry21, trainingEntry22, trainingEntry23, trainingEntry24, trainingEntry25, trainingEntry26, trainingEntry27, trainingEntry28, new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false), new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board5x9.getValue(), false), new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false), new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false), new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false)};
                // Training gets 2L, and Module gets 4 and false.
                Module module3 = new Module(new Training(2L, kotlin.collections.CollectionsKt.listOf(trainingEntryArr3)), 4, false);
                return module3;
            case 26:
                Exercise exercise6 = Exercise.FIGURE_SEARCH;
                // FIGURE_SEARCH takes a null config, as do EVEN_NUMBERS and PAIRS_OF_WORDS below.
                TrainingEntry trainingEntry29 = new TrainingEntry(exercise6, null, false);
                Exercise exercise7 = Exercise.REMEMBER_NUMBERS;
                // Holds thirteen entries. The SCHULTE_TABLE entries come in threes per rule set:
                // ruleSet3 after board5x7 and ruleSet4 after board7x7. This module ends with
                // RUNNING_WORDS rather than placing it near the start.
                TrainingEntry trainingEntry30 = new TrainingEntry(exercise7, SpeedPresets.getMediumSpeed(), false);
                TrainingEntry trainingEntry31 = new TrainingEntry(Exercise.EVEN_NUMBERS, null, false);
                TrainingEntry trainingEntry32 = new TrainingEntry(Exercise.PAIRS_OF_WORDS, null, false);
                TrainingEntry trainingEntry33 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board5x7.getValue(), false);
                TrainingEntry trainingEntry34 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false);
                TrainingEntry trainingEntry35 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false);
                TrainingEntry trainingEntry36 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false);
                TrainingEntry trainingEntry37 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7(), false);
                TrainingEntry trainingEntry38 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false);
                TrainingEntry trainingEntry39 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false);
                // The third ruleSet4 entry and the closing RUNNING_WORDS entry are built inline in
                // the array.
                TrainingEntry[] trainingEntryArr4 = {trainingEntry29, trainingEntry30, trainingEntry31, trainingEntry32, trainingEntry33, trainingEntry34, trainingEntry35, trainingEntry36, trainingEntry37, trainingEntry38, trainingEntry39, new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false), new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false)};
                // Training gets 3L, and Module gets 5 and false.
                Module module4 = new Module(new Training(3L, kotlin.collections.CollectionsKt.listOf(trainingEntryArr4)), 5, false);
                return module4;
            case 27:
                Exercise exercise8 = Exercise.MATHEMATICS;
                // Holds seventeen entries, all built as named locals before the array. Three
                // null-config exercises follow MATHEMATICS, then come board7x7 with three ruleSet3
                // entries, the primary tally, board7x7Extended, three layouts and three ruleSet4
                // entries. GREEN_DOT on the short timer comes last.
                TrainingEntry trainingEntry40 = new TrainingEntry(exercise8, DifficultyPresets.easyDifficulty.getValue(), false);
                TrainingEntry trainingEntry41 = new TrainingEntry(Exercise.COLOR_CONFUSION, null, false);
                TrainingEntry trainingEntry42 = new TrainingEntry(Exercise.EVEN_NUMBERS, null, false);
                TrainingEntry trainingEntry43 = new TrainingEntry(Exercise.CONCENTRATION, null, false);
                TrainingEntry trainingEntry44 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7(), false);
                TrainingEntry trainingEntry45 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false);
                TrainingEntry trainingEntry46 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false);
                TrainingEntry trainingEntry47 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false);
                TrainingEntry trainingEntry48 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false);
                TrainingEntry trainingEntry49 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7Extended(), false);
                TrainingEntry trainingEntry50 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getClassicLayout(), false);
                TrainingEntry trainingEntry51 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getCompactLayout(), false);
                TrainingEntry trainingEntry52 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getWideLayout(), false);
                TrainingEntry trainingEntry53 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false);
                TrainingEntry trainingEntry54 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false);
                TrainingEntry trainingEntry55 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false);
                TrainingEntry trainingEntry56 = new TrainingEntry(Exercise.GREEN_DOT, TimerPresets.shortTimer.getValue(), false);
                TrainingEntry[] trainingEntryArr5 = {trainingEntry40, trainingEntry41, trainingEntry42, trainingEntry43, trainingEntry44, trainingEntry45, trainingEntry46, trainingEntry47, trainingEntry48, trainingEntry49, trainingEntry50, trainingEntry51, trainingEntry52, trainingEntry53, trainingEntry54, trainingEntry55, trainingEntry56};
                // Training gets 4L, and Module gets 6 and true.
                Module module5 = new Module(new Training(4L, kotlin.collections.CollectionsKt.listOf(trainingEntryArr5)), 6, true);
                return module5;
            case 28:
                Exercise exercise9 = Exercise.FIGURE_SEARCH;
                // Holds twenty entries, the most of any module here. It starts with FIGURE_SEARCH,
                // REMEMBER_WORDS, REMEMBER_NUMBERS and CONCENTRATION, then gives board7x7 three
                // ruleSet3 entries. After board7x9, the secondary-tally RUNNING_WORDS entry comes
                // before the three ruleSet7 entries.
                TrainingEntry trainingEntry57 = new TrainingEntry(exercise9, null, false);
                Exercise exercise10 = Exercise.REMEMBER_WORDS;
                TrainingEntry trainingEntry58 = new TrainingEntry(exercise10, DelayPresets.getMediumDelay(), false);
                Exercise exercise11 = Exercise.REMEMBER_NUMBERS;
                TrainingEntry trainingEntry59 = new TrainingEntry(exercise11, SpeedPresets.getMediumSpeed(), false);
                TrainingEntry trainingEntry60 = new TrainingEntry(Exercise.CONCENTRATION, null, false);
                TrainingEntry trainingEntry61 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7(), false);
                TrainingEntry trainingEntry62 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false);
                TrainingEntry trainingEntry63 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false);
                TrainingEntry trainingEntry64 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false);
                TrainingEntry trainingEntry65 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board7x9.getValue(), false);
                TrainingEntry trainingEntry66 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getSecondaryTally(), false);
                TrainingEntry trainingEntry67 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet7(), false);
                TrainingEntry trainingEntry68 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet7(), false);
                TrainingEntry trainingEntry69 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet7(), false);
                TrainingEntry trainingEntry70 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getClassicLayout(), false);
                TrainingEntry trainingEntry71 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getCompactLayout(), false);
                TrainingEntry trainingEntry72 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getWideLayout(), false);
                TrainingEntry trainingEntry73 = new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getStandardVariant(), false);
                TrainingEntry trainingEntry74 = new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getQuickVariant(), false);
                TrainingEntry trainingEntry75 = new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getLargeVariant(), false);
                // Only the closing BLOCK_OF_WORDS entry is built inline. Unlike case 24, this
                // module has no GREEN_DOT entry.
                TrainingEntry[] trainingEntryArr6 = {trainingEntry57, trainingEntry58, trainingEntry59, trainingEntry60, trainingEntry61, trainingEntry62, trainingEntry63, trainingEntry64, trainingEntry65, trainingEntry66, trainingEntry67, trainingEntry68, trainingEntry69, trainingEntry70, trainingEntry71, trainingEntry72, trainingEntry73, trainingEntry74, trainingEntry75, new TrainingEntry(Exercise.BLOCK_OF_WORDS, ModePresets.getMode(), false)};
                // Training gets 5L, and Module gets 7 and true.
                Module module6 = new Module(new Training(5L, kotlin.collections.CollectionsKt.listOf(trainingEntryArr6)), 7, true);
                return module6;
            // Reached for every index outside 0 to 28, so it also serves as the fallback. It holds
            // fifteen entries: board7x7 with three ruleSet4 entries and board7x9 with three
            // ruleSet8 entries, then the secondary tally and GREEN_DOT on the short timer.
            default:
                Exercise exercise12 = Exercise.COLOR_CONFUSION;
                TrainingEntry trainingEntry76 = new TrainingEntry(exercise12, null, false);
                Exercise exercise13 = Exercise.REMEMBER_NUMBERS;
                TrainingEntry trainingEntry77 = new TrainingEntry(exercise13, SpeedPresets.getMediumSpeed(), false);
                TrainingEntry trainingEntry78 = new TrainingEntry(Exercise.PAIRS_OF_WORDS, null, false);
                TrainingEntry trainingEntry79 = new TrainingEntry(Exercise.EVEN_NUMBERS, null, false);
                TrainingEntry trainingEntry80 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false);
                TrainingEntry trainingEntry81 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7(), false);
                TrainingEntry trainingEntry82 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false);
                TrainingEntry trainingEntry83 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false);
                TrainingEntry trainingEntry84 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false);
                TrainingEntry trainingEntry85 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board7x9.getValue(), false);
                TrainingEntry trainingEntry86 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet8.getValue(), false);
                TrainingEntry trainingEntry87 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet8.getValue(), false);
                TrainingEntry trainingEntry88 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet8.getValue(), false);
                TrainingEntry trainingEntry89 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getSecondaryTally(), false);
                TrainingEntry trainingEntry90 = new TrainingEntry(Exercise.GREEN_DOT, TimerPresets.shortTimer.getValue(), false);
                TrainingEntry[] trainingEntryArr7 = {trainingEntry76, trainingEntry77, trainingEntry78, trainingEntry79, trainingEntry80, trainingEntry81, trainingEntry82, trainingEntry83, trainingEntry84, trainingEntry85, trainingEntry86, trainingEntry87, trainingEntry88, trainingEntry89, trainingEntry90};
                // Training gets 6L, and Module gets 8 and true. A caller that passes 29 or -1, for
                // example, receives this Module.
                Module module7 = new Module(new Training(6L, kotlin.collections.CollectionsKt.listOf(trainingEntryArr7)), 8, true);
                return module7;
        }
    }
}
