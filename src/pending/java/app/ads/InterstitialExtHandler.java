/*
 * Implements ResponseInvoker by reading the ext value of the UnifiedInterstitialAD passed as the
 * first argument and returning it to the caller.
 */
package app.ads;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.ArrayList;

public final class InterstitialExtHandler implements ResponseInvoker
{
    public final RewardAdSource owner;

    public InterstitialExtHandler (RewardAdSource owner)
    {
        this.owner = owner;
    }

    @Override
    public final Object invoke (
            ArrayList args,
            AdInvocationContext callback)
    {
        UnifiedInterstitialAD iad =
                (UnifiedInterstitialAD) args.get(0);
        // Throws NullPointerException when owner is null, so the ad is not read without an owner.
        owner.getClass();
        return iad.getExt();
    }
}
