package app.ads;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

public final class CompanionClickThroughGetter implements ResponseInvoker {
  public final AdSource source;

  public CompanionClickThroughGetter(AdSource source) {
    this.source = source;
  }

  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    VastCompanionScenario scenario = (VastCompanionScenario) arguments.get(0);
    return scenario.companionClickThrough;
  }
}
