package app.ads;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

import java.util.ArrayList;

public final class PresenterListenerBinder implements ResponseInvoker {
    public final AdSource owner;

    public PresenterListenerBinder(AdSource source) {
        this.owner = source;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext adInvocation) {
        InterstitialVideoAdPresenter presenter = (InterstitialVideoAdPresenter) arguments.get(0);
        InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener) arguments.get(1);
        this.owner.getClass();

        presenter.setListener(listener);
        return null;
    }
}
