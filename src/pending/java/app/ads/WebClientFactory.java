package app.ads;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WebClientFactory
{
    public static final String TAG = StringFog.decrypt("", "");
    public static boolean initialized = true;
    public static boolean clientChecked = true;
    public static boolean chromeChecked = true;
    public static boolean clientOk = false;
    public static boolean chromeOk = false;
    public static ResolveResult clientResult = new ResolveResult();
    public static ResolveResult chromeResult = new ResolveResult();

    public static WebViewClient getClient(final WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            final ConfigHolder holder = currentConfig();
            final JSONObject config;
            synchronized (holder) {
                config = holder.config;
            }
            if (config.optBoolean(StringFog.decrypt("", ""), true)) {
                final Context context = webView.getContext();
                if (clientChecked) {
                    try {
                        clientChecked = false;
                        WebView test = new WebView(context);
                        PlainWebViewClient callback = new PlainWebViewClient(null, new ProbeClientHolder());
                        test.setWebViewClient(callback);
                        clientOk = ((callback == test.getWebViewClient()) ? true : false);
                    }
                    catch (Throwable t) {
                        LogFormatter.logError(TAG, StringFog.decrypt("", ""), t, false);
                    }
                }
                if (clientOk) {
                    return webView.getWebViewClient();
                }
            }
        }
        initClients(webView.getContext());
        final ProbeResult result = resolveFallback(webView, new UnusedClient(), clientResult);
        if (result == null) {
            throw new RuntimeException(StringFog.decrypt("", ""));
        }
        return (WebViewClient) ((FieldProbeResult) result).getValue();
    }

    public static WebChromeClient createChromeClient(final WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            final ConfigHolder holder = currentConfig();
            final JSONObject config;
            synchronized (holder) {
                config = holder.config;
            }
            if (config.optBoolean(StringFog.decrypt("", ""), true)) {
                final Context context = webView.getContext();
                if (chromeChecked) {
                    chromeChecked = false;
                    final WebView test = new WebView(context);
                    final ChromeClient callback = new ChromeClient(new UnusedChromeClient());
                    test.setWebChromeClient(callback);
                    chromeOk = callback == test.getWebChromeClient();
                }
                if (chromeOk) {
                    return webView.getWebChromeClient();
                }
            }
        }
        initClients(webView.getContext());
        final ProbeResult result = resolveFallback(webView, new UnusedChromeProbe(), chromeResult);
        if (result == null) {
            throw new RuntimeException(StringFog.decrypt("", ""));
        }
        return (WebChromeClient) ((FieldProbeResult) result).getValue();
    }

    public synchronized static ConfigHolder currentConfig() {
        return InstanceRegistry.getInstance().configHolder;
    }

    public static ResolveResult probeClient(final WebView webView, final CommandHandler callback, final ResultHolder holder) {
        final ResolveResult resolveResult = new ResolveResult();
        final Session session = currentConfig().session;
        final JSONArray primaryArray = session.values.optJSONArray(session.primaryAllowedKey);
        List allowedSet = primaryArray != null ? JsonUtils.toList(primaryArray) : session.defaultPrimaryAllowed;
        final Session depthSession = currentConfig().session;
        ProbeResult queryResult = invokeFactory(webView, holder, allowedSet, depthSession.values.optInt(depthSession.primaryDepthKey, 7));
        if (queryResult != null) {
            final Object value = ((FieldProbeResult) queryResult).getValue();
            if (value == callback) {
                resolveResult.direct = true;
                return resolveResult;
            }
            final Session nestedSession = currentConfig().session;
            final JSONArray secondaryArray = nestedSession.values.optJSONArray(nestedSession.secondaryAllowedKey);
            allowedSet = secondaryArray != null ? JsonUtils.toList(secondaryArray) : nestedSession.defaultSecondaryAllowed;
            final Session nestedDepthSession = currentConfig().session;
            queryResult = invokeFactory(value, holder, allowedSet, nestedDepthSession.values.optInt(nestedDepthSession.secondaryDepthKey, 2));
            if (queryResult != null && ((FieldProbeResult) queryResult).getValue() == callback) {
                resolveResult.nested = true;
            }
        }
        return resolveResult;
    }

    public static ProbeResult resolveFallback(final WebView webView, final ResultHolder holder, final ResolveResult resolved) {
        try {
            if (resolved.direct || resolved.nested) {
                final Session session = currentConfig().session;
                final JSONArray primaryArray = session.values.optJSONArray(session.primaryAllowedKey);
                List allowedSet = primaryArray != null ? JsonUtils.toList(primaryArray) : session.defaultPrimaryAllowed;
                final Session depthSession = currentConfig().session;
                ProbeResult result = invokeFactory(webView, holder, allowedSet, depthSession.values.optInt(depthSession.primaryDepthKey, 7));
                if (resolved.nested && result != null) {
                    final Object value = ((FieldProbeResult) result).getValue();
                    if (value != null && !value.getClass().equals(((FieldProbeResult) result).field.getType())) {
                        final Session nestedSession = currentConfig().session;
                        final JSONArray secondaryArray = nestedSession.values.optJSONArray(nestedSession.secondaryAllowedKey);
                        allowedSet = secondaryArray != null ? JsonUtils.toList(secondaryArray) : nestedSession.defaultSecondaryAllowed;
                        final Session nestedDepthSession = currentConfig().session;
                        result = invokeFactory(value, holder, allowedSet, nestedDepthSession.values.optInt(nestedDepthSession.secondaryDepthKey, 2));
                    }
                }
                return result;
            }
        }
        catch (Throwable t) {
            LogFormatter.logError(TAG, StringFog.decrypt("", ""), t, false);
        }
        return null;
    }

    public static ProbeResult invokeFactory(final Object token, final ResultHolder handler, final List allowedSet, final int limit) {
        final CacheHolder cache = Registry.getInstance().cache;
        final AllowedListHolder allowed = new AllowedListHolder(allowedSet);
        final FilterHolder filterHolder = new FilterHolder();
        final SearchLimits params = filterHolder.limits;
        params.matchIndex = -1;
        filterHolder.handler = handler;
        filterHolder.allowed = allowed;
        params.allowedList = allowedSet;
        params.maxDepth = limit;
        params.handlerType = handler.getClass();
        params.allowedType = AllowedListHolder.class;
        return cache.find(token, filterHolder);
    }

    public static void initClients(final Context context) {
        if (initialized) {
            initialized = false;
            try {
                final WebView webView = new WebView(context);
                final PlainWebViewClient client = new PlainWebViewClient(null, new PlainClientHolder());
                webView.setWebViewClient(client);
                final ChromeClient chromeClient = new ChromeClient(new ChromeHolder());
                webView.setWebChromeClient(chromeClient);
                clientResult = probeClient(webView, client, new UnusedClient());
                chromeResult = probeClient(webView, chromeClient, new UnusedChromeProbe());
            }
            catch (Throwable t) {
                LogFormatter.logError(TAG, StringFog.decrypt("", ""), t, false);
            }
        }
    }
}
