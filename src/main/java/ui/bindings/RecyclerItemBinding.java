/*
 * Data binding whose root view is itself the RecyclerView. It declares one variable id but binds
 * nothing, so a binding pass only clears the dirty flags that construction and invalidateAll set.
 */
package ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import recommendations2.ListItemData;

/**
 * Data binding for a layout whose root is a recycler view.
 */
public class RecyclerItemBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * Starts at -1, so bindings count as pending until invalidateAll replaces it with 2;
	 * executeBindings resets it to 0.
	 */
	public long mDirtyFlags = -1L;

	public RecyclerItemBinding(@Nullable final Object component, @NonNull final View view) {
		super(component, view, 0);
		final Object[] bindings = new Object[] {view};
		// The array holds only the root view, so this cast throws ClassCastException unless the
		// root is a RecyclerView.
		this.recyclerView = (RecyclerView) bindings[0];
		this.recyclerView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
	    return false;
    }

    @Override
    public final boolean setVariable(final int fieldId, @Nullable final Object variable) {
	    // Id 10 is accepted after a cast to ListItemData, but the value is not kept; any other id
	    // reports false.
	    if (10 == fieldId) {
		    final ListItemData listItem = (ListItemData) variable;
		    return true;
	    } else {
		    return false;
	    }
    }

    @Override
    protected final void executeBindings() {
	    synchronized (this) {
		    this.mDirtyFlags = 0L;
	    }
    }
}
