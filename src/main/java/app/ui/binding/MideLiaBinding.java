/*
 * Abstract binding for a grid exercise screen. It keeps three text views, a MideLiaGridLayout and
 * a public view-model field, and leaves setTableModel to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.drabevia.ralvilin.training.presentation.exercise.midelia.ui.MideLiaGridLayout;

import androidx.databinding.ViewDataBinding;
import midelia.MideLiaViewModel;

public abstract class MideLiaBinding extends ViewDataBinding {
    public MideLiaViewModel model;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final MideLiaGridLayout gridLayout;

    public MideLiaBinding(Object bindingComponent, View root, TextView firstText,
            TextView secondText, TextView thirdText, MideLiaGridLayout gridLayout) {
        super(bindingComponent, root, 3);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.gridLayout = gridLayout;
    }

    public abstract void setTableModel(MideLiaViewModel viewModel);

    /**
     * Returns the field as is, so it is null until something assigns it.
     */
    public MideLiaViewModel getTableModel() {
        return model;
    }
}
