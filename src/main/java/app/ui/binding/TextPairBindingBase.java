/*
 * Abstract data-binding base holding a primary and a secondary TextView plus an optional third
 * view stored as Object; neither constructor reserves any observable field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TextPairBindingBase extends androidx.databinding.ViewDataBinding {
    public Object tertiaryView;
    public final TextView primaryView;
    public final TextView secondaryView;


    public TextPairBindingBase(Object bindingComponent, View root, TextView primaryView, TextView secondaryView, TextView tertiaryView) {
        super(bindingComponent, root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * This overload leaves tertiaryView null.
     */
    public TextPairBindingBase(Object bindingComponent, View root, TextView primaryView, TextView secondaryView) {
        super(bindingComponent, root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

}
