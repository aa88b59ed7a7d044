package app.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class PackageNameGetter implements ResponseInvoker {

  public final CampaignSource owner;

  public PackageNameGetter(CampaignSource owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(ArrayList args, AdInvocationContext context) {
    CampaignEx campaignEx = (CampaignEx) args.get(0);
    return campaignEx.getPackageName();
  }
}
