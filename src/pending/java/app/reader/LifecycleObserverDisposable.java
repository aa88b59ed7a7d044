/*
 * Pairs a lifecycle owner with one observer. When a() is called, it removes that observer from the
 * lifecycle the owner returns at that moment.
 */
package app.reader;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements j1.o0_2 {
    public final LifecycleOwner lifecycleOwner;
    public final androidx.lifecycle.z_2 observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, androidx.lifecycle.z_2 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void a() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
