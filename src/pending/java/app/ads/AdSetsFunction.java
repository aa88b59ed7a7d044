/*
 * Invoked with an argument list whose first element must be an AdResponse; returns that response's
 * ad sets and ignores the other arguments and the context.
 */
package app.ads;

import com.inmobi.media.ads.network.common.model.AdResponse;

import java.util.ArrayList;

public final class AdSetsFunction implements ResponseInvoker
{
    public final AdSetHost owner;

    public AdSetsFunction(final AdSetHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final ArrayList args, final AdInvocationContext nativeCallback) {
        return ((AdResponse)args.get(0)).getAdSets();
    }
}
