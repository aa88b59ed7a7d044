package app.ads;

import dramerex.b93;

import java.util.ArrayList;

public final class AdConfigResolver implements ResponseInvoker {

    public final AdMobAdapter2 source;

    public AdConfigResolver(AdMobAdapter2 adMobAdapter) {
        this.source = adMobAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext method) {
        AdMobAdapter2 adAdapter = this.source;

        adAdapter.getClass();

        Object firstArgument = ((dramerex.ss_2) ArgumentChecks.castOrThrow(args, 0, ec.c_2.class)).b.d().l0;
        Object fallback;

        if (firstArgument != null) {
            return firstArgument;
        }

        ec.b_2.c.getClass();
        fallback = b93.b;

        return fallback;
    }

}
