package app.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignImageUrlGetter implements ResponseInvoker {
  public final CampaignSource field;

  public CampaignImageUrlGetter(CampaignSource source) {
    this.field = source;
  }

  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    return ((CampaignEx) arguments.get(0)).getImageUrl();
  }
}
