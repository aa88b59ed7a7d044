package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class AdLinkGetter implements ResponseInvoker {

  public final AdSource owner;

  public AdLinkGetter(AdSource owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(ArrayList args, AdInvocationContext context) {
    Ad ad = (Ad) args.get(0);
    return ad.getLink();
  }
}
