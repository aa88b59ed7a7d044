/*
 * Maps twelve exercise-set layouts to the binding classes the data binding runtime should build
 * for them. A resource layout id is first translated through layoutIds into a local number from 1
 * to 12. That number picks the binding class to construct, but only after the root view's tag
 * matches the expected "layout/<name>_0" string. getLayoutId runs the same correspondence in
 * reverse, from tag to resource id. Layouts missing from the table yield null or 0, and
 * collectDependencies supplies five other mappers the runtime can ask instead.
 */
package com.aldario.ralvilin.exerciseset;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.ralvilin.alexander.ralvilin.R;

import strings.MessageBuilder;

import java.util.ArrayList;
import java.util.List;

import exercisesetbinding.ExerciseSetAdvancedInstructionLayoutBindingImpl;
import exercisesetbinding.ExerciseSetBaseInstructionLayoutBindingImpl;
import exercisesetbinding.ExerciseSetCentreFragmentBindingImpl;
import exercisesetbinding.ExerciseSetExerciseResultFragmentBindingImpl;
import exercisesetbinding.ExerciseSetExplorerFragmentBindingImpl;
import exercisesetbinding.ExerciseSetMistakeItemBindingImpl;
import exercisesetbinding.ExerciseSetNeuralAcceleratorInstructionLayoutBindingImpl;
import exercisesetbinding.ExerciseSetResultFragmentBindingImpl;
import exercisesetbinding.ExerciseSetResultLayoutBindingImpl;
import exercisesetbinding.ExerciseSetScoreItemBindingImpl;
import exercisesetbinding.ExerciseSetSpeedItemBindingImpl;
import exercisesetbinding.ExerciseSetTimeItemBindingImpl;

