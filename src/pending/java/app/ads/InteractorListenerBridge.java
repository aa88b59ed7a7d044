package app.ads;

import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.util.StateMachine;

import java.util.ArrayList;

public final class InteractorListenerBridge implements ResponseInvoker {

    public final AdSource source;


    public InteractorListenerBridge(final AdSource source) {
        this.source = source;
    }


    @Override
    public final Object invoke(final ArrayList adItems, final AdInvocationContext entry) {
        final AdInteractor interactor = (AdInteractor) adItems.get(0);
        final StateMachine.Listener listener = (StateMachine.Listener) adItems.get(1);

        interactor.addStateListener(listener);

        return null;
    }
}
