package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.webview.WebViewEventCategory;

import java.util.ArrayList;

public final class EventCategoryMapper implements ResponseInvoker {
    public final UnityAdsBridge owner;

    public EventCategoryMapper(UnityAdsBridge adsBridge) {
        this.owner = adsBridge;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        String key = (String) args.get(0);
        switch (key.hashCode()) {
            case -1810696374:
                if (key.equals(StringFog.decrypt("", ""))) {
                    return WebViewEventCategory.LIFECYCLE;
                }
                break;
            case -1166291365:
                if (key.equals(StringFog.decrypt("", ""))) {
                    return WebViewEventCategory.STORAGE;
                }
                break;
            case -276710660:
                if (key.equals(StringFog.decrypt("", ""))) {
                    return WebViewEventCategory.VIDEOPLAYER;
                }
                break;
            case -54373961:
                if (key.equals(StringFog.decrypt("", ""))) {
                    return WebViewEventCategory.CONNECTIVITY;
                }
                break;
            case 63879010:
                if (key.equals(StringFog.decrypt("", ""))) {
                    return WebViewEventCategory.CACHE;
                }
                break;
            case 1167718561:
                if (key.equals(StringFog.decrypt("", ""))) {
                    return WebViewEventCategory.BROADCAST;
                }
                break;
            case 1813675631:
                if (key.equals(StringFog.decrypt("", ""))) {
                    return WebViewEventCategory.REQUEST;
                }
                break;
            case 1815350732:
                if (key.equals(StringFog.decrypt("", ""))) {
                    return WebViewEventCategory.RESOLVE;
                }
                break;
            case 1926303783:
                if (key.equals(StringFog.decrypt("", ""))) {
                    return WebViewEventCategory.ADUNIT;
                }
                break;
            default:
                break;
        }
        return null;
    }
}
