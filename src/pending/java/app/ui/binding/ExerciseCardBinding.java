/*
 * Fills a result card from a CourseResult held in boundItem. The title shows the time formatted by
 * TimeFormatter and the value view shows the result count. Visibility switches between the
 * progress bar and the other three views depending on whether an item is set. setVariable stores
 * the item and sets bit 1, invalidateAll sets bit 2, and executeBindings handles both through mask
 * 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import adapters.BindingAdapters;
import app.training.data.CourseResult;
import androidx.databinding.DataBindingComponent;
import app.utils.TimeFormatter;

public class ExerciseCardBinding extends ResultBaseBinding {

	public static final SparseIntArray idToIndexMap;
	public long dirtyFlags = -1L;

	static {
		idToIndexMap = new SparseIntArray();
		idToIndexMap.put(R.id.title_text_view, 5);
	}

	public ExerciseCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(root, 6, null, idToIndexMap));
	}

	private ExerciseCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// The argument types pick the ResultBaseBinding constructor taking TextView, ProgressBar,
		// ImageView and TextView, so containerView is the progress bar and valueView is the
		// TextView in slot 1.
		super(bindingComponent, root, (TextView) objects[3], (ProgressBar) objects[4], (ImageView) objects[2], (TextView) objects[1]);

		final TextView titleTextView = (TextView) objects[5];
		this.titleView.setTag(null);
		final MaterialCardView cardView = ((MaterialCardView) objects[0]);
		cardView.setTag(null);
		((ProgressBar) this.containerView).setTag(null);
		((ImageView) this.iconView).setTag(null);
		((TextView) this.valueView).setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		int imageViewVisibility = 0, containerViewVisibility = 0;
		String resultString = null, resultCountString = null;

		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// A null item passes the cast and is handled below as the no-result case.
		CourseResult boundItem = (CourseResult) this.boundItem;

		if ((dirtyFlags & 3L) != 0) {
			// Example: with no item, time and result stay 0, so the texts become
			// TimeFormatter.format(0) and "0" while those views are hidden.
			long timeInMillis = 0L;
			int result = 0;
			if (boundItem != null) {
				timeInMillis = boundItem.timeInMillis;
				result = boundItem.result;
			}

			// Without a result only the progress bar is shown.
			boolean isAnimating = boundItem == null;
			if ((dirtyFlags & 3L) != 0) {
				dirtyFlags |= isAnimating ? 40L : 20L;
			}

			resultString = TimeFormatter.format(timeInMillis);
			resultCountString = String.valueOf(result);
			// With no item the progress bar gets 0 (VISIBLE) and the title, icon and value get 4
			// (INVISIBLE, keeping their space). With an item the bar gets 8 (GONE) and the rest
			// get 0.
			imageViewVisibility = isAnimating ? 0 : 8;
			containerViewVisibility = isAnimating ? 4 : 0;
		}

		if ((dirtyFlags & 3L) != 0) {
			BindingAdapters.setText(titleView, resultString);
			titleView.setVisibility(containerViewVisibility);
			((ProgressBar) this.containerView).setVisibility(imageViewVisibility);
			((ImageView) iconView).setVisibility(containerViewVisibility);
			BindingAdapters.setText((TextView) this.valueView, resultCountString);
			((TextView) valueView).setVisibility(containerViewVisibility);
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
			// Bit 2 passes mask 3, so the first rebind runs the whole block even before an item is
			// set.
			dirtyFlags = 2L;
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
		// Only variable id 7 is accepted; any other id returns false and changes nothing.
		if (7 == variableId) {
			boundItem = (CourseResult) variable;
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			notifyPropertyChanged(7);
			requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
