package app.presets;

import app.data.exercise.Exercise;
import app.data.mode.DurationConfig;
import app.data.mode.ModeConfig;
import app.data.mode.RunningWordsMode;
import app.data.mode.MideLiaConfig;
import app.util.ActionLambdaSource;
import app.util.ListFactory;
import java.util.List;
import training.Module;
import training.Training;
import training.TrainingEntry;

/**
 * Builds one preset per index, chosen by caseIndex. Because the result type depends on the index,
 * callers must know which type their index returns.
 */
public final class PresetSupplier implements ActionLambdaSource {
    /**
     * Fixed at construction, so every invoke() call on one instance takes the same branch.
     */
    public final int caseIndex;

    public PresetSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Each index builds one preset: a list of configs, a single config, or a training module.
        switch (this.caseIndex) {
            // Three DurationConfig entries, kept in this order. Some come from getValue() on a
            // field and some from a getter, so both access styles must stay working in
            // DelayPresets.
            case 0:
                DelayPresets delayPresets = DelayPresets.INSTANCE;
                List<DurationConfig> durations = ListFactory.listOf(new DurationConfig[]{DelayPresets.shortDelay.getValue(), DelayPresets.getMediumDelay(), DelayPresets.longDelay.getValue()});
                return durations;
            case 1:
                // Indices 1 and 2 differ only in the RunningWordsMode value; the other arguments
                // are identical.
                ModeConfig sequence = new ModeConfig(0L, RunningWordsMode.SEQUENCE, 1, null);
                return sequence;
            case 2:
                ModeConfig randomMode = new ModeConfig(0L, RunningWordsMode.RANDOM, 1, null);
                return randomMode;
            case 3:
                TallyPresets tallyPresets = TallyPresets.INSTANCE;
                // The primary tally comes before the secondary one. The same two presets are also
                // used as the RUNNING_WORDS configs in the modules below.
                List<ModeConfig> tallies = ListFactory.listOf(new ModeConfig[]{TallyPresets.getPrimaryTally(), TallyPresets.getSecondaryTally()});
                return tallies;
            case 4:
                // Indices 4 to 21 each return one MideLiaConfig, built from the arguments as
                // written. Go by these arguments, not by the local variable names. For example,
                // indices 4 and 5 both pass 5 and 4 as their second and third arguments, yet they
                // are named 3x4 and 4x3. No two indices here pass the same arguments. Where the
                // three flags match, the seventh argument matches too. For example,
                // false/false/false gives 57 in cases 4, 6 and 16, and false/true/false gives 41
                // in cases 5, 7 and 17. Keep that pairing in step if you change a flag.
                MideLiaConfig mideLiaConfig3x4Defaults = new MideLiaConfig(0L, 5, 4, false, false, false, 57, null);
                return mideLiaConfig3x4Defaults;
            case 5:
                MideLiaConfig mideLiaConfig4x3Back = new MideLiaConfig(0L, 5, 4, false, true, false, 41, null);
                return mideLiaConfig4x3Back;
            case 6:
                MideLiaConfig mideLiaConfig4x4Defaults = new MideLiaConfig(0L, 5, 5, false, false, false, 57, null);
                return mideLiaConfig4x4Defaults;
            case 7:
                MideLiaConfig mideLiaConfig4x4Canvas = new MideLiaConfig(0L, 5, 5, false, true, false, 41, null);
                return mideLiaConfig4x4Canvas;
            case 8:
                MideLiaConfig mideLiaConfig4x4Canvas2 = new MideLiaConfig(0L, 5, 5, true, false, false, 49, null);
                return mideLiaConfig4x4Canvas2;
            case 9:
                MideLiaConfig mideLiaConfig4x4Canvas3 = new MideLiaConfig(0L, 5, 5, true, true, false, 33, null);
                return mideLiaConfig4x4Canvas3;
            case 10:
                MideLiaConfig mideLiaConfig5x4Defaults = new MideLiaConfig(0L, 6, 4, false, false, true, 25, null);
                return mideLiaConfig5x4Defaults;
            case 11:
                MideLiaConfig mideLiaConfig5x4Back = new MideLiaConfig(0L, 6, 4, true, true, false, 33, null);
                return mideLiaConfig5x4Back;
            case 12:
                MideLiaConfig mideLiaConfig5x4Canvas = new MideLiaConfig(0L, 6, 4, true, false, true, 17, null);
                return mideLiaConfig5x4Canvas;
            case 13:
                MideLiaConfig mideLiaConfig5x4Canvas2 = new MideLiaConfig(0L, 6, 4, true, true, true, 1, null);
                return mideLiaConfig5x4Canvas2;
            case 14:
                MideLiaConfig mideLiaConfig5x5Defaults = new MideLiaConfig(0L, 6, 5, false, false, true, 25, null);
                return mideLiaConfig5x5Defaults;
            case 15:
                MideLiaConfig mideLiaConfig5x5Canvas = new MideLiaConfig(0L, 6, 5, false, true, true, 9, null);
                return mideLiaConfig5x5Canvas;
            case 16:
                MideLiaConfig mideLiaConfig6x6Defaults = new MideLiaConfig(0L, 6, 6, false, false, false, 57, null);
                return mideLiaConfig6x6Defaults;
            case 17:
                MideLiaConfig mideLiaConfig6x6Canvas = new MideLiaConfig(0L, 6, 6, false, true, false, 41, null);
                return mideLiaConfig6x6Canvas;
            case 18:
                MideLiaConfig mideLiaConfig6x6Canvas2 = new MideLiaConfig(0L, 6, 6, true, false, false, 49, null);
                return mideLiaConfig6x6Canvas2;
            case 19:
                MideLiaConfig mideLiaConfig7x6Canvas = new MideLiaConfig(0L, 7, 6, false, false, true, 25, null);
                return mideLiaConfig7x6Canvas;
            case 20:
                MideLiaConfig mideLiaConfig8x6Canvas = new MideLiaConfig(0L, 8, 6, false, false, true, 25, null);
                return mideLiaConfig8x6Canvas;
            case 21:
                MideLiaConfig mideLiaConfig8x6Canvas2 = new MideLiaConfig(0L, 8, 6, false, true, true, 9, null);
                return mideLiaConfig8x6Canvas2;
            case 22:
                RulePresets rulePresets = RulePresets.INSTANCE;
                // Eighteen rule sets in numbered order, 1 to 18. A caller that picks one by
                // position depends on this order.
                List<MideLiaConfig> ruleSets = ListFactory.listOf(new MideLiaConfig[]{RulePresets.ruleSet1.getValue(), RulePresets.ruleSet2.getValue(), RulePresets.getRuleSet3(), RulePresets.getRuleSet4(), RulePresets.getRuleSet5(), RulePresets.ruleSet6.getValue(), RulePresets.getRuleSet7(), RulePresets.ruleSet8.getValue(), RulePresets.ruleSet9.getValue(), RulePresets.ruleSet10.getValue(), RulePresets.ruleSet11.getValue(), RulePresets.getRuleSet12(), RulePresets.getRuleSet13(), RulePresets.getRuleSet14(), RulePresets.ruleSet15.getValue(), RulePresets.getRuleSet16(), RulePresets.ruleSet17.getValue(), RulePresets.ruleSet18.getValue()});
                return ruleSets;
            case 23:
                // Indices 23 and up each return a Module wrapping a Training. The Training's first
                // argument (1L, 20L, 2L, 3L, 4L, 5L, 6L) does not follow the case index: case 24
                // uses 20L, and case 25 uses 2L. Keep each value tied to its case, not to its
                // position in the switch.
                Exercise exercise = Exercise.RUNNING_WORDS;
                // Entries with a preset config pass 4 as their fourth argument. Entries with a
                // null config pass 6, as in cases 25 to 28 and the default branch. Keep the two in
                // step when you swap a config in or out.
                TrainingEntry trainingEntry = new TrainingEntry(exercise, TallyPresets.getPrimaryTally(), false, 4, null);
                TrainingEntry trainingEntry2 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board5x7.getValue(), false, 4, null);
                // The same Schulte rule set appears in consecutive entries, three times here. The
                // Training list keeps every duplicate in the array's order, so the set runs that
                // many times in a row.
                TrainingEntry trainingEntry3 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet1.getValue(), false, 4, null);
                TrainingEntry trainingEntry4 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet1.getValue(), false, 4, null);
                TrainingEntry trainingEntry5 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet1.getValue(), false, 4, null);
                TrainingEntry trainingEntry6 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false, 4, null);
                TrainingEntry trainingEntry7 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board5x7.getValue(), false, 4, null);
                TrainingEntry trainingEntry8 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null);
                // The list order follows this array. Entries built inline at the end come after
                // the named locals, for ten entries in total.
                TrainingEntry[] trainingEntryArr = {trainingEntry, trainingEntry2, trainingEntry3, trainingEntry4, trainingEntry5, trainingEntry6, trainingEntry7, trainingEntry8, new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null), new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null)};
                // This Module uses the five-argument constructor, with the fixed tail false, 4,
                // null. Cases 24, 27, 28 and the default branch use the three-argument form with
                // true instead.
                Module module = new Module(new Training(1L, ListFactory.listOf(trainingEntryArr)), 3, false, 4, null);
                return module;
            case 24:
                Exercise exercise2 = Exercise.REMEMBER_NUMBERS;
                // This is the longest preset: 19 entries. It covers every word exercise, including
                // the three COLUMNS_OF_WORDS layouts and the three FLASH_OF_WORDS variants, each
                // in its own entry.
                TrainingEntry trainingEntry9 = new TrainingEntry(exercise2, SpeedPresets.getMediumSpeed(), false, 4, null);
                Exercise exercise3 = Exercise.SCHULTE_TABLE;
                TrainingEntry trainingEntry10 = new TrainingEntry(exercise3, RulePresets.getRuleSet14(), false, 4, null);
                TrainingEntry trainingEntry11 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet14(), false, 4, null);
                TrainingEntry trainingEntry12 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false, 4, null);
                TrainingEntry trainingEntry13 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard9x9Extended(), false, 4, null);
                TrainingEntry trainingEntry14 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet15.getValue(), false, 4, null);
                TrainingEntry trainingEntry15 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet15.getValue(), false, 4, null);
                TrainingEntry trainingEntry16 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getSecondaryTally(), false, 4, null);
                TrainingEntry trainingEntry17 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard9x9Extended(), false, 4, null);
                TrainingEntry trainingEntry18 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet18.getValue(), false, 4, null);
                TrainingEntry trainingEntry19 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet18.getValue(), false, 4, null);
                TrainingEntry[] trainingEntryArr2 = {trainingEntry9, trainingEntry10, trainingEntry11, trainingEntry12, trainingEntry13, trainingEntry14, trainingEntry15, trainingEntry16, trainingEntry17, trainingEntry18, trainingEntry19, new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getClassicLayout(), false, 4, null), new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getCompactLayout(), false, 4, null), new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getWideLayout(), false, 4, null), new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getStandardVariant(), false, 4, null), new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getQuickVariant(), false, 4, null), new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getLargeVariant(), false, 4, null), new TrainingEntry(Exercise.BLOCK_OF_WORDS, ModePresets.getMode(), false, 4, null), new TrainingEntry(Exercise.GREEN_DOT, TimerPresets.longTimer.getValue(), false, 4, null)};
                // The three-argument constructor is used here with 10 and true. The other Module
                // branches pass 3 to 8 as the second argument.
                Module module2 = new Module(new Training(20L, ListFactory.listOf(trainingEntryArr2)), 10, true);
                return module2;
            case 25:
                Exercise exercise4 = Exercise.MATHEMATICS;
                TrainingEntry trainingEntry20 = new TrainingEntry(exercise4, DifficultyPresets.easyDifficulty.getValue(), false, 4, null);
                Exercise exercise5 = Exercise.REMEMBER_WORDS;
                TrainingEntry trainingEntry21 = new TrainingEntry(exercise5, DelayPresets.getMediumDelay(), false, 4, null);
                // COLOR_CONFUSION and CONCENTRATION get no config, so null is passed with 6 as the
                // fourth argument.
                TrainingEntry trainingEntry22 = new TrainingEntry(Exercise.COLOR_CONFUSION, null, false, 6, null);
                TrainingEntry trainingEntry23 = new TrainingEntry(Exercise.CONCENTRATION, null, false, 6, null);
                TrainingEntry trainingEntry24 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false, 4, null);
                TrainingEntry trainingEntry25 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board5x7.getValue(), false, 4, null);
                TrainingEntry trainingEntry26 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet2.getValue(), false, 4, null);
                TrainingEntry trainingEntry27 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet2.getValue(), false, 4, null);
                TrainingEntry trainingEntry28 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet2.getValue(), false, 4, null);
                // Fourteen entries. They end with three repeats of rule set 3, after the repeated
                // rule set 2 entries.
                TrainingEntry[] trainingEntryArr3 = {trainingEntry20, trainingEntry21, trainingEntry22, trainingEntry23, trainingEntry24, trainingEntry25, trainingEntry26, trainingEntry27, trainingEntry28, new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false, 4, null), new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.baseBoard.getValue(), false, 4, null), new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null), new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null), new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null)};
                // The five-argument form again, like case 23, here with 4 and false.
                Module module3 = new Module(new Training(2L, ListFactory.listOf(trainingEntryArr3)), 4, false, 4, null);
                return module3;
            case 26:
                Exercise exercise6 = Exercise.FIRST_EXERCISE;
                // FIRST_EXERCISE takes a null config, as do EVEN_NUMBERS and PAIRS_OF_WORDS below.
                TrainingEntry trainingEntry29 = new TrainingEntry(exercise6, null, false, 6, null);
                Exercise exercise7 = Exercise.REMEMBER_NUMBERS;
                TrainingEntry trainingEntry30 = new TrainingEntry(exercise7, SpeedPresets.getMediumSpeed(), false, 4, null);
                TrainingEntry trainingEntry31 = new TrainingEntry(Exercise.EVEN_NUMBERS, null, false, 6, null);
                TrainingEntry trainingEntry32 = new TrainingEntry(Exercise.PAIRS_OF_WORDS, null, false, 6, null);
                TrainingEntry trainingEntry33 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board5x7.getValue(), false, 4, null);
                TrainingEntry trainingEntry34 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null);
                TrainingEntry trainingEntry35 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null);
                TrainingEntry trainingEntry36 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null);
                TrainingEntry trainingEntry37 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7(), false, 4, null);
                TrainingEntry trainingEntry38 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false, 4, null);
                TrainingEntry trainingEntry39 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false, 4, null);
                // Thirteen entries. The inline fourth repeat of rule set 4 extends the three named
                // ones just before it.
                TrainingEntry[] trainingEntryArr4 = {trainingEntry29, trainingEntry30, trainingEntry31, trainingEntry32, trainingEntry33, trainingEntry34, trainingEntry35, trainingEntry36, trainingEntry37, trainingEntry38, trainingEntry39, new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false, 4, null), new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false, 4, null)};
                Module module4 = new Module(new Training(3L, ListFactory.listOf(trainingEntryArr4)), 5, false, 4, null);
                return module4;
            case 27:
                Exercise exercise8 = Exercise.MATHEMATICS;
                TrainingEntry trainingEntry40 = new TrainingEntry(exercise8, DifficultyPresets.easyDifficulty.getValue(), false, 4, null);
                TrainingEntry trainingEntry41 = new TrainingEntry(Exercise.COLOR_CONFUSION, null, false, 6, null);
                TrainingEntry trainingEntry42 = new TrainingEntry(Exercise.EVEN_NUMBERS, null, false, 6, null);
                TrainingEntry trainingEntry43 = new TrainingEntry(Exercise.CONCENTRATION, null, false, 6, null);
                TrainingEntry trainingEntry44 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7(), false, 4, null);
                TrainingEntry trainingEntry45 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null);
                TrainingEntry trainingEntry46 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null);
                TrainingEntry trainingEntry47 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null);
                TrainingEntry trainingEntry48 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false, 4, null);
                TrainingEntry trainingEntry49 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7Extended(), false, 4, null);
                TrainingEntry trainingEntry50 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getClassicLayout(), false, 4, null);
                TrainingEntry trainingEntry51 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getCompactLayout(), false, 4, null);
                TrainingEntry trainingEntry52 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getWideLayout(), false, 4, null);
                TrainingEntry trainingEntry53 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false, 4, null);
                TrainingEntry trainingEntry54 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false, 4, null);
                TrainingEntry trainingEntry55 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false, 4, null);
                TrainingEntry trainingEntry56 = new TrainingEntry(Exercise.GREEN_DOT, TimerPresets.shortTimer.getValue(), false, 4, null);
                // Seventeen entries, all held in named locals. GREEN_DOT is last and uses the
                // short timer, while case 24 uses the long one.
                TrainingEntry[] trainingEntryArr5 = {trainingEntry40, trainingEntry41, trainingEntry42, trainingEntry43, trainingEntry44, trainingEntry45, trainingEntry46, trainingEntry47, trainingEntry48, trainingEntry49, trainingEntry50, trainingEntry51, trainingEntry52, trainingEntry53, trainingEntry54, trainingEntry55, trainingEntry56};
                // Training 4L uses the three-argument Module form with 6 and true.
                Module module5 = new Module(new Training(4L, ListFactory.listOf(trainingEntryArr5)), 6, true);
                return module5;
            case 28:
                Exercise exercise9 = Exercise.FIRST_EXERCISE;
                TrainingEntry trainingEntry57 = new TrainingEntry(exercise9, null, false, 6, null);
                Exercise exercise10 = Exercise.REMEMBER_WORDS;
                TrainingEntry trainingEntry58 = new TrainingEntry(exercise10, DelayPresets.getMediumDelay(), false, 4, null);
                Exercise exercise11 = Exercise.REMEMBER_NUMBERS;
                TrainingEntry trainingEntry59 = new TrainingEntry(exercise11, SpeedPresets.getMediumSpeed(), false, 4, null);
                TrainingEntry trainingEntry60 = new TrainingEntry(Exercise.CONCENTRATION, null, false, 6, null);
                TrainingEntry trainingEntry61 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7(), false, 4, null);
                TrainingEntry trainingEntry62 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null);
                TrainingEntry trainingEntry63 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null);
                TrainingEntry trainingEntry64 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet3(), false, 4, null);
                TrainingEntry trainingEntry65 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board7x9.getValue(), false, 4, null);
                TrainingEntry trainingEntry66 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getSecondaryTally(), false, 4, null);
                TrainingEntry trainingEntry67 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet7(), false, 4, null);
                TrainingEntry trainingEntry68 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet7(), false, 4, null);
                TrainingEntry trainingEntry69 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet7(), false, 4, null);
                TrainingEntry trainingEntry70 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getClassicLayout(), false, 4, null);
                TrainingEntry trainingEntry71 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getCompactLayout(), false, 4, null);
                TrainingEntry trainingEntry72 = new TrainingEntry(Exercise.COLUMNS_OF_WORDS, LayoutPresets.getWideLayout(), false, 4, null);
                TrainingEntry trainingEntry73 = new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getStandardVariant(), false, 4, null);
                TrainingEntry trainingEntry74 = new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getQuickVariant(), false, 4, null);
                TrainingEntry trainingEntry75 = new TrainingEntry(Exercise.FLASH_OF_WORDS, VariantPresets.getLargeVariant(), false, 4, null);
                // Twenty entries. BLOCK_OF_WORDS is built inline and comes last.
                TrainingEntry[] trainingEntryArr6 = {trainingEntry57, trainingEntry58, trainingEntry59, trainingEntry60, trainingEntry61, trainingEntry62, trainingEntry63, trainingEntry64, trainingEntry65, trainingEntry66, trainingEntry67, trainingEntry68, trainingEntry69, trainingEntry70, trainingEntry71, trainingEntry72, trainingEntry73, trainingEntry74, trainingEntry75, new TrainingEntry(Exercise.BLOCK_OF_WORDS, ModePresets.getMode(), false, 4, null)};
                // Training 5L, with 7 and true.
                Module module6 = new Module(new Training(5L, ListFactory.listOf(trainingEntryArr6)), 7, true);
                return module6;
            // Every index outside 0 to 28 lands here, including negative ones. An unknown index
            // therefore returns this Module (Training 6L) instead of failing, and a new case must
            // take a number below 29, or it will shadow nothing and never be reached.
            default:
                Exercise exercise12 = Exercise.COLOR_CONFUSION;
                TrainingEntry trainingEntry76 = new TrainingEntry(exercise12, null, false, 6, null);
                Exercise exercise13 = Exercise.REMEMBER_NUMBERS;
                TrainingEntry trainingEntry77 = new TrainingEntry(exercise13, SpeedPresets.getMediumSpeed(), false, 4, null);
                TrainingEntry trainingEntry78 = new TrainingEntry(Exercise.PAIRS_OF_WORDS, null, false, 6, null);
                TrainingEntry trainingEntry79 = new TrainingEntry(Exercise.EVEN_NUMBERS, null, false, 6, null);
                TrainingEntry trainingEntry80 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getPrimaryTally(), false, 4, null);
                TrainingEntry trainingEntry81 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.getBoard7x7(), false, 4, null);
                TrainingEntry trainingEntry82 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false, 4, null);
                TrainingEntry trainingEntry83 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false, 4, null);
                TrainingEntry trainingEntry84 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.getRuleSet4(), false, 4, null);
                TrainingEntry trainingEntry85 = new TrainingEntry(Exercise.LINE_OF_SIGHT, BoardPresets.board7x9.getValue(), false, 4, null);
                TrainingEntry trainingEntry86 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet8.getValue(), false, 4, null);
                TrainingEntry trainingEntry87 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet8.getValue(), false, 4, null);
                TrainingEntry trainingEntry88 = new TrainingEntry(Exercise.SCHULTE_TABLE, RulePresets.ruleSet8.getValue(), false, 4, null);
                TrainingEntry trainingEntry89 = new TrainingEntry(Exercise.RUNNING_WORDS, TallyPresets.getSecondaryTally(), false, 4, null);
                TrainingEntry trainingEntry90 = new TrainingEntry(Exercise.GREEN_DOT, TimerPresets.shortTimer.getValue(), false, 4, null);
                // Fifteen entries. Each of rule sets 4 and 8 is repeated three times in a row.
                TrainingEntry[] trainingEntryArr7 = {trainingEntry76, trainingEntry77, trainingEntry78, trainingEntry79, trainingEntry80, trainingEntry81, trainingEntry82, trainingEntry83, trainingEntry84, trainingEntry85, trainingEntry86, trainingEntry87, trainingEntry88, trainingEntry89, trainingEntry90};
                // The three-argument Module form with 8 and true.
                Module module7 = new Module(new Training(6L, ListFactory.listOf(trainingEntryArr7)), 8, true);
                return module7;
        }
    }
}
