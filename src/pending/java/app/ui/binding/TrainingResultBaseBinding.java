/*
 * Holds four views of a training result layout, taken in the order average, max, icon, value, with
 * zero observed local fields; stats, result and backgroundRes are not set here and start as null,
 * null and 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import exercise.Exercise;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import training.result.RunningWordsResult;

public abstract class TrainingResultBaseBinding extends ViewDataBinding {
    public final TextView averageText;

    public int backgroundRes;

    public final ImageView iconView;

    public RunningWordsResult stats;

    public final TextView valueText;
    public final TextView maxText;
    public Exercise result;

    public TrainingResultBaseBinding(DataBindingComponent bindingComponent, View root, TextView averageText, TextView maxText, ImageView iconView, TextView valueText) {
        super(bindingComponent, root, 0);
        this.averageText = averageText;
        this.maxText = maxText;
        this.iconView = iconView;
        this.valueText = valueText;
    }
}
