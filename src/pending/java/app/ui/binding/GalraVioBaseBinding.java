package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabevia.ralvilin.training.presentation.ui.GalraVioGridLayout;
import o5.d_2;
import o5.m_2;
import galravio.GalraVioViewModel;

/**
 * Base for the pairs-of-words layout. It declares four observed fields, which GalraVioBinding
 * fills with best score, progress, score and max.
 */
public abstract class GalraVioBaseBinding extends m_2 {
    public GalraVioViewModel viewModel;
    public final GalraVioGridLayout gridLayout;
    public final ProgressBar progressBar;
    public final TextView bestScoreView;
    public final TextView scoresView;

    public GalraVioBaseBinding(d_2 bindingComponent, View view, GalraVioGridLayout galraVioGridLayout, ProgressBar progressBar, TextView textView, TextView textView2) {
        super(view, 4, bindingComponent);
        this.gridLayout = galraVioGridLayout;
        this.progressBar = progressBar;
        this.bestScoreView = textView;
        this.scoresView = textView2;
    }

    /**
     * Subclasses must store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(GalraVioViewModel galraVioViewModel);
}
