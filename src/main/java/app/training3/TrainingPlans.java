/*
 * Builds fixed training plans on demand. invoke() reads the variant chosen at construction. For
 * variants 0 through 12 it puts together an ordered list of TrainingEntry objects, each pairing an
 * Exercise with a preset config or with null, wraps that list in a Training whose id is the
 * variant plus 7, and returns a Module around it. Variants 10 to 12 are built by the three private
 * builder methods, and the others inline in the switch. Any other variant returns a List of twenty
 * Modules read from LazyValues instead of a single Module, so a caller has to check which type it
 * received. The instance keeps no state besides its final variant, and each call for 0 through 12
 * constructs new TrainingEntry, Training and Module objects.
 */
package app.training3;

import app.data.mode.ComplexFieldConfig;
import app.data.mode.ComplexityConfig;
import app.data.mode.DurationConfig;
import app.data.mode.FieldConfig;
import app.data.mode.FieldTypeConfig;
import app.data.mode.GreenDotConfig;
import app.data.mode.GridConfig;
import app.data.mode.MideLiaConfig;
import app.data.mode.ModeConfig;
import app.data.mode.SpanConfig;
import app.data.mode.TimeConfig;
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

import training.Module;
import training.Training;
import training.TrainingEntry;




import java.util.List;

/**
 * Implements the raw Kotlin Function0 interface, so any code that takes a no-argument function can
 * call invoke(). With the raw type, invoke() returns Object, which is what lets one class return
 * either a Module or a List of Modules depending on the variant.
 */
public final class TrainingPlans implements kotlin.jvm.functions.Function0 {
    /**
     * Selects which plan invoke() builds. It is final and set once, so repeated invoke() calls on
     * one instance always take the same switch branch. Values 0 to 12 give a single Module; any
     * other value, negative ones included, gives the list of twenty Modules.
     */
    public final int variant;

    /**
     * Stores the selector without a range check. An out-of-range value is not rejected here;
     * invoke() later sends it to its default branch.
     */
    public TrainingPlans(int variant) {
        this.variant = variant;
    }

    /**
     * Builds the result again on every call rather than caching it. For variants 0 to 12 the
     * Training id is the variant plus 7: variant 4, for example, builds Training(11L, ...). The
     * Module receives 10 as its second argument for every variant except 0, which passes 9.
     */
    @Override
    public Object invoke() {
        // Every case ends in a return, so no branch falls through into the next. A new case needs
        // its own return, or control would run on into the following case's code and build the
        // wrong plan.
        switch (variant) {
            // Variant 0 builds 21 entries under Training id 7. The Schulte table entries come in
            // pairs per rule set (5, then 3, then 16). The first two pairs are each followed by
            // one RUNNING_WORDS and one LINE_OF_SIGHT entry, and the plan ends with three
            // COLUMNS_OF_WORDS, three FLASH_OF_WORDS and one BLOCK_OF_WORDS entry.
            case 0: {
                Exercise exercise = Exercise.MATHEMATICS;
                // The cast needs the value from DifficultyPresets.mediumDifficulty to be a
                // ComplexityConfig. Otherwise the whole invoke() call fails with
                // ClassCastException before any Module is returned. The medium difficulty is used
                // in variants 0 and 2, mixed in 4 and 6, and hard in 8 and 11.
                ComplexityConfig config = (ComplexityConfig) DifficultyPresets.mediumDifficulty.getValue();
                // Every TrainingEntry built in this class passes false as its third argument, so
                // entries differ only in their exercise and config.
                TrainingEntry entry = new TrainingEntry(exercise, config, false);

                Exercise exercise2 = Exercise.COLOR_CONFUSION;
                // COLOR_CONFUSION gets a null config here and in every other plan that includes it
                // (variants 2 and 4), so whatever reads this entry receives null as its config.
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false);

                Exercise exercise3 = Exercise.REMEMBER_WORDS;
                // DelayPresets.getMediumDelay() is the only DurationConfig source in this class.
                // It feeds REMEMBER_WORDS in variants 0, 1 and 5.
                DurationConfig config3 = DelayPresets.getMediumDelay();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false);

                Exercise exercise4 = Exercise.CONCENTRATION;
                // CONCENTRATION also carries a null config, here and in variants 2, 5, 7, 8 and
                // 10.
                TrainingEntry entry4 = new TrainingEntry(exercise4, null, false);

                Exercise exercise5 = Exercise.SCHULTE_TABLE;
                // Each MideLia entry asks the preset for its config again instead of reusing
                // one variable. If a preset hands back a new object per call, the entries then do
                // not share mutable state, so keep one call per entry.
                MideLiaConfig config5 = RulePresets.getRuleSet5();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false);
                MideLiaConfig config6 = RulePresets.getRuleSet5();
                TrainingEntry entry6 = new TrainingEntry(exercise5, config6, false);

                Exercise exercise7 = Exercise.RUNNING_WORDS;
                // getPrimaryTally and getSecondaryTally are the two ModeConfig sources. In this
                // plan the first RUNNING_WORDS entry takes the primary tally and the later one,
                // entry11, takes the secondary tally.
                ModeConfig config7 = TallyPresets.getPrimaryTally();
                TrainingEntry entry7 = new TrainingEntry(exercise7, config7, false);

                Exercise exercise8 = Exercise.LINE_OF_SIGHT;
                // This plan's first LINE_OF_SIGHT entry uses the extended 7x7 board and its second
                // uses board7x9. entry12 reuses exercise8, so both entries hold the same Exercise
                // value.
                ComplexFieldConfig config8 = BoardPresets.getBoard7x7Extended();
                TrainingEntry entry8 = new TrainingEntry(exercise8, config8, false);

                MideLiaConfig config9 = RulePresets.getRuleSet3();
                // The later Schulte table entries reuse exercise5 instead of reading
                // Exercise.SCHULTE_TABLE again, so every Schulte entry in this plan refers to the
                // same Exercise value.
                TrainingEntry entry9 = new TrainingEntry(exercise5, config9, false);
                MideLiaConfig config10 = RulePresets.getRuleSet3();
                TrainingEntry entry10 = new TrainingEntry(exercise5, config10, false);

                ModeConfig config11 = TallyPresets.getSecondaryTally();
                TrainingEntry entry11 = new TrainingEntry(exercise7, config11, false);

                // board7x9 is read through getValue() and cast, unlike the getter-based boards.
                // Anything there that is not a ComplexFieldConfig makes this line throw
                // ClassCastException. Variant 6 reads the same value the same way.
                ComplexFieldConfig config12 = (ComplexFieldConfig) BoardPresets.board7x9.getValue();
                TrainingEntry entry12 = new TrainingEntry(exercise8, config12, false);

                // Rule set 16 appears as a pair in variants 0, 3, 6 and 9. Each of those plans
                // uses two separate getter calls for it.
                MideLiaConfig config13 = RulePresets.getRuleSet16();
                TrainingEntry entry13 = new TrainingEntry(exercise5, config13, false);
                MideLiaConfig config14 = RulePresets.getRuleSet16();
                TrainingEntry entry14 = new TrainingEntry(exercise5, config14, false);

