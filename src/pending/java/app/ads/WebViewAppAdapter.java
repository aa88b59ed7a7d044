package app.ads;

import com.unity3d.services.core.webview.WebViewApp;

import java.util.ArrayList;

/**
 * Adapter implementation for {@link WebViewApp#setCurrentApp}.
 *
 * <p>Sets the current WebViewApp and returns null.</p>
 *
 * @see WebViewApp
 * @see WebViewAppWrapper
 */
public final class WebViewAppAdapter implements ResponseInvoker {
  public final UnityAdsBridge owner;

  public WebViewAppAdapter(UnityAdsBridge owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(ArrayList args, AdInvocationContext context) {
    Object app = args.get(0);
    WebViewApp.setCurrentApp((WebViewAppWrapper) app);
    return null;
  }
}
