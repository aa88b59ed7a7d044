/*
 * Invoked with an argument list whose first element must be an Ad; returns that ad's creative ID
 * and ignores the other arguments and the context.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class CreativeIdFunction implements ResponseInvoker
{
    public final AdDataHost owner;

    public CreativeIdFunction(final AdDataHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final ArrayList args, final AdInvocationContext nativeCallback) {
        return ((Ad)args.get(0)).getCreativeId();
    }
}
