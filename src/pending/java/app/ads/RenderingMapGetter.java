/*
 * Returns the rendering map of a DTBAdResponse passed as the first argument; only index 0 of args
 * is read.
 */
package app.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class RenderingMapGetter implements ResponseInvoker {
    public RenderingMapGetter(AdManager manager) {
        this.manager = manager;
    }
    public final AdManager manager;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        DTBAdResponse response = (DTBAdResponse) args.get(0);
        // Null check on manager, done after the cast.
        this.manager.getClass();
        return response.getRenderingMap();
    }
}
