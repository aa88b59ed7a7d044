/*
 * Wraps a layout's root view and its recycler_view list for the base binding class. With no
 * variables or observed fields, every binding hook is empty and reports nothing pending, handled
 * or changed.
 */
package ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilin.alexander.ralvilin.R;

/** Binding of rules_of_success_fragment: a layout holding the rules list; it binds no variables. */
public class RulesOfSuccessFragmentBinding extends RecyclerBaseBinding {
	public RulesOfSuccessFragmentBinding(@Nullable final Object component, @NonNull final View view) {
		// The RecyclerView is looked up once, by the recycler_view id, and handed to the base
		// class together with the caller's component.
		super(component, view, (RecyclerView) view.findViewById(R.id.recycler_view));
		setRootTag(view);
	}

	@Override
	public boolean hasPendingBindings() {
		return false;
	}

	@Override
	public void invalidateAll() {
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		return false;
	}

	@Override
	protected void executeBindings() {
	}
}
