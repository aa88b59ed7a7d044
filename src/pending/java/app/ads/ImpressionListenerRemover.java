/*
 * Implements ResponseInvoker by unregistering the ImpressionDataListener passed at argument 0
 * through the static IronSource API.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.ArrayList;

public final class  ImpressionListenerRemover implements ResponseInvoker {
    public final LevelPlayHost owner;

    public ImpressionListenerRemover(LevelPlayHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        ImpressionDataListener listener = (ImpressionDataListener) arrayList.get(0);
        this.owner.getClass();
        // The removal acts on IronSource's global listener registry rather than on owner, which is
        // only null-checked above.
        IronSource.removeImpressionDataListener(listener);
        // The call has no result, so null is returned to the invoker.
        return null;
    }
}
