package app.ads;

import java.util.ArrayList;

public final class SdkCallBridge implements ResponseInvoker {
    public final AdMobAdapter2 owner;

    public SdkCallBridge(AdMobAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        return ((dramerex.gp_2) (tb.c_2) ArgumentChecks.castOrThrow(args, 0, tb.c_2.class)).b().l();
    }
}
