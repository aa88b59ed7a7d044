/*
 * Holds the nine views of a training screen and a ColumnsOfWordsViewModel for data binding. The
 * constructor only stores the views it is given in public final fields. A concrete subclass
 * implements setViewModel to push a model into the binding, and getViewModel returns whatever that
 * subclass stored in the viewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabevia.ralvilin.training.presentation.ui.FillGridLayout;

import jaldavel.ColumnsOfWordsViewModel;

public abstract class BaseTrainingBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ProgressBar progressBar;
    public final ImageView iconImage;
    public final TextView valueText;
    public final ImageView scoreImage;
    public final FillGridLayout gridLayout;
    /**
     * Not final, so the subclass's setViewModel can assign it. It stays null until that happens.
     */
    public ColumnsOfWordsViewModel viewModel;

    public BaseTrainingBinding(DataBindingComponent bindingComponent, View root,
                               FrameLayout frameLayout, LinearLayout linearLayout, TextView titleText, TextView subtitleText, ProgressBar progressBar, ImageView iconImage, TextView valueText, ImageView scoreImage, FillGridLayout gridLayout) {
        // The 3 given to ViewDataBinding is the number of local observable-field slots that the
        // subclass may register for change tracking.
        super(bindingComponent, root, 3);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.scoreImage = scoreImage;
        this.gridLayout = gridLayout;
    }

    public abstract void setViewModel(ColumnsOfWordsViewModel viewModel);

    public ColumnsOfWordsViewModel getViewModel() {
        return viewModel;
    }
}
