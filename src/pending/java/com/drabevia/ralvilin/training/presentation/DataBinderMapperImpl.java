/*
 * Turns a view inflated from a layout into the binding object generated for that layout, using a
 * two-step lookup. A static SparseIntArray is filled once when the class loads and maps 77 layout
 * resource ids to the indices 1 to 77. b() reads that index, requires the root view to carry a
 * tag, and picks the binding class in a switch whose case numbers mirror those indices. The tag
 * must equal one exact string for that layout, or an IllegalArgumentException is thrown; ids
 * absent from the table yield null. a() returns two further mapper instances, and c() checks only
 * the first view of an array and returns null whenever it does not throw.
 */
package com.drabevia.ralvilin.training.presentation;

import dramerex.tq_2;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import databinding.BlockOfWordsDescriptionContentBindingImpl;
import databinding.BlockOfWordsFragmentBindingImpl;
import databinding.ColorConfusionDescriptionContentBindingImpl;
import databinding.ColorConfusionFragmentBindingImpl;
import databinding.ColumnsOfWordsDescriptionContentBindingImpl;
import databinding.ColumnsOfWordsFragmentBindingImpl;
import databinding.ConcentrationFragmentBindingImpl;
import databinding.ConcentrationInstructionBindingImpl;
import databinding.CourseExerciseResultFragmentBindingImpl;
import databinding.CourseExerciseSetItemBindingImpl;
import databinding.CourseExerciseSetResultFragmentBindingImpl;
import databinding.CourseExerciseSetResultLayoutBindingImpl;
import databinding.CourseInstructionFragmentBindingImpl;
import databinding.CourseResultLayoutBindingImpl;
import databinding.CourseResultModuleLayoutBindingImpl;
import databinding.CourseStatisticsChartLayoutBindingImpl;
import databinding.EvenNumbersDescriptionContentBindingImpl;
import databinding.EvenNumbersFragmentBindingImpl;
import databinding.ExerciseInstructionFragmentBindingImpl;
import databinding.ExercisePauseDialogBindingImpl;
import databinding.ExerciseResultFragmentBindingImpl;
import databinding.ExerciseSetResultMistakeItemBindingImpl;
import databinding.ExerciseSetResultScoreItemBindingImpl;
import databinding.ExerciseSetResultSpeedItemBindingImpl;
import databinding.ExerciseSetResultTimeItemBindingImpl;
import databinding.ExerciseStatisticsFragmentBindingImpl;
import databinding.FlashOfWordsDescriptionContentBindingImpl;
import databinding.FlashOfWordsFragmentBindingImpl;
import databinding.FocusingOfAttentionDescriptionContentBindingImpl;
import databinding.FocusingOfAttentionFragmentBindingImpl;
import databinding.GreenDotDescriptionContentBindingImpl;
import databinding.GreenDotFragmentBindingImpl;
import databinding.LineOfSightDescriptionContentBindingImpl;
import databinding.LineOfSightFragmentBindingImpl;
import databinding.MathematicsDescriptionContentBindingImpl;
import databinding.MathematicsFragmentBindingImpl;
import databinding.PairsOfWordsDescriptionContentBindingImpl;
import databinding.PairsOfWordsFragmentBindingImpl;
import databinding.RememberNumbersDescriptionContentBindingImpl;
import databinding.RememberNumbersFragmentBindingImpl;
import databinding.RememberWordsDescriptionContentBindingImpl;
import databinding.RememberWordsFragmentBindingImpl;
import databinding.RunningWordsDescriptionContentBindingImpl;
import databinding.RunningWordsFragmentBindingImpl;
import databinding.SchulteTableDescriptionContentBindingImpl;
import databinding.SchulteTableFragmentBindingImpl;
import databinding.SearchOfFigureFragmentBindingImpl;
import databinding.SearchOfFigureInstructionBindingImpl;
import databinding.StandaloneTrainingAdvancedInstructionLayoutBindingImpl;
import databinding.StandaloneTrainingBaseInstructionLayoutBindingImpl;
import databinding.StandaloneTrainingExerciseResultFragmentBindingImpl;
import databinding.StandaloneTrainingMistakeItemBindingImpl;
import databinding.StandaloneTrainingNeuralAcceleratorInstructionLayoutBindingImpl;
import databinding.StandaloneTrainingResultFragmentBindingImpl;
import databinding.StandaloneTrainingResultLayoutBindingImpl;
import databinding.StandaloneTrainingRunningWordsItemBindingImpl;
import databinding.StandaloneTrainingSchulteTableItemBindingImpl;
import databinding.StandaloneTrainingScoreItemBindingImpl;
import databinding.StandaloneTrainingSpeedItemBindingImpl;
import databinding.StandaloneTrainingTimeItemBindingImpl;
import databinding.StatisticsChartLayoutBindingImpl;
import databinding.StatisticsConfigBlockOfWordsLayoutBindingImpl;
import databinding.StatisticsConfigColumnsOfWordsLayoutBindingImpl;
import databinding.StatisticsConfigFlashOfWordsLayoutBindingImpl;
import databinding.StatisticsConfigFocusingOfAttentionLayoutBindingImpl;
import databinding.StatisticsConfigLineOfSightLayoutBindingImpl;
import databinding.StatisticsConfigMathematicsLayoutBindingImpl;
import databinding.StatisticsConfigRememberNumbersLayoutBindingImpl;
import databinding.StatisticsConfigRememberWordsLayoutBindingImpl;
import databinding.StatisticsConfigRunningWordsLayoutBindingImpl;
import databinding.StatisticsConfigSchulteTableLayoutBindingImpl;
import databinding.StatisticsResultMistakeLayoutBindingImpl;
import databinding.StatisticsResultRunningWordsLayoutBindingImpl;
import databinding.StatisticsResultSchulteTableLayoutBindingImpl;
import databinding.StatisticsResultScoreLayoutBindingImpl;
import databinding.StatisticsResultSpeedLayoutBindingImpl;
import databinding.StatisticsResultTimeLayoutBindingImpl;

