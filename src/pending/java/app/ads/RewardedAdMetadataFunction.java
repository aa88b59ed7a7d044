package app.ads;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

public final class RewardedAdMetadataFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter owner;

    public RewardedAdMetadataFunction(AbstractVersionedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final ArrayList arguments, AdInvocationContext ignored) {
        return ((RewardedVideoAd) ArgumentUtils.castOrThrow(arguments, 0, RewardedVideoAd.class)).getAdMetadata();
    }
}
