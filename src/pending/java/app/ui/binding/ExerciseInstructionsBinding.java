/*
 * Shows four fixed instruction texts, each read from an HTML string resource and converted with
 * CommonUtils.fromHtmlToText. There are no variables or observables. The constructor's
 * invalidateAll sets bit 1, and the next executeBindings writes all four views and clears the
 * flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvilin.alexander.ralvilin.R;

import adapters.BindingAdapters;
import databinding.BaseBinding;
import androidx.databinding.DataBindingComponent;
import app.utils.CommonUtils;

public class ExerciseInstructionsBinding extends BaseBinding {

	public long dirtyFlags = -1L;

	public final TextView message1View, message2View, message3View, annotationView;

	public ExerciseInstructionsBinding(DataBindingComponent bindingComponent, View root) {
		// Five slots, found only through the layout's binding tags, since no id map is passed.
		this(bindingComponent, root, mapBindings(root, 5, null, null));
	}

	private ExerciseInstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		super(root, 0, bindingComponent);

		final LinearLayout rootView = ((LinearLayout) objects[0]);
		rootView.setTag(null);
		message1View = ((TextView) objects[1]);
		message1View.setTag(null);
		message2View = ((TextView) objects[2]);
		message2View.setTag(null);
		message3View = ((TextView) objects[3]);
		message3View.setTag(null);
		annotationView = ((TextView) objects[4]);
		annotationView.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Bit 1 comes only from invalidateAll, so the texts are rewritten only after construction
		// or an explicit invalidateAll.
		if ((dirtyFlags & 1L) != 0L) {
			BindingAdapters.setText(message1View, CommonUtils.fromHtmlToText(message1View.getResources().getString(R.string.base_exercise_set_instruction_message_1_html)));
			BindingAdapters.setText(message2View, CommonUtils.fromHtmlToText(message2View.getResources().getString(R.string.base_exercise_set_instruction_message_2_html)));
			BindingAdapters.setText(message3View, CommonUtils.fromHtmlToText(message3View.getResources().getString(R.string.base_exercise_set_instruction_message_3_html)));
			BindingAdapters.setText(annotationView, CommonUtils.fromHtmlToText(annotationView.getResources().getString(R.string.base_exercise_set_instruction_annotation_html)));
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
