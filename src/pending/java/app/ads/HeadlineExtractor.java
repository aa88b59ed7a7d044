package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class HeadlineExtractor implements ResponseInvoker {

    public final AbstractVersionedAdapter source;

    public HeadlineExtractor(AbstractVersionedAdapter source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext invocationContext) {
        Class<UnifiedNativeAdView> viewClass = UnifiedNativeAdView.class;
        this.source.getClass();
        return ((UnifiedNativeAdView)ArgumentChecks.castOrThrow(args, 0, viewClass)).getHeadlineView();
    }
}
