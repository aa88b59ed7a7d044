package app.ads;

import com.hyprmx.android.sdk.api.data.OfferCacheEntity;

import java.util.ArrayList;

public final class ClickUrlGetter implements ResponseInvoker {

  public final DependencyProvider owner;

  public ClickUrlGetter(DependencyProvider owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(ArrayList args, AdInvocationContext context) {
    OfferCacheEntity offerCacheEntity = (OfferCacheEntity) args.get(0);
    return offerCacheEntity.clickThroughUrl;
  }
}
