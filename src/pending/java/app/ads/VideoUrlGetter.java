/*
 * Returns getVideoUrlEncode() of the CampaignEx passed as the first positional argument; the owner
 * is only checked for null.
 */
package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class VideoUrlGetter implements ResponseInvoker {

    public final ArticleOwner owner;

    public VideoUrlGetter(ArticleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // An empty args list throws IndexOutOfBoundsException here.
        CampaignEx cx = (CampaignEx) args.get(0);
        owner.getClass();
        return cx.getVideoUrlEncode();
    }
}
