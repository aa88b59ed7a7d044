package app.ui.binding;

import android.view.View;

import binding.BindingUtils;

/**
 * Base class that holds the bound model as an untyped Object; subclasses cast it themselves.
 */
public abstract class BaseStateBinding extends BindingUtils {

    public Object mModel;

    public BaseStateBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
