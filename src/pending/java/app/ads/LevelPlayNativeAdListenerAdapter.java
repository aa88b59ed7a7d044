package app.ads;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;

import java.util.ArrayList;

/**
 * Adapter implementation for {@link LevelPlayNativeAd#setListener(LevelPlayNativeAdListener)}.
 *
 * <p>Sets the listener on the native ad and returns null.</p>
 *
 * @see LevelPlayNativeAd
 * @see LevelPlayNativeAdListener
 */
public final class LevelPlayNativeAdListenerAdapter implements ResponseInvoker {
  public final LevelPlayHost owner;

  public LevelPlayNativeAdListenerAdapter(LevelPlayHost owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(ArrayList args, AdInvocationContext context) {
    LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) args.get(0);
    LevelPlayNativeAdListener listener = (LevelPlayNativeAdListener) args.get(1);
    nativeAd.setListener(listener);
    return null;
  }
}
