/*
 * Connects the layout ids of this training module to the binding classes that wrap their inflated
 * views, and connects a view tag back to its layout id. A static table, filled once in the class
 * initializer, turns an incoming layout id into a local constant from 1 to 57. getDataBinder
 * switches on that constant, checks the root view's tag and constructs the matching binding.
 * getLayoutId runs the other way over the same tag strings, and collectDependencies hands the
 * caller further mappers for ids this class does not know. No method in this class writes to the
 * table, so the methods may be called in any order once the class is loaded.
 */
package com.aldario.ralvilin.training.fragment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.BlockOfWordsDescriptionContentBinding;
import bindings.BlockOfWordsFragmentBinding;
import bindings.ColorConfusionDescriptionContentBinding;
import bindings.ColorConfusionFragmentBinding;
import bindings.ColumnsOfWordsDescriptionContentBinding;
import bindings.ColumnsOfWordsFragmentBinding;
import bindings.ConcentrationFragmentBinding;
import bindings.ConcentrationInstructionBinding;
import bindings.EvenNumbersDescriptionContentBinding;
import bindings.EvenNumbersFragmentBinding;
import bindings.ExerciseCentreFragmentBinding;
import bindings.ExerciseInstructionFragmentBinding;
import bindings.ExerciseInstructionLaunchFragmentBinding;
import bindings.ExercisePauseDialogBinding;
import bindings.ExercisePrepareFragmentBinding;
import bindings.ExerciseResultFragmentBinding;
import bindings.ExerciseStatisticsFragmentBinding;
import bindings.FlashOfWordsDescriptionContentBinding;
import bindings.FlashOfWordsFragmentBinding;
import bindings.FocusingOfAttentionDescriptionContentBinding;
import bindings.FocusingOfAttentionFragmentBinding;
import bindings.GreenDotDescriptionContentBinding;
import bindings.GreenDotFragmentBinding;
import bindings.LineOfSightDescriptionContentBinding;
import bindings.LineOfSightFragmentBinding;
import bindings.MathematicsDescriptionContentBinding;
import bindings.MathematicsFragmentBinding;
import bindings.PairsOfWordsDescriptionContentBinding;
import bindings.PairsOfWordsFragmentBinding;
import bindings.RememberNumbersDescriptionContentBinding;
import bindings.RememberNumbersFragmentBinding;
import bindings.RememberWordsDescriptionContentBinding;
import bindings.RememberWordsFragmentBinding;
import bindings.RunningWordsDescriptionContentBinding;
import bindings.RunningWordsFragmentBinding;
import bindings.SchulteTableDescriptionContentBinding;
import bindings.SchulteTableFragmentBinding;
import bindings.SearchOfFigureFragmentBinding;
import bindings.SearchOfFigureInstructionBinding;
import bindings.StatisticsChartLayoutBinding;
import bindings.StatisticsConfigBlockOfWordsLayoutBinding;
import bindings.StatisticsConfigColumnsOfWordsLayoutBinding;
import bindings.StatisticsConfigFlashOfWordsLayoutBinding;
import bindings.StatisticsConfigFocusingOfAttentionLayoutBinding;
import bindings.StatisticsConfigLineOfSightLayoutBinding;
import bindings.StatisticsConfigMathematicsLayoutBinding;
import bindings.StatisticsConfigRunningWordsLayoutBinding;
import bindings.StatisticsConfigSchulteTableLayoutBinding;
import bindings.StatisticsResultMistakeLayoutBinding;
import bindings.StatisticsResultScoreLayoutBinding;
import bindings.StatisticsResultSpeedLayoutBinding;
import bindings.StatisticsResultTimeLayoutBinding;
import bindings.TrainingCentreFragmentBinding;
import bindings.TrainingCourseLayoutBinding;
import bindings.TrainingExerciseItemBinding;
import bindings.TrainingExerciseSetItemBinding;
import bindings.TrainingExerciseSetLayoutBinding;

