/*
 * Hands back the placements handler of a MediationManager received as the first argument.
 */
package app.ads;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.ArrayList;

public final class PlacementsGetter implements ResponseInvoker {
    public PlacementsGetter(ImpressionSource source) {
        this.source = source;
    }
    public final ImpressionSource source;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // A first argument that is not a MediationManager throws ClassCastException, and an empty
        // list throws IndexOutOfBoundsException.
        MediationManager manager = (MediationManager) args.get(0);
        this.source.getClass();
        return manager.getPlacementsHandler();
    }
}
