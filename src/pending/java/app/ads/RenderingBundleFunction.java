/*
 * Returns the rendering bundle of the DTBAdResponse given as the first argument, after getClass
 * throws if owner is null.
 */
package app.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class RenderingBundleFunction implements ResponseInvoker {

    public final AdManager owner;

    public RenderingBundleFunction(AdManager outer) {
        owner = outer;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        DTBAdResponse response = (DTBAdResponse) args.get(0);
        owner.getClass();
        return response.getRenderingBundle();
    }
}
