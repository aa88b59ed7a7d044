/*
 * Binding for a ConstraintLayout root holding a RecyclerView, which it hands to
 * RecyclerBaseBinding. It accepts one variable id but binds nothing, so c only clears the dirty
 * flags set at construction.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilin.alexander.ralvilin.R;

import grids.GridItemData;
import androidx.databinding.ViewDataBinding;

public class ConstraintRecyclerBinding extends RecyclerBaseBinding {

	public static final SparseIntArray sViewsWithIds;
	/**
	 * Stays -1 until g sets it to 2 in the constructor; f reports pending work while it is
	 * non-zero.
	 */
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// Index 1 of the bound-view array is the RecyclerView; index 0 is the root layout.
		sViewsWithIds.put(R.id.recyclerView, 1);
	}

	public ConstraintRecyclerBinding(@Nullable final o5.d_2 component, @NonNull final View view) {
		this(component, view, ViewDataBinding.i(view, 2, null, sViewsWithIds));
	}

	private ConstraintRecyclerBinding(@Nullable final o5.d_2 component, @NonNull final View view,
	                                  @NonNull final Object[] bindings) {
		super(component, view, (RecyclerView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		p(view);
		g();
	}

	@Override
	public final boolean f() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public final void g() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		l();
	}

	@Override
	public final boolean j(final int localFieldId, final int variableId, final Object bindingComponent) {
		return false;
	}

	@Override
	public final boolean q(final int fieldId, @Nullable final Object variable) {
		// Id 10 is cast to GridItemData and accepted without being stored; any other id returns
		// false.
		if (10 == fieldId) {
			final GridItemData gridItem = (GridItemData) variable;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void c() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}
}
