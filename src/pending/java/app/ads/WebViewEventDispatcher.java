package app.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import common.Strings;

public final class WebViewEventDispatcher extends BaseWebViewEvents {

    public final AdConfig4 bridge;
    public final boolean dispatchFlag;


    public WebViewEventDispatcher(final AdConfig4 bridge, final boolean dispatchFlag) {
        this.bridge = bridge;
        this.dispatchFlag = dispatchFlag;
    }


    @Override
    public final void onAdLoaded(final JSONObject params, final WebView webView, final Activity root) {
        dispatchEvent(StringFog.decrypt("", ""), params, webView, null, root);
    }

    @Override
    public final void onAdClicked(final JSONObject params, final WebView webView, final Activity root) {
        dispatchEvent(StringFog.decrypt("", ""), params, webView, null, root);
    }

    @Override
    public final void onAdViewBound(final JSONObject params, final View view, final AdMetadata adMetadata, final Object param) {
        final WebView webView = (WebView) view;
        final Activity root = (Activity) param;

        dispatchEvent(StringFog.decrypt("", ""), params, webView, adMetadata, root);
    }

    @Override
    public final void onAdFailed(final JSONObject params, final WebView webView, final Activity root) {
        dispatchEvent(StringFog.decrypt("", ""), params, webView, null, root);
    }

    @Override
    public final void onAdShown(final JSONObject params, final WebView webView, final Object obj, final Activity root) {
        dispatchEvent(StringFog.decrypt("", ""), params, webView, obj, root);
    }

    @Override
    public final void onAdRendered(final JSONObject params, final View view, final AdMetadata adMetadata, final Object param) {
        final WebView webView = (WebView) view;
        final Activity root = (Activity) param;

        dispatchEvent(StringFog.decrypt("", ""), params, webView, adMetadata, root);
    }

    @Override
    public final void onAdImpression(final JSONObject params, final View view, final WebViewBridgeHandler handler, final Object param) {
        final WebView webView = (WebView) view;
        final Activity root = (Activity) param;

        dispatchEvent(StringFog.decrypt("", ""), params, webView, handler, root);
    }

    @Override
    public final void onAdClosed(final JSONObject params, final WebView webView, final Activity root) {
        dispatchEvent(StringFog.decrypt("", ""), params, webView, null, root);
    }

    @Override
    public final void onAdExpanded(final JSONObject params, final WebView webView, final Object object, final Activity root) {
        dispatchEvent(StringFog.decrypt("", ""), params, webView, object, root);
    }

    @Override
    public final void onAdCollapsed(final JSONObject params, final WebView webView, final Activity root) {
        dispatchEvent(StringFog.decrypt("", ""), params, webView, null, root);
    }

    @Override
    public final void onAdReward(final JSONObject params, final WebView webView, final Object obj, final Activity root) {
        dispatchEvent(StringFog.decrypt("", ""), params, webView, obj, root);
    }


    public final void dispatchEvent(final String eventName, final JSONObject params, final WebView webView, final Object param, final Activity root) {
        final String methodName = Strings.decrypt("", "", eventName);
        final List adItems = Arrays.asList(params, webView, param, root);

        AdConfig4.invokeBridge(bridge, methodName, dispatchFlag, false, adItems);
    }
}
