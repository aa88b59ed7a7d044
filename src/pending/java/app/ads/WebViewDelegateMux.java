package app.ads;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class WebViewDelegateMux implements ViewObserver {
    public static final WeakHashMap instances;
    public final HashSet clients;
    public final WebViewHolder holder;
    public final String tag;

    static {
        StringFog.decrypt("", "");
        instances = new WeakHashMap();
    }

    public WebViewDelegateMux(WebView view, String tag) {
        this.clients = new HashSet();
        this.tag = tag;
        this.holder = new WebViewHolder(view);
        installWebViewClient();
        new WebChromeBridge(this);
        WebView view2 = (WebView) this.holder.webViewRef.get();
        if (view2 != null) {
            try {
                WebClientFactory.createChromeClient(view2);
            } catch (Exception e2) {
                LogFormatter.logException(WebViewHolder.TAG, StringFog.decrypt("", ""), e2, false);
            }
        }
    }

    @Override // app.ads.ViewObserver
    public final void onLoad(WebView view, String value, boolean z) {
        for (ViewObserver viewObserver : (HashSet<ViewObserver>) new HashSet(this.clients)) {
            if (viewObserver != null) {
                viewObserver.onLoad(view, value, z);
            }
        }
    }

    @Override // app.ads.ViewObserver
    public final void onAttach(WebView view) {
        for (ViewObserver viewObserver : (HashSet<ViewObserver>) new HashSet(this.clients)) {
            if (viewObserver != null) {
                viewObserver.onAttach(view);
            }
        }
    }

    @Override // app.ads.ViewObserver
    public final void onMessage(WebView view, String url, String message) {
        for (ViewObserver viewObserver : (HashSet<ViewObserver>) new HashSet(this.clients)) {
            if (viewObserver != null) {
                viewObserver.onMessage(view, url, message);
            }
        }
    }

    @Override // app.ads.ViewObserver
    public final void onReport(WebView view, String url) {
        for (ViewObserver viewObserver : (HashSet<ViewObserver>) new HashSet(this.clients)) {
            if (viewObserver != null) {
                viewObserver.onReport(view, url);
            }
        }
    }

    public final void installWebViewClient() {
        WebViewClientListener listener = new WebViewClientListener(this);
        WebViewHolder holderVar = this.holder;
        WebView webView = (WebView) holderVar.webViewRef.get();
        if (webView != null) {
            try {
                ConvertContinuation2 field = new ConvertContinuation2(WebClientFactory.createClient(webView), listener);
                holderVar.clientRef = new WeakReference(field);
                webView.setWebViewClient(field);
                holderVar.clientInstalled = true;
                return;
            } catch (Exception e2) {
                LogFormatter.logException(WebViewHolder.TAG, StringFog.decrypt("", ""), e2, false);
            }
        }
        holderVar.clientInstalled = false;
    }
}
