package app.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Создание собственного слушателя WebView для форвардинга событий.
 */
public final class ForwardingWebViewListener extends WebViewAdSessionHandler {
   public final WebViewAdSessionHandler first;
   public final WebViewAdSessionHandler second;

   public ForwardingWebViewListener(AdConfig4 config, WebViewAdSessionHandler first, WebViewAdSessionHandler second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void trackClose(JSONObject json, WebView webView, View view) {
      this.first.trackClose(json, webView, view);
      TaskRunner.post(new KeyEventTask2(this.second, json, webView, view));
   }

   @Override
   public final void trackEventWithMeta(JSONObject json, WebView webView, AmbiguousFormat format, View view) {
      this.first.trackEventWithMeta(json, webView, format, view);
      TaskRunner.post(new EventWithMetaTask(this.second, json, webView, format, view));
   }

   @Override
   public final void trackImpression(JSONObject json, WebView webView, View view) {
      this.first.trackImpression(json, webView, view);
      TaskRunner.post(new ImpressionTask(this.second, json, webView, view));
   }

   @Override
   public final void trackLoad(JSONObject json, WebView webView, View view) {
      this.first.trackLoad(json, webView, view);
      TaskRunner.post(new KeyEventTask(this.second, json, webView, view));
   }

   @Override
   public final void trackRender(JSONObject json, WebView webView, View view) {
      this.first.trackRender(json, webView, view);
      TaskRunner.post(new RenderTask(this.second, json, webView, view));
   }

   @Override
   public final void trackRenderWithMeta(JSONObject json, WebView webView, AdMetadata metadata, View view) {
      this.first.trackRenderWithMeta(json, webView, metadata, view);
      TaskRunner.post(new DispatchKeyTask(this.second, json, webView, metadata, view));
   }

   @Override
   public final void trackVisibility(JSONObject json, WebView webView, View view) {
      this.first.trackVisibility(json, webView, view);
      TaskRunner.post(new KeyEventDispatchRunnable(this.second, json, webView, view));
   }

   @Override
   public final void trackWithMeta(JSONObject json, WebView webView, AdMetadata metadata, View view) {
      this.first.trackWithMeta(json, webView, metadata, view);
      TaskRunner.post(new KeyEventWithMenuTask(this.second, json, webView, metadata, view));
   }
}
