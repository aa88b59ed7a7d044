/*
 * Tracks WebViews for ad reporting. attachView registers each WebView once, with a holder shared
 * through a static map and a new listener, then tracks it and listens for its layout changes. Each
 * layout change of a registered WebView repeats tracking. Tracking installs hooks when the view's
 * client is not a PlainWebViewClient and posts a WebViewDelegate through TaskRunner. Payload
 * building strips an excluded key and records whether the view has a window token.
 */
package app.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker extends BaseAdTracker implements View.OnLayoutChangeListener
{
    public static final String TAG = StringFog.decrypt("", "");

    public List scripts;

    public String baseUrl;
    public boolean enabled;
    public boolean attached;
    public WebViewHolder primaryTracker;

    public SdkSettings2 bridge;

    /**
     * Weak keys let collected WebViews leave the map; this map is also the membership test used by
     * attachView and onLayoutChange.
     */
    public final WeakHashMap<WebView, WebViewHolder> trackers = new WeakHashMap<WebView, WebViewHolder>();
    public final ArrayList listeners = new ArrayList();

    /**
     * URL-decodes the message and parses the result as JSON. An empty decoded text or any
     * exception yields an empty JSONObject, and exceptions are reported to AdLog.
     */
    public static JSONObject parseMessage(final WebViewTracker tracker, final String message) {
        try {
            final String decoded = URLDecoder.decode(message, StringFog.decrypt("", ""));
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        }
        catch (Exception e) {
            AdLog.report(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        return new JSONObject();
    }

    @Override
    public final void buildPayload(final JSONObject object, final View view, final Object o) {
        final WebView webView = (WebView) view;
        // The excluded key is removed so it is absent when the superclass builds the payload.
        object.remove(JsonKeys.EXCLUDED_KEY);
        super.buildPayload(object, webView, o);
    }

    @Override
    public final void appendViewInfo(final JSONObject object, final View view, final Object o) {
        this.appendWebViewInfo(object, (WebView) view, o);
    }

    @Override
    public final String getIdentifier(final Object o) {
        return this.baseUrl;
    }

    @Override
    public void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // Errors are caught and logged so that a failure does not propagate out of the layout
        // callback.
        try {
            // Only WebViews registered through attachView are retracked; other views this listener
            // sees are ignored.
            if (view instanceof WebView && this.trackers.containsKey(view)) {
                this.trackView((WebView)view);
            }
        }
        catch (Throwable t) {
            LogFormatter.logError(WebViewTracker.TAG, StringFog.decrypt("", ""), t, false);
        }
    }

    public final void trackView(final WebView webView) {
        // Callers must pass a registered WebView, because the holder is dereferenced without a
        // null check.
        final WebViewHolder webViewHolder = this.trackers.get((Object)webView);
        // Nothing happens while tracking is disabled or the holder's state is inactive.
        if (!this.enabled || !webViewHolder.state.active) {
            return;
        }
        if (!(WebClientFactory.getClient(webView) instanceof PlainWebViewClient)) {
            webViewHolder.installHooks();
        }
        final SdkSettings2 bridge = this.bridge;
        try {
            // The delegate runs through TaskRunner; a failure to post is logged, not rethrown.
            TaskRunner.post(new WebViewDelegate(bridge, webView));
        }
        catch (Exception ex) {
            AdLog.logError(SdkSettings2.TAG, StringFog.decrypt("", "") + ex.getLocalizedMessage());
        }
    }

    public final void attachView(final WebView webView) {
        if (webView != null) {
            final WeakHashMap<WebView, WebViewHolder> trackers = this.trackers;
            // Attaching the same WebView again does nothing, so its listeners and this layout
            // listener are added only once per tracker.
            if (!trackers.containsKey(webView)) {
                final String label = StringFog.decrypt("", "");
                // Holders live in a static map across trackers, so two trackers attaching the same
                // WebView reuse one holder.
                final WeakHashMap holders = WebViewHolder.HOLDERS;
                WebViewHolder holder = (WebViewHolder) holders.get(webView);
                if (holder == null) {
                    holder = new WebViewHolder(webView, label);
                    holders.put(webView, holder);
                }
                // The first attached WebView's holder becomes the primary one and stays so
                // afterward.
                if (this.primaryTracker == null) {
                    this.primaryTracker = holder;
                }
                trackers.put(webView, holder);
                // Each attach adds a fresh listener to both this tracker's list and the holder's
                // list.
                final TrackerListener listener = new TrackerListener(this);
                this.listeners.add(listener);
                holder.listeners.add(listener);
                this.trackView(webView);
                // This is registered after the initial trackView, so later layout changes retrack
                // the view.
                webView.addOnLayoutChangeListener(this);
            }
        }
    }

    public final void appendWebViewInfo(final JSONObject object, final WebView webView, final Object o) {
        if (webView != null) {
            try {
                // The flag is true when the WebView has a window token, meaning it is attached to
                // a window.
                object.put(JsonKeys.ATTACHED_KEY, webView.getWindowToken() != null);
            }
            catch (JSONException e) {
                // the flag is optional
            }
        }
        super.appendViewInfo(object, webView, o);
    }

    /**
     * Subclasses supply the tracker object for a given WebView.
     */
    public abstract Object createTracker(final WebView webView);

}
