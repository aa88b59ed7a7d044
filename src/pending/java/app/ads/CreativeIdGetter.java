package app.ads;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

public final class CreativeIdGetter implements ResponseInvoker {
  public final AdSource source;

  public CreativeIdGetter(AdSource source) {
    this.source = source;
  }

  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    AdPresenter adInfo = (AdPresenter) arguments.get(0);
    return adInfo.getCreativeId();
  }
}
