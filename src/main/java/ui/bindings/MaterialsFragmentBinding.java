/*
 * Binds materials_fragment by hand. The constructor finds the views and wires four clicks, each
 * ClickListener carrying an id from 1 to 4 back to this ClickHost. executeBindings shows the
 * information card from the view model's loading LiveData. mDirtyFlags records why a rebind is
 * due; each change ends in requestRebind, and executeBindings clears the flags before reading the
 * view model.
 */
package ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilin.alexander.ralvilin.R;

import app.brivarix.BrivarixViewModel;
import app.ui.click.ClickHost;
import app.ui.click.ClickListener;

/**
 * Binding of materials_fragment: the information card shows while the view model's loading state is
 * true; the card's button and the three list buttons send their clicks through ClickListener.
 */
public class MaterialsFragmentBinding extends ViewDataBinding implements ClickHost {
	@NonNull
	public final RecyclerView materialsRecycler;
	@NonNull
	public final RecyclerView secondaryRecycler;
	@NonNull
	public final View materialsInformation;
	@Nullable
	public BrivarixViewModel viewModel;
	/**
	 * Starts at -1 so a binding is pending from construction; bit 1 marks a LiveData change, 2 a
	 * new view model, and 4 a full invalidation.
	 */
	private long mDirtyFlags = -1L;

	public MaterialsFragmentBinding(@Nullable final Object component, @NonNull final View view) {
		// The 1 reserves one observed-field slot, which the loading LiveData takes at index 0.
		super(component, view, 1);
		materialsRecycler = view.findViewById(R.id.materials_recycler);
		secondaryRecycler = view.findViewById(R.id.secondary_recycler);
		materialsInformation = view.findViewById(R.id.materials_information);
		view.findViewById(R.id.materials_information_close).setOnClickListener(new ClickListener(this, 1));
		view.findViewById(R.id.rules_of_success_button).setOnClickListener(new ClickListener(this, 2));
		view.findViewById(R.id.brivarix_button).setOnClickListener(new ClickListener(this, 3));
		view.findViewById(R.id.recommendations_button).setOnClickListener(new ClickListener(this, 4));
		setRootTag(view);
		invalidateAll();
	}

	public void setViewModel(@Nullable final BrivarixViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Any change to the observed LiveData sets bit 1, and returning true asks the framework
		// for a rebind.
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		return true;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// Variables set by id are never accepted; the view model is set only through setViewModel.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		final BrivarixViewModel viewModel = this.viewModel;
		Object loading = null;
		if (viewModel != null) {
			// Registering at slot 0 replaces the LiveData watched there, so after a new view model
			// is set, its loading changes arrive through onFieldChange.
			updateLiveDataRegistration(0, viewModel.getLoadingState());
			loading = viewModel.getLoadingState().getValue();
		}
		// Only an exact true shows the card; false, null, or no view model hides it.
		materialsInformation.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
	}
}
