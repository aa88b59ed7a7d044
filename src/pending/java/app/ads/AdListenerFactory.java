package app.ads;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

public final class AdListenerFactory implements ResponseInvoker {

  public final AbstractVersionedAdapter adapter;

  public AdListenerFactory(AbstractVersionedAdapter adapter) {
    this.adapter = adapter;
  }


  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    AbstractVersionedAdapter adapter = this.adapter;
    return new ForwardingAdListener(adapter,
        ((AdListener) ArgumentChecks.castOrThrow(arguments, 0, AdListener.class)),
        context);
  }
}
