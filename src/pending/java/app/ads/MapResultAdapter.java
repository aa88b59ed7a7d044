/*
 * Wraps the HashMap at index 0 in a new ConfigBinding with the manager and callback; each
 * invocation creates a fresh binding.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapResultAdapter implements ResponseInvoker {
    public final AdManager manager;

    public MapResultAdapter(AdManager adManager) {
        this.manager = adManager;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        HashMap map = (HashMap) arrayList.get(0);
        AdManager adManager = this.manager;
        // Null-checks the manager before it is handed to ConfigBinding.
        adManager.getClass();
        return new ConfigBinding(adManager, map, callback);
    }
}
