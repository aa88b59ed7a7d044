/*
 * Inflates a layout and passes the resulting view or views to the shared mapper to get the
 * layout's binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.MergedDataBinderMapper;

abstract public class DataBindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    public static BindingUtils inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View result;

        // When attaching, LayoutInflater returns the parent itself, so the new views are found by
        // counting the parent's children before and after inflation.
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;

        result = inflater.inflate(layoutId, parent, attachToParent);

        MergedDataBinderMapper mapper = DataBindingUtil.mapper;

        if (useChildren) {
            int endChildren = parent.getChildCount();
            // Example: the parent had 3 children and gains 2, so endChildren is 5 and the views at
            // indexes 3 and 4 go to getDataBinderForViews.
            int childrenAdded = endChildren - startChildren;
            if (childrenAdded == 1) {
                View child = parent.getChildAt(endChildren - 1);
                return mapper.getDataBinder(layoutId, child);
            } else {
                View[] children = new View[childrenAdded];
                for (int i = 0; i < childrenAdded; i++) {
                    children[i] = parent.getChildAt(i + startChildren);
                }
                return mapper.getDataBinderForViews(layoutId, children);
            }
        }
        return mapper.getDataBinder(layoutId, result);
    }
}
