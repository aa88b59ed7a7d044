package app.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

/**
 * Adapter implementation for {@link ApsAd#getAdLoader()}.
 *
 * <p>Returns the adLoader from ApsAd.</p>
 *
 * @see ApsAd
 */
public final class ApsAdLoaderAdapter implements ResponseInvoker {
  public final AdManager owner;

  public ApsAdLoaderAdapter(AdManager owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(ArrayList args, AdInvocationContext context) {
    ApsAd apsAd = (ApsAd) args.get(0);
    return apsAd.getAdLoader();
  }
}
