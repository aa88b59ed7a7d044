package ui.binding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout resource ids to bindings.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding for a layout resource id and its root view.
     *
     * @param layoutId The layout resource id.
     * @param view The root view.
     *
     * @return The binding.
     */
    public abstract BindingUtils getDataBinder(int layoutId, View view);

    /**
     * Returns the binding for a layout resource id and its root views.
     *
     * @param layoutId The layout resource id.
     * @param views The root views.
     *
     * @return The binding.
     */
    public abstract BindingUtils getDataBinderForViews(int layoutId, View[] views);

    /**
     * Returns the mappers this mapper depends on; none by default.
     */
    public List getDependencies() {
        // Collections.EMPTY_LIST is immutable, so adding to the returned list throws
        // UnsupportedOperationException. Subclasses override this method to supply their
        // dependencies.
        return Collections.EMPTY_LIST;
    }
}
