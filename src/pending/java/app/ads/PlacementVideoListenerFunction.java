/*
 * Installs a TJPlacementVideoListener, the second argument, on a TJPlacement, the first, and
 * returns null.
 */
package app.ads;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

import java.util.ArrayList;

/**
 * Sets the given video listener on the given TJPlacement.
 */
public final class PlacementVideoListenerFunction implements ResponseInvoker {
    public PlacementVideoListenerFunction(TapjoyAdapter2 host) {
        this.host = host;
    }
    
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        final TJPlacement tjPlacement = (TJPlacement) args.get(0);
        // Both casts run before the host check, so a list with fewer than two elements throws
        // IndexOutOfBoundsException.
        final TJPlacementVideoListener videoListener = (TJPlacementVideoListener) args.get(1);
        host.getClass();
        tjPlacement.setVideoListener(videoListener);
        // Always returns null, so the result carries no information.
        return null;
    }

    public final TapjoyAdapter2 host;
}
