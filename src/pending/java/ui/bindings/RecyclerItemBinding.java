package ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lists.ListItemData;
import o5.m_2;

/**
 * Data binding for a layout whose root is a recycler view.
 */
public class RecyclerItemBinding extends m_2 {
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * Starts with every bit set so the view counts as pending until the first execute clears it to
	 * zero.
	 */
	public long mDirtyFlags = -1L;

	public RecyclerItemBinding(@Nullable final o5.d_2 component, @NonNull final View view) {
		super(view, 0, component);
		final Object[] bindings = m_2.i(view, 1, null, null);
		this.recyclerView = (RecyclerView) bindings[0];
		this.recyclerView.setTag(null);
		p(view);
		g();
	}

	@Override
	public final boolean f() {
		synchronized (this) {
			// Any nonzero flag means a rebind is still pending.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public final void g() {
		synchronized (this) {
			// Bit 2 marks a full rebind; the flags are written under the lock and the rebind is
			// scheduled outside it.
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
	    // Variable id 10 is accepted but never stored, so setting it changes nothing in the view.
	    if (10 == fieldId) {
		    final ListItemData listItem = (ListItemData) variable;
		    return true;
	    } else {
		    return false;
	    }
    }

    @Override
    public final void c() {
	    synchronized (this) {
		    // Nothing is bound, so executing only clears the pending flags.
		    this.mDirtyFlags = 0L;
	    }
    }
}
