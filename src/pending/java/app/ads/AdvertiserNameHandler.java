package app.ads;

import com.five_corp.ad.FiveAdCustomLayout;

import java.util.ArrayList;

public final class AdvertiserNameHandler implements ResponseInvoker {
    public final FiveAdClassResolver owner;

    public AdvertiserNameHandler(final FiveAdClassResolver owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(
            final ArrayList argVals, final AdInvocationContext caller
    ) {
        final FiveAdCustomLayout apiArg = (FiveAdCustomLayout) argVals.get(0);
        owner.getClass();
        return apiArg.getAdvertiserName();
    }
}
