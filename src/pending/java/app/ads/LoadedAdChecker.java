package app.ads;

import java.util.ArrayList;

public final class LoadedAdChecker implements ResponseInvoker {
    public final AdapterBase2 owner;

    public LoadedAdChecker(AdapterBase2 adapter) {
        this.owner = adapter;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        return Boolean.valueOf(owner.loadedAd != null);
    }
}
