/*
 * Binding for a layout whose only mapped view is a LinearLayout root, with nothing bound to it.
 * invalidateAll sets bit 1, so hasPendingBindings reports true until executeBindings runs, and
 * executeBindings only clears the flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import databinding.BaseBinding;
import androidx.databinding.DataBindingComponent;

public class SimpleContainerBinding3 extends BaseBinding {

	public long dirtyFlags = -1L;

	public SimpleContainerBinding3(DataBindingComponent bindingComponent, View root) {
		// One slot: the root, found through its binding tag.
		this(bindingComponent, root, mapBindings(root, 1, null, null));
	}

	private SimpleContainerBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
		super(root, 0, bindingComponent);

		final LinearLayout rootView = ((LinearLayout) objects[0]);
		rootView.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
