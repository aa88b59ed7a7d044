package app.ads;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

public final class BannerSpaceIdBridge implements ResponseInvoker {

    public final AdSource source;


    public BannerSpaceIdBridge(final AdSource source) {
        this.source = source;
    }


    @Override
    public final Object invoke(final ArrayList adItems, final AdInvocationContext entry) {
        final BannerView bannerView = (BannerView) adItems.get(0);

        return bannerView.getAdSpaceId();
    }
}
