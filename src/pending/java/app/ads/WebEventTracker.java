package app.ads;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

public final class WebEventTracker extends WebViewAdSessionHandler {
    public final Environment2 environment;
    public final boolean enabled;

    public WebEventTracker(Environment2 environment2, boolean enabled) {
        this.environment = environment2;
        this.enabled = enabled;
    }

    @Override
    public final void trackImpression(JSONObject properties, WebView adView, View owner) {
        dispatchEvent(StringFog.decrypt("", ""), properties, adView, null, owner);
    }

    @Override
    public final void trackVisibility(JSONObject properties, WebView adView, View owner) {
        dispatchEvent(StringFog.decrypt("", ""), properties, adView, null, owner);
    }

    @Override
    public final void onViewRenderedWithMeta(JSONObject properties, View adView, AdMetadata metadata, Object aux) {
        dispatchEvent(StringFog.decrypt("", ""), properties, (WebView) adView, metadata, (View) aux);
    }

    @Override
    public final void trackRender(JSONObject properties, WebView adView, View owner) {
        dispatchEvent(StringFog.decrypt("", ""), properties, adView, null, owner);
    }

    @Override
    public final void trackClose(JSONObject properties, WebView adView, View owner) {
        dispatchEvent(StringFog.decrypt("", ""), properties, adView, null, owner);
    }

    @Override
    public final void onViewUpdatedWithMeta(JSONObject properties, View adView, AdMetadata metadata, Object aux) {
        dispatchEvent(StringFog.decrypt("", ""), properties, (WebView) adView, metadata, (View) aux);
    }

    @Override
    public final void onViewEventWithMeta(JSONObject properties, View adView, WebViewBridgeHandler owner, Object aux) {
        dispatchEvent(StringFog.decrypt("", ""), properties, (WebView) adView, owner, (View) aux);
    }

    @Override
    public final void trackWithMeta(JSONObject properties, WebView adView, AdMetadata metadata, View owner) {
        dispatchEvent(StringFog.decrypt("", ""), properties, adView, metadata, owner);
    }

    @Override
    public final void trackLoad(JSONObject properties, WebView adView, View owner) {
        dispatchEvent(StringFog.decrypt("", ""), properties, adView, null, owner);
    }

    @Override
    public final void trackEventWithMeta(JSONObject properties, WebView adView, WebViewBridgeHandler owner, View extras) {
        dispatchEvent(StringFog.decrypt("", ""), properties, adView, owner, extras);
    }

    @Override
    public final void trackRenderWithMeta(JSONObject properties, WebView adView, AdMetadata metadata, View owner) {
        dispatchEvent(StringFog.decrypt("", ""), properties, adView, metadata, owner);
    }

    public final void dispatchEvent(String name, JSONObject properties, WebView adView, Object metadata, View extras) {
        String JS = text.Strings.decryptConcat("", "", name);
        Environment2.evaluate(this.environment, JS, this.enabled, false, Arrays.asList(properties, adView, metadata, extras));
    }
}
