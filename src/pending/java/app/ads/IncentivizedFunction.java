/*
 * Invoked with an argument list whose first element must be a Vungle Placement; returns whether it
 * is incentivized, boxed as a Boolean, and ignores the context.
 */
package app.ads;

import com.vungle.warren.model.Placement;

import java.util.ArrayList;

public final class IncentivizedFunction implements ResponseInvoker
{
    public final NetworkLoader owner;

    public IncentivizedFunction(final NetworkLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final ArrayList args, final AdInvocationContext nativeCallback) {
        return ((Placement)args.get(0)).isIncentivized();
    }
}
