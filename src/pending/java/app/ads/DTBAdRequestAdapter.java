package app.ads;

import com.amazon.device.ads.DTBAdRequest;
import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Adapter for the Amazon Publisher Services SDK {@link com.amazon.device.ads.DTBAdRequest} class.
 */
public final class DTBAdRequestAdapter extends AdapterBase {
  @Override
  public final String getVersion() {
    return StringFog.decrypt("", "");
  }

  @Override
  public final Class getAdClass() {
    return DTBAdRequest.class;
  }

  @Override
  public final String getAdapterName() {
    return StringFog.decrypt("", "");
  }

  @Override
  public final AdapterBase2 createAdapter() {
    return new AdManager(StringFog.decrypt("", ""));
  }
}