import ui.binding.c_2;
import ui.binding.m_2;

/**
 * Overrides three methods of c_2. The static table and the switch in b() share one numbering, so
 * the index put for a layout and its case label must match. A layout that is put without a
 * matching case makes b() leave the switch and return null instead of a binding.
 */
public class DataBinderMapperImpl extends c_2 {
  // Maps layout resource ids to the internal binding index used in b().
  public static final SparseIntArray layoutIds = new SparseIntArray(77);

  static {
    // Keys are resource ids read from the R class of com.ralvilin.alexander.ralvilin, not
    // from this class's own package. They are stored once, when the class is initialized.
    // SparseIntArray.put replaces the value for a key that is already present, so each layout id
    // must be put exactly once; a repeated id would keep only its last index.
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.block_of_words_description_content, 1);
    // Indices are contiguous and follow the alphabetical order of the layout names, running from 1
    // to 77 to match the initial capacity of 77 given above. That capacity only sizes the array at
    // the start; SparseIntArray grows as needed, so puts beyond it still work.
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.block_of_words_fragment, 2);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.color_confusion_description_content, 3);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.color_confusion_fragment, 4);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.columns_of_words_description_content, 5);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.columns_of_words_fragment, 6);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.concentration_fragment, 7);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.concentration_instruction, 8);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.course_exercise_result_fragment, 9);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.course_exercise_set_item, 10);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.course_exercise_set_result_fragment, 11);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.course_exercise_set_result_layout, 12);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.course_instruction_fragment, 13);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.course_result_layout, 14);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.course_result_module_layout, 15);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.course_statistics_chart_layout, 16);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.even_numbers_description_content, 17);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.even_numbers_fragment, 18);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.exercise_instruction_fragment, 19);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.exercise_pause_dialog, 20);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.exercise_result_fragment, 21);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.exercise_set_result_mistake_item, 22);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.exercise_set_result_score_item, 23);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.exercise_set_result_speed_item, 24);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.exercise_set_result_time_item, 25);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.exercise_statistics_fragment, 26);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.flash_of_words_description_content, 27);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.flash_of_words_fragment, 28);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.focusing_of_attention_description_content, 29);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.focusing_of_attention_fragment, 30);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.green_dot_description_content, 31);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.green_dot_fragment, 32);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.line_of_sight_description_content, 33);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.line_of_sight_fragment, 34);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.mathematics_description_content, 35);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.mathematics_fragment, 36);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.pairs_of_words_description_content, 37);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.pairs_of_words_fragment, 38);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.remember_numbers_description_content, 39);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.remember_numbers_fragment, 40);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.remember_words_description_content, 41);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.remember_words_fragment, 42);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.running_words_description_content, 43);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.running_words_fragment, 44);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.schulte_table_description_content, 45);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.schulte_table_fragment, 46);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.search_of_figure_fragment, 47);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.search_of_figure_instruction, 48);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_advanced_instruction_layout, 49);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_base_instruction_layout, 50);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_exercise_result_fragment, 51);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_mistake_item, 52);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_neural_accelerator_instruction_layout, 53);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_result_fragment, 54);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_result_layout, 55);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_running_words_item, 56);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_schulte_table_item, 57);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_score_item, 58);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_speed_item, 59);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.standalone_training_time_item, 60);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_chart_layout, 61);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_config_block_of_words_layout, 62);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_config_columns_of_words_layout, 63);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_config_flash_of_words_layout, 64);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_config_focusing_of_attention_layout, 65);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_config_line_of_sight_layout, 66);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_config_mathematics_layout, 67);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_config_remember_numbers_layout, 68);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_config_remember_words_layout, 69);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_config_running_words_layout, 70);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_config_schulte_table_layout, 71);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_result_mistake_layout, 72);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_result_running_words_layout, 73);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_result_schulte_table_layout, 74);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_result_score_layout, 75);
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_result_speed_layout, 76);
    // 77 is the last index. A layout added after it would take 78 and would also need case 78 in
    // b(), since that switch has no default branch to catch it.
    layoutIds.put(com.ralvilin.alexander.ralvilin.R.layout.statistics_result_time_layout, 77);
  }

  /**
   * Builds a new list on each call, holding one instance of each of two other DataBinderMapperImpl
   * classes from other packages. Nothing is cached, so repeated calls give distinct lists and
   * distinct instances.
   */
  @Override
  public final List a() {
    // Capacity 2 matches the two adds below. The raw ArrayList carries no element type, so the
    // List returned is untyped as well.
    ArrayList dependencies = new ArrayList(2);
    // Added first, so it sits at position 0 of the returned list. Its class has the same simple
    // name as this one, which is why it is written with its full package.
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.aldario.ralvilin.chart.DataBinderMapperImpl());
    // The caller receives a plain, mutable ArrayList, so it may add or remove entries without
    // touching any state of this class.
    return dependencies;
  }

  /**
   * Given a layout resource id and the root view inflated from it, returns the matching binding or
   * null. Example: an id not in layoutIds makes get return 0, the test below fails, and null comes
   * back without the view being read at all, so an untagged or even null view is accepted for
   * unknown ids.
   */
  @Override
  public final m_2 b(int layoutId, View view) {
    // SparseIntArray.get returns 0 for a missing key, and every stored index is at least 1, so 0
    // here means the id is not one of this class's layouts.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is read only after the id is known to be registered. A null view with a
      // registered id throws a NullPointerException at this call.
      Object tag = view.getTag();
      // A null tag fails here with a RuntimeException, before the switch, so the comparisons below
      // never see null. A non-null tag that does not match fails later with an
      // IllegalArgumentException instead, so the exception type tells the two cases apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case needs a break and none falls through into
      // the next. With no default branch, only an index lacking a case label would leave the
      // switch and reach the final return.
      switch(localizedLayoutId) {
        // Each case compares the tag against one fixed string made of layout/, the layout name,
        // then _0. For index 1, only a tag of exactly layout/block_of_words_description_content_0
        // yields the binding; any other value throws, even one that differs only in its last
        // characters.
        case  1:
          // The literal is the receiver of equals, so a tag of any type can be passed safely. A
          // tag that is not a String, such as an Integer, simply compares unequal and takes the
          // throw path.
          if ("layout/block_of_words_description_content_0".equals(tag)) {
            // A new binding object is created on every call; the view is the second constructor
            // argument and null is passed as the first.
            return new BlockOfWordsDescriptionContentBindingImpl(null, view);
          }
          // The exception message is whatever tq_2.j returns when given the received tag and this
          // fixed text naming the layout.
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for block_of_words_description_content is invalid. Received: "));
        // Worked example: the resource id of block_of_words_fragment was put with index 2, so b()
        // arrives here, and only the tag layout/block_of_words_fragment_0 passes.
        case  2:
          if ("layout/block_of_words_fragment_0".equals(tag)) {
            return new BlockOfWordsFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for block_of_words_fragment is invalid. Received: "));
        case  3:
          if ("layout/color_confusion_description_content_0".equals(tag)) {
            return new ColorConfusionDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for color_confusion_description_content is invalid. Received: "));
        case  4:
          if ("layout/color_confusion_fragment_0".equals(tag)) {
            return new ColorConfusionFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for color_confusion_fragment is invalid. Received: "));
        case  5:
          if ("layout/columns_of_words_description_content_0".equals(tag)) {
            return new ColumnsOfWordsDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for columns_of_words_description_content is invalid. Received: "));
        case  6:
          if ("layout/columns_of_words_fragment_0".equals(tag)) {
            return new ColumnsOfWordsFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for columns_of_words_fragment is invalid. Received: "));
        // Cases 7 and 8 have the same shape as every other case. Only the literal, the class and
        // the message text change, and all three must name the same layout for the check to stay
        // consistent.
        case  7:
          if ("layout/concentration_fragment_0".equals(tag)) {
            return new ConcentrationFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for concentration_fragment is invalid. Received: "));
        case  8:
          if ("layout/concentration_instruction_0".equals(tag)) {
            return new ConcentrationInstructionBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for concentration_instruction is invalid. Received: "));
        case  9:
          if ("layout/course_exercise_result_fragment_0".equals(tag)) {
            return new CourseExerciseResultFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for course_exercise_result_fragment is invalid. Received: "));
        // The comparison is whole-string equality, with no prefix or pattern matching. A tag of
        // layout/course_exercise_set_item with no trailing _0 is therefore rejected here.
        case  10:
          if ("layout/course_exercise_set_item_0".equals(tag)) {
            return new CourseExerciseSetItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for course_exercise_set_item is invalid. Received: "));
        case  11:
          if ("layout/course_exercise_set_result_fragment_0".equals(tag)) {
            return new CourseExerciseSetResultFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for course_exercise_set_result_fragment is invalid. Received: "));
        case  12:
          if ("layout/course_exercise_set_result_layout_0".equals(tag)) {
            return new CourseExerciseSetResultLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for course_exercise_set_result_layout is invalid. Received: "));
        case  13:
          if ("layout/course_instruction_fragment_0".equals(tag)) {
            return new CourseInstructionFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for course_instruction_fragment is invalid. Received: "));
        // course_result_layout at 14 and course_exercise_set_result_layout at 12 are separate
        // indices. The tag of either one, arriving at the other's case, fails the equality and
        // throws.
        case  14:
          if ("layout/course_result_layout_0".equals(tag)) {
            return new CourseResultLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for course_result_layout is invalid. Received: "));
        case  15:
          if ("layout/course_result_module_layout_0".equals(tag)) {
            return new CourseResultModuleLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for course_result_module_layout is invalid. Received: "));
        case  16:
          if ("layout/course_statistics_chart_layout_0".equals(tag)) {
            return new CourseStatisticsChartLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for course_statistics_chart_layout is invalid. Received: "));
        // For index 17 the accepted tag is layout/even_numbers_description_content_0.
        // String.equals is case-sensitive, so Layout/even_numbers_description_content_0 fails.
        case  17:
          if ("layout/even_numbers_description_content_0".equals(tag)) {
            return new EvenNumbersDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for even_numbers_description_content is invalid. Received: "));
        case  18:
          if ("layout/even_numbers_fragment_0".equals(tag)) {
            return new EvenNumbersFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for even_numbers_fragment is invalid. Received: "));
        case  19:
          if ("layout/exercise_instruction_fragment_0".equals(tag)) {
            return new ExerciseInstructionFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for exercise_instruction_fragment is invalid. Received: "));
        // Index 20 is checked like every other; b() applies no rule per layout beyond the single
        // tag string.
        case  20:
          if ("layout/exercise_pause_dialog_0".equals(tag)) {
            return new ExercisePauseDialogBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for exercise_pause_dialog is invalid. Received: "));
        case  21:
          if ("layout/exercise_result_fragment_0".equals(tag)) {
            return new ExerciseResultFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for exercise_result_fragment is invalid. Received: "));
        // Indices 22 to 25 carry names that differ in one word only. The literal is the only thing
        // tying each case to its class, so each literal must keep naming the layout whose binding
        // that case builds.
        case  22:
          if ("layout/exercise_set_result_mistake_item_0".equals(tag)) {
            return new ExerciseSetResultMistakeItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for exercise_set_result_mistake_item is invalid. Received: "));
        case  23:
          if ("layout/exercise_set_result_score_item_0".equals(tag)) {
            return new ExerciseSetResultScoreItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for exercise_set_result_score_item is invalid. Received: "));
        case  24:
          if ("layout/exercise_set_result_speed_item_0".equals(tag)) {
            return new ExerciseSetResultSpeedItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for exercise_set_result_speed_item is invalid. Received: "));
        case  25:
          if ("layout/exercise_set_result_time_item_0".equals(tag)) {
            return new ExerciseSetResultTimeItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for exercise_set_result_time_item is invalid. Received: "));
        case  26:
          if ("layout/exercise_statistics_fragment_0".equals(tag)) {
            return new ExerciseStatisticsFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for exercise_statistics_fragment is invalid. Received: "));
        // From here to index 46, each description_content layout and its fragment take two
        // consecutive indices: the description_content on the odd one and the fragment on the even
        // one. Indices 1 to 6 and 17 to 18 follow the same pairing.
        case  27:
          if ("layout/flash_of_words_description_content_0".equals(tag)) {
            return new FlashOfWordsDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for flash_of_words_description_content is invalid. Received: "));
        case  28:
          if ("layout/flash_of_words_fragment_0".equals(tag)) {
            return new FlashOfWordsFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for flash_of_words_fragment is invalid. Received: "));
        case  29:
          if ("layout/focusing_of_attention_description_content_0".equals(tag)) {
            return new FocusingOfAttentionDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for focusing_of_attention_description_content is invalid. Received: "));
        case  30:
          if ("layout/focusing_of_attention_fragment_0".equals(tag)) {
            return new FocusingOfAttentionFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for focusing_of_attention_fragment is invalid. Received: "));
        case  31:
          if ("layout/green_dot_description_content_0".equals(tag)) {
            return new GreenDotDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for green_dot_description_content is invalid. Received: "));
        case  32:
          if ("layout/green_dot_fragment_0".equals(tag)) {
            return new GreenDotFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for green_dot_fragment is invalid. Received: "));
        case  33:
          if ("layout/line_of_sight_description_content_0".equals(tag)) {
            return new LineOfSightDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for line_of_sight_description_content is invalid. Received: "));
        case  34:
          if ("layout/line_of_sight_fragment_0".equals(tag)) {
            return new LineOfSightFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for line_of_sight_fragment is invalid. Received: "));
        // Index 35 does no trimming, so a tag with a leading space before
        // layout/mathematics_description_content_0 fails the equality.
        case  35:
          if ("layout/mathematics_description_content_0".equals(tag)) {
            return new MathematicsDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for mathematics_description_content is invalid. Received: "));
        case  36:
          if ("layout/mathematics_fragment_0".equals(tag)) {
            return new MathematicsFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for mathematics_fragment is invalid. Received: "));
        case  37:
          if ("layout/pairs_of_words_description_content_0".equals(tag)) {
            return new PairsOfWordsDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for pairs_of_words_description_content is invalid. Received: "));
        case  38:
          if ("layout/pairs_of_words_fragment_0".equals(tag)) {
            return new PairsOfWordsFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for pairs_of_words_fragment is invalid. Received: "));
        case  39:
          if ("layout/remember_numbers_description_content_0".equals(tag)) {
            return new RememberNumbersDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for remember_numbers_description_content is invalid. Received: "));
        case  40:
          if ("layout/remember_numbers_fragment_0".equals(tag)) {
            return new RememberNumbersFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for remember_numbers_fragment is invalid. Received: "));
        case  41:
          if ("layout/remember_words_description_content_0".equals(tag)) {
            return new RememberWordsDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for remember_words_description_content is invalid. Received: "));
        case  42:
          if ("layout/remember_words_fragment_0".equals(tag)) {
            return new RememberWordsFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for remember_words_fragment is invalid. Received: "));
        // Indices 43 and 56 both mention running_words, but their tags are unrelated whole
        // strings, so each case accepts only its own layout.
        case  43:
          if ("layout/running_words_description_content_0".equals(tag)) {
            return new RunningWordsDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for running_words_description_content is invalid. Received: "));
        case  44:
          if ("layout/running_words_fragment_0".equals(tag)) {
            return new RunningWordsFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for running_words_fragment is invalid. Received: "));
        case  45:
          if ("layout/schulte_table_description_content_0".equals(tag)) {
            return new SchulteTableDescriptionContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for schulte_table_description_content is invalid. Received: "));
        case  46:
          if ("layout/schulte_table_fragment_0".equals(tag)) {
            return new SchulteTableFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for schulte_table_fragment is invalid. Received: "));
        // Indices 47 and 48 break the pairing pattern: the fragment comes first and an instruction
        // layout second, because the order follows the names alone.
        case  47:
          if ("layout/search_of_figure_fragment_0".equals(tag)) {
            return new SearchOfFigureFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for search_of_figure_fragment is invalid. Received: "));
        case  48:
          if ("layout/search_of_figure_instruction_0".equals(tag)) {
            return new SearchOfFigureInstructionBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for search_of_figure_instruction is invalid. Received: "));
        // Cases 49 to 60 accept tags whose names share the standalone_training_ prefix. As
        // everywhere else the whole string is compared, so the shared prefix alone never matches.
        case  49:
          if ("layout/standalone_training_advanced_instruction_layout_0".equals(tag)) {
            return new StandaloneTrainingAdvancedInstructionLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_advanced_instruction_layout is invalid. Received: "));
        case  50:
          if ("layout/standalone_training_base_instruction_layout_0".equals(tag)) {
            return new StandaloneTrainingBaseInstructionLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_base_instruction_layout is invalid. Received: "));
        case  51:
          if ("layout/standalone_training_exercise_result_fragment_0".equals(tag)) {
            return new StandaloneTrainingExerciseResultFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_exercise_result_fragment is invalid. Received: "));
        // Index 52 and index 22 both end in mistake_item yet build different classes. The layout
        // id chooses which case runs, and the tag only confirms that choice.
        case  52:
          if ("layout/standalone_training_mistake_item_0".equals(tag)) {
            return new StandaloneTrainingMistakeItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_mistake_item is invalid. Received: "));
        case  53:
          if ("layout/standalone_training_neural_accelerator_instruction_layout_0".equals(tag)) {
            return new StandaloneTrainingNeuralAcceleratorInstructionLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_neural_accelerator_instruction_layout is invalid. Received: "));
        case  54:
          if ("layout/standalone_training_result_fragment_0".equals(tag)) {
            return new StandaloneTrainingResultFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_result_fragment is invalid. Received: "));
        case  55:
          if ("layout/standalone_training_result_layout_0".equals(tag)) {
            return new StandaloneTrainingResultLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_result_layout is invalid. Received: "));
        case  56:
          if ("layout/standalone_training_running_words_item_0".equals(tag)) {
            return new StandaloneTrainingRunningWordsItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_running_words_item is invalid. Received: "));
        case  57:
          if ("layout/standalone_training_schulte_table_item_0".equals(tag)) {
            return new StandaloneTrainingSchulteTableItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_schulte_table_item is invalid. Received: "));
        case  58:
          if ("layout/standalone_training_score_item_0".equals(tag)) {
            return new StandaloneTrainingScoreItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_score_item is invalid. Received: "));
        case  59:
          if ("layout/standalone_training_speed_item_0".equals(tag)) {
            return new StandaloneTrainingSpeedItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_speed_item is invalid. Received: "));
        case  60:
          if ("layout/standalone_training_time_item_0".equals(tag)) {
            return new StandaloneTrainingTimeItemBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for standalone_training_time_item is invalid. Received: "));
        // Index 61 is separate from course_statistics_chart_layout at 16. Both tags end in
        // statistics_chart_layout_0, but because whole strings are compared, neither case accepts
        // the other's tag.
        case  61:
          if ("layout/statistics_chart_layout_0".equals(tag)) {
            return new StatisticsChartLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_chart_layout is invalid. Received: "));
        // Cases 62 to 71 cover the statistics_config_ names and cases 72 to 77 the
        // statistics_result_ names, again in alphabetical order within each prefix.
        case  62:
          if ("layout/statistics_config_block_of_words_layout_0".equals(tag)) {
            return new StatisticsConfigBlockOfWordsLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_config_block_of_words_layout is invalid. Received: "));
        case  63:
          if ("layout/statistics_config_columns_of_words_layout_0".equals(tag)) {
            return new StatisticsConfigColumnsOfWordsLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_config_columns_of_words_layout is invalid. Received: "));
        case  64:
          if ("layout/statistics_config_flash_of_words_layout_0".equals(tag)) {
            return new StatisticsConfigFlashOfWordsLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_config_flash_of_words_layout is invalid. Received: "));
        // At index 65 the literal and the message text name the same layout, as in every case, so
        // a failure message points at the layout whose check failed.
        case  65:
          if ("layout/statistics_config_focusing_of_attention_layout_0".equals(tag)) {
            return new StatisticsConfigFocusingOfAttentionLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_config_focusing_of_attention_layout is invalid. Received: "));
        case  66:
          if ("layout/statistics_config_line_of_sight_layout_0".equals(tag)) {
            return new StatisticsConfigLineOfSightLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_config_line_of_sight_layout is invalid. Received: "));
        case  67:
          if ("layout/statistics_config_mathematics_layout_0".equals(tag)) {
            return new StatisticsConfigMathematicsLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_config_mathematics_layout is invalid. Received: "));
        case  68:
          if ("layout/statistics_config_remember_numbers_layout_0".equals(tag)) {
            return new StatisticsConfigRememberNumbersLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_config_remember_numbers_layout is invalid. Received: "));
        case  69:
          if ("layout/statistics_config_remember_words_layout_0".equals(tag)) {
            return new StatisticsConfigRememberWordsLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_config_remember_words_layout is invalid. Received: "));
        case  70:
          if ("layout/statistics_config_running_words_layout_0".equals(tag)) {
            return new StatisticsConfigRunningWordsLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_config_running_words_layout is invalid. Received: "));
        case  71:
          if ("layout/statistics_config_schulte_table_layout_0".equals(tag)) {
            return new StatisticsConfigSchulteTableLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_config_schulte_table_layout is invalid. Received: "));
        case  72:
          if ("layout/statistics_result_mistake_layout_0".equals(tag)) {
            return new StatisticsResultMistakeLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_result_mistake_layout is invalid. Received: "));
        case  73:
          if ("layout/statistics_result_running_words_layout_0".equals(tag)) {
            return new StatisticsResultRunningWordsLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_result_running_words_layout is invalid. Received: "));
        // Index 74 and index 71 both mention schulte_table; their tags differ in the result and
        // config words, so each passes only at its own case.
        case  74:
          if ("layout/statistics_result_schulte_table_layout_0".equals(tag)) {
            return new StatisticsResultSchulteTableLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_result_schulte_table_layout is invalid. Received: "));
        case  75:
          if ("layout/statistics_result_score_layout_0".equals(tag)) {
            return new StatisticsResultScoreLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_result_score_layout is invalid. Received: "));
        case  76:
          if ("layout/statistics_result_speed_layout_0".equals(tag)) {
            return new StatisticsResultSpeedLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_result_speed_layout is invalid. Received: "));
        // Last case, paired with the final put in the static block.
        case  77:
          if ("layout/statistics_result_time_layout_0".equals(tag)) {
            return new StatisticsResultTimeLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException(tq_2.j(tag, "The tag for statistics_result_time_layout is invalid. Received: "));
      }
    }
    // Reached only when layoutIds.get gave 0, because every case above returns or throws. null
    // here therefore means the id is not registered in this class, which is distinct from the
    // exceptions thrown for a bad tag.
    return null;
  }

  /**
   * Takes a layout id and an array of views, never builds a binding, and returns null on every
   * path that does not throw. Example: an empty array returns null at once, because the length
   * test short-circuits before view[0] is read. A registered id whose first view has no tag
   * throws, and an unregistered id returns null whatever the tags are. A null array throws a
   * NullPointerException at the length read.
   */
  @Override
  public final m_2 c(int layoutId, View[] view) {
    // No layout here binds from several root views; only the tag is validated.
    if(view.length != 0 && layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
      // Uses the same exception type and message as the null-tag check in b(), so both methods
      // report a missing tag the same way.
      throw new RuntimeException("view must have a tag");
    }
    // Views after the first are never inspected, and a tagged first view also ends here, with no
    // tag string compared.
    return null;
  }
}
