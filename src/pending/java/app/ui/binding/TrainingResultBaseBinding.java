package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import exercise.Exercise;
import o5.d_2;
import o5.m_2;
import training.result.RunningWordsResult;

/**
 * Holds views and variables shared by score-style result cards; subclasses own the dirty bits and
 * decide which variables map to which views.
 */
public abstract class TrainingResultBaseBinding extends m_2 {
    public final TextView averageText;

    public int backgroundRes;

    public final ImageView iconView;

    public RunningWordsResult stats;

    public final TextView valueText;
    public final TextView maxText;
    public Exercise result;

    /**
     * The view arguments are stored as given; subclasses pick them from their own bindings array
     * by index.
     */
    public TrainingResultBaseBinding(d_2 bindingComponent, View root, TextView averageText, TextView maxText, ImageView iconView, TextView valueText) {
        super(root, 0, bindingComponent);
        this.averageText = averageText;
        this.maxText = maxText;
        this.iconView = iconView;
        this.valueText = valueText;
    }
}
