package app.ads;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonReportTask extends BaseTask {
    public final UrlLoadTask request;
    public final String eventName;
    public final Object data;

    public JsonReportTask(UrlLoadTask mraidJSInvoker, String eventName, Object data) {
        super();
        this.request = mraidJSInvoker;
        this.eventName = eventName;
        this.data = data;
    }

    @Override
    public final void execute() {
        UrlLoadTask task = this.request;
        JSONObject message = new JSONObject();
        try {
            message.put(JsonKeys.fallbackUrl, task.fallbackUrl);
            message.put(JsonKeys.type, StringFog.decrypt("", ""));
            message.put(JsonKeys.eventName, this.eventName);
            if(task.keepAlive) {
                message.put(JsonKeys.keepAlive, true);
            }
        }
        catch(JSONException e) {
            AdLog.warn(StringFog.decrypt("", ""), StringFog.decrypt("", "") + e.getLocalizedMessage());
        }

        JsBridge bridge = task.owner.bridge;
        WebView webView = task.webView;
        WebViewDelegateMux delegate = bridge.delegate;
        Reference reference;
        JsBridgeTarget target;
        if(delegate != null && (reference = delegate.targetHolder.reference) != null) {
            target = (JsBridgeTarget) reference.get();
        } else {
            target = null;
        }
        bridge.send(message, webView, target, this.data);
    }
}
