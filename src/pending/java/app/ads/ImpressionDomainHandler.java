/*
 * Adapts an ImpressionData lookup to ResponseInvoker: invoke takes the impression from the
 * argument list and returns its advertiser domain.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.ImpressionData;

import java.util.ArrayList;

public final class ImpressionDomainHandler implements ResponseInvoker
{
    public final FullscreenHost owner;

    public ImpressionDomainHandler (FullscreenHost owner)
    {
        this.owner = owner;
    }

    @Override
    public final Object invoke (
            ArrayList args,
            AdInvocationContext callback)
    {
        ImpressionData impressionData =
                (ImpressionData) args.get(0);
        // Throws NullPointerException here if owner is null, before the impression is read.
        owner.getClass();
        return impressionData.getAdvertiserDomain();
    }
}
