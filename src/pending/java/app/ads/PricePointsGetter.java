/*
 * Looks up the price points that a DTBAdResponse holds for a given DTBAdSize, both taken from the
 * argument list.
 */
package app.ads;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class PricePointsGetter implements ResponseInvoker {
    public PricePointsGetter(AdManager manager) {
        this.manager = manager;
    }
    public final AdManager manager;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // The arguments are positional: index 0 is the response and index 1 the size, so args
        // needs at least two elements or get(1) throws IndexOutOfBoundsException.
        DTBAdResponse dTBAdResponse = (DTBAdResponse) args.get(0);
        DTBAdSize dTBAdSize = (DTBAdSize) args.get(1);
        this.manager.getClass();
        return dTBAdResponse.getPricePoints(dTBAdSize);
    }
}
