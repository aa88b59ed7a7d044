package ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import o5.m_2;

/**
 * Base data binding for a layout with a recycler view.
 */
public abstract class RecyclerBaseBinding extends m_2 {
	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Subclasses pass in the recycler view taken from their own bindings array.
	 */
	public RecyclerBaseBinding(@Nullable final o5.d_2 component, @NonNull final View view,
	                           @NonNull final RecyclerView recyclerView) {
		// Zero observable fields are registered, so nothing here triggers a rebind by itself.
		super(view, 0, component);
		this.recyclerView = recyclerView;
	}
}