/**
 * Keeps no per-instance state; every lookup reads the static layoutIds table, so separate
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key; a constant of
   * 0 would make its layout look unknown to both getDataBinder methods.
   */
  private static final int LAYOUT_EXERCISESETADVANCEDINSTRUCTIONLAYOUT = 1;

  private static final int LAYOUT_EXERCISESETBASEINSTRUCTIONLAYOUT = 2;

  private static final int LAYOUT_EXERCISESETCENTREFRAGMENT = 3;

  private static final int LAYOUT_EXERCISESETEXERCISERESULTFRAGMENT = 4;

  private static final int LAYOUT_EXERCISESETEXPLORERFRAGMENT = 5;

  private static final int LAYOUT_EXERCISESETMISTAKEITEM = 6;

  private static final int LAYOUT_EXERCISESETNEURALACCELERATORINSTRUCTIONLAYOUT = 7;

  private static final int LAYOUT_EXERCISESETRESULTFRAGMENT = 8;

  private static final int LAYOUT_EXERCISESETRESULTLAYOUT = 9;

  private static final int LAYOUT_EXERCISESETSCOREITEM = 10;

  private static final int LAYOUT_EXERCISESETSPEEDITEM = 11;

  private static final int LAYOUT_EXERCISESETTIMEITEM = 12;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the capacity of 12
   * matches the twelve entries put in the static block. The field is public and mutable, so a put
   * from elsewhere would change which layouts this mapper claims.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Filled during class initialisation, so the table is complete before any getDataBinder call
    // can read it.
    layoutIds.put(R.layout.exercise_set_advanced_instruction_layout, LAYOUT_EXERCISESETADVANCEDINSTRUCTIONLAYOUT);
    layoutIds.put(R.layout.exercise_set_base_instruction_layout, LAYOUT_EXERCISESETBASEINSTRUCTIONLAYOUT);
    layoutIds.put(R.layout.exercise_set_centre_fragment, LAYOUT_EXERCISESETCENTREFRAGMENT);
    layoutIds.put(R.layout.exercise_set_exercise_result_fragment, LAYOUT_EXERCISESETEXERCISERESULTFRAGMENT);
    layoutIds.put(R.layout.exercise_set_explorer_fragment, LAYOUT_EXERCISESETEXPLORERFRAGMENT);
    layoutIds.put(R.layout.exercise_set_mistake_item, LAYOUT_EXERCISESETMISTAKEITEM);
    layoutIds.put(R.layout.exercise_set_neural_accelerator_instruction_layout, LAYOUT_EXERCISESETNEURALACCELERATORINSTRUCTIONLAYOUT);
    layoutIds.put(R.layout.exercise_set_result_fragment, LAYOUT_EXERCISESETRESULTFRAGMENT);
    layoutIds.put(R.layout.exercise_set_result_layout, LAYOUT_EXERCISESETRESULTLAYOUT);
    layoutIds.put(R.layout.exercise_set_score_item, LAYOUT_EXERCISESETSCOREITEM);
    layoutIds.put(R.layout.exercise_set_speed_item, LAYOUT_EXERCISESETSPEEDITEM);
    layoutIds.put(R.layout.exercise_set_time_item, LAYOUT_EXERCISESETTIMEITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.exercise_set_centre_fragment gives 3, while a layout id with no entry
    // gives 0 and skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what every case below compares against, so a view of a known layout without one
      // is rejected with an exception rather than passed over with null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag ending in _0 for its layout and otherwise throws
      // IllegalArgumentException with the received tag in the message, so a known layout never
      // falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_EXERCISESETADVANCEDINSTRUCTIONLAYOUT: {
          // Calling equals on the literal means a tag of some other type simply fails the
          // comparison rather than raising a ClassCastException.
          if("layout/exercise_set_advanced_instruction_layout_0".equals(tag)) {
            return new ExerciseSetAdvancedInstructionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_advanced_instruction_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETBASEINSTRUCTIONLAYOUT: {
          if("layout/exercise_set_base_instruction_layout_0".equals(tag)) {
            return new ExerciseSetBaseInstructionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_base_instruction_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETCENTREFRAGMENT: {
          if("layout/exercise_set_centre_fragment_0".equals(tag)) {
            return new ExerciseSetCentreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_centre_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETEXERCISERESULTFRAGMENT: {
          if("layout/exercise_set_exercise_result_fragment_0".equals(tag)) {
            return new ExerciseSetExerciseResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_exercise_result_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETEXPLORERFRAGMENT: {
          if("layout/exercise_set_explorer_fragment_0".equals(tag)) {
            return new ExerciseSetExplorerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_explorer_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETMISTAKEITEM: {
          if("layout/exercise_set_mistake_item_0".equals(tag)) {
            return new ExerciseSetMistakeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_mistake_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETNEURALACCELERATORINSTRUCTIONLAYOUT: {
          if("layout/exercise_set_neural_accelerator_instruction_layout_0".equals(tag)) {
            return new ExerciseSetNeuralAcceleratorInstructionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_neural_accelerator_instruction_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETRESULTFRAGMENT: {
          if("layout/exercise_set_result_fragment_0".equals(tag)) {
            return new ExerciseSetResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_result_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETRESULTLAYOUT: {
          if("layout/exercise_set_result_layout_0".equals(tag)) {
            return new ExerciseSetResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_result_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETSCOREITEM: {
          if("layout/exercise_set_score_item_0".equals(tag)) {
            return new ExerciseSetScoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_score_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETSPEEDITEM: {
          if("layout/exercise_set_speed_item_0".equals(tag)) {
            return new ExerciseSetSpeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_speed_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISESETTIMEITEM: {
          if("layout/exercise_set_time_item_0".equals(tag)) {
            return new ExerciseSetTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_set_time_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached when layoutId has no entry in layoutIds; null signals that this mapper does not own
    // the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so null is returned before views[0] is
    // touched.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and only for layouts in the table; a missing tag
    // throws just as in the single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here constructs a binding from several root views, so even a correctly tagged view
    // of a known layout ends with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag yields 0 so the caller can try another mapper.
    if(tag == null) {
      return 0;
    }
    // Each tag string returns the same resource id that layoutIds maps to a local constant, so
    // this method and getDataBinder agree on the same twelve layouts and their "_0" tags.
    switch(tag) {
      case "layout/exercise_set_advanced_instruction_layout_0": return R.layout.exercise_set_advanced_instruction_layout;
      case "layout/exercise_set_base_instruction_layout_0": return R.layout.exercise_set_base_instruction_layout;
      case "layout/exercise_set_centre_fragment_0": return R.layout.exercise_set_centre_fragment;
      case "layout/exercise_set_exercise_result_fragment_0": return R.layout.exercise_set_exercise_result_fragment;
      case "layout/exercise_set_explorer_fragment_0": return R.layout.exercise_set_explorer_fragment;
      case "layout/exercise_set_mistake_item_0": return R.layout.exercise_set_mistake_item;
      case "layout/exercise_set_neural_accelerator_instruction_layout_0": return R.layout.exercise_set_neural_accelerator_instruction_layout;
      case "layout/exercise_set_result_fragment_0": return R.layout.exercise_set_result_fragment;
      case "layout/exercise_set_result_layout_0": return R.layout.exercise_set_result_layout;
      case "layout/exercise_set_score_item_0": return R.layout.exercise_set_score_item;
      case "layout/exercise_set_speed_item_0": return R.layout.exercise_set_speed_item;
      case "layout/exercise_set_time_item_0": return R.layout.exercise_set_time_item;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids are not resolved here; null lets the caller try another mapper.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below. A fresh list holding new mapper
    // instances is built on every call, so a caller that changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aldario.ralvilin.advertisement.DataBinderMapperImpl());
    result.add(new com.aldario.ralvilin.chart.DataBinderMapperImpl());
    result.add(new com.aldario.ralvilin.core.DataBinderMapperImpl());
    result.add(new com.aldario.ralvilin.training.fragment.DataBinderMapperImpl());
    return result;
  }
}
