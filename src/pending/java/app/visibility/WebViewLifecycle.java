/*
 * Singleton tracker that tells each live web-view session's page whether the app is foregrounded
 * or backgrounded. It treats the app as focused while any view session's view has window focus.
 */
package app.visibility;

import android.view.View;
import android.webkit.WebView;

import app.ads.AdSession;
import app.ads.AdSessionHandle;

import java.util.Collections;

public final class WebViewLifecycle extends ActivityLifecycleTracker {

    public static final WebViewLifecycle INSTANCE = new WebViewLifecycle();

    @Override
    public final void onForegroundStateChanged(boolean z9) {
        for (Object session : Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.webViewSessions)) {
            AdSession adSession = (AdSession) session;
            AdSessionHandle adSessionHandle = adSession.handle;
            // Sessions whose web view reference has been cleared are skipped.
            if (adSessionHandle.webViewRef.get() != null) {
                String str = z9 ? "foregrounded" : "backgrounded";
                WebView webView = adSessionHandle.getWebView();
                // Sends the state string and session id through the bridge, which marshals to the
                // view's thread if needed.
                ScriptBridge.INSTANCE.callBridgeFunction(webView, "setState", str, adSessionHandle.sessionId);
            }
        }
    }

    @Override
    public final boolean isAppFocused() {
        // Returning true here keeps the tracker in foreground on a stop even when process
        // importance is not foreground.
        for (Object session : Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.viewSessions)) {
            AdSession adSession = (AdSession) session;
            View view = (View) adSession.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
