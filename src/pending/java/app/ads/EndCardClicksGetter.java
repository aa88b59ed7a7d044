package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class EndCardClicksGetter implements ResponseInvoker {

  public final AdDataHost owner;

  public EndCardClicksGetter(AdDataHost owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(ArrayList args, AdInvocationContext context) {
    AdParams adParams = (AdParams) args.get(0);
    return adParams.getEndCardClicks();
  }
}
