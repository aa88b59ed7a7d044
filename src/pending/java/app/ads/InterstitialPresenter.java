package app.ads;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.ArrayList;

public final class InterstitialPresenter implements ResponseInvoker {

    public final FiveAdClassResolver resolver;

    public InterstitialPresenter(FiveAdClassResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        FiveAdInterface fiveAd = (FiveAdInterface) args.get(0);
        FiveAdViewEventListener listener = (FiveAdViewEventListener) args.get(1);
        fiveAd.setViewEventListener(listener);
        return null;
    }
}
