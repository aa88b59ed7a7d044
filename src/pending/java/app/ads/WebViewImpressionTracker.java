package app.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class WebViewImpressionTracker extends BaseAdTracker {
    public WebViewTracker currentSession;
    public AdRuntimeContext environment;
    public final WeakHashMap sessionsByAd = new WeakHashMap();
    public BaseAdConfig settings = new BaseAdConfig();

    static {
        StringFog.decrypt("", "");
    }

    public abstract void collectViews(Object adObject, ArrayList views);

    public abstract WebViewTracker createSession();

    public abstract WebViewEventListener createTrackerConfig();

    public abstract View findAdView(Object adObject);

    public WebViewImpressionTracker(AdRuntimeContext context) {
        environment = context;
    }

    public final void startTracking(String baseUrl, JSONObject params, Object adObject) {
        BaseAdConfig setup = settings;
        boolean enabled = setup.urlRequired && !TextUtils.isEmpty(setup.key);
        WebViewTracker tracker = getSession(adObject);
        if (tracker == null) {
            tracker = createSession();
            if (settings.perAd) {
                sessionsByAd.put(adObject, tracker);
            } else {
                currentSession = tracker;
            }
            tracker.eventListener = createTrackerConfig();
        }

        ArrayList listeners = tracker.listeners;
        WeakHashMap trackers = tracker.trackers;
        Iterator it = trackers.keySet().iterator();
        while (it.hasNext()) {
            WebView webView = (WebView) it.next();
            webView.removeOnLayoutChangeListener(tracker);
            WebViewDelegateMux tracking = (WebViewDelegateMux) trackers.get(webView);
            for (Object o : listeners) {
                tracking.clients.remove((ViewObserver) o);
            }
        }

        listeners.clear();
        tracker.primaryTracker = null;
        trackers.clear();

        String key = setup.key;
        List scripts = setup.scripts;
        boolean altWorld = setup.attached;
        boolean enableOM = setup.enabled;
        tracker.enabled = enabled;
        tracker.bridge = new SdkSettings2(key, enableOM);
        tracker.attached = altWorld;
        tracker.scripts = scripts;
        tracker.baseUrl = baseUrl;

        if (!settings.collectViews) {
            super.onViewStopped(params, null, adObject);
            return;
        }

        ArrayList observed = new ArrayList();
        collectViews(adObject, observed);
        List extra = new ArrayList();
        AdRuntimeContext diagnostics = environment;
        if (diagnostics != null) {
            try {
                extra = (List) diagnostics.invoker.invoke(
                        diagnostics.config.scope,
                        diagnostics.config.scope.nested,
                        diagnostics.config,
                        Collections.singletonList(adObject)).value;
            } catch (Exception e) {
                MonitoringHelper.log(
                        StringFog.decrypt("", ""),
                        StringFog.decrypt("", "")
                                + diagnostics.name);
                extra = null;
            }
        }

        String env = StringConstants.value;
        Set all = new HashSet(observed);
        if (extra != null) {
            all.addAll(extra);
        }

        ArrayList unique = new ArrayList(all);
        if (unique.isEmpty() || settings.alwaysAttach) {
            View root = findAdView(adObject);
            if (root != null) {
                root.addOnLayoutChangeListener(new LayoutChangeWatcher(this, adObject));
            }
            if (unique.isEmpty()) {
                super.onViewStopped(params, null, adObject);
                return;
            }
        }

        if (!settings.deferred) {
            registerViews(adObject, unique);
            super.onViewStopped(params, (WebView) unique.get(0), adObject);
        } else {
            TaskRunner.mainHandler.post(new WebViewCallbackRunnable(this, adObject, unique, params));
        }
    }

    public final void registerViews(Object adObject, ArrayList views) {
        WebViewTracker actionTracker = getSession(adObject);
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            actionTracker.attachView((WebView) iterator.next());
        }
        if (settings.hashBaseUrl) {
            getSession(adObject).baseUrl = Integer.toHexString(((WebView) views.get(0)).hashCode());
        }
    }

    public final WebViewTracker getSession(Object adObject) {
        return settings.perAd ? (WebViewTracker) sessionsByAd.get(adObject) : currentSession;
    }

    @Override
    public final void onViewStopped(JSONObject impressionData, View view, Object adObject) {
        onViewRendered(impressionData, (WebView) view, adObject);
    }

    @Override
    public final String getUrl(Object adObject) {
        return getSession(adObject).baseUrl;
    }

    public final void sendImpression(Object adObject) {
        JSONObject params = new JSONObject();
        WebViewDelegateMux primary = getSession(adObject).primaryTracker;
        onViewLoaded(params, primary != null ? (WebView) primary.viewHolder.webViewRef.get() : null, adObject);
    }

    public static void invokeSuperTrack(WebViewImpressionTracker tracker, JSONObject impressionData, WebView view,
                                        Object adObject) {
        tracker.superOnViewStopped(impressionData, view, adObject);
    }

    private void superOnViewStopped(JSONObject impressionData, View view, Object adObject) {
        super.onViewStopped(impressionData, view, adObject);
    }
}
