package app.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

public final class AdListenerForwarder implements ISAdQualityAdListener {
    public final SessionManager outer;

    public AdListenerForwarder(SessionManager outer) {
        this.outer = outer;
    }

    @Override
    public final void adClosed(String adId, ISAdQualityAdType adType) {
        ISAdQualityAdListener listener = outer.state.listener;
        if (listener != null) {
            listener.adClosed(adId, adType);
        }
    }

    @Override
    public final void adDisplayed(String adId, ISAdQualityAdType adType) {
        ISAdQualityAdListener listener = outer.state.listener;
        if (listener != null) {
            listener.adDisplayed(adId, adType);
        }
    }
}