                Exercise exercise15 = Exercise.COLUMNS_OF_WORDS;
                // The three COLUMNS_OF_WORDS entries appear in the order classic, compact, wide.
                // Variants 3, 5, 7, 8 and 11 use the same trio in the same order. Variants 10 and
                // 12 use the lazily read tall, grid and stack layouts instead.
                GridConfig config15 = LayoutPresets.getClassicLayout();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false);
                GridConfig config16 = LayoutPresets.getCompactLayout();
                TrainingEntry entry16 = new TrainingEntry(exercise15, config16, false);
                GridConfig config17 = LayoutPresets.getWideLayout();
                TrainingEntry entry17 = new TrainingEntry(exercise15, config17, false);

                Exercise exercise18 = Exercise.FLASH_OF_WORDS;
                // FLASH_OF_WORDS follows the columns trio with the standard, quick and large
                // variants. Variants 3, 5, 7, 8 and 11 repeat that order.
                FieldConfig config18 = VariantPresets.getStandardVariant();
                TrainingEntry entry18 = new TrainingEntry(exercise18, config18, false);
                FieldConfig config19 = VariantPresets.getQuickVariant();
                TrainingEntry entry19 = new TrainingEntry(exercise18, config19, false);
                FieldConfig config20 = VariantPresets.getLargeVariant();
                TrainingEntry entry20 = new TrainingEntry(exercise18, config20, false);

                Exercise exercise21 = Exercise.BLOCK_OF_WORDS;
                // ModePresets.getMode() supplies the BLOCK_OF_WORDS config. That entry closes
                // variants 0, 3, 5, 7 and 8; in variant 11 it comes second to last, before
                // GREEN_DOT.
                SpanConfig config21 = ModePresets.getMode();
                TrainingEntry entry21 = new TrainingEntry(exercise21, config21, false);

                // listOf keeps the array order, and that order is the sequence of entries the
                // Training receives. Reordering this array changes the plan even though the
                // entries themselves stay the same. This array holds 21 entries.
                List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

                // Here the id is 7 = variant 0 + 7. The ids run 7 through 19 for variants 0
                // through 12 with no gaps or repeats, so each id maps to exactly one variant.
                Training training = new Training(7L, entries);
                // Variant 0 is the only plan whose Module gets 9 instead of 10 as its second
                // argument. The third argument is true for every Module built in this class.
                return new Module(
                        training,
                        9,
                        true
                );
            }
            // Variant 1 builds 15 entries under Training id 8. It opens with FIGURE_SEARCH,
            // REMEMBER_WORDS, PAIRS_OF_WORDS and EVEN_NUMBERS, then alternates LINE_OF_SIGHT and
            // RUNNING_WORDS entries with Schulte table triples for rule set 13 and for ruleSet12.
            // It ends with FOCUSING_OF_ATTENTION.
            case 1: {
                Exercise exercise = Exercise.FIGURE_SEARCH;
                // FIGURE_SEARCH has a null config here and in variant 3, where it is also the
                // first entry.
                TrainingEntry entry = new TrainingEntry(exercise, null, false);

                Exercise exercise2 = Exercise.REMEMBER_WORDS;
                DurationConfig config2 = DelayPresets.getMediumDelay();
                TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false);

                Exercise exercise3 = Exercise.PAIRS_OF_WORDS;
                // PAIRS_OF_WORDS and EVEN_NUMBERS also pass null. They appear together in variants
                // 1 and 3, and EVEN_NUMBERS also opens variant 7.
                TrainingEntry entry3 = new TrainingEntry(exercise3, null, false);

                Exercise exercise4 = Exercise.EVEN_NUMBERS;
                TrainingEntry entry4 = new TrainingEntry(exercise4, null, false);

                Exercise exercise5 = Exercise.LINE_OF_SIGHT;
                // exercise5 is LINE_OF_SIGHT here. It gets the extended 7x7 board first, and
                // entry10 reuses it with the extended 7x9 board.
                ComplexFieldConfig config5 = BoardPresets.getBoard7x7Extended();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false);

                Exercise exercise6 = Exercise.RUNNING_WORDS;
                ModeConfig config6 = TallyPresets.getPrimaryTally();
                TrainingEntry entry6 = new TrainingEntry(exercise6, config6, false);

                Exercise exercise7 = Exercise.SCHULTE_TABLE;
                // Three separate getRuleSet13() calls give three consecutive Schulte entries.
                // Variant 5 runs the same rule set four times.
                MideLiaConfig config7 = RulePresets.getRuleSet13();
                TrainingEntry entry7 = new TrainingEntry(exercise7, config7, false);
                MideLiaConfig config8 = RulePresets.getRuleSet13();
                TrainingEntry entry8 = new TrainingEntry(exercise7, config8, false);
                MideLiaConfig config9 = RulePresets.getRuleSet13();
                TrainingEntry entry9 = new TrainingEntry(exercise7, config9, false);

                // The second LINE_OF_SIGHT entry switches to the extended 7x9 board, so this plan
                // trains on both extended boards.
                ComplexFieldConfig config10 = BoardPresets.getBoard7x9Extended();
                TrainingEntry entry10 = new TrainingEntry(exercise5, config10, false);

                ModeConfig config11 = TallyPresets.getSecondaryTally();
                // The RUNNING_WORDS entries pair primary then secondary tally, as in variant 0.
                TrainingEntry entry11 = new TrainingEntry(exercise6, config11, false);

                // The preset is held in a local and read three times, so all three entries come
                // from the same source. Whether getValue returns the same object each time depends
                // on kotlin.Lazy.
                kotlin.Lazy rules = RulePresets.ruleSet12;
                // Variants 2 and 3 reach rule set 12 through RulePresets.getRuleSet12() rather
                // than this field. Whether the two routes yield the same object depends on
                // RulePresets.
                MideLiaConfig config12 = (MideLiaConfig) rules.getValue();
                TrainingEntry entry12 = new TrainingEntry(exercise7, config12, false);
                MideLiaConfig config13 = (MideLiaConfig) rules.getValue();
                TrainingEntry entry13 = new TrainingEntry(exercise7, config13, false);
                MideLiaConfig config14 = (MideLiaConfig) rules.getValue();
                TrainingEntry entry14 = new TrainingEntry(exercise7, config14, false);

                Exercise exercise15 = Exercise.FOCUSING_OF_ATTENTION;
                // Cast from a lazily read preset value. The preset must hold a
                // FieldTypeConfig, or this plan throws when it is built.
                FieldTypeConfig config15 = (FieldTypeConfig) ItemPresets.cupItem.getValue();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false);

                // The list holds 15 entries: four single-exercise warm-ups, two LINE_OF_SIGHT, two
                // RUNNING_WORDS, six Schulte table entries and the closing FOCUSING_OF_ATTENTION.
                List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

                // Here the id is 8 = variant 1 + 7.
                Training training = new Training(8L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            // Variant 2 builds 15 entries under Training id 9. It opens like variant 0, except
            // that REMEMBER_NUMBERS with the medium speed takes the place of REMEMBER_WORDS. It
            // then runs Schulte triples for rule sets 5 and 12, each followed by LINE_OF_SIGHT and
            // RUNNING_WORDS, and ends with GREEN_DOT.
            case 2: {
                Exercise exercise = Exercise.MATHEMATICS;
                ComplexityConfig config = (ComplexityConfig) DifficultyPresets.mediumDifficulty.getValue();
                TrainingEntry entry = new TrainingEntry(exercise, config, false);

                Exercise exercise2 = Exercise.COLOR_CONFUSION;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false);

                Exercise exercise3 = Exercise.REMEMBER_NUMBERS;
                // SpeedPresets.getMediumSpeed() is the only TimeConfig source here. It feeds
                // REMEMBER_NUMBERS in variants 2, 4, 6, 9, 11 and 12.
                TimeConfig config3 = SpeedPresets.getMediumSpeed();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false);

                Exercise exercise4 = Exercise.CONCENTRATION;
                TrainingEntry entry4 = new TrainingEntry(exercise4, null, false);

                Exercise exercise5 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config5 = RulePresets.getRuleSet5();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false);
                MideLiaConfig config6 = RulePresets.getRuleSet5();
                TrainingEntry entry6 = new TrainingEntry(exercise5, config6, false);
                MideLiaConfig config7 = RulePresets.getRuleSet5();
                TrainingEntry entry7 = new TrainingEntry(exercise5, config7, false);

                Exercise exercise8 = Exercise.LINE_OF_SIGHT;
                // The board order is reversed from variant 0: the extended 7x9 board comes first,
                // and entry13 uses the extended 7x7 board.
                ComplexFieldConfig config8 = BoardPresets.getBoard7x9Extended();
                TrainingEntry entry8 = new TrainingEntry(exercise8, config8, false);

                Exercise exercise9 = Exercise.RUNNING_WORDS;
                // The tally order is reversed as well: the secondary tally comes first, and
                // entry14 uses the primary tally.
                ModeConfig config9 = TallyPresets.getSecondaryTally();
                TrainingEntry entry9 = new TrainingEntry(exercise9, config9, false);

                MideLiaConfig config10 = RulePresets.getRuleSet12();
                TrainingEntry entry10 = new TrainingEntry(exercise5, config10, false);
                MideLiaConfig config11 = RulePresets.getRuleSet12();
                TrainingEntry entry11 = new TrainingEntry(exercise5, config11, false);
                MideLiaConfig config12 = RulePresets.getRuleSet12();
                // Three getRuleSet12() calls give the second Schulte triple. Each call is kept
                // separate, as elsewhere in this class.
                TrainingEntry entry12 = new TrainingEntry(exercise5, config12, false);

                ComplexFieldConfig config13 = BoardPresets.getBoard7x7Extended();
                TrainingEntry entry13 = new TrainingEntry(exercise8, config13, false);

                ModeConfig config14 = TallyPresets.getPrimaryTally();
                TrainingEntry entry14 = new TrainingEntry(exercise9, config14, false);

                Exercise exercise15 = Exercise.GREEN_DOT;
                // TimerPresets.getMediumTimer() supplies GREEN_DOT. That entry is the last one in
                // each plan that has it: variants 2, 4, 9 and 11.
                GreenDotConfig config15 = TimerPresets.getMediumTimer();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false);

                // The list holds 15 entries, ending with the GREEN_DOT entry.
                List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

                // Here the id is 9 = variant 2 + 7.
                Training training = new Training(9L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            // Variant 3 builds 20 entries under Training id 10. It opens with three null-config
            // entries (FIGURE_SEARCH, EVEN_NUMBERS, PAIRS_OF_WORDS), then runs Schulte pairs for
            // rule sets 3, 16 and 12 interleaved with LINE_OF_SIGHT and RUNNING_WORDS. It closes
            // with the columns, flash and block entries.
            case 3: {
                Exercise exercise = Exercise.FIGURE_SEARCH;
                TrainingEntry entry = new TrainingEntry(exercise, null, false);

                Exercise exercise2 = Exercise.EVEN_NUMBERS;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false);

                Exercise exercise3 = Exercise.PAIRS_OF_WORDS;
                TrainingEntry entry3 = new TrainingEntry(exercise3, null, false);

                Exercise exercise4 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config4 = RulePresets.getRuleSet3();
                // Rule set 3 appears as a pair here, matching variants 0, 6, 8 and 9.
                TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false);
                MideLiaConfig config5 = RulePresets.getRuleSet3();
                TrainingEntry entry5 = new TrainingEntry(exercise4, config5, false);

                Exercise exercise6 = Exercise.LINE_OF_SIGHT;
                // The LINE_OF_SIGHT entries again go from the extended 7x7 board to the extended
                // 7x9 board, as in variant 1.
                ComplexFieldConfig config6 = BoardPresets.getBoard7x7Extended();
                TrainingEntry entry6 = new TrainingEntry(exercise6, config6, false);

                Exercise exercise7 = Exercise.RUNNING_WORDS;
                ModeConfig config7 = TallyPresets.getPrimaryTally();
                TrainingEntry entry7 = new TrainingEntry(exercise7, config7, false);

                MideLiaConfig config8 = RulePresets.getRuleSet16();
                TrainingEntry entry8 = new TrainingEntry(exercise4, config8, false);
                MideLiaConfig config9 = RulePresets.getRuleSet16();
                TrainingEntry entry9 = new TrainingEntry(exercise4, config9, false);

                ComplexFieldConfig config10 = BoardPresets.getBoard7x9Extended();
                TrainingEntry entry10 = new TrainingEntry(exercise6, config10, false);

                ModeConfig config11 = TallyPresets.getSecondaryTally();
                TrainingEntry entry11 = new TrainingEntry(exercise7, config11, false);

                // Here rule set 12 comes from the getter rather than from the ruleSet12 field that
                // variant 1 reads.
                MideLiaConfig config12 = RulePresets.getRuleSet12();
                TrainingEntry entry12 = new TrainingEntry(exercise4, config12, false);
                MideLiaConfig config13 = RulePresets.getRuleSet12();
                TrainingEntry entry13 = new TrainingEntry(exercise4, config13, false);

                Exercise exercise14 = Exercise.COLUMNS_OF_WORDS;
                // The word-layout trio starts at entry14 in this plan. It is one place earlier
                // than in variant 0 because this plan has no MATHEMATICS entry.
                GridConfig config14 = LayoutPresets.getClassicLayout();
                TrainingEntry entry14 = new TrainingEntry(exercise14, config14, false);
                GridConfig config15 = LayoutPresets.getCompactLayout();
                TrainingEntry entry15 = new TrainingEntry(exercise14, config15, false);
                GridConfig config16 = LayoutPresets.getWideLayout();
                TrainingEntry entry16 = new TrainingEntry(exercise14, config16, false);

                Exercise exercise17 = Exercise.FLASH_OF_WORDS;
                FieldConfig config17 = VariantPresets.getStandardVariant();
                TrainingEntry entry17 = new TrainingEntry(exercise17, config17, false);
                FieldConfig config18 = VariantPresets.getQuickVariant();
                TrainingEntry entry18 = new TrainingEntry(exercise17, config18, false);
                FieldConfig config19 = VariantPresets.getLargeVariant();
                TrainingEntry entry19 = new TrainingEntry(exercise17, config19, false);

                Exercise exercise20 = Exercise.BLOCK_OF_WORDS;
                // BLOCK_OF_WORDS closes this plan as its twentieth entry.
                SpanConfig config20 = ModePresets.getMode();
                TrainingEntry entry20 = new TrainingEntry(exercise20, config20, false);

                // The list holds 20 entries in the order built above.
                List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

                // Here the id is 10 = variant 3 + 7.
                Training training = new Training(10L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            // Variant 4 builds 16 entries under Training id 11. After MATHEMATICS with the mixed
            // difficulty, COLOR_CONFUSION and REMEMBER_NUMBERS, it runs rule set 5 four times and
            // rule set 7 four times, each run followed by LINE_OF_SIGHT and RUNNING_WORDS. It ends
            // with GREEN_DOT.
            case 4: {
                Exercise exercise = Exercise.MATHEMATICS;
                // The mixed difficulty is read and cast the same way as the medium one. A value
                // that is not a ComplexityConfig throws ClassCastException here.
                ComplexityConfig config = (ComplexityConfig) DifficultyPresets.mixedDifficulty.getValue();
                TrainingEntry entry = new TrainingEntry(exercise, config, false);

                Exercise exercise2 = Exercise.COLOR_CONFUSION;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false);

                Exercise exercise3 = Exercise.REMEMBER_NUMBERS;
                TimeConfig config3 = SpeedPresets.getMediumSpeed();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false);

                Exercise exercise4 = Exercise.SCHULTE_TABLE;
                // Four separate getRuleSet5() calls give four consecutive Schulte entries.
                MideLiaConfig config4 = RulePresets.getRuleSet5();
                TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false);
                MideLiaConfig config5 = RulePresets.getRuleSet5();
                TrainingEntry entry5 = new TrainingEntry(exercise4, config5, false);
                MideLiaConfig config6 = RulePresets.getRuleSet5();
                TrainingEntry entry6 = new TrainingEntry(exercise4, config6, false);
                MideLiaConfig config7 = RulePresets.getRuleSet5();
                TrainingEntry entry7 = new TrainingEntry(exercise4, config7, false);

                Exercise exercise8 = Exercise.LINE_OF_SIGHT;
                ComplexFieldConfig config8 = BoardPresets.getBoard7x7Extended();
                TrainingEntry entry8 = new TrainingEntry(exercise8, config8, false);

                Exercise exercise9 = Exercise.RUNNING_WORDS;
                ModeConfig config9 = TallyPresets.getPrimaryTally();
                TrainingEntry entry9 = new TrainingEntry(exercise9, config9, false);

                // Rule set 7 appears here for the first time in this class. It returns in variants
                // 5, 6, 10 and 12.
                MideLiaConfig config10 = RulePresets.getRuleSet7();
                TrainingEntry entry10 = new TrainingEntry(exercise4, config10, false);
                MideLiaConfig config11 = RulePresets.getRuleSet7();
                TrainingEntry entry11 = new TrainingEntry(exercise4, config11, false);
                MideLiaConfig config12 = RulePresets.getRuleSet7();
                TrainingEntry entry12 = new TrainingEntry(exercise4, config12, false);

                // entry13 is a fourth rule set 7 entry. The blank line before it does not start a
                // new group, so rule set 7 runs four times back to back.
                MideLiaConfig config13 = RulePresets.getRuleSet7();
                TrainingEntry entry13 = new TrainingEntry(exercise4, config13, false);

                // getBoard7x7() is the plain board, not the extended one. This plan uses the
                // extended board first and the plain board second.
                ComplexFieldConfig config14 = BoardPresets.getBoard7x7();
                TrainingEntry entry14 = new TrainingEntry(exercise8, config14, false);

                ModeConfig config15 = TallyPresets.getSecondaryTally();
                TrainingEntry entry15 = new TrainingEntry(exercise9, config15, false);

                Exercise exercise16 = Exercise.GREEN_DOT;
                GreenDotConfig config16 = TimerPresets.getMediumTimer();
                TrainingEntry entry16 = new TrainingEntry(exercise16, config16, false);

                // The list holds 16 entries.
                List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

                // Here the id is 11 = variant 4 + 7.
                Training training = new Training(11L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            // Variant 5 builds 21 entries under Training id 12. It opens with REMEMBER_WORDS and
            // CONCENTRATION, then LINE_OF_SIGHT and RUNNING_WORDS, then four rule set 13 and four
            // rule set 7 Schulte entries around a second LINE_OF_SIGHT and RUNNING_WORDS. The word
            // trios and BLOCK_OF_WORDS close it.
            case 5: {
                Exercise exercise = Exercise.REMEMBER_WORDS;
                DurationConfig config = DelayPresets.getMediumDelay();
                TrainingEntry entry = new TrainingEntry(exercise, config, false);

                Exercise exercise2 = Exercise.CONCENTRATION;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false);

                Exercise exercise3 = Exercise.LINE_OF_SIGHT;
                // The first LINE_OF_SIGHT uses the extended 7x7 board and entry9 the plain 7x7
                // board, the same progression as variant 4.
                ComplexFieldConfig config3 = BoardPresets.getBoard7x7Extended();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false);

                Exercise exercise4 = Exercise.RUNNING_WORDS;
                ModeConfig config4 = TallyPresets.getPrimaryTally();
                TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false);

                Exercise exercise5 = Exercise.SCHULTE_TABLE;
                // Rule set 13 runs four times here, compared with three times in variant 1.
                MideLiaConfig config5 = RulePresets.getRuleSet13();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false);
                MideLiaConfig config6 = RulePresets.getRuleSet13();
                TrainingEntry entry6 = new TrainingEntry(exercise5, config6, false);
                MideLiaConfig config7 = RulePresets.getRuleSet13();
                TrainingEntry entry7 = new TrainingEntry(exercise5, config7, false);
                MideLiaConfig config8 = RulePresets.getRuleSet13();
                TrainingEntry entry8 = new TrainingEntry(exercise5, config8, false);

                ComplexFieldConfig config9 = BoardPresets.getBoard7x7();
                TrainingEntry entry9 = new TrainingEntry(exercise3, config9, false);

                ModeConfig config10 = TallyPresets.getSecondaryTally();
                TrainingEntry entry10 = new TrainingEntry(exercise4, config10, false);

                // The second Schulte run switches to rule set 7, again four entries long.
                MideLiaConfig config11 = RulePresets.getRuleSet7();
                TrainingEntry entry11 = new TrainingEntry(exercise5, config11, false);
                MideLiaConfig config12 = RulePresets.getRuleSet7();
                TrainingEntry entry12 = new TrainingEntry(exercise5, config12, false);
                MideLiaConfig config13 = RulePresets.getRuleSet7();
                TrainingEntry entry13 = new TrainingEntry(exercise5, config13, false);
                MideLiaConfig config14 = RulePresets.getRuleSet7();
                TrainingEntry entry14 = new TrainingEntry(exercise5, config14, false);

                Exercise exercise15 = Exercise.COLUMNS_OF_WORDS;
                // The classic, compact and wide layouts start at entry15 here.
                GridConfig config15 = LayoutPresets.getClassicLayout();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false);
                GridConfig config16 = LayoutPresets.getCompactLayout();
                TrainingEntry entry16 = new TrainingEntry(exercise15, config16, false);
                GridConfig config17 = LayoutPresets.getWideLayout();
                TrainingEntry entry17 = new TrainingEntry(exercise15, config17, false);

                Exercise exercise18 = Exercise.FLASH_OF_WORDS;
                FieldConfig config18 = VariantPresets.getStandardVariant();
                TrainingEntry entry18 = new TrainingEntry(exercise18, config18, false);
                FieldConfig config19 = VariantPresets.getQuickVariant();
                TrainingEntry entry19 = new TrainingEntry(exercise18, config19, false);
                FieldConfig config20 = VariantPresets.getLargeVariant();
                TrainingEntry entry20 = new TrainingEntry(exercise18, config20, false);

                Exercise exercise21 = Exercise.BLOCK_OF_WORDS;
                SpanConfig config21 = ModePresets.getMode();
                TrainingEntry entry21 = new TrainingEntry(exercise21, config21, false);

                // The list holds 21 entries, the same count as variants 0 and 7.
                List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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
                // This Module gets 10 and true like every plan except variant 0.
                return new Module(
                        training,
                        10,
                        true
                );
            }
            // Variant 6 builds 15 entries under Training id 13. It opens with MATHEMATICS at the
            // mixed difficulty and REMEMBER_NUMBERS, runs Schulte pairs for rule sets 3 and 16 and
            // then four rule set 7 entries, and ends with FOCUSING_OF_ATTENTION as variant 1 does.
            case 6: {
                Exercise exercise = Exercise.MATHEMATICS;
                ComplexityConfig config = (ComplexityConfig) DifficultyPresets.mixedDifficulty.getValue();
                TrainingEntry entry = new TrainingEntry(exercise, config, false);

                Exercise exercise2 = Exercise.REMEMBER_NUMBERS;
                TimeConfig config2 = SpeedPresets.getMediumSpeed();
                TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false);

                Exercise exercise3 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config3 = RulePresets.getRuleSet3();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false);
                MideLiaConfig config4 = RulePresets.getRuleSet3();
                TrainingEntry entry4 = new TrainingEntry(exercise3, config4, false);

                Exercise exercise5 = Exercise.LINE_OF_SIGHT;
                // Both LINE_OF_SIGHT entries use non-extended boards here: the plain 7x7 first,
                // then board7x9 at entry9.
                ComplexFieldConfig config5 = BoardPresets.getBoard7x7();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false);

                Exercise exercise6 = Exercise.RUNNING_WORDS;
                // The secondary tally comes before the primary tally in this plan.
                ModeConfig config6 = TallyPresets.getSecondaryTally();
                TrainingEntry entry6 = new TrainingEntry(exercise6, config6, false);

                MideLiaConfig config7 = RulePresets.getRuleSet16();
                TrainingEntry entry7 = new TrainingEntry(exercise3, config7, false);
                MideLiaConfig config8 = RulePresets.getRuleSet16();
                TrainingEntry entry8 = new TrainingEntry(exercise3, config8, false);

                ComplexFieldConfig config9 = (ComplexFieldConfig) BoardPresets.board7x9.getValue();
                TrainingEntry entry9 = new TrainingEntry(exercise5, config9, false);

                ModeConfig config10 = TallyPresets.getPrimaryTally();
                TrainingEntry entry10 = new TrainingEntry(exercise6, config10, false);

                // Four rule set 7 entries run back to back just before the closing entry.
                MideLiaConfig config11 = RulePresets.getRuleSet7();
                TrainingEntry entry11 = new TrainingEntry(exercise3, config11, false);
                MideLiaConfig config12 = RulePresets.getRuleSet7();
                TrainingEntry entry12 = new TrainingEntry(exercise3, config12, false);
                MideLiaConfig config13 = RulePresets.getRuleSet7();
                TrainingEntry entry13 = new TrainingEntry(exercise3, config13, false);
                MideLiaConfig config14 = RulePresets.getRuleSet7();
                TrainingEntry entry14 = new TrainingEntry(exercise3, config14, false);

                Exercise exercise15 = Exercise.FOCUSING_OF_ATTENTION;
                // The cup item preset is read and cast exactly as in variant 1, so both plans fail
                // together if it does not hold a FieldTypeConfig.
                FieldTypeConfig config15 = (FieldTypeConfig) ItemPresets.cupItem.getValue();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false);

                // The list holds 15 entries.
                List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

                // Here the id is 13 = variant 6 + 7.
                Training training = new Training(13L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            // Variant 7 builds 21 entries under Training id 14. It opens with the null-config
            // EVEN_NUMBERS and CONCENTRATION, runs rule set 5 five times (the longest run of one
            // rule set in this class) and rule set 14 twice, and closes with the word trios and
            // BLOCK_OF_WORDS.
            case 7: {
                Exercise exercise = Exercise.EVEN_NUMBERS;
                TrainingEntry entry = new TrainingEntry(exercise, null, false);

                Exercise exercise2 = Exercise.CONCENTRATION;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false);

                Exercise exercise3 = Exercise.LINE_OF_SIGHT;
                // This plan starts LINE_OF_SIGHT on the extended 7x9 board and later, at entry13,
                // drops to the plain 7x7 board.
                ComplexFieldConfig config3 = BoardPresets.getBoard7x9Extended();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false);

                Exercise exercise4 = Exercise.RUNNING_WORDS;
                ModeConfig config4 = TallyPresets.getPrimaryTally();
                TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false);

                Exercise exercise5 = Exercise.SCHULTE_TABLE;
                // Five separate getRuleSet5() calls give entries 5 to 9.
                MideLiaConfig config5 = RulePresets.getRuleSet5();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false);
                MideLiaConfig config6 = RulePresets.getRuleSet5();
                TrainingEntry entry6 = new TrainingEntry(exercise5, config6, false);
                MideLiaConfig config7 = RulePresets.getRuleSet5();
                TrainingEntry entry7 = new TrainingEntry(exercise5, config7, false);
                MideLiaConfig config8 = RulePresets.getRuleSet5();
                TrainingEntry entry8 = new TrainingEntry(exercise5, config8, false);
                MideLiaConfig config9 = RulePresets.getRuleSet5();
                TrainingEntry entry9 = new TrainingEntry(exercise5, config9, false);

                // The secondary tally sits between the two Schulte runs. The primary tally is used
                // again at entry14, so this plan has three RUNNING_WORDS entries.
                ModeConfig config10 = TallyPresets.getSecondaryTally();
                TrainingEntry entry10 = new TrainingEntry(exercise4, config10, false);

                // Rule set 14 appears here for the first time in this class. It is also used in
                // variants 8, 9, 10 and 11.
                MideLiaConfig config11 = RulePresets.getRuleSet14();
                TrainingEntry entry11 = new TrainingEntry(exercise5, config11, false);
                MideLiaConfig config12 = RulePresets.getRuleSet14();
                TrainingEntry entry12 = new TrainingEntry(exercise5, config12, false);

                ComplexFieldConfig config13 = BoardPresets.getBoard7x7();
                TrainingEntry entry13 = new TrainingEntry(exercise3, config13, false);

                ModeConfig config14 = TallyPresets.getPrimaryTally();
                TrainingEntry entry14 = new TrainingEntry(exercise4, config14, false);

                Exercise exercise15 = Exercise.COLUMNS_OF_WORDS;
                GridConfig config15 = LayoutPresets.getClassicLayout();
                TrainingEntry entry15 = new TrainingEntry(exercise15, config15, false);
                GridConfig config16 = LayoutPresets.getCompactLayout();
                TrainingEntry entry16 = new TrainingEntry(exercise15, config16, false);
                GridConfig config17 = LayoutPresets.getWideLayout();
                TrainingEntry entry17 = new TrainingEntry(exercise15, config17, false);

                Exercise exercise18 = Exercise.FLASH_OF_WORDS;
                FieldConfig config18 = VariantPresets.getStandardVariant();
                TrainingEntry entry18 = new TrainingEntry(exercise18, config18, false);
                FieldConfig config19 = VariantPresets.getQuickVariant();
                TrainingEntry entry19 = new TrainingEntry(exercise18, config19, false);
                FieldConfig config20 = VariantPresets.getLargeVariant();
                TrainingEntry entry20 = new TrainingEntry(exercise18, config20, false);

                Exercise exercise21 = Exercise.BLOCK_OF_WORDS;
                SpanConfig config21 = ModePresets.getMode();
                TrainingEntry entry21 = new TrainingEntry(exercise21, config21, false);

                // The list holds 21 entries.
                List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

                // Here the id is 14 = variant 7 + 7.
                Training training = new Training(14L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            // Variant 8 builds 19 entries under Training id 15. It opens with MATHEMATICS at the
            // hard difficulty and CONCENTRATION, runs Schulte pairs for rule sets 5, 3 and 14
            // interleaved with LINE_OF_SIGHT and RUNNING_WORDS, and closes with the word trios and
            // BLOCK_OF_WORDS.
            case 8: {
                Exercise exercise = Exercise.MATHEMATICS;
                // The hard difficulty is cast the same way as the other difficulties. Variant 11
                // reads it too.
                ComplexityConfig config = (ComplexityConfig) DifficultyPresets.hardDifficulty.getValue();
                TrainingEntry entry = new TrainingEntry(exercise, config, false);

                Exercise exercise2 = Exercise.CONCENTRATION;
                TrainingEntry entry2 = new TrainingEntry(exercise2, null, false);

                Exercise exercise3 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config3 = RulePresets.getRuleSet5();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false);
                MideLiaConfig config4 = RulePresets.getRuleSet5();
                TrainingEntry entry4 = new TrainingEntry(exercise3, config4, false);

                Exercise exercise5 = Exercise.LINE_OF_SIGHT;
                // The boards go from the extended 7x9 board to the plain 7x7 board at entry9.
                ComplexFieldConfig config5 = BoardPresets.getBoard7x9Extended();
                TrainingEntry entry5 = new TrainingEntry(exercise5, config5, false);

                Exercise exercise6 = Exercise.RUNNING_WORDS;
                ModeConfig config6 = TallyPresets.getPrimaryTally();
                TrainingEntry entry6 = new TrainingEntry(exercise6, config6, false);

                MideLiaConfig config7 = RulePresets.getRuleSet3();
                TrainingEntry entry7 = new TrainingEntry(exercise3, config7, false);
                MideLiaConfig config8 = RulePresets.getRuleSet3();
                TrainingEntry entry8 = new TrainingEntry(exercise3, config8, false);

                ComplexFieldConfig config9 = BoardPresets.getBoard7x7();
                TrainingEntry entry9 = new TrainingEntry(exercise5, config9, false);

                ModeConfig config10 = TallyPresets.getPrimaryTally();
                // Both RUNNING_WORDS entries in this plan use the primary tally; this plan has no
                // secondary tally entry.
                TrainingEntry entry10 = new TrainingEntry(exercise6, config10, false);

                MideLiaConfig config11 = RulePresets.getRuleSet14();
                TrainingEntry entry11 = new TrainingEntry(exercise3, config11, false);
                MideLiaConfig config12 = RulePresets.getRuleSet14();
                TrainingEntry entry12 = new TrainingEntry(exercise3, config12, false);

                Exercise exercise13 = Exercise.COLUMNS_OF_WORDS;
                GridConfig config13 = LayoutPresets.getClassicLayout();
                TrainingEntry entry13 = new TrainingEntry(exercise13, config13, false);
                GridConfig config14 = LayoutPresets.getCompactLayout();
                TrainingEntry entry14 = new TrainingEntry(exercise13, config14, false);
                GridConfig config15 = LayoutPresets.getWideLayout();
                TrainingEntry entry15 = new TrainingEntry(exercise13, config15, false);

                Exercise exercise16 = Exercise.FLASH_OF_WORDS;
                FieldConfig config16 = VariantPresets.getStandardVariant();
                TrainingEntry entry16 = new TrainingEntry(exercise16, config16, false);
                FieldConfig config17 = VariantPresets.getQuickVariant();
                TrainingEntry entry17 = new TrainingEntry(exercise16, config17, false);
                FieldConfig config18 = VariantPresets.getLargeVariant();
                TrainingEntry entry18 = new TrainingEntry(exercise16, config18, false);

                Exercise exercise19 = Exercise.BLOCK_OF_WORDS;
                SpanConfig config19 = ModePresets.getMode();
                TrainingEntry entry19 = new TrainingEntry(exercise19, config19, false);

                // The list holds 19 entries.
                List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

                // Here the id is 15 = variant 8 + 7.
                Training training = new Training(15L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            // Variant 9 builds 13 entries under Training id 16, the shortest plan in this class.
            // It opens with REMEMBER_NUMBERS, runs Schulte pairs for rule sets 3, 16 and 14
            // between LINE_OF_SIGHT and RUNNING_WORDS entries, and ends with GREEN_DOT.
            case 9: {
                Exercise exercise = Exercise.REMEMBER_NUMBERS;
                TimeConfig config = SpeedPresets.getMediumSpeed();
                TrainingEntry entry = new TrainingEntry(exercise, config, false);

                Exercise exercise2 = Exercise.LINE_OF_SIGHT;
                // Both LINE_OF_SIGHT entries in this plan use the plain 7x7 board, each from its
                // own getter call.
                ComplexFieldConfig config2 = BoardPresets.getBoard7x7();
                TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false);

                Exercise exercise3 = Exercise.RUNNING_WORDS;
                ModeConfig config3 = TallyPresets.getPrimaryTally();
                TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false);

                Exercise exercise4 = Exercise.SCHULTE_TABLE;
                MideLiaConfig config4 = RulePresets.getRuleSet3();
                TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false);
                MideLiaConfig config5 = RulePresets.getRuleSet3();
                TrainingEntry entry5 = new TrainingEntry(exercise4, config5, false);

                // The RUNNING_WORDS entries run primary, secondary, primary across this plan.
                ModeConfig config6 = TallyPresets.getSecondaryTally();
                TrainingEntry entry6 = new TrainingEntry(exercise3, config6, false);

                MideLiaConfig config7 = RulePresets.getRuleSet16();
                TrainingEntry entry7 = new TrainingEntry(exercise4, config7, false);
                MideLiaConfig config8 = RulePresets.getRuleSet16();
                TrainingEntry entry8 = new TrainingEntry(exercise4, config8, false);

                ComplexFieldConfig config9 = BoardPresets.getBoard7x7();
                TrainingEntry entry9 = new TrainingEntry(exercise2, config9, false);

                ModeConfig config10 = TallyPresets.getPrimaryTally();
                TrainingEntry entry10 = new TrainingEntry(exercise3, config10, false);

                MideLiaConfig config11 = RulePresets.getRuleSet14();
                TrainingEntry entry11 = new TrainingEntry(exercise4, config11, false);
                MideLiaConfig config12 = RulePresets.getRuleSet14();
                TrainingEntry entry12 = new TrainingEntry(exercise4, config12, false);

                Exercise exercise13 = Exercise.GREEN_DOT;
                GreenDotConfig config13 = TimerPresets.getMediumTimer();
                TrainingEntry entry13 = new TrainingEntry(exercise13, config13, false);

                // The list holds 13 entries.
                List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

                // Here the id is 16 = variant 9 + 7.
                Training training = new Training(16L, entries);
                return new Module(
                        training,
                        10,
                        true
                );
            }
            // Variants 10 to 12 are built in separate private methods. Each returns a Module whose
            // Training id again equals the variant plus 7: 17, 18 and 19.
            case 10:
                return buildPlanSeventeen();
            case 11:
                return buildPlanEighteen();
            case 12:
                return buildPlanNineteen();
            // Every variant outside 0 to 12 lands here, and the result is a List of Modules rather
            // than a single Module. Each getValue() call runs that lazy's initializer if it has
            // not yet run, in the order listed, so the first call through this branch may do the
            // work of building all twenty Modules.
            default: {
                // Each LazyValues field is cast to kotlin.Lazy and its value to Module. A field holding
                // anything but a Module fails here with ClassCastException.
                Module module0 = (Module) ((kotlin.Lazy) LazyValues.presetCase23).getValue();
                Module module1 = (Module) ((kotlin.Lazy) LazyValues.presetCase25).getValue();
                Module module2 = (Module) ((kotlin.Lazy) LazyValues.presetCase26).getValue();
                Module module3 = (Module) ((kotlin.Lazy) LazyValues.presetCase27).getValue();
                Module module4 = (Module) ((kotlin.Lazy) LazyValues.presetCase28).getValue();
                Module module5 = (Module) ((kotlin.Lazy) LazyValues.presetCase29).getValue();
                // planVariant0 through planVariant12 are read after the presetCase values 23 and
                // 25 to 29.
                Module module6 = (Module) ((kotlin.Lazy) LazyValues.planVariant0).getValue();
                Module module7 = (Module) ((kotlin.Lazy) LazyValues.planVariant1).getValue();
                Module module8 = (Module) ((kotlin.Lazy) LazyValues.planVariant2).getValue();
                Module module9 = (Module) ((kotlin.Lazy) LazyValues.planVariant3).getValue();
                Module module10 = (Module) ((kotlin.Lazy) LazyValues.planVariant4).getValue();
                Module module11 = (Module) ((kotlin.Lazy) LazyValues.planVariant5).getValue();
                Module module12 = (Module) ((kotlin.Lazy) LazyValues.planVariant6).getValue();
                Module module13 = (Module) ((kotlin.Lazy) LazyValues.planVariant7).getValue();
                Module module14 = (Module) ((kotlin.Lazy) LazyValues.planVariant8).getValue();
                Module module15 = (Module) ((kotlin.Lazy) LazyValues.planVariant9).getValue();
                Module module16 = (Module) ((kotlin.Lazy) LazyValues.planVariant10).getValue();
                Module module17 = (Module) ((kotlin.Lazy) LazyValues.planVariant11).getValue();
                Module module18 = (Module) ((kotlin.Lazy) LazyValues.planVariant12).getValue();
                // presetCase24 is read last, after planVariant12, so its Module ends up at index
                // 19 of the list rather than next to presetCase23.
                Module module19 = (Module) ((kotlin.Lazy) LazyValues.presetCase24).getValue();

                // listOf keeps the read order. Index 0 holds presetCase23's Module, indexes 1 to 5
                // hold presetCase25 to presetCase29, indexes 6 to 18 hold planVariant0 to
                // planVariant12, and index 19 holds presetCase24's.
                List<Module> modules = kotlin.collections.CollectionsKt.listOf(new Module[]{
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

                // The list goes back through invoke() as an Object. A caller that casts the result
                // to Module gets ClassCastException for any variant that reaches this branch.
                return modules;
            }
        }
    }

    /**
     * Builds variant 10: 18 entries under Training id 17. It opens with CONCENTRATION, then runs
     * Schulte triples for rule sets 7 and 14 around paired LINE_OF_SIGHT and RUNNING_WORDS entries
     * on the plain 7x7 board. For its word exercises it uses the lazily read layout, variant and
     * mode presets, which only buildPlanNineteen shares. Its declared return type is Object, but
     * it always returns a Module.
     */
    private final Object buildPlanSeventeen() {
        Exercise exercise1 = Exercise.CONCENTRATION;
        TrainingEntry entry1 = new TrainingEntry(exercise1, null, false);

        Exercise exercise2 = Exercise.LINE_OF_SIGHT;
        ComplexFieldConfig config2 = BoardPresets.getBoard7x7();
        TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false);

        Exercise exercise3 = Exercise.RUNNING_WORDS;
        ModeConfig config3 = TallyPresets.getPrimaryTally();
        TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false);

        Exercise exercise4 = Exercise.SCHULTE_TABLE;
        // Three getRuleSet7() calls give entries 4 to 6.
        MideLiaConfig config4 = RulePresets.getRuleSet7();
        TrainingEntry entry4 = new TrainingEntry(exercise4, config4, false);
        MideLiaConfig config4b = RulePresets.getRuleSet7();
        TrainingEntry entry5 = new TrainingEntry(exercise4, config4b, false);
        MideLiaConfig config4c = RulePresets.getRuleSet7();
        TrainingEntry entry6 = new TrainingEntry(exercise4, config4c, false);

        // The plain 7x7 board is used for both LINE_OF_SIGHT entries, each from a separate getter
        // call.
        ComplexFieldConfig config5 = BoardPresets.getBoard7x7();
        TrainingEntry entry7 = new TrainingEntry(exercise2, config5, false);

        ModeConfig config6 = TallyPresets.getSecondaryTally();
        // The RUNNING_WORDS entries go from the primary tally to the secondary tally.
        TrainingEntry entry8 = new TrainingEntry(exercise3, config6, false);

        // Rule set 14 runs three times here, compared with pairs in variants 7 to 9.
        MideLiaConfig config7 = RulePresets.getRuleSet14();
        TrainingEntry entry9 = new TrainingEntry(exercise4, config7, false);
        MideLiaConfig config7b = RulePresets.getRuleSet14();
        TrainingEntry entry10 = new TrainingEntry(exercise4, config7b, false);
        MideLiaConfig config7c = RulePresets.getRuleSet14();
        TrainingEntry entry11 = new TrainingEntry(exercise4, config7c, false);

        Exercise exercise5 = Exercise.COLUMNS_OF_WORDS;
        // Cast from a lazy preset, so the preset must hold a GridConfig.
        GridConfig config8 = (GridConfig) LayoutPresets.tallLayout.getValue();
        TrainingEntry entry12 = new TrainingEntry(exercise5, config8, false);

        // gridLayout and stackLayout follow tallLayout. Each cast throws ClassCastException if its
        // preset does not hold a GridConfig.
        GridConfig config9 = (GridConfig) LayoutPresets.gridLayout.getValue();
        TrainingEntry entry13 = new TrainingEntry(exercise5, config9, false);

        GridConfig config10 = (GridConfig) LayoutPresets.stackLayout.getValue();
        TrainingEntry entry14 = new TrainingEntry(exercise5, config10, false);

        Exercise exercise6 = Exercise.FLASH_OF_WORDS;
        // The FLASH_OF_WORDS entries use the small, bonus and tiny variants in that order. Each is
        // cast to FieldConfig and fails the same way on a mismatched type.
        FieldConfig config11 = (FieldConfig) VariantPresets.smallVariant.getValue();
        TrainingEntry entry15 = new TrainingEntry(exercise6, config11, false);

        FieldConfig config12 = (FieldConfig) VariantPresets.bonusVariant.getValue();
        TrainingEntry entry16 = new TrainingEntry(exercise6, config12, false);

        FieldConfig config13 = (FieldConfig) VariantPresets.tinyVariant.getValue();
        TrainingEntry entry17 = new TrainingEntry(exercise6, config13, false);

        Exercise exercise7 = Exercise.BLOCK_OF_WORDS;
        // Cast from a lazy preset, so the preset must hold a SpanConfig.
        SpanConfig config14 = (SpanConfig) ModePresets.alternateMode.getValue();
        TrainingEntry entry18 = new TrainingEntry(exercise7, config14, false);

        // The list holds 18 entries.
        List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

        // Here the id is 17 = variant 10 + 7.
        Training training = new Training(17L, entries);
        return new Module(
                training,
                10,
                true
        );
    }

    /**
     * Builds variant 11: 19 entries under Training id 18. It opens with MATHEMATICS at the hard
     * difficulty and REMEMBER_NUMBERS, then runs rule set 4 and rule set 14 triples around
     * RUNNING_WORDS and a 9x9 LINE_OF_SIGHT entry. It ends with the getter-based word trios,
     * BLOCK_OF_WORDS and GREEN_DOT.
     */
    private final Object buildPlanEighteen() {
        Exercise exercise1 = Exercise.MATHEMATICS;
        ComplexityConfig config1 = (ComplexityConfig) DifficultyPresets.hardDifficulty.getValue();
        TrainingEntry entry1 = new TrainingEntry(exercise1, config1, false);

        Exercise exercise2 = Exercise.REMEMBER_NUMBERS;
        TimeConfig config2 = SpeedPresets.getMediumSpeed();
        TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false);

        Exercise exercise3 = Exercise.SCHULTE_TABLE;
        // Rule set 4 appears only here and in buildPlanNineteen.
        MideLiaConfig config3 = RulePresets.getRuleSet4();
        TrainingEntry entry3 = new TrainingEntry(exercise3, config3, false);
        MideLiaConfig config3b = RulePresets.getRuleSet4();
        TrainingEntry entry4 = new TrainingEntry(exercise3, config3b, false);
        MideLiaConfig config3c = RulePresets.getRuleSet4();
        TrainingEntry entry5 = new TrainingEntry(exercise3, config3c, false);

        Exercise exercise4 = Exercise.RUNNING_WORDS;
        ModeConfig config4 = TallyPresets.getPrimaryTally();
        TrainingEntry entry6 = new TrainingEntry(exercise4, config4, false);

        Exercise exercise5 = Exercise.LINE_OF_SIGHT;
        // The 9x9 board is used only here and in buildPlanNineteen. This plan has a single
        // LINE_OF_SIGHT entry, placed between the two RUNNING_WORDS entries.
        ComplexFieldConfig config5 = BoardPresets.getBoard9x9();
        TrainingEntry entry7 = new TrainingEntry(exercise5, config5, false);

        ModeConfig config6 = TallyPresets.getSecondaryTally();
        TrainingEntry entry8 = new TrainingEntry(exercise4, config6, false);

        // A second triple of Schulte entries uses rule set 14.
        MideLiaConfig config7 = RulePresets.getRuleSet14();
        TrainingEntry entry9 = new TrainingEntry(exercise3, config7, false);
        MideLiaConfig config7b = RulePresets.getRuleSet14();
        TrainingEntry entry10 = new TrainingEntry(exercise3, config7b, false);
        MideLiaConfig config7c = RulePresets.getRuleSet14();
        TrainingEntry entry11 = new TrainingEntry(exercise3, config7c, false);

        Exercise exercise6 = Exercise.COLUMNS_OF_WORDS;
        // This method uses the getter-based classic, compact and wide layouts rather than the lazy
        // ones in buildPlanSeventeen.
        GridConfig config8 = LayoutPresets.getClassicLayout();
        TrainingEntry entry12 = new TrainingEntry(exercise6, config8, false);

        GridConfig config9 = LayoutPresets.getCompactLayout();
        TrainingEntry entry13 = new TrainingEntry(exercise6, config9, false);

        GridConfig config10 = LayoutPresets.getWideLayout();
        TrainingEntry entry14 = new TrainingEntry(exercise6, config10, false);

        Exercise exercise7 = Exercise.FLASH_OF_WORDS;
        FieldConfig config11 = VariantPresets.getStandardVariant();
        TrainingEntry entry15 = new TrainingEntry(exercise7, config11, false);

        FieldConfig config12 = VariantPresets.getQuickVariant();
        TrainingEntry entry16 = new TrainingEntry(exercise7, config12, false);

        FieldConfig config13 = VariantPresets.getLargeVariant();
        TrainingEntry entry17 = new TrainingEntry(exercise7, config13, false);

        Exercise exercise8 = Exercise.BLOCK_OF_WORDS;
        SpanConfig config14 = ModePresets.getMode();
        TrainingEntry entry18 = new TrainingEntry(exercise8, config14, false);

        Exercise exercise9 = Exercise.GREEN_DOT;
        // GREEN_DOT comes after BLOCK_OF_WORDS, so it is the nineteenth and last entry.
        GreenDotConfig config15 = TimerPresets.getMediumTimer();
        TrainingEntry entry19 = new TrainingEntry(exercise9, config15, false);

        // The list holds 19 entries.
        List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

        // Here the id is 18 = variant 11 + 7.
        Training training = new Training(18L, entries);
        return new Module(
                training,
                10,
                true
        );
    }

    /**
     * Builds variant 12: 18 entries under Training id 19. It opens with REMEMBER_NUMBERS and has
     * no MATHEMATICS entry. It runs Schulte pairs for rule set 7, rule set 4 and ruleSet18, uses
     * the 9x9 board for both LINE_OF_SIGHT entries, and closes with the same lazily read word
     * presets as buildPlanSeventeen.
     */
    private final Object buildPlanNineteen() {
        Exercise exercise1 = Exercise.REMEMBER_NUMBERS;
        TimeConfig config1 = SpeedPresets.getMediumSpeed();
        TrainingEntry entry1 = new TrainingEntry(exercise1, config1, false);

        Exercise exercise2 = Exercise.SCHULTE_TABLE;
        MideLiaConfig config2 = RulePresets.getRuleSet7();
        // Rule set 7 appears only as a pair here, after REMEMBER_NUMBERS.
        TrainingEntry entry2 = new TrainingEntry(exercise2, config2, false);
        MideLiaConfig config2b = RulePresets.getRuleSet7();
        TrainingEntry entry3 = new TrainingEntry(exercise2, config2b, false);

        Exercise exercise3 = Exercise.RUNNING_WORDS;
        ModeConfig config3 = TallyPresets.getPrimaryTally();
        TrainingEntry entry4 = new TrainingEntry(exercise3, config3, false);

        Exercise exercise4 = Exercise.LINE_OF_SIGHT;
        // The 9x9 board is fetched twice through separate getter calls, here and at entry9.
        ComplexFieldConfig config4 = BoardPresets.getBoard9x9();
        TrainingEntry entry5 = new TrainingEntry(exercise4, config4, false);

        // Rule set 4 appears as a pair in this method, compared with a triple in
        // buildPlanEighteen.
        MideLiaConfig config5 = RulePresets.getRuleSet4();
        TrainingEntry entry6 = new TrainingEntry(exercise2, config5, false);
        MideLiaConfig config5b = RulePresets.getRuleSet4();
        TrainingEntry entry7 = new TrainingEntry(exercise2, config5b, false);

        ModeConfig config6 = TallyPresets.getSecondaryTally();
        // The tallies again go from primary to secondary, with a LINE_OF_SIGHT entry after each.
        TrainingEntry entry8 = new TrainingEntry(exercise3, config6, false);

        ComplexFieldConfig config6b = BoardPresets.getBoard9x9();
        TrainingEntry entry9 = new TrainingEntry(exercise4, config6b, false);

        // Held in a local and read twice, as with twelfthRules in variant 1. Both casts need the
        // preset to hold a MideLiaConfig.
        kotlin.Lazy rules = RulePresets.ruleSet18;
        MideLiaConfig config7 = (MideLiaConfig) rules.getValue();
        TrainingEntry entry10 = new TrainingEntry(exercise2, config7, false);
        MideLiaConfig config7b = (MideLiaConfig) rules.getValue();
        TrainingEntry entry11 = new TrainingEntry(exercise2, config7b, false);

        Exercise exercise5 = Exercise.COLUMNS_OF_WORDS;
        // The tall, grid and stack layouts are read and cast exactly as in buildPlanSeventeen, in
        // the same order.
        GridConfig config8 = (GridConfig) LayoutPresets.tallLayout.getValue();
        TrainingEntry entry12 = new TrainingEntry(exercise5, config8, false);

        GridConfig config9 = (GridConfig) LayoutPresets.gridLayout.getValue();
        TrainingEntry entry13 = new TrainingEntry(exercise5, config9, false);

        GridConfig config10 = (GridConfig) LayoutPresets.stackLayout.getValue();
        TrainingEntry entry14 = new TrainingEntry(exercise5, config10, false);

        Exercise exercise6 = Exercise.FLASH_OF_WORDS;
        // The small, bonus and tiny variants repeat buildPlanSeventeen's FLASH_OF_WORDS order.
        FieldConfig config11 = (FieldConfig) VariantPresets.smallVariant.getValue();
        TrainingEntry entry15 = new TrainingEntry(exercise6, config11, false);

        FieldConfig config12 = (FieldConfig) VariantPresets.bonusVariant.getValue();
        TrainingEntry entry16 = new TrainingEntry(exercise6, config12, false);

        FieldConfig config13 = (FieldConfig) VariantPresets.tinyVariant.getValue();
        TrainingEntry entry17 = new TrainingEntry(exercise6, config13, false);

        Exercise exercise7 = Exercise.BLOCK_OF_WORDS;
        // The alternate mode ends this plan, as it does buildPlanSeventeen. The cast needs a
        // SpanConfig.
        SpanConfig config14 = (SpanConfig) ModePresets.alternateMode.getValue();
        TrainingEntry entry18 = new TrainingEntry(exercise7, config14, false);

        // The list holds 18 entries.
        List<TrainingEntry> entries = kotlin.collections.CollectionsKt.listOf(new TrainingEntry[]{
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

        // Here the id is 19 = variant 12 + 7, the highest id this class builds.
        Training training = new Training(19L, entries);
        // The Module is built with 10 and true, as in every other plan except variant 0.
        return new Module(
                training,
                10,
                true
        );
    }
}
