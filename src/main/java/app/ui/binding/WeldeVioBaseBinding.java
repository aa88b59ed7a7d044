/*
 * Holds the views of a word-grid exercise layout for a data-binding subclass: a scroll view, a
 * progress bar, title and status texts, a words container and two WeldeVioGridLayout grids, plus a
 * mutable view model assigned through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabevia.ralvilin.training.presentation.exercise.weldevio.ui.WeldeVioGridLayout;

import app.weldevio.WeldeVioViewModel;

public abstract class WeldeVioBaseBinding extends androidx.databinding.ViewDataBinding {
    public final WeldeVioGridLayout answerGridLayout;

    public final WeldeVioGridLayout wordsGridLayout;

    public final ProgressBar progressBar;

    public final HorizontalScrollView scrollView;

    public final TextView statusView;

    public final TextView titleView;

    public final LinearLayout wordsContainer;

    public WeldeVioViewModel viewModel;

    /**
     * The parameter order differs from the field order, and the two grids share one type, so a
     * subclass that swaps them still compiles; the 4 reserves four local observer slots.
     */
    public WeldeVioBaseBinding(Object bindingComponent, View root, HorizontalScrollView scrollView, ProgressBar progressBar, TextView titleView, LinearLayout wordsContainer, WeldeVioGridLayout wordsGridLayout, WeldeVioGridLayout answerGridLayout, TextView statusView) {
        super(bindingComponent, root, 4);
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.wordsContainer = wordsContainer;
        this.wordsGridLayout = wordsGridLayout;
        this.answerGridLayout = answerGridLayout;
        this.statusView = statusView;
    }

    public abstract void setViewModel(WeldeVioViewModel viewModel);
}
