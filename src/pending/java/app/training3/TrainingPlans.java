package app.training3;

import app.data.mode.BlockOfWordsConfig;
import app.data.mode.ColumnsOfWordsConfig;
import app.data.mode.FlashOfWordsConfig;
import app.data.mode.FocusingOfAttentionConfig;
import app.data.mode.GreenDotConfig;
import app.data.mode.LineOfSightConfig;
import app.data.mode.MathematicsConfig;
import app.data.mode.SolveRexConfig;
import app.data.mode.WeldeVioConfig;
import app.data.mode.RunningWordsConfig;
import app.data.mode.MideLiaConfig;
import app.presets.BoardPresets;
import app.presets.DelayPresets;
import app.presets.DifficultyPresets;
import app.presets.ItemPresets;
import app.presets.LayoutPresets;
import app.presets.ModePresets;
import app.presets.RulePresets;
import app.presets.SpeedPresets;
import app.presets.TallyPresets;
import app.presets.TimerPresets;
import app.presets.VariantPresets;
import exercise.Exercise;
import i10.a_2;
import training.Module;
import training.Training;
import training.TrainingEntry;
import u00.i_2;
import u00.s_2;
import v00.z_2;

import java.util.List;

/**
 * Builds one of the fixed training plans, chosen by the variant number. Variants 0 to 12 each give
 * one Module, and any other value gives the list of all twenty plans. Because of that, invoke is
 * declared to return Object, and callers must check which shape they got back.
 */
public final class TrainingPlans implements a_2 {
    /**
     * Chosen once in the constructor and never changed, so every call to invoke on the same
     * instance builds the same plan. Plain variants also rebuild every entry on each call, because
     * nothing is cached here.
     */
    public final int variant;

    public TrainingPlans(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // The cases map to training ids as case n to id n + 7, so case 0 gives 7 and case 12 gives
        // 19. Renumbering a case without moving its id would attach a different plan to a stored
        // id.
        switch (variant) {
            case 0: {
                Exercise exercise = Exercise.MATHEMATICS;
                MathematicsConfig config = (MathematicsConfig) DifficultyPresets.mediumDifficulty.getValue();
                // In every plan shown, entries with a preset config pass 4 here and entries with a
                // null config pass 6. Keep that pairing when adding an entry, unless TrainingEntry
                // is known to treat the value differently.
                TrainingEntry entry = new TrainingEntry(exercise, config, false, 4, null);

                Exercise exercise2 = Exercise.COLOR_CONFUSION;
                // This exercise takes no config. Null is passed deliberately and is paired with 6
                // instead of 4.
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false, 6, null);

                Exercise exercise3 = Exercise.REMEMBER_WORDS;
                WeldeVioConfig config3 = DelayPresets.mediumDelay();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false, 4, null);

                Exercise exercise4 = Exercise.CONCENTRATION;
                TrainingEntry entry4 = new TrainingEntry(exercise4, null, false, 6, null);

                Exercise exercise5 = Exercise.SCHULTE_TABLE;
                // Each MideLia entry asks the preset for its config again instead of reusing
                // one variable. If a preset hands back a new object per call, the entries then do
                // not share mutable state, so keep one call per entry.
                MideLiaConfig config5 = RulePresets.thirdRules();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false, 4, null);
                MideLiaConfig config6 = RulePresets.thirdRules();
                TrainingEntry entry6 = new TrainingEntry(exercise5, config6, false, 4, null);

                Exercise exercise7 = Exercise.RUNNING_WORDS;
                RunningWordsConfig config7 = TallyPresets.primaryTally();
                TrainingEntry entry7 = new TrainingEntry(exercise7, config7, false, 4, null);

                Exercise exercise8 = Exercise.LINE_OF_SIGHT;
                LineOfSightConfig config8 = BoardPresets.thirdBoard();
                TrainingEntry entry8 = new TrainingEntry(exercise8, config8, false, 4, null);

                MideLiaConfig config9 = RulePresets.firstRules();
                TrainingEntry entry9 = new TrainingEntry(exercise5, config9, false, 4, null);
                MideLiaConfig config10 = RulePresets.firstRules();
                TrainingEntry entry10 = new TrainingEntry(exercise5, config10, false, 4, null);

                RunningWordsConfig config11 = TallyPresets.secondaryTally();
                TrainingEntry entry11 = new TrainingEntry(exercise7, config11, false, 4, null);

                // Some presets are read through getValue and cast, not through a factory method. A
                // preset holding a different config type would fail here with ClassCastException
                // when this plan is built, not at compile time.
                LineOfSightConfig config12 = (LineOfSightConfig) BoardPresets.eighthBoard.getValue();
                TrainingEntry entry12 = new TrainingEntry(exercise8, config12, false, 4, null);

                MideLiaConfig config13 = RulePresets.eighthRules();
                TrainingEntry entry13 = new TrainingEntry(exercise5, config13, false, 4, null);
                MideLiaConfig config14 = RulePresets.eighthRules();
                TrainingEntry entry14 = new TrainingEntry(exercise5, config14, false, 4, null);

