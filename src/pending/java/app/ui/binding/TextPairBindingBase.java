package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base for bindings with two text views and an optional third one.
 */
public abstract class TextPairBindingBase extends o5.m_2 {
    public Object tertiaryView;
    public final TextView primaryView;
    public final TextView secondaryView;


    public TextPairBindingBase(o5.d_2 bindingComponent, View root, TextView primaryView, TextView secondaryView, TextView tertiaryView) {
        super(root, 0, bindingComponent);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * This constructor leaves tertiaryView null.
     */
    public TextPairBindingBase(o5.d_2 bindingComponent, View root, TextView primaryView, TextView secondaryView) {
        super(root, 0, bindingComponent);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

}
