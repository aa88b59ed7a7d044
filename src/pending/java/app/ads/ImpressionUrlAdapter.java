package app.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

/**
 * Adapter implementation for {@link DTBAdResponse#getImpressionUrl()}.
 *
 * <p>Returns the impression URL of the response.</p>
 *
 * @see DTBAdResponse
 */
public final class ImpressionUrlAdapter implements ResponseInvoker {
  public final AdManager owner;

  public ImpressionUrlAdapter(AdManager owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(ArrayList args, AdInvocationContext context) {
    DTBAdResponse response = (DTBAdResponse) args.get(0);
    return response.getImpressionUrl();
  }
}
