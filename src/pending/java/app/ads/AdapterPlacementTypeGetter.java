package app.ads;

import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.ArrayList;

public final class AdapterPlacementTypeGetter implements ResponseInvoker {
  public final AdServiceRegistry source;

  public AdapterPlacementTypeGetter(AdServiceRegistry source) {
    this.source = source;
  }

  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    return ((AdAdapter) arguments.get(0)).getPlacementType();
  }
}
