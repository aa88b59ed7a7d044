package app.ads;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;

import java.util.ArrayList;

public final class FiveAdListenerBinder implements ResponseInvoker {
    public final FiveAdClassResolver source;

    public FiveAdListenerBinder(FiveAdClassResolver resolver) {
        this.source = resolver;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        FiveAdInterface fiveAd = (FiveAdInterface) params.get(0);
        FiveAdListener listener = (FiveAdListener) params.get(1);
        this.source.getClass();
        fiveAd.setListener(listener);
        return null;
    }
}
