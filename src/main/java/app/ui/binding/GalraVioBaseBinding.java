/*
 * Holds the views of a grid-based layout (a GalraVioGridLayout, a progress bar and two text views)
 * together with a view model field that subclasses set through setViewModel. The 4 passed to the
 * super constructor reserves the four local field slots that GalraVioBinding observes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabevia.ralvilin.training.presentation.ui.GalraVioGridLayout;
import galravio.GalraVioViewModel;

/**
 * Base for the pairs-of-words layout. It declares four observed fields, which GalraVioBinding
 * fills with best score, progress, score and max.
 */
public abstract class GalraVioBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Stays null until a subclass's setViewModel assigns it. It is read at bind time.
     */
    public GalraVioViewModel viewModel;
    public final GalraVioGridLayout gridLayout;
    public final ProgressBar progressBar;
    public final TextView bestScoreView;
    public final TextView scoresView;

    public GalraVioBaseBinding(Object bindingComponent, View view, GalraVioGridLayout galraVioGridLayout, ProgressBar progressBar, TextView textView, TextView textView2) {
        super(bindingComponent, view, 4);
        this.gridLayout = galraVioGridLayout;
        this.progressBar = progressBar;
        this.bestScoreView = textView;
        this.scoresView = textView2;
    }

    public abstract void setViewModel(GalraVioViewModel galraVioViewModel);
}
