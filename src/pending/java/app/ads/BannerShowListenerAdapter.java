package app.ads;

import com.moloco.sdk.publisher.Banner;

import java.util.ArrayList;

/**
 * Adapter implementation for {@link Banner#getAdShowListener()}.
 *
 * @see Banner
 */
public final class BannerShowListenerAdapter implements ResponseInvoker {
  public final MolocoAdapter2 owner;

  public BannerShowListenerAdapter(MolocoAdapter2 owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(ArrayList args, AdInvocationContext context) {
    Banner banner = (Banner) args.get(0);
    return banner.getAdShowListener();
  }
}
