/*
 * Fills an exercise set card from a Module and an Integer count. The training id of the module is
 * formatted into the name and exercise count strings, and the count is shown as text. Bit 1 marks
 * a new module, bit 2 a new count and bit 4 a full rebind. executeBindings uses mask 5 for the
 * module texts and mask 6 for the count views, so setting one variable leaves the other's views
 * untouched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import adapters.BindingAdapters;
import databinding.BaseBinding;
import androidx.databinding.DataBindingComponent;
import training.Module;
import training.Training;

public class ExerciseSetCardBinding extends BaseBinding {

	public final TextView exerciseCountView, exerciseNameView, progressTextView;
	public final ImageView iconView;
	public final ProgressBar progressBar;

	/**
	 * Starts at 0 and is set to -1 in the constructor, which invalidateAll then replaces with 4.
	 */
	public long dirtyFlags;

	public Module sessionModel;
	public Integer countValue;

	public ExerciseSetCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(root, 6, null, null));
	}

	private ExerciseSetCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		super(root, 0, bindingComponent);

		this.exerciseCountView = ((TextView) objects[2]);
		this.exerciseCountView.setTag(null);
		final MaterialCardView cardView = ((MaterialCardView) objects[0]);
		cardView.setTag(null);
		this.progressBar = ((ProgressBar) objects[5]);
		this.progressBar.setTag(null);
		this.iconView = ((ImageView) objects[4]);
		this.iconView.setTag(null);
		this.progressTextView = ((TextView) objects[3]);
		this.progressTextView.setTag(null);
		this.exerciseNameView = ((TextView) objects[1]);
		this.exerciseNameView.setTag(null);

		this.dirtyFlags = -1L;
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;

		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Module sessionValue = sessionModel;
		// The fields are read once, so both blocks below use the same values.
		Integer safeCount = countValue;

		String exerciseNameText = null, exerciseCountText = null, progressText = null;
		long sessionId = 0L;
		int animationVisibility = 0, visibility = 0;

		if ((dirtyFlags & 5L) != 0L) {
			// A null module, or a module without a training, gives id 0, and that 0 is still
			// formatted into both strings.
			Training training = sessionValue != null ? sessionValue.training : null;
			sessionId = training != null ? training.id : 0L;
			exerciseNameText = exerciseNameView.getResources().getString(R.string.exercise_set_name, sessionId);
			exerciseCountText = exerciseCountView.getResources().getString(R.string.exercise_set_exercise_count, sessionId);
		}

		if ((dirtyFlags & 6L) != 0L) {
			// A null count unboxes to 0, so the text reads "0" while the views showing it are
			// hidden.
			int count = safeUnbox(safeCount);
			// Without a count the progress bar stands in for it.
			boolean animate = safeCount == null;

			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= animate ? 80L : 40L;
			}

			progressText = String.valueOf(count);
			// Example: a null count gives the bar VISIBLE and the icon and text INVISIBLE, keeping
			// their space. A count of 3 gives the bar GONE and the icon and text VISIBLE, showing
			// "3".
			animationVisibility = animate ? View.VISIBLE : View.GONE;
			visibility = animate ? View.INVISIBLE : View.VISIBLE;
		}

		if ((dirtyFlags & 5L) != 0L) {
			BindingAdapters.setText(exerciseCountView, exerciseCountText);
			BindingAdapters.setText(exerciseNameView, exerciseNameText);
		}
		if ((dirtyFlags & 6L) != 0L) {
			progressBar.setVisibility(animationVisibility);
			iconView.setVisibility(visibility);
			BindingAdapters.setText(progressTextView, progressText);
			progressTextView.setVisibility(visibility);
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
			// 4 passes both masks, so the next rebind refreshes every view.
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Variable id 6 takes the module and id 8 the count; any other id returns false.
		if (6 == variableId) {
			sessionModel = (Module) variable;
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			notifyPropertyChanged(6);
			requestRebind();
		} else if (8 == variableId) {
			countValue = (Integer) variable;
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			notifyPropertyChanged(8);
			requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
