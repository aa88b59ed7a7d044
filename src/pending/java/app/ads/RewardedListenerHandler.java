package app.ads;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import java.util.ArrayList;

public final class RewardedListenerHandler implements ResponseInvoker {
    public final AdSource owner;

    public RewardedListenerHandler(final AdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(
            final ArrayList argVals, final AdInvocationContext caller
    ) {
        final RewardedAdEventListenerNotifications in = (RewardedAdEventListenerNotifications) argVals.get(0);
        final EventListener out = (EventListener) argVals.get(1);
        owner.getClass();
        in.setEventListener(out);
        return null;
    }
}