import com.ralvilin.alexander.ralvilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves layouts of this module to their binding classes. Lookup goes in two steps: the resource
 * id is turned into a local constant, and then the view's tag is checked against the one expected
 * string for that layout before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local ids run from 1 to 57 with no gaps and are used only as switch labels and as values
     * in the lookup table. Their exact numbers carry no meaning beyond being positive and unique
     * within this class.
     */
    private static final int LAYOUT_BLOCKOFWORDSDESCRIPTIONCONTENT = 1;

    /**
     * Local id 2 belongs to block_of_words_fragment. The constants are numbered in alphabetical
     * order of their layout names. Most exercises therefore take two neighbouring numbers: first
     * the description content layout, then the fragment.
     */
    private static final int LAYOUT_BLOCKOFWORDSFRAGMENT = 2;

    private static final int LAYOUT_COLORCONFUSIONDESCRIPTIONCONTENT = 3;

    private static final int LAYOUT_COLORCONFUSIONFRAGMENT = 4;

    private static final int LAYOUT_COLUMNSOFWORDSDESCRIPTIONCONTENT = 5;

    private static final int LAYOUT_COLUMNSOFWORDSFRAGMENT = 6;

    /**
     * Concentration pairs its fragment with an instruction layout (8) instead of a description
     * content layout. Alphabetical order puts the fragment first here, which is the reverse of the
     * description and fragment pairs around it.
     */
    private static final int LAYOUT_CONCENTRATIONFRAGMENT = 7;

    private static final int LAYOUT_CONCENTRATIONINSTRUCTION = 8;

    private static final int LAYOUT_EVENNUMBERSDESCRIPTIONCONTENT = 9;

    private static final int LAYOUT_EVENNUMBERSFRAGMENT = 10;

    /**
     * Ids 11 to 17 are the seven layouts whose names start with exercise_. They are numbered in
     * the alphabetical order of their names, like the rest.
     */
    private static final int LAYOUT_EXERCISECENTREFRAGMENT = 11;

    private static final int LAYOUT_EXERCISEINSTRUCTIONFRAGMENT = 12;

    private static final int LAYOUT_EXERCISEINSTRUCTIONLAUNCHFRAGMENT = 13;

    private static final int LAYOUT_EXERCISEPAUSEDIALOG = 14;

    private static final int LAYOUT_EXERCISEPREPAREFRAGMENT = 15;

    private static final int LAYOUT_EXERCISERESULTFRAGMENT = 16;

    private static final int LAYOUT_EXERCISESTATISTICSFRAGMENT = 17;

    private static final int LAYOUT_FLASHOFWORDSDESCRIPTIONCONTENT = 18;

    private static final int LAYOUT_FLASHOFWORDSFRAGMENT = 19;

    private static final int LAYOUT_FOCUSINGOFATTENTIONDESCRIPTIONCONTENT = 20;

    private static final int LAYOUT_FOCUSINGOFATTENTIONFRAGMENT = 21;

    private static final int LAYOUT_GREENDOTDESCRIPTIONCONTENT = 22;

    private static final int LAYOUT_GREENDOTFRAGMENT = 23;

    private static final int LAYOUT_LINEOFSIGHTDESCRIPTIONCONTENT = 24;

    private static final int LAYOUT_LINEOFSIGHTFRAGMENT = 25;

    private static final int LAYOUT_MATHEMATICSDESCRIPTIONCONTENT = 26;

    private static final int LAYOUT_MATHEMATICSFRAGMENT = 27;

    private static final int LAYOUT_PAIRSOFWORDSDESCRIPTIONCONTENT = 28;

    private static final int LAYOUT_PAIRSOFWORDSFRAGMENT = 29;

    private static final int LAYOUT_REMEMBERNUMBERSDESCRIPTIONCONTENT = 30;

    private static final int LAYOUT_REMEMBERNUMBERSFRAGMENT = 31;

    private static final int LAYOUT_REMEMBERWORDSDESCRIPTIONCONTENT = 32;

    private static final int LAYOUT_REMEMBERWORDSFRAGMENT = 33;

    /**
     * The running words pair, 34 and 35, comes right before schulte table, 36 and 37. These are
     * the last description and fragment pairs before the instruction-based search of figure
     * layouts.
     */
    private static final int LAYOUT_RUNNINGWORDSDESCRIPTIONCONTENT = 34;

    private static final int LAYOUT_RUNNINGWORDSFRAGMENT = 35;

    private static final int LAYOUT_SCHULTETABLEDESCRIPTIONCONTENT = 36;

    private static final int LAYOUT_SCHULTETABLEFRAGMENT = 37;

    /**
     * Search of figure is the second exercise paired with an instruction layout (39) rather than a
     * description content layout. After 39 no exercise pairs remain; the statistics layouts
     * follow.
     */
    private static final int LAYOUT_SEARCHOFFIGUREFRAGMENT = 38;

    private static final int LAYOUT_SEARCHOFFIGUREINSTRUCTION = 39;

    /**
     * Id 40 starts the run of statistics_ layouts, which ends at 52. getDataBinder splits this run
     * across its two switches: 40 to 50 in the first and 51 to 52 in the second.
     */
    private static final int LAYOUT_STATISTICSCHARTLAYOUT = 40;

    /**
     * Only eight exercises have a statistics_config_ layout, numbered 41 to 48. Exercises such as
     * even numbers, green dot or pairs of words have no config entry in this table and no case for
     * one.
     */
    private static final int LAYOUT_STATISTICSCONFIGBLOCKOFWORDSLAYOUT = 41;

    private static final int LAYOUT_STATISTICSCONFIGCOLUMNSOFWORDSLAYOUT = 42;

    private static final int LAYOUT_STATISTICSCONFIGFLASHOFWORDSLAYOUT = 43;

    private static final int LAYOUT_STATISTICSCONFIGFOCUSINGOFATTENTIONLAYOUT = 44;

    private static final int LAYOUT_STATISTICSCONFIGLINEOFSIGHTLAYOUT = 45;

    private static final int LAYOUT_STATISTICSCONFIGMATHEMATICSLAYOUT = 46;

    private static final int LAYOUT_STATISTICSCONFIGRUNNINGWORDSLAYOUT = 47;

    private static final int LAYOUT_STATISTICSCONFIGSCHULTETABLELAYOUT = 48;

    /**
     * Ids 49 to 52 are the four statistics_result_ layouts. Only 49 and 50 fall into the first
     * switch of getDataBinder; the other two are matched in the second.
     */
    private static final int LAYOUT_STATISTICSRESULTMISTAKELAYOUT = 49;

    /**
     * 50 is the highest value the first switch in getDataBinder handles. Any constant at or below
     * it must have its case in that switch, or a view of that layout would get null back.
     */
    private static final int LAYOUT_STATISTICSRESULTSCORELAYOUT = 50;

    /**
     * 51 is the first value handled by the second switch in getDataBinder. Every constant from
     * here to 57 must have its case there, not in the first switch.
     */
    private static final int LAYOUT_STATISTICSRESULTSPEEDLAYOUT = 51;

    private static final int LAYOUT_STATISTICSRESULTTIMELAYOUT = 52;

    /**
     * Ids 53 to 57 are the five training_ layouts, all matched in the second switch of
     * getDataBinder.
     */
    private static final int LAYOUT_TRAININGCENTREFRAGMENT = 53;

    private static final int LAYOUT_TRAININGCOURSELAYOUT = 54;

    private static final int LAYOUT_TRAININGEXERCISEITEM = 55;

    private static final int LAYOUT_TRAININGEXERCISESETITEM = 56;

    /**
     * 57 is both the highest local id and the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP. A new
     * layout would take 58. SparseIntArray grows past its initial capacity on put, so the capacity
     * only sizes the first allocation and does not limit the count.
     */
    private static final int LAYOUT_TRAININGEXERCISESETLAYOUT = 57;

    /**
     * This table maps resource ids from R.layout to the small local constants above. It is sized
     * for 57 entries, one per constant. When adding a layout, add its constant, its put call below
     * and a matching case in getDataBinder, or the layout will resolve to null; its tag also needs
     * a case in getLayoutId.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

    static {
        // Every put here must use a distinct LAYOUT_ value. If two resource ids shared one
        // constant, both would build the same binding class, and that would only fail at run time
        // on the tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_of_words_description_content, LAYOUT_BLOCKOFWORDSDESCRIPTIONCONTENT);
        // Each key is a layout id as the caller passes it to getDataBinder, and each value is the
        // local constant the switches test. SparseIntArray keeps its keys sorted and finds them by
        // binary search, so the order of these puts does not change any lookup result.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_of_words_fragment, LAYOUT_BLOCKOFWORDSFRAGMENT);
        // A second put with a key that is already present replaces the earlier value instead of
        // adding an entry. Two puts for the same layout id would therefore leave only the later
        // constant in effect.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_confusion_description_content, LAYOUT_COLORCONFUSIONDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_confusion_fragment, LAYOUT_COLORCONFUSIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.columns_of_words_description_content, LAYOUT_COLUMNSOFWORDSDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.columns_of_words_fragment, LAYOUT_COLUMNSOFWORDSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.concentration_fragment, LAYOUT_CONCENTRATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.concentration_instruction, LAYOUT_CONCENTRATIONINSTRUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.even_numbers_description_content, LAYOUT_EVENNUMBERSDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.even_numbers_fragment, LAYOUT_EVENNUMBERSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_centre_fragment, LAYOUT_EXERCISECENTREFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_instruction_fragment, LAYOUT_EXERCISEINSTRUCTIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_instruction_launch_fragment, LAYOUT_EXERCISEINSTRUCTIONLAUNCHFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_pause_dialog, LAYOUT_EXERCISEPAUSEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_prepare_fragment, LAYOUT_EXERCISEPREPAREFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_result_fragment, LAYOUT_EXERCISERESULTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_statistics_fragment, LAYOUT_EXERCISESTATISTICSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_of_words_description_content, LAYOUT_FLASHOFWORDSDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_of_words_fragment, LAYOUT_FLASHOFWORDSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.focusing_of_attention_description_content, LAYOUT_FOCUSINGOFATTENTIONDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.focusing_of_attention_fragment, LAYOUT_FOCUSINGOFATTENTIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.green_dot_description_content, LAYOUT_GREENDOTDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.green_dot_fragment, LAYOUT_GREENDOTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_of_sight_description_content, LAYOUT_LINEOFSIGHTDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_of_sight_fragment, LAYOUT_LINEOFSIGHTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mathematics_description_content, LAYOUT_MATHEMATICSDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mathematics_fragment, LAYOUT_MATHEMATICSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairs_of_words_description_content, LAYOUT_PAIRSOFWORDSDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairs_of_words_fragment, LAYOUT_PAIRSOFWORDSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remember_numbers_description_content, LAYOUT_REMEMBERNUMBERSDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remember_numbers_fragment, LAYOUT_REMEMBERNUMBERSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remember_words_description_content, LAYOUT_REMEMBERWORDSDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remember_words_fragment, LAYOUT_REMEMBERWORDSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.running_words_description_content, LAYOUT_RUNNINGWORDSDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.running_words_fragment, LAYOUT_RUNNINGWORDSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schulte_table_description_content, LAYOUT_SCHULTETABLEDESCRIPTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schulte_table_fragment, LAYOUT_SCHULTETABLEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_of_figure_fragment, LAYOUT_SEARCHOFFIGUREFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_of_figure_instruction, LAYOUT_SEARCHOFFIGUREINSTRUCTION);
        // From here on the puts register the statistics layouts. The local id each one receives
        // decides which switch in getDataBinder must carry its case, with the split after 50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_chart_layout, LAYOUT_STATISTICSCHARTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_config_block_of_words_layout, LAYOUT_STATISTICSCONFIGBLOCKOFWORDSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_config_columns_of_words_layout, LAYOUT_STATISTICSCONFIGCOLUMNSOFWORDSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_config_flash_of_words_layout, LAYOUT_STATISTICSCONFIGFLASHOFWORDSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_config_focusing_of_attention_layout, LAYOUT_STATISTICSCONFIGFOCUSINGOFATTENTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_config_line_of_sight_layout, LAYOUT_STATISTICSCONFIGLINEOFSIGHTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_config_mathematics_layout, LAYOUT_STATISTICSCONFIGMATHEMATICSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_config_running_words_layout, LAYOUT_STATISTICSCONFIGRUNNINGWORDSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_config_schulte_table_layout, LAYOUT_STATISTICSCONFIGSCHULTETABLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_result_mistake_layout, LAYOUT_STATISTICSRESULTMISTAKELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_result_score_layout, LAYOUT_STATISTICSRESULTSCORELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_result_speed_layout, LAYOUT_STATISTICSRESULTSPEEDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_result_time_layout, LAYOUT_STATISTICSRESULTTIMELAYOUT);
        // The five training layouts registered from here map to 53 through 57. All of them resolve
        // through the second switch of getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_centre_fragment, LAYOUT_TRAININGCENTREFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_course_layout, LAYOUT_TRAININGCOURSELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_exercise_item, LAYOUT_TRAININGEXERCISEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_exercise_set_item, LAYOUT_TRAININGEXERCISESETITEM);
        // This last put brings the table to 57 entries. That matches the initial capacity and the
        // 57 tag strings in getLayoutId. A layout id left out of these puts makes getDataBinder
        // return null for it, even if a case exists for its constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_exercise_set_layout, LAYOUT_TRAININGEXERCISESETLAYOUT);
    }

    /**
     * Binds a single inflated root view. It returns a new binding when the layout belongs to this
     * module and the tag matches, and null when the layout id is not registered here. It throws a
     * RuntimeException when the tag is null and an IllegalArgumentException when the tag does not
     * match. The component may be passed on as is, since it is handed straight to the binding
     * constructor.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, so 0 means "not a layout of
        // this module". That is why every LAYOUT_ constant starts at 1 and must stay positive: a
        // constant of 0 would be indistinguishable from a missing entry and its layout would
        // silently fall through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Any layout id not registered in the lookup table skips both switches and reaches the
        // final return null, leaving the caller to try the mappers listed in collectDependencies.
        if (localizedLayoutId > 0) {
            // The root view's tag is the only thing that identifies which layout variant was
            // inflated. A view inflated without that tag cannot be bound, so a missing tag is
            // treated as a hard error rather than as "not mine".
            final Object tag = view.getTag();
            // Without this check a null tag would still be rejected, since the string equals tests
            // below return false for null. It would then fail as an IllegalArgumentException
            // ending in "Received: null". The check gives a missing tag its own RuntimeException,
            // distinct from a wrong tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch covers the constants from 1 to 50 only. For 51 to 57 no case matches,
            // the block ends without returning, and control reaches the second block below, which
            // repeats the same tag check and handles the rest.
            switch (localizedLayoutId) {
                case LAYOUT_BLOCKOFWORDSDESCRIPTIONCONTENT: {
                    // The tag must equal the layout path plus the "_0" suffix exactly. A view
                    // carrying a different tag under a registered layout id throws instead of
                    // returning null, because the id says this module owns the layout.
                    if ("layout/block_of_words_description_content_0".equals(tag)) {
                        // Each binding class receives the component and the root view as given.
                        // This mapper holds no reference to either after returning.
                        return new BlockOfWordsDescriptionContentBinding(component, view);
                    }
                    // The message is built by string concatenation, which calls the tag's
                    // toString; the tag is known to be non-null at this point. Example: a view
                    // tagged "layout/block_of_words_fragment_0" passed with the
                    // block_of_words_description_content layout id gets local id 1, fails the
                    // equals test and ends here.
                    throw new IllegalArgumentException("The tag for block_of_words_description_content is invalid. Received: " + tag);
                }
                // Every following case has the same shape: an exact tag test, then construct or
                // throw. Each case ends in return or throw, so control never falls through into
                // the next case.
                case LAYOUT_BLOCKOFWORDSFRAGMENT: {
                    if ("layout/block_of_words_fragment_0".equals(tag)) {
                        return new BlockOfWordsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for block_of_words_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_COLORCONFUSIONDESCRIPTIONCONTENT: {
                    if ("layout/color_confusion_description_content_0".equals(tag)) {
                        return new ColorConfusionDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_confusion_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_COLORCONFUSIONFRAGMENT: {
                    if ("layout/color_confusion_fragment_0".equals(tag)) {
                        return new ColorConfusionFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_confusion_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_COLUMNSOFWORDSDESCRIPTIONCONTENT: {
                    if ("layout/columns_of_words_description_content_0".equals(tag)) {
                        return new ColumnsOfWordsDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for columns_of_words_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_COLUMNSOFWORDSFRAGMENT: {
                    if ("layout/columns_of_words_fragment_0".equals(tag)) {
                        return new ColumnsOfWordsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for columns_of_words_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_CONCENTRATIONFRAGMENT: {
                    if ("layout/concentration_fragment_0".equals(tag)) {
                        return new ConcentrationFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for concentration_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_CONCENTRATIONINSTRUCTION: {
                    if ("layout/concentration_instruction_0".equals(tag)) {
                        return new ConcentrationInstructionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for concentration_instruction is invalid. Received: " + tag);
                }
                // Even numbers has only its description content and fragment, ids 9 and 10, in
                // this module's table; it has no statistics config layout.
                case LAYOUT_EVENNUMBERSDESCRIPTIONCONTENT: {
                    if ("layout/even_numbers_description_content_0".equals(tag)) {
                        return new EvenNumbersDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for even_numbers_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_EVENNUMBERSFRAGMENT: {
                    if ("layout/even_numbers_fragment_0".equals(tag)) {
                        return new EvenNumbersFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for even_numbers_fragment is invalid. Received: " + tag);
                }
                // The cases for ids 11 to 17 follow. Their tag strings differ only in the middle
                // words. A mismatch between a string here and the view's actual tag shows up only
                // when a view of that layout is bound.
                case LAYOUT_EXERCISECENTREFRAGMENT: {
                    if ("layout/exercise_centre_fragment_0".equals(tag)) {
                        return new ExerciseCentreFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exercise_centre_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_EXERCISEINSTRUCTIONFRAGMENT: {
                    if ("layout/exercise_instruction_fragment_0".equals(tag)) {
                        return new ExerciseInstructionFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exercise_instruction_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_EXERCISEINSTRUCTIONLAUNCHFRAGMENT: {
                    if ("layout/exercise_instruction_launch_fragment_0".equals(tag)) {
                        return new ExerciseInstructionLaunchFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exercise_instruction_launch_fragment is invalid. Received: " + tag);
                }
                // The pause dialog layout is matched exactly like the fragments. The mapper looks
                // only at the root view's tag, never at what kind of view the root is.
                case LAYOUT_EXERCISEPAUSEDIALOG: {
                    if ("layout/exercise_pause_dialog_0".equals(tag)) {
                        return new ExercisePauseDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exercise_pause_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_EXERCISEPREPAREFRAGMENT: {
                    if ("layout/exercise_prepare_fragment_0".equals(tag)) {
                        return new ExercisePrepareFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exercise_prepare_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_EXERCISERESULTFRAGMENT: {
                    if ("layout/exercise_result_fragment_0".equals(tag)) {
                        return new ExerciseResultFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exercise_result_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_EXERCISESTATISTICSFRAGMENT: {
                    if ("layout/exercise_statistics_fragment_0".equals(tag)) {
                        return new ExerciseStatisticsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exercise_statistics_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_FLASHOFWORDSDESCRIPTIONCONTENT: {
                    if ("layout/flash_of_words_description_content_0".equals(tag)) {
                        return new FlashOfWordsDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flash_of_words_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_FLASHOFWORDSFRAGMENT: {
                    if ("layout/flash_of_words_fragment_0".equals(tag)) {
                        return new FlashOfWordsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flash_of_words_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_FOCUSINGOFATTENTIONDESCRIPTIONCONTENT: {
                    if ("layout/focusing_of_attention_description_content_0".equals(tag)) {
                        return new FocusingOfAttentionDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for focusing_of_attention_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_FOCUSINGOFATTENTIONFRAGMENT: {
                    if ("layout/focusing_of_attention_fragment_0".equals(tag)) {
                        return new FocusingOfAttentionFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for focusing_of_attention_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_GREENDOTDESCRIPTIONCONTENT: {
                    if ("layout/green_dot_description_content_0".equals(tag)) {
                        return new GreenDotDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for green_dot_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_GREENDOTFRAGMENT: {
                    if ("layout/green_dot_fragment_0".equals(tag)) {
                        return new GreenDotFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for green_dot_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_LINEOFSIGHTDESCRIPTIONCONTENT: {
                    if ("layout/line_of_sight_description_content_0".equals(tag)) {
                        return new LineOfSightDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for line_of_sight_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_LINEOFSIGHTFRAGMENT: {
                    if ("layout/line_of_sight_fragment_0".equals(tag)) {
                        return new LineOfSightFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for line_of_sight_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_MATHEMATICSDESCRIPTIONCONTENT: {
                    if ("layout/mathematics_description_content_0".equals(tag)) {
                        return new MathematicsDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mathematics_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_MATHEMATICSFRAGMENT: {
                    if ("layout/mathematics_fragment_0".equals(tag)) {
                        return new MathematicsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mathematics_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_PAIRSOFWORDSDESCRIPTIONCONTENT: {
                    if ("layout/pairs_of_words_description_content_0".equals(tag)) {
                        return new PairsOfWordsDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pairs_of_words_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_PAIRSOFWORDSFRAGMENT: {
                    if ("layout/pairs_of_words_fragment_0".equals(tag)) {
                        return new PairsOfWordsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pairs_of_words_fragment is invalid. Received: " + tag);
                }
                // Remember numbers and remember words sort next to each other as 30 to 33, so
                // their cases alternate description, fragment, description, fragment in that
                // range.
                case LAYOUT_REMEMBERNUMBERSDESCRIPTIONCONTENT: {
                    if ("layout/remember_numbers_description_content_0".equals(tag)) {
                        return new RememberNumbersDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for remember_numbers_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_REMEMBERNUMBERSFRAGMENT: {
                    if ("layout/remember_numbers_fragment_0".equals(tag)) {
                        return new RememberNumbersFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for remember_numbers_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_REMEMBERWORDSDESCRIPTIONCONTENT: {
                    if ("layout/remember_words_description_content_0".equals(tag)) {
                        return new RememberWordsDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for remember_words_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_REMEMBERWORDSFRAGMENT: {
                    if ("layout/remember_words_fragment_0".equals(tag)) {
                        return new RememberWordsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for remember_words_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_RUNNINGWORDSDESCRIPTIONCONTENT: {
                    if ("layout/running_words_description_content_0".equals(tag)) {
                        return new RunningWordsDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for running_words_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_RUNNINGWORDSFRAGMENT: {
                    if ("layout/running_words_fragment_0".equals(tag)) {
                        return new RunningWordsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for running_words_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SCHULTETABLEDESCRIPTIONCONTENT: {
                    if ("layout/schulte_table_description_content_0".equals(tag)) {
                        return new SchulteTableDescriptionContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for schulte_table_description_content is invalid. Received: " + tag);
                }
                case LAYOUT_SCHULTETABLEFRAGMENT: {
                    if ("layout/schulte_table_fragment_0".equals(tag)) {
                        return new SchulteTableFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for schulte_table_fragment is invalid. Received: " + tag);
                }
                // Cases 38 and 39 close the exercise layouts. The statistics cases start right
                // after them at 40.
                case LAYOUT_SEARCHOFFIGUREFRAGMENT: {
                    if ("layout/search_of_figure_fragment_0".equals(tag)) {
                        return new SearchOfFigureFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_of_figure_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SEARCHOFFIGUREINSTRUCTION: {
                    if ("layout/search_of_figure_instruction_0".equals(tag)) {
                        return new SearchOfFigureInstructionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_of_figure_instruction is invalid. Received: " + tag);
                }
                // statistics_chart_layout is the one statistics layout without an exercise or a
                // result kind in its name. It is matched the same way as the rest.
                case LAYOUT_STATISTICSCHARTLAYOUT: {
                    if ("layout/statistics_chart_layout_0".equals(tag)) {
                        return new StatisticsChartLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_chart_layout is invalid. Received: " + tag);
                }
                // The eight statistics config cases from here to 48 match the eight config layouts
                // registered in the table. An exercise without a config layout has neither a
                // lookup entry nor a case here.
                case LAYOUT_STATISTICSCONFIGBLOCKOFWORDSLAYOUT: {
                    if ("layout/statistics_config_block_of_words_layout_0".equals(tag)) {
                        return new StatisticsConfigBlockOfWordsLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_config_block_of_words_layout is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSCONFIGCOLUMNSOFWORDSLAYOUT: {
                    if ("layout/statistics_config_columns_of_words_layout_0".equals(tag)) {
                        return new StatisticsConfigColumnsOfWordsLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_config_columns_of_words_layout is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSCONFIGFLASHOFWORDSLAYOUT: {
                    if ("layout/statistics_config_flash_of_words_layout_0".equals(tag)) {
                        return new StatisticsConfigFlashOfWordsLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_config_flash_of_words_layout is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSCONFIGFOCUSINGOFATTENTIONLAYOUT: {
                    if ("layout/statistics_config_focusing_of_attention_layout_0".equals(tag)) {
                        return new StatisticsConfigFocusingOfAttentionLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_config_focusing_of_attention_layout is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSCONFIGLINEOFSIGHTLAYOUT: {
                    if ("layout/statistics_config_line_of_sight_layout_0".equals(tag)) {
                        return new StatisticsConfigLineOfSightLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_config_line_of_sight_layout is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSCONFIGMATHEMATICSLAYOUT: {
                    if ("layout/statistics_config_mathematics_layout_0".equals(tag)) {
                        return new StatisticsConfigMathematicsLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_config_mathematics_layout is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSCONFIGRUNNINGWORDSLAYOUT: {
                    if ("layout/statistics_config_running_words_layout_0".equals(tag)) {
                        return new StatisticsConfigRunningWordsLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_config_running_words_layout is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSCONFIGSCHULTETABLELAYOUT: {
                    if ("layout/statistics_config_schulte_table_layout_0".equals(tag)) {
                        return new StatisticsConfigSchulteTableLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_config_schulte_table_layout is invalid. Received: " + tag);
                }
                // Only the mistake and score result layouts, 49 and 50, are matched in this
                // switch. Speed and time, 51 and 52, are matched in the second block.
                case LAYOUT_STATISTICSRESULTMISTAKELAYOUT: {
                    if ("layout/statistics_result_mistake_layout_0".equals(tag)) {
                        return new StatisticsResultMistakeLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_result_mistake_layout is invalid. Received: " + tag);
                }
                // Case 50 is the last in this switch. A local id of 51 or more passes every case
                // and leaves the switch without a result. The first if block then ends, and
                // control continues into the second block.
                case LAYOUT_STATISTICSRESULTSCORELAYOUT: {
                    if ("layout/statistics_result_score_layout_0".equals(tag)) {
                        return new StatisticsResultScoreLayoutBinding(component, view);
                    }
                    // Like every throw in this switch, this one leaves getDataBinder at once. The
                    // second block below is therefore never entered for ids 1 to 50.
                    throw new IllegalArgumentException("The tag for statistics_result_score_layout is invalid. Received: " + tag);
                }
            }
        }
        // This second block reads the tag again and handles local ids 51 to 57. Ids 1 to 50 have
        // already returned or thrown above, so a case added here for one of them would never be
        // reached. A new layout constant must get its case in exactly one of the two switches.
        if (localizedLayoutId > 0) {
            // The tag is read again rather than shared with the first block because each block
            // declares its own local variable in its own scope.
            final Object tag = view.getTag();
            // A null here throws the same RuntimeException message as in the first block. The
            // error a caller sees for a missing tag is therefore the same whichever switch holds
            // the layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only constants 51 to 57 have cases here. A value from 1 to 50 cannot reach this
            // switch, because the first switch has already returned or thrown for it.
            switch (localizedLayoutId) {
                // Ids 51 to 57 cover the speed and time result layouts, the training centre, the
                // course layout and the three exercise item and set layouts.
                case LAYOUT_STATISTICSRESULTSPEEDLAYOUT: {
                    // For a view of statistics_result_speed_layout the lookup gives 51, and the
                    // first switch finds no case for it. This test then decides between building
                    // the binding and throwing.
                    if ("layout/statistics_result_speed_layout_0".equals(tag)) {
                        return new StatisticsResultSpeedLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_result_speed_layout is invalid. Received: " + tag);
                }
                // Example: the statistics_result_time_layout id gives 52 from the table. With the
                // tag "layout/statistics_result_time_layout_0" this returns a new
                // StatisticsResultTimeLayoutBinding. With the tag
                // "layout/statistics_result_speed_layout_0" it throws.
                case LAYOUT_STATISTICSRESULTTIMELAYOUT: {
                    if ("layout/statistics_result_time_layout_0".equals(tag)) {
                        return new StatisticsResultTimeLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_result_time_layout is invalid. Received: " + tag);
                }
                case LAYOUT_TRAININGCENTREFRAGMENT: {
                    if ("layout/training_centre_fragment_0".equals(tag)) {
                        return new TrainingCentreFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for training_centre_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_TRAININGCOURSELAYOUT: {
                    if ("layout/training_course_layout_0".equals(tag)) {
                        return new TrainingCourseLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for training_course_layout is invalid. Received: " + tag);
                }
                // training_exercise_item and training_exercise_set_item differ only by set_, and
                // each has its own tag string. A view tagged for one cannot be bound under the
                // other's layout id.
                case LAYOUT_TRAININGEXERCISEITEM: {
                    if ("layout/training_exercise_item_0".equals(tag)) {
                        return new TrainingExerciseItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for training_exercise_item is invalid. Received: " + tag);
                }
                case LAYOUT_TRAININGEXERCISESETITEM: {
                    if ("layout/training_exercise_set_item_0".equals(tag)) {
                        return new TrainingExerciseSetItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for training_exercise_set_item is invalid. Received: " + tag);
                }
                // The values put in the table here run only from 1 to 57. Every positive lookup
                // result therefore matches exactly one case in one of the two switches.
                case LAYOUT_TRAININGEXERCISESETLAYOUT: {
                    if ("layout/training_exercise_set_layout_0".equals(tag)) {
                        return new TrainingExerciseSetLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for training_exercise_set_layout is invalid. Received: " + tag);
                }
            }
        }
        // This point is reached only when the lookup gave 0, that is, when the layout id was not
        // registered. Every registered id either returns a binding or throws above.
        return null;
    }

    /**
     * Overload for layouts whose root is more than one view. An empty array returns null before
     * the lookup runs. For a registered layout only views[0] is checked for a tag, and a null tag
     * throws. Whatever the tag is, the method ends by returning null, because no layout of this
     * module is handled in the multi-root form.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check must come before views[0] is read, since reading index 0 of an empty
        // array would throw ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            // This comes before the table lookup, so an empty array returns null even for a layout
            // id this module owns.
            return null;
        }
        // Same lookup as the single-view overload: 0 means the id is not registered here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The tag is read only for a registered id. For an unknown id the array's contents are not
        // touched at all.
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is checked. The other elements of the array are not
            // read at all.
            final Object tag = views[0].getTag();
            // As in the single-view overload, a missing tag on a registered layout throws instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both outcomes that do not throw end here with null. One is an unregistered id; the other
        // is a registered id whose first root view has a tag, whatever that tag says.
        return null;
    }

    /**
     * Runs the opposite way to getDataBinder's tag test: it turns a tag into the layout id that
     * getDataBinder accepts. The strings here and those compared in getDataBinder must stay
     * identical. For example, "layout/mathematics_fragment_0" gives R.layout.mathematics_fragment
     * here, and that id with the same tag gives a MathematicsFragmentBinding there.
     */
    @Override
    public int getLayoutId(String tag) {
        // An unknown tag yields 0 so the caller can try another mapper.
        if (tag == null) {
            // This check must come first, because a switch on a null String throws
            // NullPointerException.
            return 0;
        }
        // A String switch compares with equals, so matching is exact and case sensitive.
        // "layout/green_dot_fragment_0" matches; "layout/green_dot_fragment_1", or the same tag
        // with a trailing space, falls through to return 0.
        switch (tag) {
            // Each case returns directly, so cases never fall through into each other. Java
            // rejects two identical case labels at compile time, so a tag cannot be listed twice
            // here.
            case "layout/block_of_words_description_content_0": return R.layout.block_of_words_description_content;
            case "layout/block_of_words_fragment_0": return R.layout.block_of_words_fragment;
            case "layout/color_confusion_description_content_0": return R.layout.color_confusion_description_content;
            case "layout/color_confusion_fragment_0": return R.layout.color_confusion_fragment;
            case "layout/columns_of_words_description_content_0": return R.layout.columns_of_words_description_content;
            case "layout/columns_of_words_fragment_0": return R.layout.columns_of_words_fragment;
            case "layout/concentration_fragment_0": return R.layout.concentration_fragment;
            case "layout/concentration_instruction_0": return R.layout.concentration_instruction;
            case "layout/even_numbers_description_content_0": return R.layout.even_numbers_description_content;
            case "layout/even_numbers_fragment_0": return R.layout.even_numbers_fragment;
            case "layout/exercise_centre_fragment_0": return R.layout.exercise_centre_fragment;
            case "layout/exercise_instruction_fragment_0": return R.layout.exercise_instruction_fragment;
            case "layout/exercise_instruction_launch_fragment_0": return R.layout.exercise_instruction_launch_fragment;
            case "layout/exercise_pause_dialog_0": return R.layout.exercise_pause_dialog;
            case "layout/exercise_prepare_fragment_0": return R.layout.exercise_prepare_fragment;
            case "layout/exercise_result_fragment_0": return R.layout.exercise_result_fragment;
            case "layout/exercise_statistics_fragment_0": return R.layout.exercise_statistics_fragment;
            case "layout/flash_of_words_description_content_0": return R.layout.flash_of_words_description_content;
            case "layout/flash_of_words_fragment_0": return R.layout.flash_of_words_fragment;
            case "layout/focusing_of_attention_description_content_0": return R.layout.focusing_of_attention_description_content;
            case "layout/focusing_of_attention_fragment_0": return R.layout.focusing_of_attention_fragment;
            case "layout/green_dot_description_content_0": return R.layout.green_dot_description_content;
            case "layout/green_dot_fragment_0": return R.layout.green_dot_fragment;
            case "layout/line_of_sight_description_content_0": return R.layout.line_of_sight_description_content;
            case "layout/line_of_sight_fragment_0": return R.layout.line_of_sight_fragment;
            case "layout/mathematics_description_content_0": return R.layout.mathematics_description_content;
            case "layout/mathematics_fragment_0": return R.layout.mathematics_fragment;
            case "layout/pairs_of_words_description_content_0": return R.layout.pairs_of_words_description_content;
            case "layout/pairs_of_words_fragment_0": return R.layout.pairs_of_words_fragment;
            case "layout/remember_numbers_description_content_0": return R.layout.remember_numbers_description_content;
            case "layout/remember_numbers_fragment_0": return R.layout.remember_numbers_fragment;
            case "layout/remember_words_description_content_0": return R.layout.remember_words_description_content;
            case "layout/remember_words_fragment_0": return R.layout.remember_words_fragment;
            case "layout/running_words_description_content_0": return R.layout.running_words_description_content;
            case "layout/running_words_fragment_0": return R.layout.running_words_fragment;
            case "layout/schulte_table_description_content_0": return R.layout.schulte_table_description_content;
            case "layout/schulte_table_fragment_0": return R.layout.schulte_table_fragment;
            case "layout/search_of_figure_fragment_0": return R.layout.search_of_figure_fragment;
            case "layout/search_of_figure_instruction_0": return R.layout.search_of_figure_instruction;
            // The statistics tags start here and run to the time result layout. Unlike
            // getDataBinder, this method holds all 57 tags in one switch, with no split after 50.
            case "layout/statistics_chart_layout_0": return R.layout.statistics_chart_layout;
            case "layout/statistics_config_block_of_words_layout_0": return R.layout.statistics_config_block_of_words_layout;
            case "layout/statistics_config_columns_of_words_layout_0": return R.layout.statistics_config_columns_of_words_layout;
            case "layout/statistics_config_flash_of_words_layout_0": return R.layout.statistics_config_flash_of_words_layout;
            case "layout/statistics_config_focusing_of_attention_layout_0": return R.layout.statistics_config_focusing_of_attention_layout;
            case "layout/statistics_config_line_of_sight_layout_0": return R.layout.statistics_config_line_of_sight_layout;
            case "layout/statistics_config_mathematics_layout_0": return R.layout.statistics_config_mathematics_layout;
            case "layout/statistics_config_running_words_layout_0": return R.layout.statistics_config_running_words_layout;
            case "layout/statistics_config_schulte_table_layout_0": return R.layout.statistics_config_schulte_table_layout;
            case "layout/statistics_result_mistake_layout_0": return R.layout.statistics_result_mistake_layout;
            case "layout/statistics_result_score_layout_0": return R.layout.statistics_result_score_layout;
            case "layout/statistics_result_speed_layout_0": return R.layout.statistics_result_speed_layout;
            case "layout/statistics_result_time_layout_0": return R.layout.statistics_result_time_layout;
            case "layout/training_centre_fragment_0": return R.layout.training_centre_fragment;
            case "layout/training_course_layout_0": return R.layout.training_course_layout;
            case "layout/training_exercise_item_0": return R.layout.training_exercise_item;
            case "layout/training_exercise_set_item_0": return R.layout.training_exercise_set_item;
            // This is the last of the 57 tags, one for each layout put in
            // INTERNAL_LAYOUT_ID_LOOKUP. A layout added to the table also needs its tag listed
            // here to be found by this method.
            case "layout/training_exercise_set_layout_0": return R.layout.training_exercise_set_layout;
        }
        // A tag belonging to another module, or any other string, ends here. 0 is the same
        // not-registered value that the lookup table returns for a missing key.
        return 0;
    }

    /**
     * The result is null for every localId, including zero and negative values. This mapper keeps
     * no table of variable names to look anything up in.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Ids are not resolved here; null lets the caller try another mapper.
        return null;
    }

    /**
     * Lists the mappers of the libraries and modules this one depends on, so that layout ids
     * unknown here can be resolved by them. A new list is built on every call, and each call
     * creates fresh mapper instances.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 4 matches the number of mappers added below. It is only a sizing
        // hint, so adding a fifth mapper still works without changing it.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The base adapters mapper comes from the androidx data binding library. The remaining
        // three are the advertisement, chart and core modules of this app, each of which has its
        // own DataBinderMapperImpl.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // These three module mappers are written with their fully qualified names. Each of them
        // shares this class's simple name, DataBinderMapperImpl, so plain imports would clash.
        result.add(new com.aldario.ralvilin.advertisement.DataBinderMapperImpl());
        // The chart module's mapper is listed here. The home module's mapper does not list it,
        // though it does list this training mapper among its own dependencies.
        result.add(new com.aldario.ralvilin.chart.DataBinderMapperImpl());
        // The core module's mapper also appears in the home mapper's list. A caller that collects
        // dependencies from both therefore receives a separate core mapper instance from each.
        result.add(new com.aldario.ralvilin.core.DataBinderMapperImpl());
        // The caller receives a new mutable ArrayList. Changing it has no effect on later calls,
        // because each call builds its own list.
        return result;
    }
}
