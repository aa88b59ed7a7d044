package app.ads;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdTracker implements WebViewEventListener {

    public final NoOpViewListener defaultListener;

    public WebViewEventListener next;

    public static final String logTag;

    public abstract String getIdentifier(Object context);

    @Override
    public void onViewRendered(JSONObject data, View view, Object context) {
        this.addDefaults(data, context);
        this.logEvent(StringFog.decrypt("", ""), data);
        WebViewEventListener next = this.next;
        (next == null ? this.defaultListener : next).onViewRendered(data, view, context);
    }

    @Override
    public final void onViewRenderedWithMeta(JSONObject data, View view, AdMetadata adMetadata, Object context) {
        this.addDefaults(data, context);
        this.logEvent(StringFog.decrypt("", ""), data);
        WebViewEventListener next = this.next;
        (next == null ? this.defaultListener : next).onViewRenderedWithMeta(data, view, adMetadata, context);
    }

    @Override
    public final void onViewClosed(JSONObject data, View view, Object context) {
        this.addDefaults(data, context);
        this.logEvent(StringFog.decrypt("", ""), data);
        WebViewEventListener next = this.next;
        (next == null ? this.defaultListener : next).onViewClosed(data, view, context);
    }

    @Override
    public final void onViewLoaded(JSONObject data, View view, Object context) {
        this.addDefaults(data, context);
        this.logEvent(StringFog.decrypt("", ""), data);
        WebViewEventListener next = this.next;
        (next == null ? this.defaultListener : next).onViewLoaded(data, view, context);
    }

    @Override
    public final void onViewUpdated(JSONObject data, View view, Object context) {
        this.addDefaults(data, context);
        this.logEvent(StringFog.decrypt("", ""), data);
        WebViewEventListener next = this.next;
        (next == null ? this.defaultListener : next).onViewUpdated(data, view, context);
    }

    @Override
    public final void onViewUpdatedWithMeta(JSONObject data, View view, AdMetadata adMetadata, Object context) {
        this.addDefaults(data, context);
        this.logEvent(StringFog.decrypt("", ""), data);
        WebViewEventListener next = this.next;
        (next == null ? this.defaultListener : next).onViewUpdatedWithMeta(data, view, adMetadata, context);
    }

    @Override
    public final void onViewEventWithMeta(JSONObject data, View view, WebViewBridgeHandler bridgeHandler, Object context) {
        this.addDefaults(data, context);
        this.logEvent(StringFog.decrypt("", ""), data);
        WebViewEventListener next = this.next;
        (next == null ? this.defaultListener : next).onViewEventWithMeta(data, view, bridgeHandler, context);
    }

    @Override
    public void onViewStopped(JSONObject data, View view, Object context) {
        this.addDefaults(data, context);
        this.logEvent(StringFog.decrypt("", ""), data);
        WebViewEventListener next = this.next;
        (next == null ? this.defaultListener : next).onViewStopped(data, view, context);
    }

    public final void logEvent(String eventName, JSONObject data) {
        String msg = LogFormatter.format( "", "", eventName, (new StringBuilder()).append(this.getClass().getName()));
        String tag = logTag;
        AdLog.logDebug(tag, tag, msg, data, false);
    }

    public final void addDefaults(JSONObject data, Object context) {
        try {
            String identifierKey = JsonKeys.IDENTIFIER;
            if (!data.has(identifierKey)) {
                data.put(identifierKey, this.getIdentifier(context));
            }

            String timestampKey = JsonKeys.TIMESTAMP;
            if (!data.has(timestampKey)) {
                String constantsTag = StringConstants.TAG;
                data.put(timestampKey, Calendar.getInstance().getTimeInMillis());
            }
        } catch (JSONException e) {
            String message = StringFog.decrypt("", "");
            AdLog.logError(logTag, logTag, message, e, null, false);
        }

    }

    static {
        logTag = StringFog.decrypt( "", "");
    }

    public BaseAdTracker() {
        this.defaultListener = new NoOpViewListener();
    }
}