                Exercise exercise15 = Exercise.COLUMNS_OF_WORDS;
                ColumnsOfWordsConfig config15 = LayoutPresets.classicLayout();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false, 4, null);
                ColumnsOfWordsConfig config16 = LayoutPresets.compactLayout();
                TrainingEntry entry16 = new TrainingEntry(exercise15, config16, false, 4, null);
                ColumnsOfWordsConfig config17 = LayoutPresets.wideLayout();
                TrainingEntry entry17 = new TrainingEntry(exercise15, config17, false, 4, null);

                Exercise exercise18 = Exercise.FLASH_OF_WORDS;
                FlashOfWordsConfig config18 = VariantPresets.standardVariant();
                TrainingEntry entry18 = new TrainingEntry(exercise18, config18, false, 4, null);
                FlashOfWordsConfig config19 = VariantPresets.quickVariant();
                TrainingEntry entry19 = new TrainingEntry(exercise18, config19, false, 4, null);
                FlashOfWordsConfig config20 = VariantPresets.largeVariant();
                TrainingEntry entry20 = new TrainingEntry(exercise18, config20, false, 4, null);

                Exercise exercise21 = Exercise.BLOCK_OF_WORDS;
                BlockOfWordsConfig config21 = ModePresets.mode();
                TrainingEntry entry21 = new TrainingEntry(exercise21, config21, false, 4, null);

                // List order is the order the exercises run in. Entries are listed by their build
                // order, so a new entry must be placed in this array as well as built above, or it
                // is silently left out.
                List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                        entry,
                        entry2,
                        entry3,
                        entry4,
                        entry5,
                        entry6,
                        entry7,
                        entry8,
                        entry9,
                        entry10,
                        entry11,
                        entry12,
                        entry13,
                        entry14,
                        entry15,
                        entry16,
                        entry17,
                        entry18,
                        entry19,
                        entry20,
                        entry21
                });

                // Id 7 belongs to variant 0. Ids must stay unique across the plans, because the
                // default branch gathers all of them into one list.
                Training training = new Training(7L, entries);
                // Only this plan passes 9. Every other plan passes 10, so check before making this
                // one match the rest.
                return new Module(
                        training,
                        9,
                        true
                );
            }
            case 1: {
                // An exercise with no config, paired with 6 like the other null-config entries.
                Exercise exercise = Exercise.UNCONFIGURED;
                TrainingEntry entry = new TrainingEntry(exercise, null, false, 6, null);

                Exercise exercise2 = Exercise.REMEMBER_WORDS;
                WeldeVioConfig config2 = DelayPresets.mediumDelay();
                TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false, 4, null);

                Exercise exercise3 = Exercise.PAIRS_OF_WORDS;
                TrainingEntry entry3 = new TrainingEntry(exercise3, null, false, 6, null);

                Exercise exercise4 = Exercise.EVEN_NUMBERS;
                TrainingEntry entry4 = new TrainingEntry(exercise4, null, false, 6, null);

                Exercise exercise5 = Exercise.LINE_OF_SIGHT;
                LineOfSightConfig config5 = BoardPresets.thirdBoard();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false, 4, null);

                Exercise exercise6 = Exercise.RUNNING_WORDS;
                RunningWordsConfig config6 = TallyPresets.primaryTally();
                TrainingEntry entry6 = new TrainingEntry(exercise6, config6, false, 4, null);

                Exercise exercise7 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config7 = RulePresets.sixthRules();
                TrainingEntry entry7 = new TrainingEntry(exercise7, config7, false, 4, null);
                MideLiaConfig config8 = RulePresets.sixthRules();
                TrainingEntry entry8 = new TrainingEntry(exercise7, config8, false, 4, null);
                MideLiaConfig config9 = RulePresets.sixthRules();
                TrainingEntry entry9 = new TrainingEntry(exercise7, config9, false, 4, null);

                LineOfSightConfig config10 = BoardPresets.fourthBoard();
                TrainingEntry entry10 = new TrainingEntry(exercise5, config10, false, 4, null);

                RunningWordsConfig config11 = TallyPresets.secondaryTally();
                TrainingEntry entry11 = new TrainingEntry(exercise6, config11, false, 4, null);

                // The preset is held in a local and read three times, so all three entries come
                // from the same source. Whether getValue returns the same object each time depends
                // on s_2.
                s_2 rules = RulePresets.twelfthRules;
                MideLiaConfig config12 = (MideLiaConfig) rules.getValue();
                TrainingEntry entry12 = new TrainingEntry(exercise7, config12, false, 4, null);
                MideLiaConfig config13 = (MideLiaConfig) rules.getValue();
                TrainingEntry entry13 = new TrainingEntry(exercise7, config13, false, 4, null);
                MideLiaConfig config14 = (MideLiaConfig) rules.getValue();
                TrainingEntry entry14 = new TrainingEntry(exercise7, config14, false, 4, null);

                Exercise exercise15 = Exercise.FOCUSING_OF_ATTENTION;
                // Cast from a lazily read preset value. The preset must hold a
                // FocusingOfAttentionConfig, or this plan throws when it is built.
                FocusingOfAttentionConfig config15 = (FocusingOfAttentionConfig) ItemPresets.cupItem.getValue();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false, 4, null);

                List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                        entry,
                        entry2,
                        entry3,
                        entry4,
                        entry5,
                        entry6,
                        entry7,
                        entry8,
                        entry9,
                        entry10,
                        entry11,
                        entry12,
                        entry13,
                        entry14,
                        entry15
                });

                // Id 8 belongs to variant 1.
                Training training = new Training(8L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            case 2: {
                Exercise exercise = Exercise.MATHEMATICS;
                // Same Mathematics difficulty as variant 0. Variants 4 and 6 use mixedDifficulty,
                // and variants 8 and 11 use hardDifficulty.
                MathematicsConfig config = (MathematicsConfig) DifficultyPresets.mediumDifficulty.getValue();
                TrainingEntry entry = new TrainingEntry(exercise, config, false, 4, null);

                Exercise exercise2 = Exercise.COLOR_CONFUSION;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false, 6, null);

                Exercise exercise3 = Exercise.REMEMBER_NUMBERS;
                SolveRexConfig config3 = SpeedPresets.mediumSpeed();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false, 4, null);

                Exercise exercise4 = Exercise.CONCENTRATION;
                TrainingEntry entry4 = new TrainingEntry(exercise4, null, false, 6, null);

                Exercise exercise5 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config5 = RulePresets.thirdRules();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false, 4, null);
                MideLiaConfig config6 = RulePresets.thirdRules();
                TrainingEntry entry6 = new TrainingEntry(exercise5, config6, false, 4, null);
                MideLiaConfig config7 = RulePresets.thirdRules();
                TrainingEntry entry7 = new TrainingEntry(exercise5, config7, false, 4, null);

                Exercise exercise8 = Exercise.LINE_OF_SIGHT;
                LineOfSightConfig config8 = BoardPresets.fourthBoard();
                TrainingEntry entry8 = new TrainingEntry(exercise8, config8, false, 4, null);

                Exercise exercise9 = Exercise.RUNNING_WORDS;
                RunningWordsConfig config9 = TallyPresets.secondaryTally();
                TrainingEntry entry9 = new TrainingEntry(exercise9, config9, false, 4, null);

                MideLiaConfig config10 = RulePresets.fifthRules();
                TrainingEntry entry10 = new TrainingEntry(exercise5, config10, false, 4, null);
                MideLiaConfig config11 = RulePresets.fifthRules();
                TrainingEntry entry11 = new TrainingEntry(exercise5, config11, false, 4, null);
                MideLiaConfig config12 = RulePresets.fifthRules();
                TrainingEntry entry12 = new TrainingEntry(exercise5, config12, false, 4, null);

                LineOfSightConfig config13 = BoardPresets.thirdBoard();
                TrainingEntry entry13 = new TrainingEntry(exercise8, config13, false, 4, null);

                RunningWordsConfig config14 = TallyPresets.primaryTally();
                TrainingEntry entry14 = new TrainingEntry(exercise9, config14, false, 4, null);

                Exercise exercise15 = Exercise.GREEN_DOT;
                GreenDotConfig config15 = TimerPresets.mediumTimer();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false, 4, null);

                List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                        entry,
                        entry2,
                        entry3,
                        entry4,
                        entry5,
                        entry6,
                        entry7,
                        entry8,
                        entry9,
                        entry10,
                        entry11,
                        entry12,
                        entry13,
                        entry14,
                        entry15
                });

                // Id 9 belongs to variant 2.
                Training training = new Training(9L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            case 3: {
                Exercise exercise = Exercise.UNCONFIGURED;
                // Variant 3 opens with three null-config exercises in a row, each paired with 6.
                TrainingEntry entry = new TrainingEntry(exercise, null, false, 6, null);

                Exercise exercise2 = Exercise.EVEN_NUMBERS;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false, 6, null);

                Exercise exercise3 = Exercise.PAIRS_OF_WORDS;
                TrainingEntry entry3 = new TrainingEntry(exercise3, null, false, 6, null);

                Exercise exercise4 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config4 = RulePresets.firstRules();
                TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false, 4, null);
                MideLiaConfig config5 = RulePresets.firstRules();
                TrainingEntry entry5 = new TrainingEntry(exercise4, config5, false, 4, null);

                Exercise exercise6 = Exercise.LINE_OF_SIGHT;
                LineOfSightConfig config6 = BoardPresets.thirdBoard();
                TrainingEntry entry6 = new TrainingEntry(exercise6, config6, false, 4, null);

                Exercise exercise7 = Exercise.RUNNING_WORDS;
                RunningWordsConfig config7 = TallyPresets.primaryTally();
                TrainingEntry entry7 = new TrainingEntry(exercise7, config7, false, 4, null);

                MideLiaConfig config8 = RulePresets.eighthRules();
                TrainingEntry entry8 = new TrainingEntry(exercise4, config8, false, 4, null);
                MideLiaConfig config9 = RulePresets.eighthRules();
                TrainingEntry entry9 = new TrainingEntry(exercise4, config9, false, 4, null);

                LineOfSightConfig config10 = BoardPresets.fourthBoard();
                TrainingEntry entry10 = new TrainingEntry(exercise6, config10, false, 4, null);

                RunningWordsConfig config11 = TallyPresets.secondaryTally();
                TrainingEntry entry11 = new TrainingEntry(exercise7, config11, false, 4, null);

                MideLiaConfig config12 = RulePresets.fifthRules();
                TrainingEntry entry12 = new TrainingEntry(exercise4, config12, false, 4, null);
                MideLiaConfig config13 = RulePresets.fifthRules();
                TrainingEntry entry13 = new TrainingEntry(exercise4, config13, false, 4, null);

                Exercise exercise14 = Exercise.COLUMNS_OF_WORDS;
                ColumnsOfWordsConfig config14 = LayoutPresets.classicLayout();
                TrainingEntry entry14 = new TrainingEntry(exercise14, config14, false, 4, null);
                ColumnsOfWordsConfig config15 = LayoutPresets.compactLayout();
                TrainingEntry entry15 = new TrainingEntry(exercise14, config15, false, 4, null);
                ColumnsOfWordsConfig config16 = LayoutPresets.wideLayout();
                TrainingEntry entry16 = new TrainingEntry(exercise14, config16, false, 4, null);

                Exercise exercise17 = Exercise.FLASH_OF_WORDS;
                FlashOfWordsConfig config17 = VariantPresets.standardVariant();
                TrainingEntry entry17 = new TrainingEntry(exercise17, config17, false, 4, null);
                FlashOfWordsConfig config18 = VariantPresets.quickVariant();
                TrainingEntry entry18 = new TrainingEntry(exercise17, config18, false, 4, null);
                FlashOfWordsConfig config19 = VariantPresets.largeVariant();
                TrainingEntry entry19 = new TrainingEntry(exercise17, config19, false, 4, null);

                Exercise exercise20 = Exercise.BLOCK_OF_WORDS;
                BlockOfWordsConfig config20 = ModePresets.mode();
                TrainingEntry entry20 = new TrainingEntry(exercise20, config20, false, 4, null);

                List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                        entry,
                        entry2,
                        entry3,
                        entry4,
                        entry5,
                        entry6,
                        entry7,
                        entry8,
                        entry9,
                        entry10,
                        entry11,
                        entry12,
                        entry13,
                        entry14,
                        entry15,
                        entry16,
                        entry17,
                        entry18,
                        entry19,
                        entry20
                });

                // Id 10 belongs to variant 3.
                Training training = new Training(10L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            case 4: {
                Exercise exercise = Exercise.MATHEMATICS;
                MathematicsConfig config = (MathematicsConfig) DifficultyPresets.mixedDifficulty.getValue();
                TrainingEntry entry = new TrainingEntry(exercise, config, false, 4, null);

                Exercise exercise2 = Exercise.COLOR_CONFUSION;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false, 6, null);

                Exercise exercise3 = Exercise.REMEMBER_NUMBERS;
                SolveRexConfig config3 = SpeedPresets.mediumSpeed();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false, 4, null);

                Exercise exercise4 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config4 = RulePresets.thirdRules();
                TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false, 4, null);
                MideLiaConfig config5 = RulePresets.thirdRules();
                TrainingEntry entry5 = new TrainingEntry(exercise4, config5, false, 4, null);
                MideLiaConfig config6 = RulePresets.thirdRules();
                TrainingEntry entry6 = new TrainingEntry(exercise4, config6, false, 4, null);
                MideLiaConfig config7 = RulePresets.thirdRules();
                TrainingEntry entry7 = new TrainingEntry(exercise4, config7, false, 4, null);

                Exercise exercise8 = Exercise.LINE_OF_SIGHT;
                LineOfSightConfig config8 = BoardPresets.thirdBoard();
                TrainingEntry entry8 = new TrainingEntry(exercise8, config8, false, 4, null);

                Exercise exercise9 = Exercise.RUNNING_WORDS;
                RunningWordsConfig config9 = TallyPresets.primaryTally();
                TrainingEntry entry9 = new TrainingEntry(exercise9, config9, false, 4, null);

                MideLiaConfig config10 = RulePresets.fourthRules();
                TrainingEntry entry10 = new TrainingEntry(exercise4, config10, false, 4, null);
                MideLiaConfig config11 = RulePresets.fourthRules();
                TrainingEntry entry11 = new TrainingEntry(exercise4, config11, false, 4, null);
                MideLiaConfig config12 = RulePresets.fourthRules();
                TrainingEntry entry12 = new TrainingEntry(exercise4, config12, false, 4, null);

                // A fourth fourthRules entry, built apart from the three above it but with the
                // same preset. The plan therefore holds four fourthRules tables in a row, and
                // removing this block leaves three.
                MideLiaConfig config13 = RulePresets.fourthRules();
                TrainingEntry entry13 = new TrainingEntry(exercise4, config13, false, 4, null);

                LineOfSightConfig config14 = BoardPresets.secondBoard();
                TrainingEntry entry14 = new TrainingEntry(exercise8, config14, false, 4, null);

                RunningWordsConfig config15 = TallyPresets.secondaryTally();
                TrainingEntry entry15 = new TrainingEntry(exercise9, config15, false, 4, null);

                Exercise exercise16 = Exercise.GREEN_DOT;
                GreenDotConfig config16 = TimerPresets.mediumTimer();
                TrainingEntry entry16 = new TrainingEntry(exercise16, config16, false, 4, null);

                List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                        entry,
                        entry2,
                        entry3,
                        entry4,
                        entry5,
                        entry6,
                        entry7,
                        entry8,
                        entry9,
                        entry10,
                        entry11,
                        entry12,
                        entry13,
                        entry14,
                        entry15,
                        entry16
                });

                // Id 11 belongs to variant 4.
                Training training = new Training(11L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            case 5: {
                Exercise exercise = Exercise.REMEMBER_WORDS;
                WeldeVioConfig config = DelayPresets.mediumDelay();
                TrainingEntry entry = new TrainingEntry(exercise, config, false, 4, null);

                Exercise exercise2 = Exercise.CONCENTRATION;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false, 6, null);

                Exercise exercise3 = Exercise.LINE_OF_SIGHT;
                LineOfSightConfig config3 = BoardPresets.thirdBoard();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false, 4, null);

                Exercise exercise4 = Exercise.RUNNING_WORDS;
                RunningWordsConfig config4 = TallyPresets.primaryTally();
                TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false, 4, null);

                Exercise exercise5 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config5 = RulePresets.sixthRules();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false, 4, null);
                MideLiaConfig config6 = RulePresets.sixthRules();
                TrainingEntry entry6 = new TrainingEntry(exercise5, config6, false, 4, null);
                MideLiaConfig config7 = RulePresets.sixthRules();
                TrainingEntry entry7 = new TrainingEntry(exercise5, config7, false, 4, null);
                MideLiaConfig config8 = RulePresets.sixthRules();
                TrainingEntry entry8 = new TrainingEntry(exercise5, config8, false, 4, null);

                LineOfSightConfig config9 = BoardPresets.secondBoard();
                TrainingEntry entry9 = new TrainingEntry(exercise3, config9, false, 4, null);

                RunningWordsConfig config10 = TallyPresets.secondaryTally();
                TrainingEntry entry10 = new TrainingEntry(exercise4, config10, false, 4, null);

                MideLiaConfig config11 = RulePresets.fourthRules();
                TrainingEntry entry11 = new TrainingEntry(exercise5, config11, false, 4, null);
                MideLiaConfig config12 = RulePresets.fourthRules();
                TrainingEntry entry12 = new TrainingEntry(exercise5, config12, false, 4, null);
                MideLiaConfig config13 = RulePresets.fourthRules();
                TrainingEntry entry13 = new TrainingEntry(exercise5, config13, false, 4, null);
                MideLiaConfig config14 = RulePresets.fourthRules();
                TrainingEntry entry14 = new TrainingEntry(exercise5, config14, false, 4, null);

                Exercise exercise15 = Exercise.COLUMNS_OF_WORDS;
                ColumnsOfWordsConfig config15 = LayoutPresets.classicLayout();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false, 4, null);
                ColumnsOfWordsConfig config16 = LayoutPresets.compactLayout();
                TrainingEntry entry16 = new TrainingEntry(exercise15, config16, false, 4, null);
                ColumnsOfWordsConfig config17 = LayoutPresets.wideLayout();
                TrainingEntry entry17 = new TrainingEntry(exercise15, config17, false, 4, null);

                Exercise exercise18 = Exercise.FLASH_OF_WORDS;
                FlashOfWordsConfig config18 = VariantPresets.standardVariant();
                TrainingEntry entry18 = new TrainingEntry(exercise18, config18, false, 4, null);
                FlashOfWordsConfig config19 = VariantPresets.quickVariant();
                TrainingEntry entry19 = new TrainingEntry(exercise18, config19, false, 4, null);
                FlashOfWordsConfig config20 = VariantPresets.largeVariant();
                TrainingEntry entry20 = new TrainingEntry(exercise18, config20, false, 4, null);

                Exercise exercise21 = Exercise.BLOCK_OF_WORDS;
                BlockOfWordsConfig config21 = ModePresets.mode();
                TrainingEntry entry21 = new TrainingEntry(exercise21, config21, false, 4, null);

                List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                        entry,
                        entry2,
                        entry3,
                        entry4,
                        entry5,
                        entry6,
                        entry7,
                        entry8,
                        entry9,
                        entry10,
                        entry11,
                        entry12,
                        entry13,
                        entry14,
                        entry15,
                        entry16,
                        entry17,
                        entry18,
                        entry19,
                        entry20,
                        entry21
                });

                // Id 12 belongs to variant 5. This plan has no Mathematics entry and opens with
                // WeldeVio.
                Training training = new Training(12L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            case 6: {
                Exercise exercise = Exercise.MATHEMATICS;
                MathematicsConfig config = (MathematicsConfig) DifficultyPresets.mixedDifficulty.getValue();
                TrainingEntry entry = new TrainingEntry(exercise, config, false, 4, null);

                Exercise exercise2 = Exercise.REMEMBER_NUMBERS;
                SolveRexConfig config2 = SpeedPresets.mediumSpeed();
                TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false, 4, null);

                Exercise exercise3 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config3 = RulePresets.firstRules();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false, 4, null);
                MideLiaConfig config4 = RulePresets.firstRules();
                TrainingEntry entry4 = new TrainingEntry(exercise3, config4, false, 4, null);

                Exercise exercise5 = Exercise.LINE_OF_SIGHT;
                LineOfSightConfig config5 = BoardPresets.secondBoard();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false, 4, null);

                Exercise exercise6 = Exercise.RUNNING_WORDS;
                RunningWordsConfig config6 = TallyPresets.secondaryTally();
                TrainingEntry entry6 = new TrainingEntry(exercise6, config6, false, 4, null);

                MideLiaConfig config7 = RulePresets.eighthRules();
                TrainingEntry entry7 = new TrainingEntry(exercise3, config7, false, 4, null);
                MideLiaConfig config8 = RulePresets.eighthRules();
                TrainingEntry entry8 = new TrainingEntry(exercise3, config8, false, 4, null);

                // Same cast lazy preset as in variant 0, so the same type rule applies.
                LineOfSightConfig config9 = (LineOfSightConfig) BoardPresets.eighthBoard.getValue();
                TrainingEntry entry9 = new TrainingEntry(exercise5, config9, false, 4, null);

                RunningWordsConfig config10 = TallyPresets.primaryTally();
                TrainingEntry entry10 = new TrainingEntry(exercise6, config10, false, 4, null);

                MideLiaConfig config11 = RulePresets.fourthRules();
                TrainingEntry entry11 = new TrainingEntry(exercise3, config11, false, 4, null);
                MideLiaConfig config12 = RulePresets.fourthRules();
                TrainingEntry entry12 = new TrainingEntry(exercise3, config12, false, 4, null);
                MideLiaConfig config13 = RulePresets.fourthRules();
                TrainingEntry entry13 = new TrainingEntry(exercise3, config13, false, 4, null);
                MideLiaConfig config14 = RulePresets.fourthRules();
                TrainingEntry entry14 = new TrainingEntry(exercise3, config14, false, 4, null);

                Exercise exercise15 = Exercise.FOCUSING_OF_ATTENTION;
                FocusingOfAttentionConfig config15 = (FocusingOfAttentionConfig) ItemPresets.cupItem.getValue();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false, 4, null);

                List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                        entry,
                        entry2,
                        entry3,
                        entry4,
                        entry5,
                        entry6,
                        entry7,
                        entry8,
                        entry9,
                        entry10,
                        entry11,
                        entry12,
                        entry13,
                        entry14,
                        entry15
                });

                // Id 13 belongs to variant 6.
                Training training = new Training(13L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            case 7: {
                Exercise exercise = Exercise.EVEN_NUMBERS;
                TrainingEntry entry = new TrainingEntry(exercise, null, false, 6, null);

                Exercise exercise2 = Exercise.CONCENTRATION;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false, 6, null);

                Exercise exercise3 = Exercise.LINE_OF_SIGHT;
                LineOfSightConfig config3 = BoardPresets.fourthBoard();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false, 4, null);

                Exercise exercise4 = Exercise.RUNNING_WORDS;
                RunningWordsConfig config4 = TallyPresets.primaryTally();
                TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false, 4, null);

                Exercise exercise5 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config5 = RulePresets.thirdRules();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false, 4, null);
                MideLiaConfig config6 = RulePresets.thirdRules();
                TrainingEntry entry6 = new TrainingEntry(exercise5, config6, false, 4, null);
                MideLiaConfig config7 = RulePresets.thirdRules();
                TrainingEntry entry7 = new TrainingEntry(exercise5, config7, false, 4, null);
                MideLiaConfig config8 = RulePresets.thirdRules();
                TrainingEntry entry8 = new TrainingEntry(exercise5, config8, false, 4, null);
                MideLiaConfig config9 = RulePresets.thirdRules();
                TrainingEntry entry9 = new TrainingEntry(exercise5, config9, false, 4, null);

                RunningWordsConfig config10 = TallyPresets.secondaryTally();
                TrainingEntry entry10 = new TrainingEntry(exercise4, config10, false, 4, null);

                MideLiaConfig config11 = RulePresets.seventhRules();
                TrainingEntry entry11 = new TrainingEntry(exercise5, config11, false, 4, null);
                MideLiaConfig config12 = RulePresets.seventhRules();
                TrainingEntry entry12 = new TrainingEntry(exercise5, config12, false, 4, null);

                LineOfSightConfig config13 = BoardPresets.secondBoard();
                TrainingEntry entry13 = new TrainingEntry(exercise3, config13, false, 4, null);

                RunningWordsConfig config14 = TallyPresets.primaryTally();
                TrainingEntry entry14 = new TrainingEntry(exercise4, config14, false, 4, null);

                Exercise exercise15 = Exercise.COLUMNS_OF_WORDS;
                ColumnsOfWordsConfig config15 = LayoutPresets.classicLayout();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false, 4, null);
                ColumnsOfWordsConfig config16 = LayoutPresets.compactLayout();
                TrainingEntry entry16 = new TrainingEntry(exercise15, config16, false, 4, null);
                ColumnsOfWordsConfig config17 = LayoutPresets.wideLayout();
                TrainingEntry entry17 = new TrainingEntry(exercise15, config17, false, 4, null);

                Exercise exercise18 = Exercise.FLASH_OF_WORDS;
                FlashOfWordsConfig config18 = VariantPresets.standardVariant();
                TrainingEntry entry18 = new TrainingEntry(exercise18, config18, false, 4, null);
                FlashOfWordsConfig config19 = VariantPresets.quickVariant();
                TrainingEntry entry19 = new TrainingEntry(exercise18, config19, false, 4, null);
                FlashOfWordsConfig config20 = VariantPresets.largeVariant();
                TrainingEntry entry20 = new TrainingEntry(exercise18, config20, false, 4, null);

                Exercise exercise21 = Exercise.BLOCK_OF_WORDS;
                BlockOfWordsConfig config21 = ModePresets.mode();
                TrainingEntry entry21 = new TrainingEntry(exercise21, config21, false, 4, null);

                List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                        entry,
                        entry2,
                        entry3,
                        entry4,
                        entry5,
                        entry6,
                        entry7,
                        entry8,
                        entry9,
                        entry10,
                        entry11,
                        entry12,
                        entry13,
                        entry14,
                        entry15,
                        entry16,
                        entry17,
                        entry18,
                        entry19,
                        entry20,
                        entry21
                });

                // Id 14 belongs to variant 7.
                Training training = new Training(14L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            case 8: {
                Exercise exercise = Exercise.MATHEMATICS;
                MathematicsConfig config = (MathematicsConfig) DifficultyPresets.hardDifficulty.getValue();
                TrainingEntry entry = new TrainingEntry(exercise, config, false, 4, null);

                Exercise exercise2 = Exercise.CONCENTRATION;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false, 6, null);

                Exercise exercise3 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config3 = RulePresets.thirdRules();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false, 4, null);
                MideLiaConfig config4 = RulePresets.thirdRules();
                TrainingEntry entry4 = new TrainingEntry(exercise3, config4, false, 4, null);

                Exercise exercise5 = Exercise.LINE_OF_SIGHT;
                LineOfSightConfig config5 = BoardPresets.fourthBoard();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false, 4, null);

                Exercise exercise6 = Exercise.RUNNING_WORDS;
                RunningWordsConfig config6 = TallyPresets.primaryTally();
                TrainingEntry entry6 = new TrainingEntry(exercise6, config6, false, 4, null);

                MideLiaConfig config7 = RulePresets.firstRules();
                TrainingEntry entry7 = new TrainingEntry(exercise3, config7, false, 4, null);
                MideLiaConfig config8 = RulePresets.firstRules();
                TrainingEntry entry8 = new TrainingEntry(exercise3, config8, false, 4, null);

                LineOfSightConfig config9 = BoardPresets.secondBoard();
                TrainingEntry entry9 = new TrainingEntry(exercise5, config9, false, 4, null);

                RunningWordsConfig config10 = TallyPresets.primaryTally();
                TrainingEntry entry10 = new TrainingEntry(exercise6, config10, false, 4, null);

                MideLiaConfig config11 = RulePresets.seventhRules();
                TrainingEntry entry11 = new TrainingEntry(exercise3, config11, false, 4, null);
                MideLiaConfig config12 = RulePresets.seventhRules();
                TrainingEntry entry12 = new TrainingEntry(exercise3, config12, false, 4, null);

                Exercise exercise13 = Exercise.COLUMNS_OF_WORDS;
                ColumnsOfWordsConfig config13 = LayoutPresets.classicLayout();
                TrainingEntry entry13 = new TrainingEntry(exercise13, config13, false, 4, null);
                ColumnsOfWordsConfig config14 = LayoutPresets.compactLayout();
                TrainingEntry entry14 = new TrainingEntry(exercise13, config14, false, 4, null);
                ColumnsOfWordsConfig config15 = LayoutPresets.wideLayout();
                TrainingEntry entry15 = new TrainingEntry(exercise13, config15, false, 4, null);

                Exercise exercise16 = Exercise.FLASH_OF_WORDS;
                FlashOfWordsConfig config16 = VariantPresets.standardVariant();
                TrainingEntry entry16 = new TrainingEntry(exercise16, config16, false, 4, null);
                FlashOfWordsConfig config17 = VariantPresets.quickVariant();
                TrainingEntry entry17 = new TrainingEntry(exercise16, config17, false, 4, null);
                FlashOfWordsConfig config18 = VariantPresets.largeVariant();
                TrainingEntry entry18 = new TrainingEntry(exercise16, config18, false, 4, null);

                Exercise exercise19 = Exercise.BLOCK_OF_WORDS;
                BlockOfWordsConfig config19 = ModePresets.mode();
                TrainingEntry entry19 = new TrainingEntry(exercise19, config19, false, 4, null);

                List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                        entry,
                        entry2,
                        entry3,
                        entry4,
                        entry5,
                        entry6,
                        entry7,
                        entry8,
                        entry9,
                        entry10,
                        entry11,
                        entry12,
                        entry13,
                        entry14,
                        entry15,
                        entry16,
                        entry17,
                        entry18,
                        entry19
                });

                // Id 15 belongs to variant 8.
                Training training = new Training(15L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            case 9: {
                Exercise exercise = Exercise.REMEMBER_NUMBERS;
                SolveRexConfig config = SpeedPresets.mediumSpeed();
                TrainingEntry entry = new TrainingEntry(exercise, config, false, 4, null);

                Exercise exercise2 = Exercise.LINE_OF_SIGHT;
                LineOfSightConfig config2 = BoardPresets.secondBoard();
                TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false, 4, null);

                Exercise exercise3 = Exercise.RUNNING_WORDS;
                RunningWordsConfig config3 = TallyPresets.primaryTally();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false, 4, null);

                Exercise exercise4 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config4 = RulePresets.firstRules();
                TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false, 4, null);
                MideLiaConfig config5 = RulePresets.firstRules();
                TrainingEntry entry5 = new TrainingEntry(exercise4, config5, false, 4, null);

                RunningWordsConfig config6 = TallyPresets.secondaryTally();
                TrainingEntry entry6 = new TrainingEntry(exercise3, config6, false, 4, null);

                MideLiaConfig config7 = RulePresets.eighthRules();
                TrainingEntry entry7 = new TrainingEntry(exercise4, config7, false, 4, null);
                MideLiaConfig config8 = RulePresets.eighthRules();
                TrainingEntry entry8 = new TrainingEntry(exercise4, config8, false, 4, null);

                LineOfSightConfig config9 = BoardPresets.secondBoard();
                TrainingEntry entry9 = new TrainingEntry(exercise2, config9, false, 4, null);

                RunningWordsConfig config10 = TallyPresets.primaryTally();
                TrainingEntry entry10 = new TrainingEntry(exercise3, config10, false, 4, null);

                MideLiaConfig config11 = RulePresets.seventhRules();
                TrainingEntry entry11 = new TrainingEntry(exercise4, config11, false, 4, null);
                MideLiaConfig config12 = RulePresets.seventhRules();
                TrainingEntry entry12 = new TrainingEntry(exercise4, config12, false, 4, null);

                Exercise exercise13 = Exercise.GREEN_DOT;
                GreenDotConfig config13 = TimerPresets.mediumTimer();
                TrainingEntry entry13 = new TrainingEntry(exercise13, config13, false, 4, null);

                List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                        entry,
                        entry2,
                        entry3,
                        entry4,
                        entry5,
                        entry6,
                        entry7,
                        entry8,
                        entry9,
                        entry10,
                        entry11,
                        entry12,
                        entry13
                });

                // Id 16 belongs to variant 9. This is the last plan built inline, and later ones
                // are in their own methods.
                Training training = new Training(16L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            // Variants 10 to 12 delegate to helper methods but follow the same entry and Module
            // rules. Each helper returns a single Module.
            case 10:
                return buildPlanSeventeen();
            case 11:
                return buildPlanEighteen();
            case 12:
                return buildPlanNineteen();
            // Reached for any variant outside 0 to 12, negative values included, so an unknown
            // number yields the full list instead of an error. Every plan is read here, so
            // building this list builds all twenty plans unless the lazy values already hold them.
            default: {
                int registryMarker = TrainingPlanRegistry.initMarker;
                // Each LazyValues field is cast to i_2 and its value to Module. A field holding
                // anything but a Module fails here with ClassCastException.
                Module module0 = (Module) ((i_2) LazyValues.firstPlan).getValue();
                Module module1 = (Module) ((i_2) LazyValues.secondPlan).getValue();
                Module module2 = (Module) ((i_2) LazyValues.thirdPlan).getValue();
                Module module3 = (Module) ((i_2) LazyValues.fourthPlan).getValue();
                Module module4 = (Module) ((i_2) LazyValues.fifthPlan).getValue();
                Module module5 = (Module) ((i_2) LazyValues.sixthPlan).getValue();
                Module module6 = (Module) ((i_2) LazyValues.seventhPlan).getValue();
                Module module7 = (Module) ((i_2) LazyValues.eighthPlan).getValue();
                Module module8 = (Module) ((i_2) LazyValues.ninthPlan).getValue();
                Module module9 = (Module) ((i_2) LazyValues.tenthPlan).getValue();
                Module module10 = (Module) ((i_2) LazyValues.eleventhPlan).getValue();
                Module module11 = (Module) ((i_2) LazyValues.twelfthPlan).getValue();
                Module module12 = (Module) ((i_2) LazyValues.thirteenthPlan).getValue();
                Module module13 = (Module) ((i_2) LazyValues.fourteenthPlan).getValue();
                Module module14 = (Module) ((i_2) LazyValues.fifteenthPlan).getValue();
                Module module15 = (Module) ((i_2) LazyValues.sixteenthPlan).getValue();
                Module module16 = (Module) ((i_2) LazyValues.seventeenthPlan).getValue();
                Module module17 = (Module) ((i_2) LazyValues.eighteenthPlan).getValue();
                Module module18 = (Module) ((i_2) LazyValues.nineteenthPlan).getValue();
                Module module19 = (Module) ((i_2) LazyValues.twentiethPlan).getValue();

                // Twenty modules, kept in the order of the fields above. Anything that picks a
                // plan by its position in this list depends on that order.
                List<Module> modules = z_2.i(new Module[]{
                        module0,
                        module1,
                        module2,
                        module3,
                        module4,
                        module5,
                        module6,
                        module7,
                        module8,
                        module9,
                        module10,
                        module11,
                        module12,
                        module13,
                        module14,
                        module15,
                        module16,
                        module17,
                        module18,
                        module19
                });

                // A List, unlike every other branch, which returns a single Module.
                return modules;
            }
        }
    }

    /**
     * Plan for variant 10, with training id 17. Its ColumnsOfWords, FlashOfWords and BlockOfWords
     * entries use the lazily read presets (tall, grid, stack, small, bonus, tiny, alternate) in
     * place of the factory presets used by earlier plans.
     */
    private final Object buildPlanSeventeen() {
        Exercise exercise1 = Exercise.CONCENTRATION;
        // Null config paired with 6, like the null-config entries in the inline plans.
        TrainingEntry entry1 = new TrainingEntry(exercise1, null, false, 6, null);

        Exercise exercise2 = Exercise.LINE_OF_SIGHT;
        LineOfSightConfig config2 = BoardPresets.secondBoard();
        TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false, 4, null);

        Exercise exercise3 = Exercise.RUNNING_WORDS;
        RunningWordsConfig config3 = TallyPresets.primaryTally();
        TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false, 4, null);

        Exercise exercise4 = Exercise.SCHULTE_TABLE;
        MideLiaConfig config4 = RulePresets.fourthRules();
        TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false, 4, null);
        MideLiaConfig config4b = RulePresets.fourthRules();
        TrainingEntry entry5 = new TrainingEntry(exercise4, config4b, false, 4, null);
        MideLiaConfig config4c = RulePresets.fourthRules();
        TrainingEntry entry6 = new TrainingEntry(exercise4, config4c, false, 4, null);

        LineOfSightConfig config5 = BoardPresets.secondBoard();
        TrainingEntry entry7 = new TrainingEntry(exercise2, config5, false, 4, null);

        RunningWordsConfig config6 = TallyPresets.secondaryTally();
        TrainingEntry entry8 = new TrainingEntry(exercise3, config6, false, 4, null);

        MideLiaConfig config7 = RulePresets.seventhRules();
        TrainingEntry entry9 = new TrainingEntry(exercise4, config7, false, 4, null);
        MideLiaConfig config7b = RulePresets.seventhRules();
        TrainingEntry entry10 = new TrainingEntry(exercise4, config7b, false, 4, null);
        MideLiaConfig config7c = RulePresets.seventhRules();
        TrainingEntry entry11 = new TrainingEntry(exercise4, config7c, false, 4, null);

        Exercise exercise5 = Exercise.COLUMNS_OF_WORDS;
        // Cast from a lazy preset, so the preset must hold a ColumnsOfWordsConfig.
        ColumnsOfWordsConfig config8 = (ColumnsOfWordsConfig) LayoutPresets.tallLayout.getValue();
        TrainingEntry entry12 = new TrainingEntry(exercise5, config8, false, 4, null);

        ColumnsOfWordsConfig config9 = (ColumnsOfWordsConfig) LayoutPresets.gridLayout.getValue();
        TrainingEntry entry13 = new TrainingEntry(exercise5, config9, false, 4, null);

        ColumnsOfWordsConfig config10 = (ColumnsOfWordsConfig) LayoutPresets.stackLayout.getValue();
        TrainingEntry entry14 = new TrainingEntry(exercise5, config10, false, 4, null);

        Exercise exercise6 = Exercise.FLASH_OF_WORDS;
        FlashOfWordsConfig config11 = (FlashOfWordsConfig) VariantPresets.smallVariant.getValue();
        TrainingEntry entry15 = new TrainingEntry(exercise6, config11, false, 4, null);

        FlashOfWordsConfig config12 = (FlashOfWordsConfig) VariantPresets.bonusVariant.getValue();
        TrainingEntry entry16 = new TrainingEntry(exercise6, config12, false, 4, null);

        FlashOfWordsConfig config13 = (FlashOfWordsConfig) VariantPresets.tinyVariant.getValue();
        TrainingEntry entry17 = new TrainingEntry(exercise6, config13, false, 4, null);

        Exercise exercise7 = Exercise.BLOCK_OF_WORDS;
        // Cast from a lazy preset, so the preset must hold a BlockOfWordsConfig.
        BlockOfWordsConfig config14 = (BlockOfWordsConfig) ModePresets.alternateMode.getValue();
        TrainingEntry entry18 = new TrainingEntry(exercise7, config14, false, 4, null);

        List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                entry1,
                entry2,
                entry3,
                entry4,
                entry5,
                entry6,
                entry7,
                entry8,
                entry9,
                entry10,
                entry11,
                entry12,
                entry13,
                entry14,
                entry15,
                entry16,
                entry17,
                entry18
        });

        // Id 17 belongs to variant 10.
        Training training = new Training(17L, entries);
        return new Module(
                training,
                10,
                true
        );
    }

    /**
     * Plan for variant 11, with training id 18. It is the only one of the helper plans that ends
     * with a GreenDot entry after BlockOfWords.
     */
    private final Object buildPlanEighteen() {
        Exercise exercise1 = Exercise.MATHEMATICS;
        MathematicsConfig config1 = (MathematicsConfig) DifficultyPresets.hardDifficulty.getValue();
        TrainingEntry entry1 = new TrainingEntry(exercise1, config1, false, 4, null);

        Exercise exercise2 = Exercise.REMEMBER_NUMBERS;
        SolveRexConfig config2 = SpeedPresets.mediumSpeed();
        TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false, 4, null);

        Exercise exercise3 = Exercise.SCHULTE_TABLE;
        // secondRules appears only in variants 11 and 12.
        MideLiaConfig config3 = RulePresets.secondRules();
        TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false, 4, null);
        MideLiaConfig config3b = RulePresets.secondRules();
        TrainingEntry entry4 = new TrainingEntry(exercise3, config3b, false, 4, null);
        MideLiaConfig config3c = RulePresets.secondRules();
        TrainingEntry entry5 = new TrainingEntry(exercise3, config3c, false, 4, null);

        Exercise exercise4 = Exercise.RUNNING_WORDS;
        RunningWordsConfig config4 = TallyPresets.primaryTally();
        TrainingEntry entry6 = new TrainingEntry(exercise4, config4, false, 4, null);

        Exercise exercise5 = Exercise.LINE_OF_SIGHT;
        // fifthBoard appears only in variants 11 and 12.
        LineOfSightConfig config5 = BoardPresets.fifthBoard();
        TrainingEntry entry7 = new TrainingEntry(exercise5, config5, false, 4, null);

        RunningWordsConfig config6 = TallyPresets.secondaryTally();
        TrainingEntry entry8 = new TrainingEntry(exercise4, config6, false, 4, null);

        MideLiaConfig config7 = RulePresets.seventhRules();
        TrainingEntry entry9 = new TrainingEntry(exercise3, config7, false, 4, null);
        MideLiaConfig config7b = RulePresets.seventhRules();
        TrainingEntry entry10 = new TrainingEntry(exercise3, config7b, false, 4, null);
        MideLiaConfig config7c = RulePresets.seventhRules();
        TrainingEntry entry11 = new TrainingEntry(exercise3, config7c, false, 4, null);

        Exercise exercise6 = Exercise.COLUMNS_OF_WORDS;
        ColumnsOfWordsConfig config8 = LayoutPresets.classicLayout();
        TrainingEntry entry12 = new TrainingEntry(exercise6, config8, false, 4, null);

        ColumnsOfWordsConfig config9 = LayoutPresets.compactLayout();
        TrainingEntry entry13 = new TrainingEntry(exercise6, config9, false, 4, null);

        ColumnsOfWordsConfig config10 = LayoutPresets.wideLayout();
        TrainingEntry entry14 = new TrainingEntry(exercise6, config10, false, 4, null);

        Exercise exercise7 = Exercise.FLASH_OF_WORDS;
        FlashOfWordsConfig config11 = VariantPresets.standardVariant();
        TrainingEntry entry15 = new TrainingEntry(exercise7, config11, false, 4, null);

        FlashOfWordsConfig config12 = VariantPresets.quickVariant();
        TrainingEntry entry16 = new TrainingEntry(exercise7, config12, false, 4, null);

        FlashOfWordsConfig config13 = VariantPresets.largeVariant();
        TrainingEntry entry17 = new TrainingEntry(exercise7, config13, false, 4, null);

        Exercise exercise8 = Exercise.BLOCK_OF_WORDS;
        BlockOfWordsConfig config14 = ModePresets.mode();
        TrainingEntry entry18 = new TrainingEntry(exercise8, config14, false, 4, null);

        Exercise exercise9 = Exercise.GREEN_DOT;
        GreenDotConfig config15 = TimerPresets.mediumTimer();
        TrainingEntry entry19 = new TrainingEntry(exercise9, config15, false, 4, null);

        List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                entry1,
                entry2,
                entry3,
                entry4,
                entry5,
                entry6,
                entry7,
                entry8,
                entry9,
                entry10,
                entry11,
                entry12,
                entry13,
                entry14,
                entry15,
                entry16,
                entry17,
                entry18,
                entry19
        });

        // Id 18 belongs to variant 11.
        Training training = new Training(18L, entries);
        return new Module(
                training,
                10,
                true
        );
    }

    /**
     * Plan for variant 12, with training id 19. It combines secondRules and fifthBoard from
     * variant 11 with the lazy ColumnsOfWords, FlashOfWords and BlockOfWords presets from variant
     * 10.
     */
    private final Object buildPlanNineteen() {
        Exercise exercise1 = Exercise.REMEMBER_NUMBERS;
        SolveRexConfig config1 = SpeedPresets.mediumSpeed();
        TrainingEntry entry1 = new TrainingEntry(exercise1, config1, false, 4, null);

        Exercise exercise2 = Exercise.SCHULTE_TABLE;
        MideLiaConfig config2 = RulePresets.fourthRules();
        TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false, 4, null);
        MideLiaConfig config2b = RulePresets.fourthRules();
        TrainingEntry entry3 = new TrainingEntry(exercise2, config2b, false, 4, null);

        Exercise exercise3 = Exercise.RUNNING_WORDS;
        RunningWordsConfig config3 = TallyPresets.primaryTally();
        TrainingEntry entry4 = new TrainingEntry(exercise3, config3, false, 4, null);

        Exercise exercise4 = Exercise.LINE_OF_SIGHT;
        LineOfSightConfig config4 = BoardPresets.fifthBoard();
        TrainingEntry entry5 = new TrainingEntry(exercise4, config4, false, 4, null);

        MideLiaConfig config5 = RulePresets.secondRules();
        TrainingEntry entry6 = new TrainingEntry(exercise2, config5, false, 4, null);
        MideLiaConfig config5b = RulePresets.secondRules();
        TrainingEntry entry7 = new TrainingEntry(exercise2, config5b, false, 4, null);

        RunningWordsConfig config6 = TallyPresets.secondaryTally();
        TrainingEntry entry8 = new TrainingEntry(exercise3, config6, false, 4, null);

        LineOfSightConfig config6b = BoardPresets.fifthBoard();
        TrainingEntry entry9 = new TrainingEntry(exercise4, config6b, false, 4, null);

        // Held in a local and read twice, as with twelfthRules in variant 1. Both casts need the
        // preset to hold a MideLiaConfig.
        s_2 rules = RulePresets.eighteenthRules;
        MideLiaConfig config7 = (MideLiaConfig) rules.getValue();
        TrainingEntry entry10 = new TrainingEntry(exercise2, config7, false, 4, null);
        MideLiaConfig config7b = (MideLiaConfig) rules.getValue();
        TrainingEntry entry11 = new TrainingEntry(exercise2, config7b, false, 4, null);

        Exercise exercise5 = Exercise.COLUMNS_OF_WORDS;
        ColumnsOfWordsConfig config8 = (ColumnsOfWordsConfig) LayoutPresets.tallLayout.getValue();
        TrainingEntry entry12 = new TrainingEntry(exercise5, config8, false, 4, null);

        ColumnsOfWordsConfig config9 = (ColumnsOfWordsConfig) LayoutPresets.gridLayout.getValue();
        TrainingEntry entry13 = new TrainingEntry(exercise5, config9, false, 4, null);

        ColumnsOfWordsConfig config10 = (ColumnsOfWordsConfig) LayoutPresets.stackLayout.getValue();
        TrainingEntry entry14 = new TrainingEntry(exercise5, config10, false, 4, null);

        Exercise exercise6 = Exercise.FLASH_OF_WORDS;
        FlashOfWordsConfig config11 = (FlashOfWordsConfig) VariantPresets.smallVariant.getValue();
        TrainingEntry entry15 = new TrainingEntry(exercise6, config11, false, 4, null);

        FlashOfWordsConfig config12 = (FlashOfWordsConfig) VariantPresets.bonusVariant.getValue();
        TrainingEntry entry16 = new TrainingEntry(exercise6, config12, false, 4, null);

        FlashOfWordsConfig config13 = (FlashOfWordsConfig) VariantPresets.tinyVariant.getValue();
        TrainingEntry entry17 = new TrainingEntry(exercise6, config13, false, 4, null);

        Exercise exercise7 = Exercise.BLOCK_OF_WORDS;
        BlockOfWordsConfig config14 = (BlockOfWordsConfig) ModePresets.alternateMode.getValue();
        TrainingEntry entry18 = new TrainingEntry(exercise7, config14, false, 4, null);

        List<TrainingEntry> entries = z_2.i(new TrainingEntry[]{
                entry1,
                entry2,
                entry3,
                entry4,
                entry5,
                entry6,
                entry7,
                entry8,
                entry9,
                entry10,
                entry11,
                entry12,
                entry13,
                entry14,
                entry15,
                entry16,
                entry17,
                entry18
        });

        // Id 19 belongs to variant 12. It is the highest id built here, so a new plan would take
        // the next free id.
        Training training = new Training(19L, entries);
        return new Module(
                training,
                10,
                true
        );
    }
}
