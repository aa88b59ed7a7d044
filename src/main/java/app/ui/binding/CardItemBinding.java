/*
 * Abstract binding for an exercise card layout. It holds final references to the card's frame, two
 * linear layouts, three text views and two image views, plus a public, non-final model field;
 * setCardModel is left abstract for a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import animation.ExerciseCardModel;

public abstract class CardItemBinding extends ViewDataBinding {
    public ExerciseCardModel model;
    public final FrameLayout frameContainer;
    public final LinearLayout contentLayout;
    public final LinearLayout labelLayout;
    public final TextView titleTextView;
    public final TextView descriptionTextView;
    public final ImageView iconImageView;
    public final TextView labelTextView;
    public final ImageView badgeImageView;

    public CardItemBinding(Object bindingComponent, View root, FrameLayout frameContainer,
            LinearLayout contentLayout, LinearLayout labelLayout, TextView titleTextView,
            TextView descriptionTextView, ImageView iconImageView, TextView labelTextView,
            ImageView badgeImageView) {
        // The 3 is handed to ViewDataBinding as the number of observable local fields that a
        // subclass may register.
        super(bindingComponent, root, 3);
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.labelLayout = labelLayout;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.iconImageView = iconImageView;
        this.labelTextView = labelTextView;
        this.badgeImageView = badgeImageView;
    }

    /**
     * Only declared here; nothing in this class reads the model field.
     */
    public abstract void setCardModel(ExerciseCardModel model);
}
