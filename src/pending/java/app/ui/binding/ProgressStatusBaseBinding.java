package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import o5.d_2;
import o5.m_2;
import time.ProgressModel;

/**
 * Base for a progress row bound to a ProgressModel. It has no observed fields.
 */
public abstract class ProgressStatusBaseBinding extends m_2 {
    public ProgressModel progressModel;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final TextView valueView;

    public ProgressStatusBaseBinding(d_2 bindingComponent, View view, TextView textView, ProgressBar progressBar2, TextView textView2) {
        super(view, 0, bindingComponent);
        this.titleView = textView;
        this.progressBar = progressBar2;
        this.valueView = textView2;
    }
}
