package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import o5.d_2;
import o5.m_2;

/**
 * Base holding the five menu entries. There are no variables or observed fields.
 */
public abstract class MenuItemsBaseBinding extends m_2 {
    public final TextView continueView;
    public final TextView descriptionView;
    public final TextView exitView;
    public final TextView restartView;
    public final TextView settingsView;

    public MenuItemsBaseBinding(d_2 bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(view, 0, bindingComponent);
        this.continueView = textView;
        this.descriptionView = textView2;
        this.exitView = textView3;
        this.restartView = textView4;
        this.settingsView = textView5;
    }
}
