/*
 * Binds a statistics screen to a StatisticsViewModel: the card is hidden while the model's
 * training status LiveData holds true, and the extended action button gets a ClickListener built
 * around this binding, whose callback runs the model's action. The public constructor maps the
 * layout's views into an array, and the private one hands them to ExerciseSetBaseBinding and calls
 * invalidateAll. Setters and LiveData callbacks only set bits in dirtyFlags under a lock and call
 * requestRebind. executeBindings later takes and clears those bits and updates only the views the
 * set bits touch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralvilin.alexander.ralvilin.R;

import androidx.databinding.DataBindingComponent;
import app.args.StatisticsViewModel;
import listener.ClickHandler;
import listener.ClickListener;

public class ChartScreenBinding2 extends ExerciseSetBaseBinding implements ClickHandler {

	/**
	 * Gives the views with these ids slots 4 to 13 of the array from mapBindings; slots 0 to 3
	 * come from the layout's binding tags.
	 */
	public static final SparseIntArray idToIndexMap;

	/**
	 * Bits: 1 means the training status changed, 2 means the view model was replaced, 4 means a
	 * full rebind. The -1 start value is replaced by 4 when the constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1L;

	public final MaterialCardView cardView;
	public final ClickListener clickListener;

	static {
		idToIndexMap = new SparseIntArray();
		idToIndexMap.put(R.id.chart_mode_selector_layout, 4);
		idToIndexMap.put(R.id.scroll_view, 5);
		idToIndexMap.put(R.id.exercise_icon, 6);
		idToIndexMap.put(R.id.exercise_title, 7);
		idToIndexMap.put(R.id.exercise_annotation, 8);
		idToIndexMap.put(R.id.current_result_layout, 9);
		idToIndexMap.put(R.id.best_result_layout, 10);
		idToIndexMap.put(R.id.config_layout, 11);
		idToIndexMap.put(R.id.config_depended_chart_layout, 12);
		idToIndexMap.put(R.id.chart_layout, 13);
	}

	public ChartScreenBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, idToIndexMap));
	}

	private ChartScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// Slot 4 may be empty, so chartModeSelector is null when the layout has no view there.
		super(bindingComponent, root, (FrameLayout) objects[10], (FrameLayout) objects[13],
				objects[4] != null ? ChartHolder.bind((View) objects[4]) : null,
				(FrameLayout) objects[12], (FrameLayout) objects[11], (LinearLayout) objects[1],
				(FrameLayout) objects[9], (ImageView) objects[6], (TextView) objects[7], (ExtendedFloatingActionButton) objects[3]);

		final TextView annotationView = (TextView) objects[8];
		final ScrollView scrollView = (ScrollView) objects[5];

		// Clears the binding tags that mapBindings used to find these views.
		this.contentLayout.setTag(null);
		final CoordinatorLayout rootView = ((CoordinatorLayout) objects[0]);
		rootView.setTag(null);
		this.cardView = ((MaterialCardView) objects[2]);
		this.cardView.setTag(null);
		this.actionButton.setTag(null);

		setRootTag(root);
		// The listener is attached to the action button only in executeBindings, when bit 4 is
		// set.
		clickListener = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnDigitClick(int id) {
		// Reads the field once, so the null check and the call see the same view model.
		StatisticsViewModel viewModel = this.viewModel;
		// A click made before any view model (or its action) is set does nothing.
		if (viewModel != null && viewModel.getOnAction() != null) {
			// Runs the view model's action.
			viewModel.getOnAction().invoke();
		}
	}

	@Override
	protected final void executeBindings() {
		long dirtyFlags;
		int cardViewVisibility = 0;

		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		StatisticsViewModel viewModel = this.viewModel;

		// Runs when the status changed (1), the model was replaced (2) or a full rebind was asked
		// for (4).
		if ((dirtyFlags & 7L) != 0) {
			LiveData<Boolean> trainingStatus = null;
			if (viewModel != null) {
				trainingStatus = viewModel.getTrainingStatus();
			}

			// Slot 0 matches case 0 in onFieldChange. Passing null when there is no model drops
			// any earlier observation.
			updateLiveDataRegistration(0, trainingStatus);
			// A null LiveData or a null value unboxes to false, so the card stays visible.
			boolean isOn = safeUnbox(trainingStatus != null ? trainingStatus.getValue() : null);

			if ((dirtyFlags & 7L) != 0) {
				dirtyFlags |= isOn ? 8L : 16L;
			}
			// Example: a status of true gives 8 (GONE); false or no value gives 0 (VISIBLE).
			cardViewVisibility = isOn ? 8 : 0;
		}

		if ((dirtyFlags & 7L) != 0) {
			cardView.setVisibility(cardViewVisibility);
		}
		// Bit 4 comes only from invalidateAll, so the listener is set after construction and after
		// each later invalidateAll, not on every status change.
		if ((dirtyFlags & 4L) != 0) {
			actionButton.setOnClickListener(clickListener);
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
			// Assigns rather than ORs, and 4 alone passes both masks in executeBindings.
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeTrainingStatus((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	/**
	 * Returns true and marks bit 1 only for fieldId 0; other field ids leave the flags unchanged.
	 */
	private boolean onChangeTrainingStatus(LiveData<Boolean> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 10 is accepted; any other id returns false and stores nothing.
		if (10 == variableId) {
			setViewModel((StatisticsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(StatisticsViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// The next executeBindings reads the training status from the new model and moves the
			// registration in slot 0 to it.
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(10);
		requestRebind();
	}
}
