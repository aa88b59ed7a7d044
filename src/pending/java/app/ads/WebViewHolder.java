package app.ads;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class WebViewHolder extends BaseTask {
    public final BoundaryUtils template;
    public final WebView webView;

    public WebViewHolder(BoundaryUtils template, WebView webView) {
        this.template = template;
        this.webView = webView;
    }

    @Override
    public final void run() {
        BoundaryUtils template = this.template;
        String content = BoundaryUtils.sharedInstance.key;

        try {
            String placeholder = StringFog.decrypt("", "");
            SessionDataStore datastore = InstanceRegistry.getInstance().sessionStore;
            JSONObject storedData;
            synchronized (datastore) {
                storedData = datastore.data;
            }
            content = content.replace(placeholder, storedData.optString(StringFog.decrypt("", ""), datastore.sessionId));
            content = content.replace(StringFog.decrypt("", ""), BoundaryUtils.sharedInstance.enabled);
            if (template.enabled) {
                content = content.replace(StringFog.decrypt("", ""), BoundaryUtils.sharedInstance.configKey);
            } else {
                content = content.replace(StringFog.decrypt("", ""), "");
            }

            content = content.replace(StringFog.decrypt("", ""),
                    template.key);
        } catch (Throwable e) {
            String message = StringFog.decrypt("", "")
                    + e.getLocalizedMessage();
            AdLog.logErrorUnfiltered(BoundaryUtils.configKey, message);
        }

        String data = LogFormatter.encode(content.getBytes());
        TaskRunner.runOrPost(new WebViewLoadTask(this, data));
    }

}
