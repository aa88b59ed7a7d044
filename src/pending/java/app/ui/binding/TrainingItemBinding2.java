/*
 * Abstract base holding an item row's score and title TextViews, an ImageView and three bound
 * values (an Exercise, a stats object and a colour resource id), which subclasses set and render.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import exercise.Exercise;

public abstract class TrainingItemBinding2 extends o5.m_2 {
    public Exercise item;

    public Object stats;

    public int colorRes;

    public final ImageView imageView;

    public final TextView scoreView;

    public final TextView titleView;

    public TrainingItemBinding2(o5.d_2 bindingComponent, View root,
            TextView scoreView, ImageView imageView, TextView titleView
    ) {
        super(root, 0, bindingComponent);
        this.scoreView = scoreView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Takes the same views as the other constructor but with the title before the image;
     * TrainingTimeBinding's argument types select this one.
     */
    public TrainingItemBinding2(o5.d_2 bindingComponent, View root,
            TextView scoreView, TextView titleView, ImageView imageView
    ) {
        super(root, 0, bindingComponent);
        this.scoreView = scoreView;
        this.titleView = titleView;
        this.imageView = imageView;
    }
}
