/*
 * Returns the vastScenario of the VastParsingResult at argument 0, read as a field rather than
 * through a getter; the context is unused.
 */
package app.ads;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.ArrayList;

/* Smaato — return the VAST scenario from a VastParsingResult */
public final class VastScenarioFunction implements ResponseInvoker {

    public final AdSource holder;

    public VastScenarioFunction(AdSource holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        VastParsingResult result = (VastParsingResult) args.get(0);
        // Throws NullPointerException when holder is null.
        holder.getClass();
        return result.vastScenario;
    }
}
