/*
 * Connects a LiveData target to a binding. The target is observed under a weakly held lifecycle
 * owner, and each change asks the binding whether a rebind is needed. The binding is reached only
 * through a WeakBindingReference, so a collected binding unregisters the listener.
 */
package ui.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakListener implements Observer, ObservableReference {

    public WeakReference owner = null;
    public final WeakBindingReference listener;

    public WeakListener(BindingUtils binder, int localFieldId, ReferenceQueue<BindingUtils> referenceQueue) {
        listener = new WeakBindingReference(binder, localFieldId, this, referenceQueue);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // If the previous owner is still alive, i(this) is called before observing again under the
        // new owner.
        LifecycleOwner oldLifecycleOwner = owner == null ? null : (LifecycleOwner) owner.get();
        LiveData liveData = (LiveData) listener.target;
        if (liveData != null) {
            if (oldLifecycleOwner != null) {
                liveData.i(this);
            }
            if (lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, this);
            }
        }
        // A null owner leaves the previous weak reference unchanged.
        if (lifecycleOwner != null) {
            owner = new WeakReference<>(lifecycleOwner);
        }
    }

    @Override
    public final void removeListener(Object target) {
        LiveData liveData = (LiveData) target;
        liveData.i(this);
    }

    @Override
    public final void addListener(Object target) {
        LiveData liveData = (LiveData) target;
        // Without a live lifecycle owner nothing is observed, so calling addListener before
        // setLifecycleOwner has no effect.
        LifecycleOwner lifecycleOwner = owner == null ? null : (LifecycleOwner) owner.get();
        if (lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, this);
        }
    }

    @Override
    public final void onChanged(Object o) {
        WeakBindingReference listener = this.listener;
        BindingUtils binder = (BindingUtils) listener.get();
        // A collected binding unregisters the listener; a live binding rebinds only when field
        // changes are not paused and onFieldChange reports a change.
        if (binder == null) {
            listener.unregister();
        }
        if (binder != null) {
            int localFieldId = listener.localFieldId;
            Object target = listener.target;
            if (!binder.fieldChangesPaused && binder.onFieldChange(localFieldId, 0, target)) {
                binder.requestRebind();
            }
        }
    }
}
