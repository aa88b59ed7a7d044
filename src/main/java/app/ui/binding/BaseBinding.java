/*
 * Abstract data binding for the block-of-words screen. Its constructor receives every view already
 * found in the layout, keeps each in a final field and passes the root on to ViewDataBinding. The
 * view model is held in a plain field: the concrete subclass supplies setViewModel, and
 * getViewModel only returns that field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.training.blockofwords.BlockOfWordsViewModel;

/**
 * Base of the block-of-words layout's binding: its views and the view model; the subclass binds
 * the speed and word-count steppers and the progress bar.
 */
public abstract class BaseBinding extends ViewDataBinding {
    /**
     * Public and not final, so the subclass's setViewModel can store the model; it is null until
     * something assigns it.
     */
    public BlockOfWordsViewModel viewModel;
    public final LinearLayout controlView;
    public final LinearLayout informationLayout;
    public final TextView previewMessageTextView;
    public final TextView previewTitleTextView;
    public final ImageView speedDecreaseButton;
    public final TextView speedTextView;
    public final ImageView speedIncreaseButton;
    public final TextView wordsText;
    public final ImageView wordsDecreaseButton;
    public final TextView wordsCountTextView;
    public final ImageView wordsIncreaseButton;

    public BaseBinding(Object bindingComponent, View root, LinearLayout controlView, LinearLayout informationLayout,
            TextView previewMessageTextView, TextView previewTitleTextView, ImageView speedDecreaseButton,
            TextView speedTextView, ImageView speedIncreaseButton, TextView wordsText, ImageView wordsDecreaseButton,
            TextView wordsCountTextView, ImageView wordsIncreaseButton) {
        // Four local fields: speed, word count, subtitle and count.
        super(bindingComponent, root, 4);
        this.controlView = controlView;
        this.informationLayout = informationLayout;
        this.previewMessageTextView = previewMessageTextView;
        this.previewTitleTextView = previewTitleTextView;
        this.speedDecreaseButton = speedDecreaseButton;
        this.speedTextView = speedTextView;
        this.speedIncreaseButton = speedIncreaseButton;
        this.wordsText = wordsText;
        this.wordsDecreaseButton = wordsDecreaseButton;
        this.wordsCountTextView = wordsCountTextView;
        this.wordsIncreaseButton = wordsIncreaseButton;
    }

    /**
     * Abstract, so the concrete binding decides what setting a model does; getViewModel sees the
     * model only once this field has been assigned.
     */
    public abstract void setViewModel(BlockOfWordsViewModel viewModel);

    public BlockOfWordsViewModel getViewModel() {
        return viewModel;
    }
}
