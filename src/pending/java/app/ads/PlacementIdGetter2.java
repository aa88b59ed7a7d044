package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class PlacementIdGetter2 implements ResponseInvoker {

    public final ArticleOwner owner;

    public PlacementIdGetter2(ArticleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        Object adObj = args.get(0);
        CampaignEx ad = (CampaignEx) adObj;
        return ad.getPlacementId();
    }
}
