/*
 * Abstract binding base that keeps one untyped model field and forwards the root, field count and
 * component to its parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseStateBinding extends ViewDataBinding {

    public Object mModel;

    public BaseStateBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
