package app.ads;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class AdViewUnitIdGetter implements ResponseInvoker {

  public final AbstractVersionedAdapter owner;

  public AdViewUnitIdGetter(AbstractVersionedAdapter owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(ArrayList args, AdInvocationContext context) {
    AdView adView = (AdView) ArgUtils.getArgument(args, 0, AdView.class);
    return adView.getAdUnitId();
  }
}
