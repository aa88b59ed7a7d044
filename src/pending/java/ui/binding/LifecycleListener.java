/*
 * Lifecycle observer that forwards ON_START to a binding it holds only weakly, so the observer
 * does not keep the binding alive.
 */
package ui.binding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

public final class LifecycleListener implements LifecycleObserver {
    public final WeakReference<BindingUtils> bindingRef;

    public LifecycleListener(BindingUtils binding) {
        bindingRef = new WeakReference<BindingUtils>(binding);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        BindingUtils binding = bindingRef.get();
        // Once the binding has been collected, start events are ignored.
        if (binding != null) {
            binding.handleStart();
        }
    }
}
