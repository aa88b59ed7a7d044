package app.ads;

import com.fyber.fairbid.internal.Constants;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdTypeResolver implements ResponseInvoker {
  public final ImpressionSource source;

  public AdTypeResolver(ImpressionSource source) {
    this.source = source;
  }

  @Override
  public final Object invoke(ArrayList args, AdInvocationContext context) {
    String adType = (String) args.get(0);

    if (adType.equals(StringFog.decrypt("", ""))) {
      return Constants.AdType.INTERSTITIAL;
    }
    if (adType.equals(StringFog.decrypt("", ""))) {
      return Constants.AdType.REWARDED;
    }
    if (adType.equals(StringFog.decrypt("", ""))) {
      return Constants.AdType.BANNER;
    }
    if (adType.equals(StringFog.decrypt("", ""))) {
      return Constants.AdType.UNKNOWN;
    }

    return null;
  }
}
