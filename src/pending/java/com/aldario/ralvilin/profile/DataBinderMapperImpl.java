/*
 * Data binding mapper for this module that claims no layouts of its own. While LAYOUT_IDS stays
 * empty, both getDataBinder overloads skip their tag check and return null. The framework then
 * falls back to the three mappers listed by collectDependencies.
 */
package com.aldario.ralvilin.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public final List collectDependencies() {
        // Capacity 3 matches the three dependent mappers added below.
        ArrayList n = new ArrayList<>(3);
        n.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        n.add(new com.aldario.ralvilin.assessment.fragment.DataBinderMapperImpl());
        n.add(new com.aldario.ralvilin.chart.DataBinderMapperImpl());
        return n;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unmapped layoutId never reaches
        // the tag check.
        if (LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no root view to inspect, so this returns before views[0] is read.
        if (views.length == 0) {
            return null;
        } else {
            if (LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // No layout is owned here, so every tag yields 0 and the caller tries another mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids are not resolved here; null lets the caller try another mapper.
        return null;
    }

    /**
     * Empty, so every lookup in the getDataBinder checks yields 0.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

}
