/*
 * Maps five layouts (book_layout, exercise_layout, home_fragment, reading_assessment_layout,
 * recommendation_layout) to their binding classes. A resource layout id is translated through
 * layoutIds into a local number from 1 to 5. That number picks the binding class to construct once
 * the root view's tag equals "layout/<name>_0". getLayoutId maps those tags back to resource ids.
 * Layouts outside the table yield null or 0, and collectDependencies lists four other mappers the
 * runtime can ask instead.
 */
package com.aldario.ralvilin.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import homebinding.BookLayoutBindingImpl;
import homebinding.ExerciseLayoutBindingImpl;
import homebinding.HomeFragmentBindingImpl;
import homebinding.ReadingAssessmentLayoutBindingImpl;
import homebinding.RecommendationLayoutBindingImpl;

import com.ralvilin.alexander.ralvilin.R;

import strings.MessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is what
   * marks a layout as not handled here.
   */
  private static final int LAYOUT_BOOKLAYOUT = 1;

  private static final int LAYOUT_EXERCISELAYOUT = 2;

  private static final int LAYOUT_HOMEFRAGMENT = 3;

  private static final int LAYOUT_READINGASSESSMENTLAYOUT = 4;

  private static final int LAYOUT_RECOMMENDATIONLAYOUT = 5;

  /**
   * Keys are R.layout ids and values are the constants above, filled once in the static block;
   * being public and mutable, it changes this mapper's coverage if written elsewhere.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.book_layout, LAYOUT_BOOKLAYOUT);
    layoutIds.put(R.layout.exercise_layout, LAYOUT_EXERCISELAYOUT);
    layoutIds.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    layoutIds.put(R.layout.reading_assessment_layout, LAYOUT_READINGASSESSMENTLAYOUT);
    layoutIds.put(R.layout.recommendation_layout, LAYOUT_RECOMMENDATIONLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.home_fragment gives 3, while a layout id with no entry gives 0 and
    // falls through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout must carry a tag for the comparisons below, so a null tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns its binding or throws IllegalArgumentException quoting the
      // received tag, so a known layout with a wrong tag never reaches the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_BOOKLAYOUT: {
          if("layout/book_layout_0".equals(tag)) {
            return new BookLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for book_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_EXERCISELAYOUT: {
          if("layout/exercise_layout_0".equals(tag)) {
            return new ExerciseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for exercise_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for home_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_READINGASSESSMENTLAYOUT: {
          if("layout/reading_assessment_layout_0".equals(tag)) {
            return new ReadingAssessmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for reading_assessment_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_RECOMMENDATIONLAYOUT: {
          if("layout/recommendation_layout_0".equals(tag)) {
            return new RecommendationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for recommendation_layout is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read; otherwise only the first view's tag is
    // checked, and the method still ends with null because no layout here is bound from several
    // roots.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag yields 0 so the caller can try another mapper.
    if(tag == null) {
      return 0;
    }
    // These five tags return the same resource ids that layoutIds holds, so both directions of the
    // mapping cover the same layouts.
    switch(tag) {
      case "layout/book_layout_0": return R.layout.book_layout;
      case "layout/exercise_layout_0": return R.layout.exercise_layout;
      case "layout/home_fragment_0": return R.layout.home_fragment;
      case "layout/reading_assessment_layout_0": return R.layout.reading_assessment_layout;
      case "layout/recommendation_layout_0": return R.layout.recommendation_layout;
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
    // The capacity of 4 matches the four mappers added; a new list with new instances is built on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aldario.ralvilin.advertisement.DataBinderMapperImpl());
    result.add(new com.aldario.ralvilin.core.DataBinderMapperImpl());
    result.add(new com.aldario.ralvilin.training.fragment.DataBinderMapperImpl());
    return result;
  }
}
