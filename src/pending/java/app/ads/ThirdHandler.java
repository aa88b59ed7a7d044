package app.ads;

import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;

import java.util.ArrayList;

public final class ThirdHandler implements ResponseInvoker {
    public final MolocoAdapter2 adapter;

    public ThirdHandler(MolocoAdapter2 molocoAdapter2) {
        super();
        this.adapter = molocoAdapter2;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Banner banner = (Banner) arrayList.get(0);
        BannerAdShowListener listener = (BannerAdShowListener) arrayList.get(1);
        this.adapter.getClass();
        banner.setAdShowListener(listener);
        return null;
    }
}
