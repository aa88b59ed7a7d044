/*
 * A binding that adds nothing to RecyclerItemBinding; its constructor hands the optional component
 * and the root view straight to it.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ui.bindings.RecyclerItemBinding;

/** Binding of brivarix_fragment, a layout whose root is the motivators list. */
public class MotivatorsFragmentBinding extends RecyclerItemBinding {
	public MotivatorsFragmentBinding(@Nullable final Object component, @NonNull final View view) {
		super(component, view);
	}
}
