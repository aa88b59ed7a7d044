package app.ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewVisibilityTracker extends WebViewImpressionTracker implements ViewAttachListener, View.OnLayoutChangeListener {
    public static final String logTag = StringFog.decrypt("", "");
    public AdConfig config;
    public Class targetClass;
    public final WeakHashMap trackedViews = new WeakHashMap();

    public static View findViewOfClass(View view, Class cls) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (cls.isAssignableFrom(childAt.getClass())) {
                    return childAt;
                }
                View found = findViewOfClass(childAt, cls);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        return null;
    }

    public static View findViewByClassPrefix(View view, String str) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt.getClass().getName().startsWith(str)) {
                    return childAt;
                }
                View found = findViewByClassPrefix(childAt, str);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        return null;
    }

    public final void configure(JSONObject jSONObject) {
        AdConfig adConfig = new AdConfig(jSONObject);
        String str = adConfig.placementId;
        this.settings = adConfig;
        this.config = adConfig;
        try {
            this.targetClass = Class.forName(str);
            ViewRefList.getInstance().register(this);
        } catch (ClassNotFoundException e) {
            String str2 = StringFog.decrypt("", "") + str + StringFog.decrypt("", "") + e.getLocalizedMessage();
            AdLog.logDebugUnfiltered(logTag, str2);
        }
    }

    @Override // app.ads.ViewAttachListener
    public final void onViewAttached(View view) {
        View found = findViewOfClass(view, this.targetClass);
        if (found != null) {
            WeakHashMap weakHashMap = this.trackedViews;
            if (!weakHashMap.containsKey(found)) {
                weakHashMap.put(found, Boolean.TRUE);
                startTracking(Integer.toHexString(found.hashCode()), new JSONObject(), found);
                return;
            }
            return;
        }
        AdConfig adConfig = this.config;
        if (TextUtils.isEmpty(adConfig.adUnitId)) {
            return;
        }
        View prefixed = findViewByClassPrefix(view, adConfig.adUnitId);
        if (prefixed != null) {
            prefixed.addOnLayoutChangeListener(this);
        }
    }

    @Override // app.ads.WebViewImpressionTracker
    public final View findAdView(Object obj) {
        return (View) obj;
    }

    @Override // app.ads.WebViewImpressionTracker
    public final WebViewTracker createSession() {
        return new WebViewRootFinder();
    }

    @Override // app.ads.WebViewImpressionTracker
    public final void collectViews(Object obj, ArrayList arrayList) {
        View view = (View) obj;
        AdConfig adConfig = this.config;
        ViewCollector.collect(view, WebView.class, adConfig.webViewFilter, true, false, null, adConfig.ignoredViews, arrayList);
    }

    @Override // app.ads.ViewAttachListener
    public final void onViewDetached(View view) {
        View found = findViewOfClass(view, this.targetClass);
        if (found != null) {
            if (this.trackedViews.remove(found) != null) {
                sendImpression(view);
            }
        }
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        try {
            View found = findViewOfClass(view, this.targetClass);
            if (found != null) {
                WeakHashMap weakHashMap = this.trackedViews;
                if (!weakHashMap.containsKey(found)) {
                    weakHashMap.put(found, Boolean.TRUE);
                    startTracking(Integer.toHexString(found.hashCode()), new JSONObject(), found);
                }
                view.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable th) {
            LogFormatter.logThrowable(logTag, StringFog.decrypt("", ""), th, false);
        }
    }

    @Override // app.ads.WebViewImpressionTracker
    public final WebViewEventListener createTrackerConfig() {
        return this;
    }

    public ViewVisibilityTracker(JSONObject jSONObject) {
        super(null);
        this.config = new AdConfig();
        configure(jSONObject);
    }
}
