package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class PlacementTypeGetter implements ResponseInvoker {
  public final ImpressionSource source;

  public PlacementTypeGetter(ImpressionSource source) {
    this.source = source;
  }

  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    ImpressionData impressionData = (ImpressionData) arguments.get(0);
    return impressionData.getPlacementType();
  }
}
