/*
 * Returns the session id of the AdPresenter passed as the first invocation argument.
 */
package app.ads;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

public final class SessionIdFunction implements ResponseInvoker {
    public final AdSource owner;

    public SessionIdFunction(AdSource adSource) {
        this.owner = adSource;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        // An empty list throws, and so does a first element that is not an AdPresenter.
        AdPresenter adPresenter = (AdPresenter) arrayList.get(0);
        // Throws NullPointerException when owner is null.
        this.owner.getClass();
        return adPresenter.getSessionId();
    }
}
