package app.ads;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;

import java.util.ArrayList;

public final class VideoPresenter implements ResponseInvoker {
    public final FiveAdClassResolver owner;

    public VideoPresenter(FiveAdClassResolver adsBridge) {
        this.owner = adsBridge;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        FiveAdInterface fif = (FiveAdInterface) args.get(0);
        FiveAdLoadListener ffalad = (FiveAdLoadListener) args.get(1);
        fif.setLoadListener(ffalad);
        return null;
    }
}
