/*
 * Holds a score row's five views and its three bound values; a subclass passes the views in and
 * assigns the values when its variables are set, then reads them when rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import exercise.Exercise;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import training.result.RunningWordsResult;

/**
 * Base for a score list item. The three variables are set through q in ScoreItemBinding, and no
 * observable fields are declared.
 */
public abstract class ScoreItemBaseBinding extends ViewDataBinding {
    public Exercise scoreModel;
    /**
     * Passed to setBackgroundResource on rebind, and stays 0 until a background variable is set.
     */
    public int backgroundRes;
    public RunningWordsResult speedStats;
    public final TextView averageSpeedView;
    public final TextView maxSpeedView;
    public final TextView scoreView;
    public final ImageView colorView;
    public final TextView levelView;

    /**
     * Views are matched by position only: average speed, max speed, score, colour image, then
     * level.
     */
    public ScoreItemBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, ImageView imageView, TextView textView4) {
        super(bindingComponent, view, 0);
        this.averageSpeedView = textView;
        this.maxSpeedView = textView2;
        this.scoreView = textView3;
        this.colorView = imageView;
        this.levelView = textView4;
    }
}
