/*
 * Returns the JSON form of the SAAd given as the first call argument.
 */
package app.ads;

import java.util.ArrayList;

import tv.superawesome.lib.samodelspace.saad.SAAd;

public final class SAAdJsonReader implements ResponseInvoker {
    public final SaBannerHost source;

    public SAAdJsonReader(SaBannerHost source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList<Object> callArgs, AdInvocationContext callback) {
        final SAAd ad = (SAAd) callArgs.get(0);
        // Throws NullPointerException when source is null, so no JSON is written.
        source.getClass();
        return ad.writeToJson();
    }
}
