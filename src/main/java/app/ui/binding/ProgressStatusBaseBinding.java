/*
 * Holds a title text view, a progress bar and a value text view plus a ProgressModel field. The 0
 * given to the super constructor reserves no observed field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import time.ProgressModel;

public abstract class ProgressStatusBaseBinding extends androidx.databinding.ViewDataBinding {
    public ProgressModel progressModel;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final TextView valueView;

    public ProgressStatusBaseBinding(Object bindingComponent, View view, TextView textView, ProgressBar progressBar2, TextView textView2) {
        super(bindingComponent, view, 0);
        this.titleView = textView;
        this.progressBar = progressBar2;
        this.valueView = textView2;
    }
}
