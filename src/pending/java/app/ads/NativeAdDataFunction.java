/*
 * Returns the native ad data held by a ResponseInfo found first in the argument list.
 */
package app.ads;

import java.util.ArrayList;

import ad.common.ResponseInfo;

/**
 * Returns the native ad data of the given ResponseInfo.
 */
public final class NativeAdDataFunction implements ResponseInvoker {
    public NativeAdDataFunction(AdMobAdapter2 host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        // The host check comes before ArgUtils.castOrThrow reads the argument, so a null host
        // fails first.
        host.getClass();
        return ((ResponseInfo) ArgUtils.castOrThrow(args, 0, ResponseInfo.class)).nativeAdData();
    }

    public final AdMobAdapter2 host;
}
