package app.ads;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class MarketIdFunction implements ResponseInvoker {
    public final NetworkLoader owner;

    public MarketIdFunction(NetworkLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext adInvocationContext) {
        Advertisement target = (Advertisement) arguments.get(0);
        return target.getAdMarketId();
    }
}
