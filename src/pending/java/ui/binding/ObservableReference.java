/*
 * Adds or removes this listener on a target and accepts a lifecycle owner.
 */
package ui.binding;

import androidx.lifecycle.LifecycleOwner;

public interface ObservableReference {
    void setLifecycleOwner(LifecycleOwner lifecycleOwner);
    void removeListener(Object target);
    void addListener(Object target);
}
