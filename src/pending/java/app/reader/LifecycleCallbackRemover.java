/*
 * Lifecycle observer whose o callback passes the stored callback to m0 on the stored c1 instance;
 * both objects are fixed at construction and the source argument is ignored.
 */
package app.reader;

import androidx.fragment.app.c1;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.g_2;

public final class LifecycleCallbackRemover implements g_2 {
    public final c1 fragmentManager;
    public final FragmentContainerCallback callback;

    public LifecycleCallbackRemover(c1 fragmentManager, FragmentContainerCallback callback) {
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public final void o(b0_2 source) {
        this.fragmentManager.m0(this.callback);
    }
}
