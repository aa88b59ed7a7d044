package app.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

// Каждое событие сначала синхронно передаётся основному обработчику,
// затем его копия уходит второму обработчику вне главного потока.
public final class WebViewCallbackRelay extends BaseWebViewEvents {
    public final BaseWebViewEvents primary;
    public final BaseWebViewEvents secondary;

    public WebViewCallbackRelay(AdConfig4 controller, BaseWebViewEvents primary, BaseWebViewEvents secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onEventB(JSONObject params, WebView webView, Activity activity) {
        this.primary.onEventB(params, webView, activity);
        TaskRunner.runOffMain(new AttachEvent(this.secondary, params, webView, activity));
    }

    @Override
    public final void onEventC(JSONObject params, WebView webView, Activity activity) {
        this.primary.onEventC(params, webView, activity);
        TaskRunner.runOffMain(new KeyEventDispatchRunnable(this.secondary, params, webView, activity));
    }

    @Override
    public final void onEventF(JSONObject params, WebView webView, Activity activity) {
        this.primary.onEventF(params, webView, activity);
        TaskRunner.runOffMain(new ViewKeyTask(this.secondary, params, webView, activity));
    }

    @Override
    public final void onEventH(JSONObject params, WebView webView, Object auxDeps, Activity activity) {
        this.primary.onEventH(params, webView, auxDeps, activity);
        TaskRunner.runOffMain(new KeyEventTask3(this.secondary, params, webView, (WebViewBridgeHandler) auxDeps, activity));
    }

    @Override
    public final void onEventM(JSONObject params, WebView webView, Activity activity) {
        this.primary.onEventM(params, webView, activity);
        TaskRunner.runOffMain(new KeyEventTask2(this.secondary, params, webView, activity));
    }

    @Override
    public final void onEventN(JSONObject params, WebView webView, Object auxDeps, Activity activity) {
        this.primary.onEventN(params, webView, auxDeps, activity);
        TaskRunner.runOffMain(new KeyEventWithMenuTask(this.secondary, params, webView, (AdMetadata) auxDeps, activity));
    }

    @Override
    public final void onEventO(JSONObject params, WebView webView, Activity activity) {
        this.primary.onEventO(params, webView, activity);
        TaskRunner.runOffMain(new KeyEventTask(this.secondary, params, webView, activity));
    }

    @Override
    public final void onEventP(JSONObject params, WebView webView, Object auxDeps, Activity activity) {
        this.primary.onEventP(params, webView, auxDeps, activity);
        TaskRunner.runOffMain(new DispatchKeyTask(this.secondary, params, webView, (AdMetadata) auxDeps, activity));
    }
}
