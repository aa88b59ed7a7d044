package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class PackageSourceHandler implements ResponseInvoker {
    public final ArticleOwner owner;

    public PackageSourceHandler(final ArticleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(
            final ArrayList argVals, final AdInvocationContext caller
    ) {
        final CampaignEx apiArg = (CampaignEx) argVals.get(0);
        owner.getClass();
        return apiArg.getPkgSource();
    }
}
