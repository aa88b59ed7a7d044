package app.ads;

import com.applovin.adview.AppLovinAdView;

import java.util.ArrayList;

public final class AppLovinViewControllerFunction implements ResponseInvoker {

    public final AppLovinBridge viewSource;

    public AppLovinViewControllerFunction(AppLovinBridge viewSource) {
        this.viewSource = viewSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext invocationContext) {
        AppLovinAdView applovinView = (AppLovinAdView) params.get(0);
        viewSource.getClass();
        return applovinView.getAdViewController();
    }
}
