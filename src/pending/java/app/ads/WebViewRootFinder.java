package app.ads;

import android.view.View;
import android.webkit.WebView;

public final class WebViewRootFinder extends WebViewTracker {

    @Override // app.ads.WebViewTracker
    public final Object createTracker(WebView item) {
        View view = item;
        while ((view.getParent() instanceof View)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
