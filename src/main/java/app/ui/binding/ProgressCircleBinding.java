/*
 * Drives a CircularProgressView from a GreenDotViewModel: the progress LiveData sets the view's
 * maximum and the timer LiveData sets its current progress. setSummary and the two LiveData change
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings takes the bits, re-reads
 * only the LiveData whose bits are set, and pushes the unboxed values to the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.drabevia.ralvilin.training.presentation.ui.CircularProgressView;
import com.ralvilin.alexander.ralvilin.R;

import androidx.databinding.DataBindingComponent;
import dn.GreenDotViewModel;

public class ProgressCircleBinding extends CircularProgressBindingBase {

	public static final SparseIntArray idToIndexMap;
	/**
	 * Bits: 1 means the progress LiveData changed, 2 the timer LiveData changed, 4 the item was
	 * replaced, 8 a full rebind. The -1 start value is replaced by 8 in the constructor.
	 */
	public long dirtyFlags = -1L;

	static {
		idToIndexMap = new SparseIntArray();
		idToIndexMap.put(R.id.preview_title_text_view, 2);
		idToIndexMap.put(R.id.preview_message_text_view, 3);
		idToIndexMap.put(R.id.text_view, 4);
	}

	public ProgressCircleBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idToIndexMap));
	}

	private ProgressCircleBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		super(bindingComponent, root, (TextView) objects[3], (TextView) objects[2], (CircularProgressView) objects[1], (TextView) objects[4]);

		final ConstraintLayout rootView = ((ConstraintLayout) objects[0]);
		rootView.setTag(null);
		this.progressView.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		int timerValue = 0;
		int progressValue = 0;

		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		GreenDotViewModel viewModel = this.item;

		// 0xd covers bits 1, 4 and 8, and 0xe covers bits 2, 4 and 8. Example: dirtyFlags 2 gives
		// 2 & 0xd = 0 and 2 & 0xe = 2, so a timer change skips the progress read and only
		// setProgress runs.
		if ((dirtyFlags & 0xfL) != 0) {
			LiveData<Integer> timerLiveData = null, progressLiveData = null;

			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					progressLiveData = viewModel.progressLiveData;
				}
				// Slot 0 matches case 0 in onFieldChange and slot 1 matches case 1. Passing null
				// when there is no item drops any earlier observation.
				updateLiveDataRegistration(0, progressLiveData);
				// A missing item or value unboxes to 0.
				progressValue = safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null);
			}
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModel != null) {
					timerLiveData = viewModel.timerLiveData;
				}
				updateLiveDataRegistration(1, timerLiveData);
				timerValue = safeUnbox(timerLiveData != null ? timerLiveData.getValue() : null);
			}
		}

		if ((dirtyFlags & 0xdL) != 0) {
			// The progress LiveData feeds the maximum, while the timer feeds the current progress
			// below.
			this.progressView.setMaxProgress(progressValue);
		}

		if ((dirtyFlags & 0xeL) != 0) {
			this.progressView.setProgress(timerValue);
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
			// 8 alone passes both masks, so the next executeBindings refreshes both values.
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeItemProgressLiveData((LiveData<Integer>) object, fieldId);
			case 1:
				return onChangeItemTimerLiveData((LiveData<Integer>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeItemProgressLiveData(LiveData<Integer> LiveData, int fieldId) {
		// Only fieldId 0 marks the flags and returns true.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeItemTimerLiveData(LiveData<Integer> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 10 is accepted; any other id returns false.
		if (10 == variableId) {
			setSummary((GreenDotViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setSummary(GreenDotViewModel Summary) {
		this.item = Summary;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(10);
		requestRebind();
	}
}
