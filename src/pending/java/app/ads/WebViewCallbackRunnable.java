package app.ads;

import android.webkit.WebView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class WebViewCallbackRunnable implements Runnable
{
    public final WebViewImpressionTracker owner;

    public final Object payload;

    public final ArrayList selectors;
    public final JSONObject childArray;

    public WebViewCallbackRunnable(WebViewImpressionTracker owner, Object  payload, ArrayList selectors, JSONObject childArray)
    {
        this.owner = owner;

        this.payload = payload;

        this.selectors  = selectors;
        this.childArray = childArray;
    }

    @Override
    public final void run()
    {
        WebViewImpressionTracker owner = this.owner;
        Object pending  = this.payload;
        ArrayList ads = this.selectors;

        owner.registerViews(pending, ads);

        WebView adRef = (WebView) ads.get(0);
        WebViewImpressionTracker.invokeSuperTrack(owner, this.childArray, adRef, pending);
    }
}
