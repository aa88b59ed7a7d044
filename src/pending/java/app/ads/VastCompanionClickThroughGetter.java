package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

public final class VastCompanionClickThroughGetter implements ResponseInvoker {

  public final AdDataHost owner;

  public VastCompanionClickThroughGetter(AdDataHost owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(ArrayList args, AdInvocationContext context) {
    Companion companion = (Companion) args.get(0);
    return companion.getCompanionClickThrough();
  }
}
