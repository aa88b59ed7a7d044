package app.ads;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

public final class DistributorIdGetter implements ResponseInvoker {
  public final DependencyProvider source;

  public DistributorIdGetter(DependencyProvider provider) {
    this.source = provider;
  }

  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    return ((DependencyHolder) arguments.get(0)).getDistributorId();
  }
}
