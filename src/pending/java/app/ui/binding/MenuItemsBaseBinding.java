/*
 * Stores the five menu entry views in final fields, taken as constructor arguments from a subclass
 * that looks them up, and tracks no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the five menu entries. There are no variables or observed fields.
 */
public abstract class MenuItemsBaseBinding extends ViewDataBinding {
    public final TextView continueView;
    public final TextView descriptionView;
    public final TextView exitView;
    public final TextView restartView;
    public final TextView settingsView;

    /**
     * Views are matched by position alone, in the order continue, description, exit, restart and
     * settings, so a caller passing them in another order silently swaps the entries.
     */
    public MenuItemsBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, view, 0);
        this.continueView = textView;
        this.descriptionView = textView2;
        this.exitView = textView3;
        this.restartView = textView4;
        this.settingsView = textView5;
    }
}
