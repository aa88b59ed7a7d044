/*
 * Returns the vastMediaFileScenario field of the VastScenario given as the first positional
 * argument, read directly rather than through a getter.
 */
package app.ads;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.ArrayList;

public final class VastMediaFileGetter implements ResponseInvoker {
    
    public final AdSource owner;

    public VastMediaFileGetter(AdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        VastScenario vastScenario = (VastScenario) args.get(0);
        owner.getClass();
        return vastScenario.vastMediaFileScenario;
    }
}
