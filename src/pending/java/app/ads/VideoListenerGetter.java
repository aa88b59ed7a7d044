/*
 * Returns the video listener currently held by a TJPlacement passed as the first argument.
 */
package app.ads;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

public final class VideoListenerGetter implements ResponseInvoker {
    public VideoListenerGetter(TapjoyAdapter2 adapter) {
        this.adapter = adapter;
    }
    public final TapjoyAdapter2 adapter;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        TJPlacement tJPlacement = (TJPlacement) args.get(0);
        // Null check on adapter only; the placement itself is dereferenced on the next line.
        this.adapter.getClass();
        return tJPlacement.getVideoListener();
    }
}
