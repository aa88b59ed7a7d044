package app.ads;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;

import org.json.JSONObject;

public final class WebViewBridgeHandler implements ViewObserver
{
    public final WebViewTracker host;

    public WebViewBridgeHandler (WebViewTracker host)
    {
        this.host = host;
    }

    @Override
    public final void onLoad (
            WebView view,
            String script,
            boolean load)
    {
        TaskRunner.post(new WebViewUrlTask(this, view, script, load));
    }

    @Override
    public final void onAttach (WebView view)
    {
        host.trackView(view);
    }

    @Override
    public final void onMessage (
            WebView view,
            String url,
            String scheme)
    {
        // The message has the form "<action>?<query>"
        int separator = scheme.indexOf('?');
        String action = scheme.substring(0, separator);
        String query = scheme.substring(separator + 1);
        WebViewTracker state = host;
        if (action.equals(
                StringFog.decrypt(
                        "", "")))
        {
            state.trackView(view);
        }
        else if (action.equals(
                StringFog.decrypt(
                        "", "")))
        {
            state.addWindowState(
                    WebViewTracker.parseJson(state, query),
                    view,
                    state.createTracker(view));
        }
        else if (action.equals(
                StringFog.decrypt(
                        "", "")))
        {
            JSONObject overlay =
                    WebViewTracker.parseJson(state, query);
            WebViewDelegateMux mux = state.primaryTracker;
            AdMetadata metadata = null;
            if (mux != null)
            {
                Reference ref = mux.holder.clientRef;
                if (ref != null)
                {
                    metadata = (AdMetadata) ref.get();
                }
            }
            state.applyOverlay(
                    overlay,
                    view,
                    metadata,
                    state.createTracker(view));
        }
        else if (action.equals(
                StringFog.decrypt(
                        "", "")))
        {
            JSONObject data =
                    WebViewTracker.parseJson(state, query);
            data.remove(JsonKeys.removedKey);
            state.submitData(
                    data,
                    view,
                    state.createTracker(view));
        }
        else if (action.equals(
                StringFog.decrypt(
                        "", "")))
        {
            JSONObject data =
                    WebViewTracker.parseJson(state, query);
            String tag =
                    data.optString(
                            StringFog.decrypt(
                                    "", ""));
            String message =
                    data.optString(
                            StringFog.decrypt(
                                    "", ""));
            String type =
                    data.optString(
                            StringFog.decrypt(
                                    "", ""));
            String protocol =
                    data.optString(
                            StringFog.decrypt(
                                    "", ""));
            try
            {
                LogFormatter.logMessage(tag, message, type, protocol);
            }
            catch (Throwable ignored)
            {
            }
        }
    }

    @Override
    public final void onReport (WebView view, String hash)
    {
        try
        {
            JSONObject result = new JSONObject();
            result.put(JsonKeys.valueKey, hash);
            result.put(JsonKeys.typeKey, JsonKeys.typeValue);
            JSONObject payload = new JSONObject();
            payload.put(JsonKeys.payloadKey, result);
            WebViewTracker state = host;
            state.sendPayload(
                    payload,
                    view,
                    this,
                    state.createTracker(view));
        }
        catch (Exception e)
        {
            LogFormatter.logException(
                    StringFog.decrypt(
                            "", ""),
                    StringFog.decrypt(
                            "", ""),
                    e,
                    false);
        }
    }
}
