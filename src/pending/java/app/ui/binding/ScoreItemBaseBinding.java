package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import exercise.Exercise;
import o5.d_2;
import o5.m_2;
import training.result.RunningWordsResult;

/**
 * Base for a score list item. The three variables are set through q in ScoreItemBinding, and no
 * observable fields are declared.
 */
public abstract class ScoreItemBaseBinding extends m_2 {
    public Exercise scoreModel;
    public int backgroundRes;
    public RunningWordsResult speedStats;
    public final TextView averageSpeedView;
    public final TextView maxSpeedView;
    public final TextView scoreView;
    public final ImageView colorView;
    public final TextView levelView;

    public ScoreItemBaseBinding(d_2 bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, ImageView imageView, TextView textView4) {
        super(view, 0, bindingComponent);
        this.averageSpeedView = textView;
        this.maxSpeedView = textView2;
        this.scoreView = textView3;
        this.colorView = imageView;
        this.levelView = textView4;
    }
}
