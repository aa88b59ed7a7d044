package app.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignClickUrlGetter implements ResponseInvoker {
  public final CampaignSource source;

  public CampaignClickUrlGetter(CampaignSource source) {
    this.source = source;
  }

  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    return ((CampaignEx) arguments.get(0)).getClickURL();
  }
}
