/*
 * Abstract data binding base that keeps the layout's RecyclerView in a final field, supplied by
 * the subclass constructor.
 */
package ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Base data binding for a layout with a recycler view.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;

	public RecyclerBaseBinding(@Nullable final Object component, @NonNull final View view,
	                           @NonNull final RecyclerView recyclerView) {
		// Zero observable local fields.
		super(component, view, 0);
		this.recyclerView = recyclerView;
	}
}
